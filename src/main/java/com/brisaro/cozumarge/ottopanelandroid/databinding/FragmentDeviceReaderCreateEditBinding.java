/*
 * Binds the device reader create/edit form, rooted at a NestedScrollView, exposing a save Button,
 * a direction Spinner and two EditTexts as fields. inflate creates the tree and calls bind. bind
 * looks the four views up in order and throws naming the first missing one, so no partial binding
 * is ever returned.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * Holds only references into one inflated tree; nothing here reads or writes the widgets.
 */
public final class FragmentDeviceReaderCreateEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button BtnDeviceReaderCeSave;

  @NonNull
  public final Spinner SpinnerDeviceReaderCeDirection;

  @NonNull
  public final EditText TxtDeviceReaderCeName;

  @NonNull
  public final EditText TxtDeviceReaderCeReaderNum;

  /**
   * Private; bind is the only caller and passes the four views in field order.
   */
  private FragmentDeviceReaderCreateEditBinding(@NonNull NestedScrollView rootView,
      @NonNull Button BtnDeviceReaderCeSave, @NonNull Spinner SpinnerDeviceReaderCeDirection,
      @NonNull EditText TxtDeviceReaderCeName, @NonNull EditText TxtDeviceReaderCeReaderNum) {
    this.rootView = rootView;
    this.BtnDeviceReaderCeSave = BtnDeviceReaderCeSave;
    this.SpinnerDeviceReaderCeDirection = SpinnerDeviceReaderCeDirection;
    this.TxtDeviceReaderCeName = TxtDeviceReaderCeName;
    this.TxtDeviceReaderCeReaderNum = TxtDeviceReaderCeReaderNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied.
   */
  @NonNull
  public static FragmentDeviceReaderCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceReaderCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in the inflater call; the parent only supplies layout params, and
    // the check below adds the view when asked.
    View root = inflater.inflate(R.layout.fragment_device_reader_create_edit, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceReaderCreateEditBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each null result breaks to the code after this block, where id still holds the failed ID.
    missingId: {
      id = R.id.Btn_DeviceReader_Ce_Save;
      Button BtnDeviceReaderCeSave = ViewBindings.findChildViewById(rootView, id);
      if (BtnDeviceReaderCeSave == null) {
        break missingId;
      }

      id = R.id.Spinner_DeviceReader_Ce_Direction;
      Spinner SpinnerDeviceReaderCeDirection = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerDeviceReaderCeDirection == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceReader_Ce_Name;
      EditText TxtDeviceReaderCeName = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceReaderCeName == null) {
        break missingId;
      }

      // Example: if the first three views exist but Txt_DeviceReader_Ce_ReaderNum does not, this
      // is the ID reported.
      id = R.id.Txt_DeviceReader_Ce_ReaderNum;
      EditText TxtDeviceReaderCeReaderNum = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceReaderCeReaderNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a NestedScrollView.
      return new FragmentDeviceReaderCreateEditBinding((NestedScrollView) rootView,
          BtnDeviceReaderCeSave, SpinnerDeviceReaderCeDirection, TxtDeviceReaderCeName,
          TxtDeviceReaderCeReaderNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
