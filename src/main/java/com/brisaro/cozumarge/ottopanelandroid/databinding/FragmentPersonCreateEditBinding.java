/*
 * Binds the person create/edit screen's layout to typed view references. inflate builds the
 * hierarchy from R.layout.fragment_person_create_edit and hands its root to bind. bind looks up
 * twenty-eight child views by id and passes them, with the root, to the private constructor. The
 * lookups run in a fixed order inside a labeled block, and the first one that returns null breaks
 * out of it; its id is then turned into a resource name and a NullPointerException naming that
 * view is thrown, so no partly filled binding is returned. Once built, every field is final and
 * refers into the single hierarchy whose root getRoot returns.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * Implements ViewBinding, whose contract here is just getRoot; the public fields let callers reach
 * each child view directly instead of searching the tree again.
 */
public final class FragmentPersonCreateEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower NestedScrollView type; bind sets it
   * by casting the view it was given, so the layout's top element must be that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Two image buttons and two plain buttons, each required: removing any of them from the layout
   * makes bind throw rather than leave the field null.
   */
  @NonNull
  public final ImageButton BtnPersonCEExpandAccess;

  @NonNull
  public final ImageButton BtnPersonCEExpandFilter;

  @NonNull
  public final Button BtnPersonCEReaderAdd;

  @NonNull
  public final Button BtnPersonCESave;

  /**
   * Two LinearLayout containers; bind only checks that they exist and records them, it does not
   * look at their children.
   */
  @NonNull
  public final LinearLayout LayoutPersonCEFilter12;

  @NonNull
  public final LinearLayout LayoutPersonCEFilter34;

  @NonNull
  public final TextView LblPersonCEReaderAdd;

  @NonNull
  public final TextView PersonCEFilter1Label;

  @NonNull
  public final TextView PersonCEFilter2Label;

  @NonNull
  public final TextView PersonCEFilter3Label;

  @NonNull
  public final TextView PersonCEFilter4Label;

  /**
   * Only the RecyclerView itself is bound; nothing here gives it an adapter, so it shows no rows
   * until a caller supplies one.
   */
  @NonNull
  public final RecyclerView RecyclePersonCEAccessList;

  /**
   * Four spinners, each found by its own id; bind puts no entries in any of them.
   */
  @NonNull
  public final Spinner SpinnerPersonCEFilter1;

  @NonNull
  public final Spinner SpinnerPersonCEFilter2;

  @NonNull
  public final Spinner SpinnerPersonCEFilter3;

  @NonNull
  public final Spinner SpinnerPersonCEFilter4;

  /**
   * Typed as the Material switch, so the element under R.id.Sw_State must be that class or a
   * subclass, or a ClassCastException is raised when bind stores it.
   */
  @NonNull
  public final SwitchMaterial SwState;

  @NonNull
  public final EditText TxtPersonCECardId;

  @NonNull
  public final EditText TxtPersonCEDescription;

  @NonNull
  public final EditText TxtPersonCEEmail;

  @NonNull
  public final EditText TxtPersonCENameSurname;

  @NonNull
  public final EditText TxtPersonCEPhoneNumber;

  @NonNull
  public final EditText TxtPersonCEPlateNumber;

  /**
   * These five TextViews are bound by their layout ids as they stand. R.id.textView11,
   * R.id.textView15 and R.id.textView16 are also looked up by the person detail binding. Each bind
   * searches only under its own root, so the shared ids do not clash.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView25;

  /**
   * Private, so an instance exists only through bind; it stores each argument unchanged and does
   * no checks, relying on bind to have rejected nulls already.
   */
  private FragmentPersonCreateEditBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton BtnPersonCEExpandAccess, @NonNull ImageButton BtnPersonCEExpandFilter,
      @NonNull Button BtnPersonCEReaderAdd, @NonNull Button BtnPersonCESave,
      @NonNull LinearLayout LayoutPersonCEFilter12, @NonNull LinearLayout LayoutPersonCEFilter34,
      @NonNull TextView LblPersonCEReaderAdd, @NonNull TextView PersonCEFilter1Label,
      @NonNull TextView PersonCEFilter2Label, @NonNull TextView PersonCEFilter3Label,
      @NonNull TextView PersonCEFilter4Label, @NonNull RecyclerView RecyclePersonCEAccessList,
      @NonNull Spinner SpinnerPersonCEFilter1, @NonNull Spinner SpinnerPersonCEFilter2,
      @NonNull Spinner SpinnerPersonCEFilter3, @NonNull Spinner SpinnerPersonCEFilter4,
      @NonNull SwitchMaterial SwState, @NonNull EditText TxtPersonCECardId,
      @NonNull EditText TxtPersonCEDescription, @NonNull EditText TxtPersonCEEmail,
      @NonNull EditText TxtPersonCENameSurname, @NonNull EditText TxtPersonCEPhoneNumber,
      @NonNull EditText TxtPersonCEPlateNumber, @NonNull TextView textView11,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView18,
      @NonNull TextView textView25) {
    this.rootView = rootView;
    this.BtnPersonCEExpandAccess = BtnPersonCEExpandAccess;
    this.BtnPersonCEExpandFilter = BtnPersonCEExpandFilter;
    this.BtnPersonCEReaderAdd = BtnPersonCEReaderAdd;
    this.BtnPersonCESave = BtnPersonCESave;
    this.LayoutPersonCEFilter12 = LayoutPersonCEFilter12;
    this.LayoutPersonCEFilter34 = LayoutPersonCEFilter34;
    this.LblPersonCEReaderAdd = LblPersonCEReaderAdd;
    this.PersonCEFilter1Label = PersonCEFilter1Label;
    this.PersonCEFilter2Label = PersonCEFilter2Label;
    this.PersonCEFilter3Label = PersonCEFilter3Label;
    this.PersonCEFilter4Label = PersonCEFilter4Label;
    this.RecyclePersonCEAccessList = RecyclePersonCEAccessList;
    this.SpinnerPersonCEFilter1 = SpinnerPersonCEFilter1;
    this.SpinnerPersonCEFilter2 = SpinnerPersonCEFilter2;
    this.SpinnerPersonCEFilter3 = SpinnerPersonCEFilter3;
    this.SpinnerPersonCEFilter4 = SpinnerPersonCEFilter4;
    this.SwState = SwState;
    this.TxtPersonCECardId = TxtPersonCECardId;
    this.TxtPersonCEDescription = TxtPersonCEDescription;
    this.TxtPersonCEEmail = TxtPersonCEEmail;
    this.TxtPersonCENameSurname = TxtPersonCENameSurname;
    this.TxtPersonCEPhoneNumber = TxtPersonCEPhoneNumber;
    this.TxtPersonCEPlateNumber = TxtPersonCEPlateNumber;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView25 = textView25;
  }

  /**
   * Returns the same NestedScrollView on every call; this is the view to display or attach, and
   * all the public fields lie beneath it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached anywhere and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentPersonCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters
    // for the root, and attaching is done separately below so that bind receives the inflated root
    // rather than the parent, which LayoutInflater would return on true.
    View root = inflater.inflate(R.layout.fragment_person_create_edit, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required id under rootView before building anything: with all found it returns a
   * binding, otherwise it throws for the first missing id. It does not inflate, so it can wrap a
   * hierarchy built elsewhere from this same layout.
   */
  @NonNull
  public static FragmentPersonCreateEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported: if both Btn_PersonCE_Save and
      // Sw_State were missing, the message would name Btn_PersonCE_Save, because its check comes
      // first and the break skips the rest.
      id = R.id.Btn_PersonCE_Expand_Access;
      ImageButton BtnPersonCEExpandAccess = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCEExpandAccess == null) {
        break missingId;
      }

      id = R.id.Btn_PersonCE_Expand_Filter;
      ImageButton BtnPersonCEExpandFilter = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCEExpandFilter == null) {
        break missingId;
      }

      id = R.id.Btn_PersonCE_Reader_Add;
      Button BtnPersonCEReaderAdd = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCEReaderAdd == null) {
        break missingId;
      }

      id = R.id.Btn_PersonCE_Save;
      Button BtnPersonCESave = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCESave == null) {
        break missingId;
      }

      id = R.id.Layout_PersonCE_Filter12;
      LinearLayout LayoutPersonCEFilter12 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPersonCEFilter12 == null) {
        break missingId;
      }

      id = R.id.Layout_PersonCE_Filter34;
      LinearLayout LayoutPersonCEFilter34 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPersonCEFilter34 == null) {
        break missingId;
      }

      id = R.id.Lbl_PersonCE_Reader_Add;
      TextView LblPersonCEReaderAdd = ViewBindings.findChildViewById(rootView, id);
      if (LblPersonCEReaderAdd == null) {
        break missingId;
      }

      id = R.id.PersonCE_Filter1Label;
      TextView PersonCEFilter1Label = ViewBindings.findChildViewById(rootView, id);
      if (PersonCEFilter1Label == null) {
        break missingId;
      }

      id = R.id.PersonCE_Filter2Label;
      TextView PersonCEFilter2Label = ViewBindings.findChildViewById(rootView, id);
      if (PersonCEFilter2Label == null) {
        break missingId;
      }

      id = R.id.PersonCE_Filter3Label;
      TextView PersonCEFilter3Label = ViewBindings.findChildViewById(rootView, id);
      if (PersonCEFilter3Label == null) {
        break missingId;
      }

      id = R.id.PersonCE_Filter4Label;
      TextView PersonCEFilter4Label = ViewBindings.findChildViewById(rootView, id);
      if (PersonCEFilter4Label == null) {
        break missingId;
      }

      id = R.id.Recycle_PersonCEAccess_List;
      RecyclerView RecyclePersonCEAccessList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclePersonCEAccessList == null) {
        break missingId;
      }

      id = R.id.Spinner_PersonCE_Filter1;
      Spinner SpinnerPersonCEFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPersonCEFilter1 == null) {
        break missingId;
      }

      id = R.id.Spinner_PersonCE_Filter2;
      Spinner SpinnerPersonCEFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPersonCEFilter2 == null) {
        break missingId;
      }

      id = R.id.Spinner_PersonCE_Filter3;
      Spinner SpinnerPersonCEFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPersonCEFilter3 == null) {
        break missingId;
      }

      id = R.id.Spinner_PersonCE_Filter4;
      Spinner SpinnerPersonCEFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPersonCEFilter4 == null) {
        break missingId;
      }

      id = R.id.Sw_State;
      SwitchMaterial SwState = ViewBindings.findChildViewById(rootView, id);
      if (SwState == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_CardId;
      EditText TxtPersonCECardId = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCECardId == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_Description;
      EditText TxtPersonCEDescription = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCEDescription == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_Email;
      EditText TxtPersonCEEmail = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCEEmail == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_NameSurname;
      EditText TxtPersonCENameSurname = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCENameSurname == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_PhoneNumber;
      EditText TxtPersonCEPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCEPhoneNumber == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_PlateNumber;
      EditText TxtPersonCEPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCEPlateNumber == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast throws ClassCastException
      // if rootView is not a NestedScrollView, which nothing above checks.
      return new FragmentPersonCreateEditBinding((NestedScrollView) rootView,
          BtnPersonCEExpandAccess, BtnPersonCEExpandFilter, BtnPersonCEReaderAdd, BtnPersonCESave,
          LayoutPersonCEFilter12, LayoutPersonCEFilter34, LblPersonCEReaderAdd,
          PersonCEFilter1Label, PersonCEFilter2Label, PersonCEFilter3Label, PersonCEFilter4Label,
          RecyclePersonCEAccessList, SpinnerPersonCEFilter1, SpinnerPersonCEFilter2,
          SpinnerPersonCEFilter3, SpinnerPersonCEFilter4, SwState, TxtPersonCECardId,
          TxtPersonCEDescription, TxtPersonCEEmail, TxtPersonCENameSurname, TxtPersonCEPhoneNumber,
          TxtPersonCEPlateNumber, textView11, textView15, textView16, textView18, textView25);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.brisaro.cozumarge.ottopanelandroid:id/Btn_PersonCE_Save", so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException here, so a layout lacking a required id fails
    // at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
