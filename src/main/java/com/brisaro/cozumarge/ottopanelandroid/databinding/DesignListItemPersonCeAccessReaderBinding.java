/*
 * Binds the design_list_item_person_ce_access_reader card: two Buttons, a RecyclerView for a
 * nested list, two TextViews, and the card itself as ViewPersonCreateEditAccessReader. The static
 * inflate overloads create the card and pass it to bind. bind searches the card's descendants for
 * five ids in order, casts the root for the sixth field, then calls the private constructor. An
 * absent id ends in NullPointerException instead, so a binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignListItemPersonCeAccessReaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button BtnPersonCEAccessReaderDelete;

  @NonNull
  public final Button BtnPersonCEReaderRelayAdd;

  /**
   * A RecyclerView nested inside a list-item card. This class supplies no adapter or layout
   * manager for it.
   */
  @NonNull
  public final RecyclerView RecyclePersonCEAccessRelayList;

  @NonNull
  public final TextView TxtPersonCEAccessDeviceName;

  @NonNull
  public final TextView TxtPersonCEAccessReaderName;

  @NonNull
  public final CardView ViewPersonCreateEditAccessReader;

  /**
   * Reached only from bind, after all five lookups have succeeded. rootView and
   * ViewPersonCreateEditAccessReader receive the same card.
   */
  private DesignListItemPersonCeAccessReaderBinding(@NonNull CardView rootView,
      @NonNull Button BtnPersonCEAccessReaderDelete, @NonNull Button BtnPersonCEReaderRelayAdd,
      @NonNull RecyclerView RecyclePersonCEAccessRelayList,
      @NonNull TextView TxtPersonCEAccessDeviceName,
      @NonNull TextView TxtPersonCEAccessReaderName,
      @NonNull CardView ViewPersonCreateEditAccessReader) {
    this.rootView = rootView;
    this.BtnPersonCEAccessReaderDelete = BtnPersonCEAccessReaderDelete;
    this.BtnPersonCEReaderRelayAdd = BtnPersonCEReaderRelayAdd;
    this.RecyclePersonCEAccessRelayList = RecyclePersonCEAccessRelayList;
    this.TxtPersonCEAccessDeviceName = TxtPersonCEAccessDeviceName;
    this.TxtPersonCEAccessReaderName = TxtPersonCEAccessReaderName;
    this.ViewPersonCreateEditAccessReader = ViewPersonCreateEditAccessReader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonCeAccessReaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonCeAccessReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params. With attachToRoot false the call returns the
    // card itself, which is what bind requires.
    View root = inflater.inflate(R.layout.design_list_item_person_ce_access_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonCeAccessReaderBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, any null lookup breaks out to the throw below and leaves id at the
    // value set just before that lookup. For example, a missing Recycle_PersonCE_AccessRelay_List
    // stops at the third check, after both buttons were found.
    missingId: {
      id = R.id.Btn_PersonCE_Access_Reader_Delete;
      Button BtnPersonCEAccessReaderDelete = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCEAccessReaderDelete == null) {
        break missingId;
      }

      id = R.id.Btn_PersonCE_ReaderRelay_Add;
      Button BtnPersonCEReaderRelayAdd = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCEReaderRelayAdd == null) {
        break missingId;
      }

      id = R.id.Recycle_PersonCE_AccessRelay_List;
      RecyclerView RecyclePersonCEAccessRelayList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclePersonCEAccessRelayList == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_Access_DeviceName;
      TextView TxtPersonCEAccessDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCEAccessDeviceName == null) {
        break missingId;
      }

      id = R.id.Txt_PersonCE_Access_ReaderName;
      TextView TxtPersonCEAccessReaderName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonCEAccessReaderName == null) {
        break missingId;
      }

      // The root is not looked up by id. The cast itself is the check, throwing ClassCastException
      // when the inflated root is not a CardView.
      CardView ViewPersonCreateEditAccessReader = (CardView) rootView;

      return new DesignListItemPersonCeAccessReaderBinding((CardView) rootView,
          BtnPersonCEAccessReaderDelete, BtnPersonCEReaderRelayAdd, RecyclePersonCEAccessRelayList,
          TxtPersonCEAccessDeviceName, TxtPersonCEAccessReaderName,
          ViewPersonCreateEditAccessReader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
