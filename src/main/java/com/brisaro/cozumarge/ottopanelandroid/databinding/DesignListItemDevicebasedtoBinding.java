/*
 * Holds one device list item, the CardView inflated from design_list_item_devicebasedto, as typed
 * fields. The fields are its edit, reader-list and relay-list image buttons, its device name text
 * and the card itself. Either inflate method creates the view and passes it to bind. bind finds
 * the four children in order and uses the root as the card field, so the card field and getRoot
 * share one object. A child that cannot be found makes bind throw a NullPointerException with that
 * child's resource name instead of returning a binding.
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

public final class DesignListItemDevicebasedtoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton BtnDeviceEdit;

  @NonNull
  public final ImageButton BtnDeviceReaderList;

  @NonNull
  public final ImageButton BtnDeviceRelayList;

  @NonNull
  public final TextView TxtDeviceNameList;

  /**
   * Points at the root view: the card is the layout's top element, so bind casts the root rather
   * than searching for it.
   */
  @NonNull
  public final CardView ViewDeviceBaseListItemCard;

  private DesignListItemDevicebasedtoBinding(@NonNull CardView rootView,
      @NonNull ImageButton BtnDeviceEdit, @NonNull ImageButton BtnDeviceReaderList,
      @NonNull ImageButton BtnDeviceRelayList, @NonNull TextView TxtDeviceNameList,
      @NonNull CardView ViewDeviceBaseListItemCard) {
    this.rootView = rootView;
    this.BtnDeviceEdit = BtnDeviceEdit;
    this.BtnDeviceReaderList = BtnDeviceReaderList;
    this.BtnDeviceRelayList = BtnDeviceRelayList;
    this.TxtDeviceNameList = TxtDeviceNameList;
    this.ViewDeviceBaseListItemCard = ViewDeviceBaseListItemCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemDevicebasedtoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the card's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemDevicebasedtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind receive the card rather than the parent, which matters when a
    // list supplies the parent only for layout params. Manual attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.design_list_item_devicebasedto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemDevicebasedtoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break reports the earliest missing child. With the
    // reader and relay buttons both absent, id is R.id.Btn_Device_ReaderList, and the relay button
    // and name text are never searched.
    missingId: {
      id = R.id.Btn_Device_Edit;
      // findChildViewById looks through the card's descendants, not the card itself, and returns
      // null when the id is absent.
      ImageButton BtnDeviceEdit = ViewBindings.findChildViewById(rootView, id);
      if (BtnDeviceEdit == null) {
        break missingId;
      }

      id = R.id.Btn_Device_ReaderList;
      ImageButton BtnDeviceReaderList = ViewBindings.findChildViewById(rootView, id);
      if (BtnDeviceReaderList == null) {
        break missingId;
      }

      id = R.id.Btn_Device_RelayList;
      ImageButton BtnDeviceRelayList = ViewBindings.findChildViewById(rootView, id);
      if (BtnDeviceRelayList == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceName_List;
      TextView TxtDeviceNameList = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceNameList == null) {
        break missingId;
      }

      // Taken by cast because the card is the root; a root of another type throws
      // ClassCastException here, only after all four children were found.
      CardView ViewDeviceBaseListItemCard = (CardView) rootView;

      return new DesignListItemDevicebasedtoBinding((CardView) rootView, BtnDeviceEdit,
          BtnDeviceReaderList, BtnDeviceRelayList, TxtDeviceNameList, ViewDeviceBaseListItemCard);
    }
    // id always names a child that was not found, since this point is reached only through a break
    // out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
