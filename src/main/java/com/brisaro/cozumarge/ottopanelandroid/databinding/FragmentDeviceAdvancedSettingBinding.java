/*
 * Binds the advanced device settings layout, a NestedScrollView root, to typed fields for a format
 * button and two TextViews. Both inflate overloads end in bind, which checks the three ids in
 * order and returns the holder, or throws a NullPointerException naming the first missing id.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class FragmentDeviceAdvancedSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button BtnAdvSetFormatSdCard;

  @NonNull
  public final TextView TxtAdvSetDeviceName;

  @NonNull
  public final TextView textView19;

  /**
   * Private; only bind constructs it, with every view found.
   */
  private FragmentDeviceAdvancedSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull Button BtnAdvSetFormatSdCard, @NonNull TextView TxtAdvSetDeviceName,
      @NonNull TextView textView19) {
    this.rootView = rootView;
    this.BtnAdvSetFormatSdCard = BtnAdvSetFormatSdCard;
    this.TxtAdvSetDeviceName = TxtAdvSetDeviceName;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here; when attachToParent is true, addView below adds the root to parent.
    View root = inflater.inflate(R.layout.fragment_device_advanced_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceAdvancedSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.Btn_AdvSet_Format_Sd_Card;
      // Cast to Button at this assignment, so another view class with this id throws
      // ClassCastException.
      Button BtnAdvSetFormatSdCard = ViewBindings.findChildViewById(rootView, id);
      if (BtnAdvSetFormatSdCard == null) {
        break missingId;
      }

      id = R.id.Txt_AdvSet_DeviceName;
      TextView TxtAdvSetDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (TxtAdvSetDeviceName == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, else this cast throws ClassCastException after all
      // three lookups passed.
      return new FragmentDeviceAdvancedSettingBinding((NestedScrollView) rootView,
          BtnAdvSetFormatSdCard, TxtAdvSetDeviceName, textView19);
    }
    // For example, a layout lacking only textView19 passes the first two lookups, so the message
    // names textView19.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
