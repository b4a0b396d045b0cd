/*
 * Binds the device hardware information layout, a LinearLayout holding eight TextViews, to typed
 * fields. inflate builds the tree and delegates to bind. bind resolves each TextView by ID in
 * declaration order and throws on the first one missing, so a returned binding is always complete.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * Fields are public and final; they point into the tree under rootView and are filled only through
 * bind.
 */
public final class FragmentDeviceHardwareInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtDeviaceIMEIHI;

  @NonNull
  public final TextView TxtDeviaceMakeHI;

  @NonNull
  public final TextView TxtDeviaceModelHI;

  @NonNull
  public final TextView TxtDeviaceSerialNoHI;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  /**
   * Argument order mirrors the field order and the constructor call at the end of bind.
   */
  private FragmentDeviceHardwareInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtDeviaceIMEIHI, @NonNull TextView TxtDeviaceMakeHI,
      @NonNull TextView TxtDeviaceModelHI, @NonNull TextView TxtDeviaceSerialNoHI,
      @NonNull TextView textView24, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView textView30) {
    this.rootView = rootView;
    this.TxtDeviaceIMEIHI = TxtDeviaceIMEIHI;
    this.TxtDeviaceMakeHI = TxtDeviaceMakeHI;
    this.TxtDeviaceModelHI = TxtDeviaceModelHI;
    this.TxtDeviaceSerialNoHI = TxtDeviaceSerialNoHI;
    this.textView24 = textView24;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
  }

  /**
   * Returns the LinearLayout root, typed more narrowly than the View the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceHardwareInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceHardwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching; the parent still supplies layout params,
    // and attaching is decided by the check below.
    View root = inflater.inflate(R.layout.fragment_device_hardware_information, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceHardwareInformationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // id is updated before every lookup, so when a break leaves this block it still names the view
    // that came back null.
    missingId: {
      id = R.id.Txt_Deviace_IMEI_HI;
      TextView TxtDeviaceIMEIHI = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviaceIMEIHI == null) {
        break missingId;
      }

      id = R.id.Txt_Deviace_Make_HI;
      TextView TxtDeviaceMakeHI = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviaceMakeHI == null) {
        break missingId;
      }

      id = R.id.Txt_Deviace_Model_HI;
      TextView TxtDeviaceModelHI = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviaceModelHI == null) {
        break missingId;
      }

      // Example: if Txt_Deviace_SerialNo_HI were absent, the three lookups above pass and this one
      // breaks out, so textView24 through textView30 are not looked up.
      id = R.id.Txt_Deviace_SerialNo_HI;
      TextView TxtDeviaceSerialNoHI = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviaceSerialNoHI == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentDeviceHardwareInformationBinding((LinearLayout) rootView,
          TxtDeviaceIMEIHI, TxtDeviaceMakeHI, TxtDeviaceModelHI, TxtDeviaceSerialNoHI, textView24,
          textView28, textView29, textView30);
    }
    // The exception message carries the full resource name of the missing ID, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
