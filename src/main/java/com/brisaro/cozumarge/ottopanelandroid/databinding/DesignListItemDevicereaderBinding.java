/*
 * Binds the design_list_item_devicereader layout, a CardView holding an edit ImageButton and two
 * TextViews, to typed final fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind resolves each child id in turn, then either builds the instance through the private
 * constructor or throws, naming the first id it could not find. Callers reach the card through
 * getRoot and the children through the public fields.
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

public final class DesignListItemDevicereaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton BtnDeviceReaderListEdit;

  @NonNull
  public final TextView TxtDeviceReaderListName;

  @NonNull
  public final TextView TxtDeviceReaderListReaderNo;

  private DesignListItemDevicereaderBinding(@NonNull CardView rootView,
      @NonNull ImageButton BtnDeviceReaderListEdit, @NonNull TextView TxtDeviceReaderListName,
      @NonNull TextView TxtDeviceReaderListReaderNo) {
    this.rootView = rootView;
    this.BtnDeviceReaderListEdit = BtnDeviceReaderListEdit;
    this.TxtDeviceReaderListName = TxtDeviceReaderListName;
    this.TxtDeviceReaderListReaderNo = TxtDeviceReaderListReaderNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignListItemDevicereaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignListItemDevicereaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching is done separately
    // below. attachToParent true with a null parent therefore throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.design_list_item_devicereader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignListItemDevicereaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Btn_DeviceReaderList_Edit;
      ImageButton BtnDeviceReaderListEdit = ViewBindings.findChildViewById(rootView, id);
      if (BtnDeviceReaderListEdit == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceReaderList_Name;
      TextView TxtDeviceReaderListName = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceReaderListName == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceReaderList_ReaderNo;
      TextView TxtDeviceReaderListReaderNo = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceReaderListReaderNo == null) {
        break missingId;
      }

      return new DesignListItemDevicereaderBinding((CardView) rootView, BtnDeviceReaderListEdit,
          TxtDeviceReaderListName, TxtDeviceReaderListReaderNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
