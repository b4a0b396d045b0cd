/*
 * Holds typed references to the views of the fragment_person_filter_list layout: a LinearLayout
 * root with a filter-type spinner and find button, an add button, a list inside a swipe-refresh
 * container, and a count label. inflate builds the hierarchy and passes its root to bind, and bind
 * can also be called on a root inflated elsewhere. Instances come only from bind, which checks all
 * six ids first, so every public field is non-null once a binding exists.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding for the layout resource {@code fragment_person_filter_list.xml}.
 */
public final class FragmentPersonFilterListBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as LinearLayout because bind casts the given view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton BtnFindFilterType;

  @NonNull
  public final FloatingActionButton BtnPersonFilterAddNew;

  @NonNull
  public final RecyclerView RecyclePersonFilterList;

  @NonNull
  public final Spinner SpinnerPersonFilterType;

  @NonNull
  public final SwipeRefreshLayout SwipePersonFilterList;

  @NonNull
  public final TextView TxtPersonFilterListCount;

  /**
   * Only bind calls this, after each argument has been checked against null.
   */
  private FragmentPersonFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton BtnFindFilterType,
      @NonNull FloatingActionButton BtnPersonFilterAddNew,
      @NonNull RecyclerView RecyclePersonFilterList,
      @NonNull Spinner SpinnerPersonFilterType,
      @NonNull SwipeRefreshLayout SwipePersonFilterList,
      @NonNull TextView TxtPersonFilterListCount) {
    this.rootView = rootView;
    this.BtnFindFilterType = BtnFindFilterType;
    this.BtnPersonFilterAddNew = BtnPersonFilterAddNew;
    this.RecyclePersonFilterList = RecyclePersonFilterList;
    this.SpinnerPersonFilterType = SpinnerPersonFilterType;
    this.SwipePersonFilterList = SwipePersonFilterList;
    this.TxtPersonFilterListCount = TxtPersonFilterListCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while parent, when given, still shapes the
    // root's layout params. Setting attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_person_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonFilterListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The six lookups go in this order, and id is updated before each one, so a break leaves id
    // naming the first absent view; if Spinner_Person_Filter_Type and Txt_PersonFilter_List_Count
    // were both absent, the message would cite the spinner.
    missingId: {
      id = R.id.Btn_Find_Filter_Type;
      ImageButton BtnFindFilterType = ViewBindings.findChildViewById(rootView, id);
      if (BtnFindFilterType == null) {
        break missingId;
      }

      id = R.id.Btn_PersonFilter_AddNew;
      FloatingActionButton BtnPersonFilterAddNew = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonFilterAddNew == null) {
        break missingId;
      }

      id = R.id.Recycle_PersonFilter_List;
      RecyclerView RecyclePersonFilterList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclePersonFilterList == null) {
        break missingId;
      }

      id = R.id.Spinner_Person_Filter_Type;
      Spinner SpinnerPersonFilterType = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPersonFilterType == null) {
        break missingId;
      }

      id = R.id.Swipe_PersonFilter_List;
      SwipeRefreshLayout SwipePersonFilterList = ViewBindings.findChildViewById(rootView, id);
      if (SwipePersonFilterList == null) {
        break missingId;
      }

      id = R.id.Txt_PersonFilter_List_Count;
      TextView TxtPersonFilterListCount = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonFilterListCount == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout throws ClassCastException here, even though all of
      // its children were found.
      return new FragmentPersonFilterListBinding((LinearLayout) rootView, BtnFindFilterType,
          BtnPersonFilterAddNew, RecyclePersonFilterList, SpinnerPersonFilterType,
          SwipePersonFilterList, TxtPersonFilterListCount);
    }
    // Converts the saved int id to its resource name, such as package:id/Swipe_PersonFilter_List,
    // so the NullPointerException says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
