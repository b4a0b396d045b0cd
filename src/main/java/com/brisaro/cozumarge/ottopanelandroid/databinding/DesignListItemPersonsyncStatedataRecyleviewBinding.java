/*
 * Binds a card of the nested person-sync state list, whose root is a CardView, to typed fields for
 * four TextViews. inflate creates the view detached and adds it to the parent only when asked.
 * bind then looks up the four text ids in order, returning the holder or throwing a
 * NullPointerException that names the first missing id. CardPersonSyncState is the root itself, so
 * it and getRoot() always refer to one object.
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

public final class DesignListItemPersonsyncStatedataRecyleviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView CardPersonSyncState;

  @NonNull
  public final TextView TxtPersonSyncStateCardId;

  @NonNull
  public final TextView TxtPersonSyncStateIslemNedeni;

  @NonNull
  public final TextView TxtPersonSyncStateReader;

  @NonNull
  public final TextView TxtPersonSyncStateYapilacakIslem;

  /**
   * Private; bind is the only caller and supplies every view non-null.
   */
  private DesignListItemPersonsyncStatedataRecyleviewBinding(@NonNull CardView rootView,
      @NonNull CardView CardPersonSyncState, @NonNull TextView TxtPersonSyncStateCardId,
      @NonNull TextView TxtPersonSyncStateIslemNedeni, @NonNull TextView TxtPersonSyncStateReader,
      @NonNull TextView TxtPersonSyncStateYapilacakIslem) {
    this.rootView = rootView;
    this.CardPersonSyncState = CardPersonSyncState;
    this.TxtPersonSyncStateCardId = TxtPersonSyncStateCardId;
    this.TxtPersonSyncStateIslemNedeni = TxtPersonSyncStateIslemNedeni;
    this.TxtPersonSyncStateReader = TxtPersonSyncStateReader;
    this.TxtPersonSyncStateYapilacakIslem = TxtPersonSyncStateYapilacakIslem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonsyncStatedataRecyleviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonsyncStatedataRecyleviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent only shapes layout params; addView below attaches when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.design_list_item_personsync_statedata_recyleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonsyncStatedataRecyleviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even if every text view exists.
      CardView CardPersonSyncState = (CardView) rootView;

      id = R.id.Txt_PersonSync_State_CardId;
      // Each lookup result is cast to the local's type, so a view with this id but of another
      // class fails with ClassCastException rather than giving null.
      TextView TxtPersonSyncStateCardId = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonSyncStateCardId == null) {
        break missingId;
      }

      id = R.id.Txt_PersonSync_State_Islem_Nedeni;
      TextView TxtPersonSyncStateIslemNedeni = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonSyncStateIslemNedeni == null) {
        break missingId;
      }

      id = R.id.Txt_PersonSync_State_Reader;
      TextView TxtPersonSyncStateReader = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonSyncStateReader == null) {
        break missingId;
      }

      id = R.id.Txt_PersonSync_State_YapilacakIslem;
      TextView TxtPersonSyncStateYapilacakIslem = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonSyncStateYapilacakIslem == null) {
        break missingId;
      }

      return new DesignListItemPersonsyncStatedataRecyleviewBinding((CardView) rootView,
          CardPersonSyncState, TxtPersonSyncStateCardId, TxtPersonSyncStateIslemNedeni,
          TxtPersonSyncStateReader, TxtPersonSyncStateYapilacakIslem);
    }
    // Only the first gap is reported: with both Reader and YapilacakIslem missing, the break
    // happens at Reader, so id and the message hold Reader's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
