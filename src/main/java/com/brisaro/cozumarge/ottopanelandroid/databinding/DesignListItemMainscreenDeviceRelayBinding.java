/*
 * Binds the design_list_item_mainscreen_device_relay card. An ImageButton and a TextView are found
 * by id, and the card itself is exposed both through getRoot and through the public
 * ViewMainScreenDeviceRelay field. inflate hands the inflated root to bind, which fails fast by
 * naming the first id it cannot find.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignListItemMainscreenDeviceRelayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton BtnRelayOpenClose;

  @NonNull
  public final TextView TxtRelayMainScreenName;

  /**
   * The same CardView instance as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CardView ViewMainScreenDeviceRelay;

  private DesignListItemMainscreenDeviceRelayBinding(@NonNull CardView rootView,
      @NonNull ImageButton BtnRelayOpenClose, @NonNull TextView TxtRelayMainScreenName,
      @NonNull CardView ViewMainScreenDeviceRelay) {
    this.rootView = rootView;
    this.BtnRelayOpenClose = BtnRelayOpenClose;
    this.TxtRelayMainScreenName = TxtRelayMainScreenName;
    this.ViewMainScreenDeviceRelay = ViewMainScreenDeviceRelay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemMainscreenDeviceRelayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params from the layout_ attributes on the
    // card's root. The three-argument overload with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemMainscreenDeviceRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_list_item_mainscreen_device_relay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemMainscreenDeviceRelayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Btn_Relay_Open_Close;
      ImageButton BtnRelayOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (BtnRelayOpenClose == null) {
        break missingId;
      }

      id = R.id.Txt_RelayMainScreen_Name;
      TextView TxtRelayMainScreenName = ViewBindings.findChildViewById(rootView, id);
      if (TxtRelayMainScreenName == null) {
        break missingId;
      }

      // Only two lookups precede this cast. A root that is not a CardView passes them and then
      // throws ClassCastException here.
      CardView ViewMainScreenDeviceRelay = (CardView) rootView;

      return new DesignListItemMainscreenDeviceRelayBinding((CardView) rootView, BtnRelayOpenClose,
          TxtRelayMainScreenName, ViewMainScreenDeviceRelay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names whichever of Btn_Relay_Open_Close and Txt_RelayMainScreen_Name was absent first,
    // checked in that order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
