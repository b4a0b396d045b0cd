/*
 * Binds the person-sync list item layout, whose root is a CardView, to typed fields for its detail
 * button, nested RecyclerView, two LinearLayouts and three TextViews, so callers avoid repeated
 * lookups. Both inflate overloads end in bind. bind looks up seven child ids in a fixed order and
 * either returns a holder with every field set or throws a NullPointerException naming the first
 * id it could not find. CardPersonSyncDto is taken straight from the root with no lookup, so it
 * and getRoot() always return the same object.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DesignListItemPersonsyncRecyleviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view here and in CardPersonSyncDto.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton BtnPersonSyncDetail;

  @NonNull
  public final CardView CardPersonSyncDto;

  @NonNull
  public final LinearLayout LayoutPersonSyncStateData;

  /**
   * A list nested inside each item; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView RecylePersonSyncStateData;

  @NonNull
  public final LinearLayout TxtPersonSync;

  @NonNull
  public final TextView TxtPersonSyncCardId;

  @NonNull
  public final TextView TxtPersonSyncNameSurname;

  @NonNull
  public final TextView TxtPersonSyncPlateNumber;

  /**
   * Private so instances come only from bind, which passes a non-null view for every field.
   */
  private DesignListItemPersonsyncRecyleviewBinding(@NonNull CardView rootView,
      @NonNull ImageButton BtnPersonSyncDetail, @NonNull CardView CardPersonSyncDto,
      @NonNull LinearLayout LayoutPersonSyncStateData,
      @NonNull RecyclerView RecylePersonSyncStateData, @NonNull LinearLayout TxtPersonSync,
      @NonNull TextView TxtPersonSyncCardId, @NonNull TextView TxtPersonSyncNameSurname,
      @NonNull TextView TxtPersonSyncPlateNumber) {
    this.rootView = rootView;
    this.BtnPersonSyncDetail = BtnPersonSyncDetail;
    this.CardPersonSyncDto = CardPersonSyncDto;
    this.LayoutPersonSyncStateData = LayoutPersonSyncStateData;
    this.RecylePersonSyncStateData = RecylePersonSyncStateData;
    this.TxtPersonSync = TxtPersonSync;
    this.TxtPersonSyncCardId = TxtPersonSyncCardId;
    this.TxtPersonSyncNameSurname = TxtPersonSyncNameSurname;
    this.TxtPersonSyncPlateNumber = TxtPersonSyncPlateNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonsyncRecyleviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonsyncRecyleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; the explicit addView
    // below does the attaching when requested.
    View root = inflater.inflate(R.layout.design_list_item_personsync_recyleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonsyncRecyleviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.Btn_PersonSync_Detail;
      // findChildViewById returns null when the id is absent below the root; a view with this id
      // but of another class fails this assignment with ClassCastException instead.
      ImageButton BtnPersonSyncDetail = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonSyncDetail == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, but only after the
      // button lookup above has passed.
      CardView CardPersonSyncDto = (CardView) rootView;

      id = R.id.Layout_PersonSync_StateData;
      LinearLayout LayoutPersonSyncStateData = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPersonSyncStateData == null) {
        break missingId;
      }

      id = R.id.Recyle_PersonSync_StateData;
      RecyclerView RecylePersonSyncStateData = ViewBindings.findChildViewById(rootView, id);
      if (RecylePersonSyncStateData == null) {
        break missingId;
      }

      id = R.id.Txt_PersonSync_;
      LinearLayout TxtPersonSync = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonSync == null) {
        break missingId;
      }

      id = R.id.Txt_PersonSync_CardId;
      TextView TxtPersonSyncCardId = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonSyncCardId == null) {
        break missingId;
      }

      id = R.id.Txt_PersonSync_NameSurname;
      TextView TxtPersonSyncNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonSyncNameSurname == null) {
        break missingId;
      }

      id = R.id.Txt_PersonSync_PlateNumber;
      TextView TxtPersonSyncPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonSyncPlateNumber == null) {
        break missingId;
      }

      return new DesignListItemPersonsyncRecyleviewBinding((CardView) rootView, BtnPersonSyncDetail,
          CardPersonSyncDto, LayoutPersonSyncStateData, RecylePersonSyncStateData, TxtPersonSync,
          TxtPersonSyncCardId, TxtPersonSyncNameSurname, TxtPersonSyncPlateNumber);
    }
    // id holds the id set just before the break: if Recyle_PersonSync_StateData is absent, the two
    // earlier lookups passed, so the message names that id's resource name, not a later missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
