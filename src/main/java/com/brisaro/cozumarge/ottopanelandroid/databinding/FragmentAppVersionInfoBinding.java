/*
 * Binds the app version info layout, a FrameLayout root, to typed fields for one Button, one
 * ImageView and six TextViews. Both inflate overloads end in bind. bind checks all eight ids in a
 * fixed order and returns the holder only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. The numbered views imageView2 and textView88
 * to textView90 are required just like the named ones, so removing any of them from the layout
 * makes bind throw.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class FragmentAppVersionInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button BtnGuncelle;

  @NonNull
  public final TextView TxtAppVersion;

  @NonNull
  public final TextView TxtServerAppDesc;

  @NonNull
  public final TextView TxtServerAppVersion;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  /**
   * Private, so the only way in is bind, which passes a found view for every field.
   */
  private FragmentAppVersionInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Button BtnGuncelle, @NonNull TextView TxtAppVersion,
      @NonNull TextView TxtServerAppDesc, @NonNull TextView TxtServerAppVersion,
      @NonNull ImageView imageView2, @NonNull TextView textView88, @NonNull TextView textView89,
      @NonNull TextView textView90) {
    this.rootView = rootView;
    this.BtnGuncelle = BtnGuncelle;
    this.TxtAppVersion = TxtAppVersion;
    this.TxtServerAppDesc = TxtServerAppDesc;
    this.TxtServerAppVersion = TxtServerAppVersion;
    this.imageView2 = imageView2;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater from attaching; parent only supplies layout params, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_app_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppVersionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.Btn_Guncelle;
      // The lookup result is cast to Button at this assignment, so a view with this id of another
      // class throws ClassCastException rather than returning null.
      Button BtnGuncelle = ViewBindings.findChildViewById(rootView, id);
      if (BtnGuncelle == null) {
        break missingId;
      }

      id = R.id.Txt_AppVersion;
      TextView TxtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (TxtAppVersion == null) {
        break missingId;
      }

      id = R.id.Txt_ServerAppDesc;
      TextView TxtServerAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (TxtServerAppDesc == null) {
        break missingId;
      }

      id = R.id.Txt_ServerAppVersion;
      TextView TxtServerAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (TxtServerAppVersion == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      // Reached only after all eight lookups; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new FragmentAppVersionInfoBinding((FrameLayout) rootView, BtnGuncelle, TxtAppVersion,
          TxtServerAppDesc, TxtServerAppVersion, imageView2, textView88, textView89, textView90);
    }
    // If textView89 and textView90 were both absent, the break happens at textView89, so only that
    // id's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
