/*
 * Holds typed references to the views of the fragment_person_multi_record layout: a
 * NestedScrollView root with start and end card fields, a state switch, four filter spinners with
 * their labels, two row layouts, expand buttons for the filter and access sections, an access
 * list, a reader-add button and a save button. inflate creates the hierarchy and passes its root
 * to bind, and bind resolves nineteen ids in a fixed order before calling the private constructor.
 * Every field is thus non-null and refers to a view found under the root returned by getRoot, and
 * the binding keeps no other state.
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
 * A view binding for the layout resource {@code fragment_person_multi_record.xml}.
 */
public final class FragmentPersonMultiRecordBinding implements ViewBinding {
  /**
   * Root of the hierarchy; bind casts the view it receives to NestedScrollView, so any other root
   * type is rejected with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once by the constructor, so a binding always points at the
   * same views of one inflated hierarchy.
   */
  @NonNull
  public final ImageButton BtnPersonCEExpandAccess;

  @NonNull
  public final ImageButton BtnPersonCEExpandFilter;

  @NonNull
  public final Button BtnPersonCEReaderAdd;

  @NonNull
  public final Button BtnPersonCESave;

  @NonNull
  public final LinearLayout LayoutPersonCEFilter12;

  @NonNull
  public final LinearLayout LayoutPersonCEFilter34;

  /**
   * The four label fields and the four spinner fields are independent references; nothing in this
   * class ties a label to a spinner, so any pairing lives in the code that uses the binding.
   */
  @NonNull
  public final TextView PersonCEFilter1Label;

  @NonNull
  public final TextView PersonCEFilter2Label;

  @NonNull
  public final TextView PersonCEFilter3Label;

  @NonNull
  public final TextView PersonCEFilter4Label;

  @NonNull
  public final RecyclerView RecyclePersonCEAccessList;

  @NonNull
  public final Spinner SpinnerPersonCEFilter1;

  @NonNull
  public final Spinner SpinnerPersonCEFilter2;

  @NonNull
  public final Spinner SpinnerPersonCEFilter3;

  @NonNull
  public final Spinner SpinnerPersonCEFilter4;

  @NonNull
  public final SwitchMaterial SwState;

  /**
   * The card start and end fields are plain EditText references; any check on their contents is
   * left to the code that uses the binding.
   */
  @NonNull
  public final EditText TxtMultiRecordCardEnd;

  @NonNull
  public final EditText TxtMultiRecordCardStart;

  @NonNull
  public final TextView textView11;

  /**
   * Receives the root and the nineteen views in bind's lookup order; it is private, so instances
   * cannot be built with missing views.
   */
  private FragmentPersonMultiRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton BtnPersonCEExpandAccess, @NonNull ImageButton BtnPersonCEExpandFilter,
      @NonNull Button BtnPersonCEReaderAdd, @NonNull Button BtnPersonCESave,
      @NonNull LinearLayout LayoutPersonCEFilter12, @NonNull LinearLayout LayoutPersonCEFilter34,
      @NonNull TextView PersonCEFilter1Label, @NonNull TextView PersonCEFilter2Label,
      @NonNull TextView PersonCEFilter3Label, @NonNull TextView PersonCEFilter4Label,
      @NonNull RecyclerView RecyclePersonCEAccessList,
      @NonNull Spinner SpinnerPersonCEFilter1, @NonNull Spinner SpinnerPersonCEFilter2,
      @NonNull Spinner SpinnerPersonCEFilter3, @NonNull Spinner SpinnerPersonCEFilter4,
      @NonNull SwitchMaterial SwState, @NonNull EditText TxtMultiRecordCardEnd,
      @NonNull EditText TxtMultiRecordCardStart, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.BtnPersonCEExpandAccess = BtnPersonCEExpandAccess;
    this.BtnPersonCEExpandFilter = BtnPersonCEExpandFilter;
    this.BtnPersonCEReaderAdd = BtnPersonCEReaderAdd;
    this.BtnPersonCESave = BtnPersonCESave;
    this.LayoutPersonCEFilter12 = LayoutPersonCEFilter12;
    this.LayoutPersonCEFilter34 = LayoutPersonCEFilter34;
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
    this.TxtMultiRecordCardEnd = TxtMultiRecordCardEnd;
    this.TxtMultiRecordCardStart = TxtMultiRecordCardStart;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonMultiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false, so the root is neither
    // attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonMultiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView attaches the root only when attachToParent
    // is true; in that case parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_person_multi_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonMultiRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Nineteen lookups run top to bottom, and id is set just before each, so the first null leaves
    // the block with that view's id and later views are never looked up. For example, with
    // Sw_State and textView11 both missing, lookups one to fifteen succeed, the sixteenth breaks,
    // and the error names Sw_State.
    missingId: {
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

      // The access list is found here, but no adapter or layout manager is set; this class only
      // stores the reference.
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

      // Sw_State is checked after all four spinners, so if a spinner is also missing, the error
      // names the spinner instead.
      id = R.id.Sw_State;
      SwitchMaterial SwState = ViewBindings.findChildViewById(rootView, id);
      if (SwState == null) {
        break missingId;
      }

      id = R.id.Txt_MultiRecord_Card_End;
      EditText TxtMultiRecordCardEnd = ViewBindings.findChildViewById(rootView, id);
      if (TxtMultiRecordCardEnd == null) {
        break missingId;
      }

      id = R.id.Txt_MultiRecord_Card_Start;
      EditText TxtMultiRecordCardStart = ViewBindings.findChildViewById(rootView, id);
      if (TxtMultiRecordCardStart == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The cast happens only after all nineteen views are found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new FragmentPersonMultiRecordBinding((NestedScrollView) rootView,
          BtnPersonCEExpandAccess, BtnPersonCEExpandFilter, BtnPersonCEReaderAdd, BtnPersonCESave,
          LayoutPersonCEFilter12, LayoutPersonCEFilter34, PersonCEFilter1Label, PersonCEFilter2Label,
          PersonCEFilter3Label, PersonCEFilter4Label, RecyclePersonCEAccessList,
          SpinnerPersonCEFilter1, SpinnerPersonCEFilter2, SpinnerPersonCEFilter3,
          SpinnerPersonCEFilter4, SwState, TxtMultiRecordCardEnd, TxtMultiRecordCardStart,
          textView11);
    }
    // Reached only through a break; getResourceName maps the saved int id to a name such as
    // package:id/Txt_MultiRecord_Card_End, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
