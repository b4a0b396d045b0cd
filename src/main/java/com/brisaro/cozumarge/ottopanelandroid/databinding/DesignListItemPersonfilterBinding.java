/*
 * Binds a person-filter list item: a CardView root with an edit image button, a capacity text view
 * and a filter-name text view. inflate builds the tree from the layout resource and passes it to
 * bind, which looks up the three children in a fixed order. It returns an instance only when all
 * three exist. The root card is held privately and exposed through getRoot.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignListItemPersonfilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton BtnPersonFilterEdit;

  @NonNull
  public final TextView TxtFilterCapacity;

  @NonNull
  public final TextView TxtPersonFilterName;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all three
   * lookups have succeeded.
   */
  private DesignListItemPersonfilterBinding(@NonNull CardView rootView,
      @NonNull ImageButton BtnPersonFilterEdit, @NonNull TextView TxtFilterCapacity,
      @NonNull TextView TxtPersonFilterName) {
    this.rootView = rootView;
    this.BtnPersonFilterEdit = BtnPersonFilterEdit;
    this.TxtFilterCapacity = TxtFilterCapacity;
    this.TxtPersonFilterName = TxtPersonFilterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemPersonfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemPersonfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching happens in the addView step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.design_list_item_personfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemPersonfilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Btn_PersonFilter_Edit;
      ImageButton BtnPersonFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonFilterEdit == null) {
        break missingId;
      }

      // Reached only if the edit button was found; a missing capacity view leaves id set to
      // R.id.Txt_Filter_Capacity for the message.
      id = R.id.Txt_Filter_Capacity;
      TextView TxtFilterCapacity = ViewBindings.findChildViewById(rootView, id);
      if (TxtFilterCapacity == null) {
        break missingId;
      }

      id = R.id.Txt_PersonFilter_Name;
      TextView TxtPersonFilterName = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonFilterName == null) {
        break missingId;
      }

      return new DesignListItemPersonfilterBinding((CardView) rootView, BtnPersonFilterEdit,
          TxtFilterCapacity, TxtPersonFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
