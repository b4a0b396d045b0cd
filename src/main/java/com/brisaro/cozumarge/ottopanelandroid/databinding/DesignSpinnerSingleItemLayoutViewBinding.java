/*
 * Binds a layout whose root is itself a TextView, exposing that one view as both the root and
 * text1; bind does no child lookup, so it fails only on a null view or a root that is not a
 * TextView.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignSpinnerSingleItemLayoutViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private DesignSpinnerSingleItemLayoutViewBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignSpinnerSingleItemLayoutViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignSpinnerSingleItemLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_spinner_single_item_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignSpinnerSingleItemLayoutViewBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this check is what turns a null root into a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so text1 and getRoot() always return one view; a non-TextView root
    // throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new DesignSpinnerSingleItemLayoutViewBinding((TextView) rootView, text1);
  }
}
