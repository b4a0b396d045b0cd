/*
 * Binds the device relay create/edit form, rooted at a NestedScrollView, to fields for a save
 * Button, a relay type Spinner and two EditTexts. inflate builds the tree and delegates to bind.
 * bind resolves the four views in order and throws naming the first missing one, so a binding
 * never exists with an unresolved field.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * Instances are created only by bind and keep references into a single inflated tree.
 */
public final class FragmentDeviceRelayCreateEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button BtnDeviceRelaySave;

  @NonNull
  public final Spinner SpinnerDeviceRelayCeRelayType;

  @NonNull
  public final EditText TxtDeviceRelayCeRelayName;

  @NonNull
  public final EditText TxtDeviceRelayCeRelayNum;

  private FragmentDeviceRelayCreateEditBinding(@NonNull NestedScrollView rootView,
      @NonNull Button BtnDeviceRelaySave, @NonNull Spinner SpinnerDeviceRelayCeRelayType,
      @NonNull EditText TxtDeviceRelayCeRelayName, @NonNull EditText TxtDeviceRelayCeRelayNum) {
    this.rootView = rootView;
    this.BtnDeviceRelaySave = BtnDeviceRelaySave;
    this.SpinnerDeviceRelayCeRelayType = SpinnerDeviceRelayCeRelayType;
    this.TxtDeviceRelayCeRelayName = TxtDeviceRelayCeRelayName;
    this.TxtDeviceRelayCeRelayNum = TxtDeviceRelayCeRelayNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceRelayCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceRelayCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only provides layout params, and the check
    // below performs the attach.
    View root = inflater.inflate(R.layout.fragment_device_relay_create_edit, parent, false);
    // Needs a non-null parent when attachToParent is true, else addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceRelayCreateEditBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // On a null lookup the break exits this block with id set to that view's ID, which the code
    // after the block reports.
    missingId: {
      id = R.id.Btn_DeviceRelay_Save;
      Button BtnDeviceRelaySave = ViewBindings.findChildViewById(rootView, id);
      if (BtnDeviceRelaySave == null) {
        break missingId;
      }

      // Example: with Btn_DeviceRelay_Save present and Spinner_DeviceRelay_Ce_RelayType absent,
      // the break fires here and neither EditText is looked up.
      id = R.id.Spinner_DeviceRelay_Ce_RelayType;
      Spinner SpinnerDeviceRelayCeRelayType = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerDeviceRelayCeRelayType == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceRelay_Ce_RelayName;
      EditText TxtDeviceRelayCeRelayName = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceRelayCeRelayName == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceRelay_Ce_RelayNum;
      EditText TxtDeviceRelayCeRelayNum = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceRelayCeRelayNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a NestedScrollView.
      return new FragmentDeviceRelayCreateEditBinding((NestedScrollView) rootView,
          BtnDeviceRelaySave, SpinnerDeviceRelayCeRelayType, TxtDeviceRelayCeRelayName,
          TxtDeviceRelayCeRelayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
