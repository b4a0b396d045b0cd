package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * A {@link ViewBinding} class for the {@code fragment_main_screen.xml} layout.
 */
public final class FragmentMainScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout root must remain
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view reference member variable for {@code R.id.Btn_MainScreen_Open_Close_BlueTooth} view
   * resource as defined in given binding layout.
   */
  @NonNull
  public final Button BtnMainScreenOpenCloseBlueTooth;

  /**
   * A view reference member variable for {@code R.id.Recycle_MainScreen_Devices} view resource as
   * defined in given binding layout.
   */
  @NonNull
  public final RecyclerView RecycleMainScreenDevices;

  /**
   * A view reference member variable for {@code R.id.Sw_Main_Device_List} view resource as defined
   * in given binding layout.
   */
  @NonNull
  public final SwipeRefreshLayout SwMainDeviceList;

  /**
   * A view reference member variable for {@code R.id.Txt_MainScreenDeviceCount} view resource as
   * defined in given binding layout.
   */
  @NonNull
  public final TextView TxtMainScreenDeviceCount;

  /**
   * Only bind constructs this, once all four views are known to be non-null.
   */
  private FragmentMainScreenBinding(@NonNull LinearLayout rootView,
      @NonNull Button BtnMainScreenOpenCloseBlueTooth,
      @NonNull RecyclerView RecycleMainScreenDevices, @NonNull SwipeRefreshLayout SwMainDeviceList,
      @NonNull TextView TxtMainScreenDeviceCount) {
    this.rootView = rootView;
    this.BtnMainScreenOpenCloseBlueTooth = BtnMainScreenOpenCloseBlueTooth;
    this.RecycleMainScreenDevices = RecycleMainScreenDevices;
    this.SwMainDeviceList = SwMainDeviceList;
    this.TxtMainScreenDeviceCount = TxtMainScreenDeviceCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentMainScreenBinding} with the given inflater, without a parent.
   */
  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentMainScreenBinding} from inflater of the given {@code parent}
   * {@link ViewGroup}. If attach == true, attaches inflated layout as a child of {@code parent}
   */
  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // Inflated without attaching, so parent only shapes layout parameters and bind gets the layout
    // root. Attachment follows separately.
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    // A null parent with attach true throws NullPointerException on addView.
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds existing view hierarchy into {@link FragmentMainScreenBinding} object.
   */
  @NonNull
  public static FragmentMainScreenBinding bind(@NonNull View view) {
    // Holds the ID of the view being looked up, for the error message if it is missing.
    int id;
    // A failed lookup breaks out with id holding that view's ID. Only the first missing view, in
    // field order, gets reported.
    missingId: {
      id = R.id.Btn_MainScreen_Open_Close_BlueTooth;
      // Cast to Button on assignment. A view with this ID of another type throws
      // ClassCastException rather than breaking out.
      Button BtnMainScreenOpenCloseBlueTooth = ViewBindings.findChildViewById(view, id);
      if (BtnMainScreenOpenCloseBlueTooth == null) {
        break missingId;
      }

      id = R.id.Recycle_MainScreen_Devices;
      RecyclerView RecycleMainScreenDevices = ViewBindings.findChildViewById(view, id);
      if (RecycleMainScreenDevices == null) {
        break missingId;
      }

      id = R.id.Sw_Main_Device_List;
      SwipeRefreshLayout SwMainDeviceList = ViewBindings.findChildViewById(view, id);
      if (SwMainDeviceList == null) {
        break missingId;
      }

      id = R.id.Txt_MainScreenDeviceCount;
      TextView TxtMainScreenDeviceCount = ViewBindings.findChildViewById(view, id);
      if (TxtMainScreenDeviceCount == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentMainScreenBinding((LinearLayout) view, BtnMainScreenOpenCloseBlueTooth,
          RecycleMainScreenDevices, SwMainDeviceList, TxtMainScreenDeviceCount);
    }
    // Resolves id to its resource name for a readable exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
