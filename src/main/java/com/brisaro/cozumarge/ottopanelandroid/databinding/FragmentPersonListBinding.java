/*
 * Holds typed references to the views of the fragment_person_list layout: a LinearLayout root with
 * text fields for card id, name-surname and plate number, a find button, a filter button, a state
 * spinner, a list in a swipe-refresh container, a count label, an add button and two further text
 * views. inflate creates the hierarchy and passes its root to bind, which finds all twelve views
 * by id and then calls the private constructor. A binding therefore exists only when every one of
 * those views was present, and its public fields keep them for the life of the binding.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * A view binding for the layout resource {@code fragment_person_list.xml}.
 */
public final class FragmentPersonListBinding implements ViewBinding {
  /**
   * Top-level view given to bind; getRoot returns it as a LinearLayout without further checks.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton BtnPersonListFind;

  @NonNull
  public final FloatingActionButton FabAddNewPerson;

  @NonNull
  public final ImageButton ImgPersonListFilter;

  @NonNull
  public final RecyclerView RecyclePersonList;

  @NonNull
  public final Spinner SpinnerPersonStateList;

  @NonNull
  public final SwipeRefreshLayout SwipePersonList;

  @NonNull
  public final EditText TxtPersonCardId;

  @NonNull
  public final TextView TxtPersonListCount;

  @NonNull
  public final EditText TxtPersonNameSurname;

  @NonNull
  public final EditText TxtPersonPlateNumber;

  /**
   * textView4 and textView5 are bound like every other view with an id, so bind fails if either
   * one is absent.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Takes the root plus the twelve views in the same order that bind finds them; it is private, so
   * no caller can pass a null.
   */
  private FragmentPersonListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton BtnPersonListFind, @NonNull FloatingActionButton FabAddNewPerson,
      @NonNull ImageButton ImgPersonListFilter, @NonNull RecyclerView RecyclePersonList,
      @NonNull Spinner SpinnerPersonStateList, @NonNull SwipeRefreshLayout SwipePersonList,
      @NonNull EditText TxtPersonCardId, @NonNull TextView TxtPersonListCount,
      @NonNull EditText TxtPersonNameSurname, @NonNull EditText TxtPersonPlateNumber,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.BtnPersonListFind = BtnPersonListFind;
    this.FabAddNewPerson = FabAddNewPerson;
    this.ImgPersonListFilter = ImgPersonListFilter;
    this.RecyclePersonList = RecyclePersonList;
    this.SpinnerPersonStateList = SpinnerPersonStateList;
    this.SwipePersonList = SwipePersonList;
    this.TxtPersonCardId = TxtPersonCardId;
    this.TxtPersonListCount = TxtPersonListCount;
    this.TxtPersonNameSurname = TxtPersonNameSurname;
    this.TxtPersonPlateNumber = TxtPersonPlateNumber;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens only through addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Twelve lookups run in order, and id is reassigned before each, so the first null breaks out
    // with that view's id. For example, if only Txt_Person_PlateNumber and textView5 are missing,
    // the first nine lookups succeed, the tenth breaks, and the message names
    // Txt_Person_PlateNumber.
    missingId: {
      id = R.id.Btn_Person_List_Find;
      ImageButton BtnPersonListFind = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonListFind == null) {
        break missingId;
      }

      id = R.id.Fab_AddNewPerson;
      FloatingActionButton FabAddNewPerson = ViewBindings.findChildViewById(rootView, id);
      if (FabAddNewPerson == null) {
        break missingId;
      }

      id = R.id.Img_Person_List_Filter;
      ImageButton ImgPersonListFilter = ViewBindings.findChildViewById(rootView, id);
      if (ImgPersonListFilter == null) {
        break missingId;
      }

      id = R.id.Recycle_Person_List;
      RecyclerView RecyclePersonList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclePersonList == null) {
        break missingId;
      }

      id = R.id.Spinner_Person_State_List;
      Spinner SpinnerPersonStateList = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPersonStateList == null) {
        break missingId;
      }

      id = R.id.Swipe_Person_List;
      SwipeRefreshLayout SwipePersonList = ViewBindings.findChildViewById(rootView, id);
      if (SwipePersonList == null) {
        break missingId;
      }

      id = R.id.Txt_Person_CardId;
      EditText TxtPersonCardId = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCardId == null) {
        break missingId;
      }

      id = R.id.Txt_PersonList_Count;
      TextView TxtPersonListCount = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListCount == null) {
        break missingId;
      }

      id = R.id.Txt_Person_NameSurname;
      EditText TxtPersonNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonNameSurname == null) {
        break missingId;
      }

      id = R.id.Txt_Person_PlateNumber;
      EditText TxtPersonPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonPlateNumber == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException after all
      // lookups have passed.
      return new FragmentPersonListBinding((LinearLayout) rootView, BtnPersonListFind,
          FabAddNewPerson, ImgPersonListFilter, RecyclePersonList, SpinnerPersonStateList,
          SwipePersonList, TxtPersonCardId, TxtPersonListCount, TxtPersonNameSurname,
          TxtPersonPlateNumber, textView4, textView5);
    }
    // Turns the int id left by the break into a resource name, such as package:id/textView4, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
