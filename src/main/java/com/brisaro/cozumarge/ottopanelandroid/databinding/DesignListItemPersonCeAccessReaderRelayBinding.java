/*
 * Binds the design_list_item_person_ce_access_reader_relay card, exposing one Button, one TextView
 * and the card itself as typed fields. inflate creates the card and attaches it only when asked.
 * bind checks both child ids in turn before casting the root and building the binding. A missing
 * child is reported by resource name in a NullPointerException.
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

public final class DesignListItemPersonCeAccessReaderRelayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button BtnPersonCEAccessReaderRelayDelete;

  @NonNull
  public final TextView TxtPersonCEAccessReaderRelayName;

  /**
   * Points to the root card, the same object that getRoot returns.
   */
  @NonNull
  public final CardView ViewPersonCEAccessReaderRelay;

  private DesignListItemPersonCeAccessReaderRelayBinding(@NonNull CardView rootView,
      @NonNull Button BtnPersonCEAccessReaderRelayDelete,
      @NonNull TextView TxtPersonCEAccessReaderRelayName,
      @NonNull CardView ViewPersonCEAccessReaderRelay) {
    this.rootView = rootView;
    this.BtnPersonCEAccessReaderRelayDelete = BtnPersonCEAccessReaderRelayDelete;
    this.TxtPersonCEAccessReaderRelayName = TxtPersonCEAccessReaderRelayName;
    this.ViewPersonCEAccessReaderRelay = ViewPersonCEAccessReaderRelay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonCeAccessReaderRelayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that attaches nothing, so the caller must place the returned card in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonCeAccessReaderRelayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_list_item_person_ce_access_reader_relay, parent, false);
    if (attachToParent) {
      // addView runs only when attachToParent is true. If parent is null in that case, the call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonCeAccessReaderRelayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the throw after the block can report which lookup
    // failed.
    missingId: {
      id = R.id.Btn_PersonCE_AccessReaderRelay_Delete;
      Button BtnPersonCEAccessReaderRelayDelete = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCEAccessReaderRelayDelete == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_AccessReaderRelayName;
      TextView TxtPersonCEAccessReaderRelayName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCEAccessReaderRelayName == null) {
        break missingId;
      }

      // Unlike the two children, the card needs no null check, because it is the non-null rootView
      // itself. The cast fails with ClassCastException if the root is another view type.
      CardView ViewPersonCEAccessReaderRelay = (CardView) rootView;

      return new DesignListItemPersonCeAccessReaderRelayBinding((CardView) rootView,
          BtnPersonCEAccessReaderRelayDelete, TxtPersonCEAccessReaderRelayName,
          ViewPersonCEAccessReaderRelay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
