/*
 * Gives typed access to the thirteen public views of the design_list_item_mainscreen_device card:
 * four Buttons, two ImageButtons, three LinearLayouts, a RecyclerView for a nested list, two
 * TextViews, and the card itself. inflate produces the card, detached or attached to a parent, and
 * passes it to bind. bind looks the children up one by one in a fixed order and builds the binding
 * only when all are present. The card appears twice, as rootView for getRoot and as the public
 * ViewDeviceListItemCard field, and both refer to the same object.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignListItemMainscreenDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button BtnMainScreenDeviceAdvancedProcess;

  @NonNull
  public final ImageButton BtnMainScreenDeviceExpand;

  @NonNull
  public final Button BtnMainScreenDeviceSetting;

  @NonNull
  public final Button BtnMainScreenOpenAllRelays;

  @NonNull
  public final Button BtnMainScreenPersonSync;

  @NonNull
  public final ImageButton FabBluetoothConnectionMainScreen;

  @NonNull
  public final LinearLayout LayoutMainScreenDeviceDetail;

  @NonNull
  public final LinearLayout LayoutMainScreenDeviceProcess;

  @NonNull
  public final LinearLayout LayoutMainScreenDeviceRelays;

  /**
   * The RecyclerView is only found, not configured. This class sets no adapter or layout manager
   * on it, so whoever holds the binding must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView RecycleMainScreenDeviceRelays;

  @NonNull
  public final TextView TxtDeviceMainScreenName;

  /**
   * Same object as rootView. bind assigns it from the cast root rather than by lookup, since
   * findChildViewById searches only the root's descendants and would never return the root itself.
   */
  @NonNull
  public final CardView ViewDeviceListItemCard;

  @NonNull
  public final TextView textView13;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found. The
   * arguments follow the field order.
   */
  private DesignListItemMainscreenDeviceBinding(@NonNull CardView rootView,
      @NonNull Button BtnMainScreenDeviceAdvancedProcess,
      @NonNull ImageButton BtnMainScreenDeviceExpand, @NonNull Button BtnMainScreenDeviceSetting,
      @NonNull Button BtnMainScreenOpenAllRelays, @NonNull Button BtnMainScreenPersonSync,
      @NonNull ImageButton FabBluetoothConnectionMainScreen,
      @NonNull LinearLayout LayoutMainScreenDeviceDetail,
      @NonNull LinearLayout LayoutMainScreenDeviceProcess,
      @NonNull LinearLayout LayoutMainScreenDeviceRelays,
      @NonNull RecyclerView RecycleMainScreenDeviceRelays,
      @NonNull TextView TxtDeviceMainScreenName, @NonNull CardView ViewDeviceListItemCard,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.BtnMainScreenDeviceAdvancedProcess = BtnMainScreenDeviceAdvancedProcess;
    this.BtnMainScreenDeviceExpand = BtnMainScreenDeviceExpand;
    this.BtnMainScreenDeviceSetting = BtnMainScreenDeviceSetting;
    this.BtnMainScreenOpenAllRelays = BtnMainScreenOpenAllRelays;
    this.BtnMainScreenPersonSync = BtnMainScreenPersonSync;
    this.FabBluetoothConnectionMainScreen = FabBluetoothConnectionMainScreen;
    this.LayoutMainScreenDeviceDetail = LayoutMainScreenDeviceDetail;
    this.LayoutMainScreenDeviceProcess = LayoutMainScreenDeviceProcess;
    this.LayoutMainScreenDeviceRelays = LayoutMainScreenDeviceRelays;
    this.RecycleMainScreenDeviceRelays = RecycleMainScreenDeviceRelays;
    this.TxtDeviceMainScreenName = TxtDeviceMainScreenName;
    this.ViewDeviceListItemCard = ViewDeviceListItemCard;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemMainscreenDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemMainscreenDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. inflate with true would return the parent, and
    // bind would then search the parent instead of the card.
    View root = inflater.inflate(R.layout.design_list_item_mainscreen_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemMainscreenDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. With both
    // Btn_MainScreen_Device_Setting and textView13 absent, the message names only the setting
    // button, so a layout edit may take several runs to surface every missing id.
    missingId: {
      id = R.id.Btn_MainScreen_Device_Advanced_Process;
      Button BtnMainScreenDeviceAdvancedProcess = ViewBindings.findChildViewById(rootView, id);
      if (BtnMainScreenDeviceAdvancedProcess == null) {
        break missingId;
      }

      id = R.id.Btn_MainScreen_DeviceExpand;
      ImageButton BtnMainScreenDeviceExpand = ViewBindings.findChildViewById(rootView, id);
      if (BtnMainScreenDeviceExpand == null) {
        break missingId;
      }

      id = R.id.Btn_MainScreen_Device_Setting;
      Button BtnMainScreenDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (BtnMainScreenDeviceSetting == null) {
        break missingId;
      }

      id = R.id.Btn_MainScreen_Open_All_Relays;
      Button BtnMainScreenOpenAllRelays = ViewBindings.findChildViewById(rootView, id);
      if (BtnMainScreenOpenAllRelays == null) {
        break missingId;
      }

      id = R.id.Btn_MainScreen_PersonSync;
      Button BtnMainScreenPersonSync = ViewBindings.findChildViewById(rootView, id);
      if (BtnMainScreenPersonSync == null) {
        break missingId;
      }

      id = R.id.Fab_Bluetooth_Connection_MainScreen;
      ImageButton FabBluetoothConnectionMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (FabBluetoothConnectionMainScreen == null) {
        break missingId;
      }

      id = R.id.Layout_MainScreen_Device_Detail;
      LinearLayout LayoutMainScreenDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMainScreenDeviceDetail == null) {
        break missingId;
      }

      id = R.id.Layout_MainScreenDevice_Process;
      LinearLayout LayoutMainScreenDeviceProcess = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMainScreenDeviceProcess == null) {
        break missingId;
      }

      id = R.id.Layout_MainScreenDevice_Relays;
      LinearLayout LayoutMainScreenDeviceRelays = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMainScreenDeviceRelays == null) {
        break missingId;
      }

      id = R.id.Recycle_MainScreen_Device_Relays;
      RecyclerView RecycleMainScreenDeviceRelays = ViewBindings.findChildViewById(rootView, id);
      if (RecycleMainScreenDeviceRelays == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceMainScreen_Name;
      TextView TxtDeviceMainScreenName = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceMainScreenName == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a CardView raises ClassCastException
      // here, after the eleven earlier children have been found and before textView13 is checked.
      CardView ViewDeviceListItemCard = (CardView) rootView;

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // (CardView) rootView is cast again for the first argument, so it and ViewDeviceListItemCard
      // refer to the same view.
      return new DesignListItemMainscreenDeviceBinding((CardView) rootView,
          BtnMainScreenDeviceAdvancedProcess, BtnMainScreenDeviceExpand,
          BtnMainScreenDeviceSetting, BtnMainScreenOpenAllRelays, BtnMainScreenPersonSync,
          FabBluetoothConnectionMainScreen, LayoutMainScreenDeviceDetail,
          LayoutMainScreenDeviceProcess, LayoutMainScreenDeviceRelays,
          RecycleMainScreenDeviceRelays, TxtDeviceMainScreenName, ViewDeviceListItemCard,
          textView13);
    }
    // Reached only via break, with id holding the resource of the first missing child.
    // getResourceName resolves it so the exception text shows a readable name rather than the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
