/*
 * Binds the main person-list row: a CardView root holding two image buttons, three LinearLayout
 * containers for the main, name/plate and filter areas, and seven text views for card id, four
 * filter values, name and plate number. bind finds the twelve children by id one after another,
 * reuses the root as the card field, and calls the constructor only once every lookup has
 * succeeded. inflate builds the tree from the layout resource and passes the root to bind. A
 * failure surfaces as a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * Final and built only through bind, so every public field is non-null for the instance's lifetime
 * and no setter exists to replace a view.
 */
public final class DesignListItemPersonlistdtoRecyleviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ImgPersonListListItemDetail;

  @NonNull
  public final ImageButton ImgPersonListListItemExpandState;

  /**
   * Each container is bound as its own field, separate from the text views, giving one reference
   * per area of the row.
   */
  @NonNull
  public final LinearLayout LinearLayoutPersonListItemFilter;

  @NonNull
  public final LinearLayout LinearLayoutPersonListItemMainLayout;

  @NonNull
  public final LinearLayout LinearLayoutPersonListItemNamePlateNumber;

  @NonNull
  public final TextView TxtPersonListItemCardId;

  @NonNull
  public final TextView TxtPersonListItemFilter1;

  @NonNull
  public final TextView TxtPersonListItemFilter2;

  @NonNull
  public final TextView TxtPersonListItemFilter3;

  @NonNull
  public final TextView TxtPersonListItemFilter4;

  @NonNull
  public final TextView TxtPersonListItemNameSurname;

  @NonNull
  public final TextView TxtPersonListItemPlateNumber;

  /**
   * Refers to the same CardView as rootView; both come from the root in bind.
   */
  @NonNull
  public final CardView ViewPersonListItemCard;

  /**
   * Takes all thirteen views positionally; their order must match the argument order in bind,
   * since several share a type and a swap would still compile.
   */
  private DesignListItemPersonlistdtoRecyleviewBinding(@NonNull CardView rootView,
      @NonNull ImageButton ImgPersonListListItemDetail,
      @NonNull ImageButton ImgPersonListListItemExpandState,
      @NonNull LinearLayout LinearLayoutPersonListItemFilter,
      @NonNull LinearLayout LinearLayoutPersonListItemMainLayout,
      @NonNull LinearLayout LinearLayoutPersonListItemNamePlateNumber,
      @NonNull TextView TxtPersonListItemCardId, @NonNull TextView TxtPersonListItemFilter1,
      @NonNull TextView TxtPersonListItemFilter2, @NonNull TextView TxtPersonListItemFilter3,
      @NonNull TextView TxtPersonListItemFilter4, @NonNull TextView TxtPersonListItemNameSurname,
      @NonNull TextView TxtPersonListItemPlateNumber, @NonNull CardView ViewPersonListItemCard) {
    this.rootView = rootView;
    this.ImgPersonListListItemDetail = ImgPersonListListItemDetail;
    this.ImgPersonListListItemExpandState = ImgPersonListListItemExpandState;
    this.LinearLayoutPersonListItemFilter = LinearLayoutPersonListItemFilter;
    this.LinearLayoutPersonListItemMainLayout = LinearLayoutPersonListItemMainLayout;
    this.LinearLayoutPersonListItemNamePlateNumber = LinearLayoutPersonListItemNamePlateNumber;
    this.TxtPersonListItemCardId = TxtPersonListItemCardId;
    this.TxtPersonListItemFilter1 = TxtPersonListItemFilter1;
    this.TxtPersonListItemFilter2 = TxtPersonListItemFilter2;
    this.TxtPersonListItemFilter3 = TxtPersonListItemFilter3;
    this.TxtPersonListItemFilter4 = TxtPersonListItemFilter4;
    this.TxtPersonListItemNameSurname = TxtPersonListItemNameSurname;
    this.TxtPersonListItemPlateNumber = TxtPersonListItemPlateNumber;
    this.ViewPersonListItemCard = ViewPersonListItemCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonlistdtoRecyleviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is created detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonlistdtoRecyleviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the new row while attaching is left to addView; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.design_list_item_personlistdto_recyleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonlistdtoRecyleviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order from the detail button to the plate number; the first one
    // returning null breaks out with id naming it.
    missingId: {
      id = R.id.Img_PersonList_ListItem_Detail;
      ImageButton ImgPersonListListItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (ImgPersonListListItemDetail == null) {
        break missingId;
      }

      id = R.id.Img_PersonList_ListItem_Expand_State;
      ImageButton ImgPersonListListItemExpandState = ViewBindings.findChildViewById(rootView, id);
      if (ImgPersonListListItemExpandState == null) {
        break missingId;
      }

      id = R.id.LinearLayout_PersonList_Item_Filter;
      LinearLayout LinearLayoutPersonListItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutPersonListItemFilter == null) {
        break missingId;
      }

      id = R.id.LinearLayout_PersonList_Item_MainLayout;
      LinearLayout LinearLayoutPersonListItemMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutPersonListItemMainLayout == null) {
        break missingId;
      }

      id = R.id.LinearLayout_PersonList_Item_NamePlateNumber;
      LinearLayout LinearLayoutPersonListItemNamePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutPersonListItemNamePlateNumber == null) {
        break missingId;
      }

      id = R.id.Txt_PersonList_Item_CardId;
      TextView TxtPersonListItemCardId = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemCardId == null) {
        break missingId;
      }

      // The four filter text views are checked one by one with separate ids; if, say, Filter3 is
      // absent, Filter1 and Filter2 were already found but are discarded when the block is left.
      id = R.id.Txt_PersonList_Item_Filter1;
      TextView TxtPersonListItemFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemFilter1 == null) {
        break missingId;
      }

      id = R.id.Txt_PersonList_Item_Filter2;
      TextView TxtPersonListItemFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemFilter2 == null) {
        break missingId;
      }

      id = R.id.Txt_PersonList_Item_Filter3;
      TextView TxtPersonListItemFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemFilter3 == null) {
        break missingId;
      }

      id = R.id.Txt_PersonList_Item_Filter4;
      TextView TxtPersonListItemFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemFilter4 == null) {
        break missingId;
      }

      // Name and plate number come after the filters in lookup order, so a layout missing both
      // reports only the name view.
      id = R.id.Txt_PersonList_Item_NameSurname;
      TextView TxtPersonListItemNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemNameSurname == null) {
        break missingId;
      }

      id = R.id.Txt_PersonList_Item_PlateNumber;
      TextView TxtPersonListItemPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemPlateNumber == null) {
        break missingId;
      }

      // Taken after all lookups succeeded, so this cast is the last step that can fail, by
      // ClassCastException if the root is not a CardView.
      CardView ViewPersonListItemCard = (CardView) rootView;

      return new DesignListItemPersonlistdtoRecyleviewBinding((CardView) rootView,
          ImgPersonListListItemDetail, ImgPersonListListItemExpandState,
          LinearLayoutPersonListItemFilter, LinearLayoutPersonListItemMainLayout,
          LinearLayoutPersonListItemNamePlateNumber, TxtPersonListItemCardId,
          TxtPersonListItemFilter1, TxtPersonListItemFilter2, TxtPersonListItemFilter3,
          TxtPersonListItemFilter4, TxtPersonListItemNameSurname, TxtPersonListItemPlateNumber,
          ViewPersonListItemCard);
    }
    // For example, a layout missing the plate-number view yields a message ending in
    // :id/Txt_PersonList_Item_PlateNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
