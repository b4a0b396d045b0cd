/*
 * Holds typed references to the two children of the design_list_item_devicesetting_relay card, a
 * TextView and an EditText. inflate creates the card and bind resolves both ids, so every field is
 * non-null once an instance exists. A missing id aborts with an exception instead of producing a
 * partial binding.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignListItemDevicesettingRelayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView TxtDeviceSettingRelayName;

  /**
   * Typed as EditText, so the view found under Txt_DeviceSetting_RelayTimeMs must be an EditText.
   * findChildViewById's generic result is cast on assignment in bind, and a plain TextView there
   * would fail with ClassCastException.
   */
  @NonNull
  public final EditText TxtDeviceSettingRelayTimeMs;

  private DesignListItemDevicesettingRelayBinding(@NonNull CardView rootView,
      @NonNull TextView TxtDeviceSettingRelayName, @NonNull EditText TxtDeviceSettingRelayTimeMs) {
    this.rootView = rootView;
    this.TxtDeviceSettingRelayName = TxtDeviceSettingRelayName;
    this.TxtDeviceSettingRelayTimeMs = TxtDeviceSettingRelayTimeMs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemDevicesettingRelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The card is returned unattached, and the
    // caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemDevicesettingRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_list_item_devicesetting_relay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemDevicesettingRelayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Txt_DeviceSetting_RelayName;
      TextView TxtDeviceSettingRelayName = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceSettingRelayName == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceSetting_RelayTimeMs;
      EditText TxtDeviceSettingRelayTimeMs = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceSettingRelayTimeMs == null) {
        break missingId;
      }

      return new DesignListItemDevicesettingRelayBinding((CardView) rootView,
          TxtDeviceSettingRelayName, TxtDeviceSettingRelayTimeMs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking either id makes binding fail here with NullPointerException, so no
    // half-filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
