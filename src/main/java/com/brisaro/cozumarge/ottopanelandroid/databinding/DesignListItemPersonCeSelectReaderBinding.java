/*
 * Keeps direct references to one list-item card's select button and its two text views, so code
 * holding the binding can read and update them without further id lookups. Either inflate overload
 * builds the view tree from the layout resource and passes its root to bind. bind looks up each
 * child by id and returns a populated instance, or throws naming the first absent view. The fields
 * are final and set once, and getRoot returns the card to place in a list.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignListItemPersonCeSelectReaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button BtnPersonCEAccessReaderSelect;

  @NonNull
  public final TextView TxtPersonCESelectReaderDeviceName;

  @NonNull
  public final TextView TxtPersonCESelectReaderReaderName;

  private DesignListItemPersonCeSelectReaderBinding(@NonNull CardView rootView,
      @NonNull Button BtnPersonCEAccessReaderSelect,
      @NonNull TextView TxtPersonCESelectReaderDeviceName,
      @NonNull TextView TxtPersonCESelectReaderReaderName) {
    this.rootView = rootView;
    this.BtnPersonCEAccessReaderSelect = BtnPersonCEAccessReaderSelect;
    this.TxtPersonCESelectReaderDeviceName = TxtPersonCESelectReaderDeviceName;
    this.TxtPersonCESelectReaderReaderName = TxtPersonCESelectReaderReaderName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonCeSelectReaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the new card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonCeSelectReaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.design_list_item_person_ce_select_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonCeSelectReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still naming it, so the first absent view in this
    // order is the one reported.
    missingId: {
      id = R.id.Btn_PersonCE_Access_Reader_Select;
      Button BtnPersonCEAccessReaderSelect = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCEAccessReaderSelect == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_SelectReader_DeviceName;
      TextView TxtPersonCESelectReaderDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCESelectReaderDeviceName == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_SelectReader_ReaderName;
      TextView TxtPersonCESelectReaderReaderName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCESelectReaderReaderName == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView, otherwise this cast throws ClassCastException.
      return new DesignListItemPersonCeSelectReaderBinding((CardView) rootView,
          BtnPersonCEAccessReaderSelect, TxtPersonCESelectReaderDeviceName,
          TxtPersonCESelectReaderReaderName);
    }
    // getResourceName turns the int id into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
