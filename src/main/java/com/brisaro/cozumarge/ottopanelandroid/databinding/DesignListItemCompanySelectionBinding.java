/*
 * Binds one company list item, the CardView inflated from design_list_item_company_selection, to
 * typed fields for its select button, image and company name text. The card field is the root view
 * itself, so it and getRoot return the same CardView. Both inflate overloads pass the new view to
 * bind. bind finds the three children in order, and any missing one stops it with a
 * NullPointerException naming that child.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignListItemCompanySelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton BtnCompanySelectButton;

  @NonNull
  public final ImageView ImgCompanySelectImg;

  @NonNull
  public final TextView TxtCompanySelectionCompanyName;

  /**
   * Same object as rootView: the card is the layout root, so bind obtains it by cast, not by
   * searching children.
   */
  @NonNull
  public final CardView ViewCompanyListItemCard;

  private DesignListItemCompanySelectionBinding(@NonNull CardView rootView,
      @NonNull ImageButton BtnCompanySelectButton, @NonNull ImageView ImgCompanySelectImg,
      @NonNull TextView TxtCompanySelectionCompanyName,
      @NonNull CardView ViewCompanyListItemCard) {
    this.rootView = rootView;
    this.BtnCompanySelectButton = BtnCompanySelectButton;
    this.ImgCompanySelectImg = ImgCompanySelectImg;
    this.TxtCompanySelectionCompanyName = TxtCompanySelectionCompanyName;
    this.ViewCompanyListItemCard = ViewCompanyListItemCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemCompanySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's layout_ attributes produce no layout params. This differs
    // from the three-argument form, which uses a list's parent to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemCompanySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached and added by hand if requested, so bind receives the card
    // itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.design_list_item_company_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemCompanySelectionBinding bind(@NonNull View rootView) {
    int id;
    // id records each child's resource id before its lookup, so breaking out leaves the id of the
    // first missing child, e.g. R.id.Img_Company_Select_Img when only the image is absent.
    missingId: {
      id = R.id.Btn_Company_Select_Button;
      // Searches the card's descendants only, returning null if no descendant has this id.
      ImageButton BtnCompanySelectButton = ViewBindings.findChildViewById(rootView, id);
      if (BtnCompanySelectButton == null) {
        break missingId;
      }

      id = R.id.Img_Company_Select_Img;
      ImageView ImgCompanySelectImg = ViewBindings.findChildViewById(rootView, id);
      if (ImgCompanySelectImg == null) {
        break missingId;
      }

      id = R.id.Txt_CompanySelection_CompanyName;
      TextView TxtCompanySelectionCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (TxtCompanySelectionCompanyName == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which skips the root itself, so it is
      // cast directly. A root that is not a CardView throws ClassCastException here, after the
      // three children were found.
      CardView ViewCompanyListItemCard = (CardView) rootView;

      return new DesignListItemCompanySelectionBinding((CardView) rootView, BtnCompanySelectButton,
          ImgCompanySelectImg, TxtCompanySelectionCompanyName, ViewCompanyListItemCard);
    }
    // Converts the id left by the failing step into its type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
