/*
 * Binds the toast layout, a LinearLayout root with one TextView, to a typed field. inflate ends in
 * bind, which returns the holder when Txt_OttoToastText is found below the root and otherwise
 * throws a NullPointerException naming that id.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignOttoToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtOttoToastText;

  private DesignOttoToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtOttoToastText) {
    this.rootView = rootView;
    this.TxtOttoToastText = TxtOttoToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignOttoToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignOttoToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.design_otto_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignOttoToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.Txt_OttoToastText;
      // Returns null when no view below the root has this id.
      TextView TxtOttoToastText = ViewBindings.findChildViewById(rootView, id);
      if (TxtOttoToastText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new DesignOttoToastBinding((LinearLayout) rootView, TxtOttoToastText);
    }
    // Only one id is checked, so the message always names Txt_OttoToastText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
