/*
 * Binds a person device-data list item that shows device name, reader name, send date and one
 * further text view inside a CardView root. bind resolves the four text views by id in order, uses
 * the root itself as the card field, then constructs the instance in one step; both inflate
 * overloads end in bind. If any text view is absent from the layout, no instance is created and a
 * NullPointerException carries the missing view's resource name.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignListItemPersonDetailDevicedatastateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView TxtPersonDeviceDataStateDeviceName;

  @NonNull
  public final TextView TxtPersonDeviceDataStateReaderName;

  @NonNull
  public final TextView TxtPersonDeviceDataStateSendDate;

  /**
   * Always the same CardView instance that getRoot returns, since bind assigns both from rootView.
   */
  @NonNull
  public final CardView ViewPersonDetailDevicedataItemCard;

  @NonNull
  public final TextView textView26;

  private DesignListItemPersonDetailDevicedatastateBinding(@NonNull CardView rootView,
      @NonNull TextView TxtPersonDeviceDataStateDeviceName,
      @NonNull TextView TxtPersonDeviceDataStateReaderName,
      @NonNull TextView TxtPersonDeviceDataStateSendDate,
      @NonNull CardView ViewPersonDetailDevicedataItemCard, @NonNull TextView textView26) {
    this.rootView = rootView;
    this.TxtPersonDeviceDataStateDeviceName = TxtPersonDeviceDataStateDeviceName;
    this.TxtPersonDeviceDataStateReaderName = TxtPersonDeviceDataStateReaderName;
    this.TxtPersonDeviceDataStateSendDate = TxtPersonDeviceDataStateSendDate;
    this.ViewPersonDetailDevicedataItemCard = ViewPersonDetailDevicedataItemCard;
    this.textView26 = textView26;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonDetailDevicedatastateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the card is built without any parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonDetailDevicedatastateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attach means parent only influences layout params;
    // attachment is the explicit addView that follows.
    View root = inflater.inflate(R.layout.design_list_item_person_detail_devicedatastate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonDetailDevicedatastateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Txt_PersonDeviceDataState_DeviceName;
      TextView TxtPersonDeviceDataStateDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonDeviceDataStateDeviceName == null) {
        break missingId;
      }

      id = R.id.Txt_PersonDeviceDataState_ReaderName;
      TextView TxtPersonDeviceDataStateReaderName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonDeviceDataStateReaderName == null) {
        break missingId;
      }

      // If the send-date view is absent, the break leaves id equal to
      // R.id.Txt_PersonDeviceDataState_SendDate, and the message below names it.
      id = R.id.Txt_PersonDeviceDataState_SendDate;
      TextView TxtPersonDeviceDataStateSendDate = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonDeviceDataStateSendDate == null) {
        break missingId;
      }

      // Taken from the root between lookups; this step changes nothing in id and cannot break out.
      CardView ViewPersonDetailDevicedataItemCard = (CardView) rootView;

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      return new DesignListItemPersonDetailDevicedatastateBinding((CardView) rootView,
          TxtPersonDeviceDataStateDeviceName, TxtPersonDeviceDataStateReaderName,
          TxtPersonDeviceDataStateSendDate, ViewPersonDetailDevicedataItemCard, textView26);
    }
    // getResourceName gives the package:id/entry form, so the message shows the id's name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
