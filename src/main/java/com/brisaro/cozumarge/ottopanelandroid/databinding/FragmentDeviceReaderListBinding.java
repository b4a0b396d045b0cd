/*
 * Binds the device reader list layout, exposing a FloatingActionButton, a RecyclerView, a
 * SwipeRefreshLayout and three TextViews as typed fields. Both inflate overloads end in bind. bind
 * checks the six views one by one and either builds the binding or throws for the first ID it
 * could not find.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * rootView is private and reached through getRoot; the view fields are public final and never null
 * after construction.
 */
public final class FragmentDeviceReaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton FabAddDeviceReader;

  @NonNull
  public final RecyclerView RecycleDeviceReader;

  @NonNull
  public final SwipeRefreshLayout SwipeDeviceReader;

  @NonNull
  public final TextView TxtDeviceReaderCount;

  @NonNull
  public final TextView TxtDeviceReaderDeviceName;

  @NonNull
  public final TextView textView21;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private FragmentDeviceReaderListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton FabAddDeviceReader,
      @NonNull RecyclerView RecycleDeviceReader, @NonNull SwipeRefreshLayout SwipeDeviceReader,
      @NonNull TextView TxtDeviceReaderCount, @NonNull TextView TxtDeviceReaderDeviceName,
      @NonNull TextView textView21) {
    this.rootView = rootView;
    this.FabAddDeviceReader = FabAddDeviceReader;
    this.RecycleDeviceReader = RecycleDeviceReader;
    this.SwipeDeviceReader = SwipeDeviceReader;
    this.TxtDeviceReaderCount = TxtDeviceReaderCount;
    this.TxtDeviceReaderDeviceName = TxtDeviceReaderDeviceName;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceReaderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceReaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the inflater never attaches; the parent, if
    // any, still decides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_device_reader_list, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceReaderListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A break from this labeled block bypasses the return; the code after it reports whatever ID
    // was last assigned.
    missingId: {
      id = R.id.Fab_AddDeviceReader;
      FloatingActionButton FabAddDeviceReader = ViewBindings.findChildViewById(rootView, id);
      if (FabAddDeviceReader == null) {
        break missingId;
      }

      id = R.id.Recycle_DeviceReader;
      RecyclerView RecycleDeviceReader = ViewBindings.findChildViewById(rootView, id);
      if (RecycleDeviceReader == null) {
        break missingId;
      }

      id = R.id.Swipe_DeviceReader;
      SwipeRefreshLayout SwipeDeviceReader = ViewBindings.findChildViewById(rootView, id);
      if (SwipeDeviceReader == null) {
        break missingId;
      }

      // Example: if Fab_AddDeviceReader, Recycle_DeviceReader and Swipe_DeviceReader are found but
      // Txt_DeviceReaderCount is not, the message names Txt_DeviceReaderCount. The two lookups
      // after it never run.
      id = R.id.Txt_DeviceReaderCount;
      TextView TxtDeviceReaderCount = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceReaderCount == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceReader_DeviceName;
      TextView TxtDeviceReaderDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (TxtDeviceReaderDeviceName == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDeviceReaderListBinding((LinearLayout) rootView, FabAddDeviceReader,
          RecycleDeviceReader, SwipeDeviceReader, TxtDeviceReaderCount, TxtDeviceReaderDeviceName,
          textView21);
    }
    // Resolves the ID to its full resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
