/*
 * Wraps the design_list_item_devicerelay layout, a CardView with one ImageButton and three
 * TextViews, and exposes each child as a non-null final field. The one-argument inflate delegates
 * to the three-argument one. That overload inflates the card detached, optionally adds it to the
 * parent and passes it to bind. bind looks up the four ids in declaration order and constructs the
 * object only once all of them are found.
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

public final class DesignListItemDevicerelayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton BtnDeviceRelayListName;

  @NonNull
  public final TextView TxtDeviceRelayListName;

  @NonNull
  public final TextView TxtDeviceRelayListRelayNumber;

  @NonNull
  public final TextView TxtDeviceRelayListType;

  private DesignListItemDevicerelayBinding(@NonNull CardView rootView,
      @NonNull ImageButton BtnDeviceRelayListName, @NonNull TextView TxtDeviceRelayListName,
      @NonNull TextView TxtDeviceRelayListRelayNumber, @NonNull TextView TxtDeviceRelayListType) {
    this.rootView = rootView;
    this.BtnDeviceRelayListName = BtnDeviceRelayListName;
    this.TxtDeviceRelayListName = TxtDeviceRelayListName;
    this.TxtDeviceRelayListRelayNumber = TxtDeviceRelayListRelayNumber;
    this.TxtDeviceRelayListType = TxtDeviceRelayListType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemDevicerelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemDevicerelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the inflated view. The
    // layout is therefore inflated detached and added by hand, which keeps root as the card that
    // bind expects.
    View root = inflater.inflate(R.layout.design_list_item_devicerelay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemDevicerelayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // still names the missing view. For example, if Txt_DeviceRelayList_RelayNumber is absent, the
    // button and name are found, the break fires at the third check and the message reports that
    // id.
    missingId: {
      id = R.id.Btn_DeviceRelayList_Name;
      ImageButton BtnDeviceRelayListName = ViewBindings.findChildViewById(rootView, id);
      if (BtnDeviceRelayListName == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceRelayList_Name;
      TextView TxtDeviceRelayListName = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceRelayListName == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceRelayList_RelayNumber;
      TextView TxtDeviceRelayListRelayNumber = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceRelayListRelayNumber == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceRelayList_Type;
      TextView TxtDeviceRelayListType = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceRelayListType == null) {
        break missingId;
      }

      return new DesignListItemDevicerelayBinding((CardView) rootView, BtnDeviceRelayListName,
          TxtDeviceRelayListName, TxtDeviceRelayListRelayNumber, TxtDeviceRelayListType);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
