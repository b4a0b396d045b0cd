/*
 * Wraps the device create/edit form layout so callers reach its widgets through typed final fields
 * instead of repeated ID lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind resolves ten child views in a fixed order and either returns a filled binding or
 * throws naming the first absent ID. An instance only holds references into that one tree; it
 * reads and changes no widget state.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class FragmentDeviceCreateEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton BtnCRSelectStartDate;

  @NonNull
  public final Button BtnDeviceCeSave;

  @NonNull
  public final Spinner SpinnerDeviceCeModel;

  @NonNull
  public final EditText TxtDeviceCEName;

  @NonNull
  public final EditText TxtDeviceCardCapacity;

  @NonNull
  public final EditText TxtDeviceCeMac;

  @NonNull
  public final TextView TxtDeviceCeProdDate;

  @NonNull
  public final EditText TxtDeviceCeSeriNo;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView23;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FragmentDeviceCreateEditBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton BtnCRSelectStartDate, @NonNull Button BtnDeviceCeSave,
      @NonNull Spinner SpinnerDeviceCeModel, @NonNull EditText TxtDeviceCEName,
      @NonNull EditText TxtDeviceCardCapacity, @NonNull EditText TxtDeviceCeMac,
      @NonNull TextView TxtDeviceCeProdDate, @NonNull EditText TxtDeviceCeSeriNo,
      @NonNull TextView textView18, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.BtnCRSelectStartDate = BtnCRSelectStartDate;
    this.BtnDeviceCeSave = BtnDeviceCeSave;
    this.SpinnerDeviceCeModel = SpinnerDeviceCeModel;
    this.TxtDeviceCEName = TxtDeviceCEName;
    this.TxtDeviceCardCapacity = TxtDeviceCardCapacity;
    this.TxtDeviceCeMac = TxtDeviceCeMac;
    this.TxtDeviceCeProdDate = TxtDeviceCeProdDate;
    this.TxtDeviceCeSeriNo = TxtDeviceCeSeriNo;
    this.textView18 = textView18;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentDeviceCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // Attaching stays off here and is done below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_device_create_edit, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceCreateEditBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // skipping the return and reaching the throw.
    missingId: {
      id = R.id.Btn_CR_SelectStartDate;
      ImageButton BtnCRSelectStartDate = ViewBindings.findChildViewById(rootView, id);
      if (BtnCRSelectStartDate == null) {
        break missingId;
      }

      id = R.id.Btn_Device_Ce_Save;
      Button BtnDeviceCeSave = ViewBindings.findChildViewById(rootView, id);
      if (BtnDeviceCeSave == null) {
        break missingId;
      }

      id = R.id.Spinner_Device_Ce_Model;
      Spinner SpinnerDeviceCeModel = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerDeviceCeModel == null) {
        break missingId;
      }

      id = R.id.Txt_Device_CE_Name;
      EditText TxtDeviceCEName = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceCEName == null) {
        break missingId;
      }

      // Example: if the layout lacked Txt_Device_Card_Capacity, the four lookups above succeed and
      // this one returns null. The message then names this ID, and the later views are never
      // checked.
      id = R.id.Txt_Device_Card_Capacity;
      EditText TxtDeviceCardCapacity = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceCardCapacity == null) {
        break missingId;
      }

      id = R.id.Txt_Device_Ce_Mac;
      EditText TxtDeviceCeMac = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceCeMac == null) {
        break missingId;
      }

      id = R.id.Txt_Device_Ce_ProdDate;
      TextView TxtDeviceCeProdDate = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceCeProdDate == null) {
        break missingId;
      }

      id = R.id.Txt_Device_Ce_SeriNo;
      EditText TxtDeviceCeSeriNo = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceCeSeriNo == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; another root type fails here with
      // a ClassCastException even when all children were found.
      return new FragmentDeviceCreateEditBinding((NestedScrollView) rootView, BtnCRSelectStartDate,
          BtnDeviceCeSave, SpinnerDeviceCeModel, TxtDeviceCEName, TxtDeviceCardCapacity,
          TxtDeviceCeMac, TxtDeviceCeProdDate, TxtDeviceCeSeriNo, textView18, textView23);
    }
    // getResourceName turns the integer into its package:type/entry form, so the message ends in
    // something like id/Txt_Device_Ce_Mac rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
