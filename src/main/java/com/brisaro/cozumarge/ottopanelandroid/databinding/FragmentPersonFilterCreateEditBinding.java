/*
 * Holds typed references to the views of the fragment_person_filter_create_edit layout: a
 * NestedScrollView root, a save button, a capacity label, an ignore-capacity switch and two text
 * fields. Callers either inflate the layout through inflate, which hands the new root to bind, or
 * pass an existing root straight to bind. bind resolves every view id before calling the private
 * constructor, so a returned binding never holds a null view.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * A view binding for the layout resource {@code fragment_person_filter_create_edit.xml}.
 */
public final class FragmentPersonFilterCreateEditBinding implements ViewBinding {
  /**
   * Root of the hierarchy that bind received; getRoot returns it as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button BtnPersonFilterSave;

  @NonNull
  public final TextView LblFilterCapacity;

  @NonNull
  public final SwitchMaterial SwPersonFilterIgnoreCapacity;

  @NonNull
  public final EditText TxtFilterCapacity;

  @NonNull
  public final EditText TxtFilterName;

  /**
   * Private, so bind is the only way to create an instance, and every field is therefore non-null.
   */
  private FragmentPersonFilterCreateEditBinding(@NonNull NestedScrollView rootView,
      @NonNull Button BtnPersonFilterSave, @NonNull TextView LblFilterCapacity,
      @NonNull SwitchMaterial SwPersonFilterIgnoreCapacity,
      @NonNull EditText TxtFilterCapacity, @NonNull EditText TxtFilterName) {
    this.rootView = rootView;
    this.BtnPersonFilterSave = BtnPersonFilterSave;
    this.LblFilterCapacity = LblFilterCapacity;
    this.SwPersonFilterIgnoreCapacity = SwPersonFilterIgnoreCapacity;
    this.TxtFilterCapacity = TxtFilterCapacity;
    this.TxtFilterName = TxtFilterName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonFilterCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonFilterCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout params while
    // attachToParent alone controls attachment; when that flag is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_person_filter_create_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonFilterCreateEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block with id still set to that
    // view's id; for example, if both Lbl_FilterCapacity and Txt_FilterName are absent, only
    // Lbl_FilterCapacity is named.
    missingId: {
      id = R.id.Btn_PersonFilter_Save;
      Button BtnPersonFilterSave = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonFilterSave == null) {
        break missingId;
      }

      id = R.id.Lbl_FilterCapacity;
      TextView LblFilterCapacity = ViewBindings.findChildViewById(rootView, id);
      if (LblFilterCapacity == null) {
        break missingId;
      }

      id = R.id.Sw_PersonFilter_IgnoreCapacity;
      SwitchMaterial SwPersonFilterIgnoreCapacity = ViewBindings.findChildViewById(rootView, id);
      if (SwPersonFilterIgnoreCapacity == null) {
        break missingId;
      }

      id = R.id.Txt_FilterCapacity;
      EditText TxtFilterCapacity = ViewBindings.findChildViewById(rootView, id);
      if (TxtFilterCapacity == null) {
        break missingId;
      }

      id = R.id.Txt_FilterName;
      EditText TxtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (TxtFilterName == null) {
        break missingId;
      }

      // rootView must itself be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentPersonFilterCreateEditBinding((NestedScrollView) rootView,
          BtnPersonFilterSave, LblFilterCapacity, SwPersonFilterIgnoreCapacity, TxtFilterCapacity,
          TxtFilterName);
    }
    // Reached only after a break; getResourceName turns the int id into a name of the form
    // package:id/Txt_FilterName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
