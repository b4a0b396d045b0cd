/*
 * Collects the OK button, four filter spinners and five text views of the FrameLayout inflated
 * from activity_person_list_filter into one typed holder. inflate creates the view and hands it to
 * bind; bind can also be used on a view inflated elsewhere. bind looks up the ten children in a
 * fixed order and calls the private constructor only when all ten are found, so no public field of
 * a returned binding is null. The first child that cannot be found ends the binding with a
 * NullPointerException carrying that child's resource name.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class ActivityPersonListFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button BtnPersonListFilterOk;

  /**
   * The four spinners map one-to-one to the ids Spinner_PersonFilter_Filter1 to Filter4; bind
   * fills them in that numeric order.
   */
  @NonNull
  public final Spinner SpinnerPersonFilterFilter1;

  @NonNull
  public final Spinner SpinnerPersonFilterFilter2;

  @NonNull
  public final Spinner SpinnerPersonFilterFilter3;

  @NonNull
  public final Spinner SpinnerPersonFilterFilter4;

  /**
   * The text views keep the names of their layout ids, textView2, 3, 6, 7 and 8; ids 4 and 5 are
   * simply not present in this layout.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  private ActivityPersonListFilterBinding(@NonNull FrameLayout rootView,
      @NonNull Button BtnPersonListFilterOk, @NonNull Spinner SpinnerPersonFilterFilter1,
      @NonNull Spinner SpinnerPersonFilterFilter2, @NonNull Spinner SpinnerPersonFilterFilter3,
      @NonNull Spinner SpinnerPersonFilterFilter4, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.BtnPersonListFilterOk = BtnPersonListFilterOk;
    this.SpinnerPersonFilterFilter1 = SpinnerPersonFilterFilter1;
    this.SpinnerPersonFilterFilter2 = SpinnerPersonFilterFilter2;
    this.SpinnerPersonFilterFilter3 = SpinnerPersonFilterFilter3;
    this.SpinnerPersonFilterFilter4 = SpinnerPersonFilterFilter4;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root without layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the FrameLayout root that bind expects; adding
    // it to the parent afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonListFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten steps writes its id into id before searching, and the block is left at the
    // first null. For example, if Spinner_PersonFilter_Filter3 is missing, the button and the
    // first two spinners are found, id is R.id.Spinner_PersonFilter_Filter3 when the break
    // happens, and the later seven children are never searched.
    missingId: {
      id = R.id.Btn_Person_List_Filter_Ok;
      // findChildViewById searches the root's descendants, not the root, and returns null for an
      // id that no descendant has.
      Button BtnPersonListFilterOk = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonListFilterOk == null) {
        break missingId;
      }

      id = R.id.Spinner_PersonFilter_Filter1;
      Spinner SpinnerPersonFilterFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPersonFilterFilter1 == null) {
        break missingId;
      }

      id = R.id.Spinner_PersonFilter_Filter2;
      Spinner SpinnerPersonFilterFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPersonFilterFilter2 == null) {
        break missingId;
      }

      id = R.id.Spinner_PersonFilter_Filter3;
      Spinner SpinnerPersonFilterFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPersonFilterFilter3 == null) {
        break missingId;
      }

      id = R.id.Spinner_PersonFilter_Filter4;
      Spinner SpinnerPersonFilterFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPersonFilterFilter4 == null) {
        break missingId;
      }

      // The text views are checked after all four spinners, so a layout missing both a spinner and
      // a text view reports the spinner.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten lookups succeed, so a root of another type
      // shows up as ClassCastException only when every child is present.
      return new ActivityPersonListFilterBinding((FrameLayout) rootView, BtnPersonListFilterOk,
          SpinnerPersonFilterFilter1, SpinnerPersonFilterFilter2, SpinnerPersonFilterFilter3,
          SpinnerPersonFilterFilter4, textView2, textView3, textView6, textView7, textView8);
    }
    // Only reached through a break, so id names the first missing child; getResourceName turns it
    // into type/name text such as id/textView6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
