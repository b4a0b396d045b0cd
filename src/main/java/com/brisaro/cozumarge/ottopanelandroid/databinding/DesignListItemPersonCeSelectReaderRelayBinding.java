/*
 * Binds the relay-selection list item: a CardView root holding one button and one relay-name text
 * view. Inflating reads the layout resource and delegates to bind, the single place where children
 * are located. bind either returns an instance with both references set or throws a
 * NullPointerException naming the missing id. Callers hold the instance and use getRoot to place
 * the card.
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

public final class DesignListItemPersonCeSelectReaderRelayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button BtnPersonCEAccessReaderRelaySelect;

  @NonNull
  public final TextView TxtPersonCESelectReaderRelayRelayName;

  private DesignListItemPersonCeSelectReaderRelayBinding(@NonNull CardView rootView,
      @NonNull Button BtnPersonCEAccessReaderRelaySelect,
      @NonNull TextView TxtPersonCESelectReaderRelayRelayName) {
    this.rootView = rootView;
    this.BtnPersonCEAccessReaderRelaySelect = BtnPersonCEAccessReaderRelaySelect;
    this.TxtPersonCESelectReaderRelayRelayName = TxtPersonCESelectReaderRelayRelayName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonCeSelectReaderRelayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonCeSelectReaderRelayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the root take the parent's layout
    // params while addView stays under this method's control.
    View root = inflater.inflate(R.layout.design_list_item_person_ce_select_reader_relay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonCeSelectReaderRelayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only two lookups run here; whichever fails first leaves its id in id, and control falls to
    // the throw below.
    missingId: {
      id = R.id.Btn_PersonCE_Access_ReaderRelay_Select;
      Button BtnPersonCEAccessReaderRelaySelect = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCEAccessReaderRelaySelect == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_SelectReaderRelay_RelayName;
      TextView TxtPersonCESelectReaderRelayRelayName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCESelectReaderRelayRelayName == null) {
        break missingId;
      }

      return new DesignListItemPersonCeSelectReaderRelayBinding((CardView) rootView,
          BtnPersonCEAccessReaderRelaySelect, TxtPersonCESelectReaderRelayRelayName);
    }
    // For example, a layout lacking the relay-name text view yields a message ending in
    // :id/Txt_PersonCE_SelectReaderRelay_RelayName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
