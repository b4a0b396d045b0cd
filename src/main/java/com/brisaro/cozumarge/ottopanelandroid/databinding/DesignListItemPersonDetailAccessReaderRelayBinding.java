/*
 * Binds the smallest relay item: a CardView root and one text view for the relay name. bind
 * performs a single id lookup, reuses the root as the card field, and otherwise throws naming the
 * missing id; the inflate overloads only produce the root and call bind.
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

public final class DesignListItemPersonDetailAccessReaderRelayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView TxtPersonAccessReaderRelayName;

  /**
   * Holds the root card again under its own name; it is identical to getRoot().
   */
  @NonNull
  public final CardView ViewPersonAccessReaderRelay;

  private DesignListItemPersonDetailAccessReaderRelayBinding(@NonNull CardView rootView,
      @NonNull TextView TxtPersonAccessReaderRelayName,
      @NonNull CardView ViewPersonAccessReaderRelay) {
    this.rootView = rootView;
    this.TxtPersonAccessReaderRelayName = TxtPersonAccessReaderRelayName;
    this.ViewPersonAccessReaderRelay = ViewPersonAccessReaderRelay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonDetailAccessReaderRelayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonDetailAccessReaderRelayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false leaves placing the root to addView below; when attachToParent is
    // true, parent has to be non-null.
    View root = inflater.inflate(R.layout.design_list_item_person_detail_access_reader_relay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonDetailAccessReaderRelayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup that can fail, so any NullPointerException thrown below names this
      // id.
      id = R.id.Txt_PersonAccessReaderRelayName;
      TextView TxtPersonAccessReaderRelayName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonAccessReaderRelayName == null) {
        break missingId;
      }

      // No lookup is needed for the card because it is the root; a non-CardView root throws
      // ClassCastException.
      CardView ViewPersonAccessReaderRelay = (CardView) rootView;

      return new DesignListItemPersonDetailAccessReaderRelayBinding((CardView) rootView,
          TxtPersonAccessReaderRelayName, ViewPersonAccessReaderRelay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
