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
 * A {@link ViewBinding} class for the {@code fragment_device_relay_list.xml} layout.
 */
public final class FragmentDeviceRelayListBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed view to LinearLayout,
   * so the layout root must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view reference member variable for {@code R.id.Fab_AddDviceRelay} view resource as defined in
   * given binding layout.
   */
  @NonNull
  public final FloatingActionButton FabAddDviceRelay;

  /**
   * A view reference member variable for {@code R.id.Recycle_DeviceRelay} view resource as defined
   * in given binding layout.
   */
  @NonNull
  public final RecyclerView RecycleDeviceRelay;

  /**
   * A view reference member variable for {@code R.id.Swipe_DeviceRelay} view resource as defined in
   * given binding layout.
   */
  @NonNull
  public final SwipeRefreshLayout SwipeDeviceRelay;

  /**
   * A view reference member variable for {@code R.id.Txt_DeviceRelay_Count} view resource as
   * defined in given binding layout.
   */
  @NonNull
  public final TextView TxtDeviceRelayCount;

  /**
   * A view reference member variable for {@code R.id.Txt_DeviceRelay_DeviceName} view resource as
   * defined in given binding layout.
   */
  @NonNull
  public final TextView TxtDeviceRelayDeviceName;

  /**
   * Private so that instances come only from bind, which has already checked every view reference
   * for null.
   */
  private FragmentDeviceRelayListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton FabAddDviceRelay, @NonNull RecyclerView RecycleDeviceRelay,
      @NonNull SwipeRefreshLayout SwipeDeviceRelay, @NonNull TextView TxtDeviceRelayCount,
      @NonNull TextView TxtDeviceRelayDeviceName) {
    this.rootView = rootView;
    this.FabAddDviceRelay = FabAddDviceRelay;
    this.RecycleDeviceRelay = RecycleDeviceRelay;
    this.SwipeDeviceRelay = SwipeDeviceRelay;
    this.TxtDeviceRelayCount = TxtDeviceRelayCount;
    this.TxtDeviceRelayDeviceName = TxtDeviceRelayDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentDeviceRelayListBinding} with the given inflater, without a parent.
   */
  @NonNull
  public static FragmentDeviceRelayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentDeviceRelayListBinding} from inflater of the given {@code parent}
   * {@link ViewGroup}. If attach == true, attaches inflated layout as a child of {@code parent}
   */
  @NonNull
  public static FragmentDeviceRelayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // Inflated with attachToRoot false so parent only supplies layout parameters. Attaching is
    // done separately below, so bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_device_relay_list, parent, false);
    // If attach is true while parent is null, this throws NullPointerException.
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds existing view hierarchy into {@link FragmentDeviceRelayListBinding} object.
   */
  @NonNull
  public static FragmentDeviceRelayListBinding bind(@NonNull View view) {
    // Holds the ID of the view being looked up, for the error message if it is missing.
    int id;
    // Any lookup that finds nothing breaks out of this block, leaving id set to the missing view's
    // ID. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.Fab_AddDviceRelay;
      // The result is cast to the declared type on assignment. A view with this ID but of another
      // type throws ClassCastException rather than breaking out.
      FloatingActionButton FabAddDviceRelay = ViewBindings.findChildViewById(view, id);
      if (FabAddDviceRelay == null) {
        break missingId;
      }

      id = R.id.Recycle_DeviceRelay;
      RecyclerView RecycleDeviceRelay = ViewBindings.findChildViewById(view, id);
      if (RecycleDeviceRelay == null) {
        break missingId;
      }

      id = R.id.Swipe_DeviceRelay;
      SwipeRefreshLayout SwipeDeviceRelay = ViewBindings.findChildViewById(view, id);
      if (SwipeDeviceRelay == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceRelay_Count;
      TextView TxtDeviceRelayCount = ViewBindings.findChildViewById(view, id);
      if (TxtDeviceRelayCount == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceRelay_DeviceName;
      TextView TxtDeviceRelayDeviceName = ViewBindings.findChildViewById(view, id);
      if (TxtDeviceRelayDeviceName == null) {
        break missingId;
      }

      // Reached only when all five views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentDeviceRelayListBinding((LinearLayout) view, FabAddDviceRelay,
          RecycleDeviceRelay, SwipeDeviceRelay, TxtDeviceRelayCount, TxtDeviceRelayDeviceName);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
