/*
 * Binds a person-access list item whose CardView root contains a RecyclerView, two name text views
 * and two further text views. bind looks up five children by id in a fixed order, takes the card
 * straight from the root, then builds the instance. inflate only creates the view tree and hands
 * it to bind. A missing child stops construction and surfaces as a NullPointerException with that
 * child's resource name.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignListItemPersonDetailAccessReaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView RecyclePersonAccessRelayList;

  @NonNull
  public final TextView TxtPersonAccessDeviceName;

  @NonNull
  public final TextView TxtPersonAccessReaderName;

  /**
   * Same object as rootView: bind assigns it from the root cast, not from a lookup, so it and
   * getRoot() refer to one card.
   */
  @NonNull
  public final CardView ViewPersonListItemCard;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  private DesignListItemPersonDetailAccessReaderBinding(@NonNull CardView rootView,
      @NonNull RecyclerView RecyclePersonAccessRelayList,
      @NonNull TextView TxtPersonAccessDeviceName, @NonNull TextView TxtPersonAccessReaderName,
      @NonNull CardView ViewPersonListItemCard, @NonNull TextView textView11,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.RecyclePersonAccessRelayList = RecyclePersonAccessRelayList;
    this.TxtPersonAccessDeviceName = TxtPersonAccessDeviceName;
    this.TxtPersonAccessReaderName = TxtPersonAccessReaderName;
    this.ViewPersonListItemCard = ViewPersonListItemCard;
    this.textView11 = textView11;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonDetailAccessReaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonDetailAccessReaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; the tree is attached only by addView below,
    // so a null parent requires attachToParent false.
    View root = inflater.inflate(R.layout.design_list_item_person_detail_access_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonDetailAccessReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Recycle_PersonAccessRelay_List;
      RecyclerView RecyclePersonAccessRelayList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclePersonAccessRelayList == null) {
        break missingId;
      }

      id = R.id.Txt_PersonAccess_DeviceName;
      TextView TxtPersonAccessDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonAccessDeviceName == null) {
        break missingId;
      }

      id = R.id.Txt_PersonAccess_ReaderName;
      TextView TxtPersonAccessReaderName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonAccessReaderName == null) {
        break missingId;
      }

      // The card is not searched for by id; the root is reused, which requires the root to be a
      // CardView or this cast throws ClassCastException.
      CardView ViewPersonListItemCard = (CardView) rootView;

      // Lookups resume after the card step, so id still holds the reader-name id until this line
      // reassigns it; the card step cannot break.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      return new DesignListItemPersonDetailAccessReaderBinding((CardView) rootView,
          RecyclePersonAccessRelayList, TxtPersonAccessDeviceName, TxtPersonAccessReaderName,
          ViewPersonListItemCard, textView11, textView14);
    }
    // Reached only through a break, so id names the first lookup that returned null, e.g.
    // R.id.textView14 if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
