/*
 * Binds the device list layout: a search EditText and find ImageButton, a count TextView, a
 * RecyclerView, a SwipeRefreshLayout and a Material FloatingActionButton. Callers inflate or bind
 * once and then use the six fields directly. bind checks each in turn and throws for the first
 * absent ID.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * Each field is non-null once an instance exists, because bind returns only after all six lookups
 * succeed.
 */
public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton BtnDeviceListFind;

  @NonNull
  public final FloatingActionButton FabAddDevice;

  @NonNull
  public final RecyclerView RecycleDeviceList;

  @NonNull
  public final SwipeRefreshLayout SwipeDeviceList;

  @NonNull
  public final TextView TxtDeviceListCount;

  @NonNull
  public final EditText TxtDeviceNameFind;

  private FragmentDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton BtnDeviceListFind, @NonNull FloatingActionButton FabAddDevice,
      @NonNull RecyclerView RecycleDeviceList, @NonNull SwipeRefreshLayout SwipeDeviceList,
      @NonNull TextView TxtDeviceListCount, @NonNull EditText TxtDeviceNameFind) {
    this.rootView = rootView;
    this.BtnDeviceListFind = BtnDeviceListFind;
    this.FabAddDevice = FabAddDevice;
    this.RecycleDeviceList = RecycleDeviceList;
    this.SwipeDeviceList = SwipeDeviceList;
    this.TxtDeviceListCount = TxtDeviceListCount;
    this.TxtDeviceNameFind = TxtDeviceNameFind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens in the
    // step below, if at all.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor call; id then holds the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.Btn_DeviceList_Find;
      ImageButton BtnDeviceListFind = ViewBindings.findChildViewById(rootView, id);
      if (BtnDeviceListFind == null) {
        break missingId;
      }

      id = R.id.Fab_AddDevice;
      FloatingActionButton FabAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (FabAddDevice == null) {
        break missingId;
      }

      id = R.id.Recycle_DeviceList;
      RecyclerView RecycleDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (RecycleDeviceList == null) {
        break missingId;
      }

      // Example: with Swipe_DeviceList missing from the layout, the three lookups above succeed
      // and this break fires. The error names Swipe_DeviceList and the last two views go
      // unchecked.
      id = R.id.Swipe_DeviceList;
      SwipeRefreshLayout SwipeDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (SwipeDeviceList == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceList_Count;
      TextView TxtDeviceListCount = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceListCount == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceName_Find;
      EditText TxtDeviceNameFind = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceNameFind == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if the layout's root is of
      // another type.
      return new FragmentDeviceListBinding((LinearLayout) rootView, BtnDeviceListFind,
          FabAddDevice, RecycleDeviceList, SwipeDeviceList, TxtDeviceListCount, TxtDeviceNameFind);
    }
    // Converts the integer ID into its package:type/entry resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
