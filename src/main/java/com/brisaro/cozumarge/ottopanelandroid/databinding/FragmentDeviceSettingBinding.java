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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * A {@link ViewBinding} class for the {@code fragment_device_setting.xml} layout.
 */
public final class FragmentDeviceSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NestedScrollView, so the layout's root
   * element must remain that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A view reference member variable for {@code R.id.Btn_Save_And_Send_Setting_To_Device} view
   * resource as defined in given binding layout.
   */
  @NonNull
  public final Button BtnSaveAndSendSettingToDevice;

  /**
   * A view reference member variable for {@code R.id.Recyle_DeviceRelaySetting} view resource as
   * defined in given binding layout.
   */
  @NonNull
  public final RecyclerView RecyleDeviceRelaySetting;

  /**
   * A view reference member variable for {@code R.id.Txt_DeviceName} view resource as defined in
   * given binding layout.
   */
  @NonNull
  public final TextView TxtDeviceName;

  /**
   * A view reference member variable for {@code R.id.Txt_DeviceSetting_BuzzerAlarm_Time} view
   * resource as defined in given binding layout.
   */
  @NonNull
  public final EditText TxtDeviceSettingBuzzerAlarmTime;

  /**
   * A view reference member variable for {@code R.id.Txt_DeviceSetting_BuzzerOkTime} view resource
   * as defined in given binding layout.
   */
  @NonNull
  public final EditText TxtDeviceSettingBuzzerOkTime;

  /**
   * A view reference member variable for {@code R.id.Txt_DeviceSetting_Serial_Number} view resource
   * as defined in given binding layout.
   */
  @NonNull
  public final EditText TxtDeviceSettingSerialNumber;

  /**
   * A view reference member variable for {@code R.id.textView19} view resource as defined in given
   * binding layout.
   */
  @NonNull
  public final TextView textView19;

  /**
   * Only bind calls this, after confirming that all seven views exist, so none of the public
   * fields can be null.
   */
  private FragmentDeviceSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull Button BtnSaveAndSendSettingToDevice, @NonNull RecyclerView RecyleDeviceRelaySetting,
      @NonNull TextView TxtDeviceName, @NonNull EditText TxtDeviceSettingBuzzerAlarmTime,
      @NonNull EditText TxtDeviceSettingBuzzerOkTime,
      @NonNull EditText TxtDeviceSettingSerialNumber, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.BtnSaveAndSendSettingToDevice = BtnSaveAndSendSettingToDevice;
    this.RecyleDeviceRelaySetting = RecyleDeviceRelaySetting;
    this.TxtDeviceName = TxtDeviceName;
    this.TxtDeviceSettingBuzzerAlarmTime = TxtDeviceSettingBuzzerAlarmTime;
    this.TxtDeviceSettingBuzzerOkTime = TxtDeviceSettingBuzzerOkTime;
    this.TxtDeviceSettingSerialNumber = TxtDeviceSettingSerialNumber;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentDeviceSettingBinding} with the given inflater, without a parent.
   */
  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentDeviceSettingBinding} from inflater of the given {@code parent}
   * {@link ViewGroup}. If attach == true, attaches inflated layout as a child of {@code parent}
   */
  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // attachToRoot is false so bind always receives the inflated root itself. When attaching, it
    // is added below, and parent still provides layout parameters during inflation.
    View root = inflater.inflate(R.layout.fragment_device_setting, parent, false);
    // A null parent combined with attach true throws NullPointerException on addView.
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds existing view hierarchy into {@link FragmentDeviceSettingBinding} object.
   */
  @NonNull
  public static FragmentDeviceSettingBinding bind(@NonNull View view) {
    // Holds the ID of the view being looked up, for the error message if it is missing.
    int id;
    // Each failed lookup jumps past the constructor call to the throw below, with id naming the
    // view that was absent. Checks stop at the first gap, so the order of these blocks decides
    // which ID is reported.
    missingId: {
      id = R.id.Btn_Save_And_Send_Setting_To_Device;
      Button BtnSaveAndSendSettingToDevice = ViewBindings.findChildViewById(view, id);
      if (BtnSaveAndSendSettingToDevice == null) {
        break missingId;
      }

      id = R.id.Recyle_DeviceRelaySetting;
      RecyclerView RecyleDeviceRelaySetting = ViewBindings.findChildViewById(view, id);
      if (RecyleDeviceRelaySetting == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceName;
      TextView TxtDeviceName = ViewBindings.findChildViewById(view, id);
      if (TxtDeviceName == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceSetting_BuzzerAlarm_Time;
      // The generic return is cast to EditText here. A view with this ID of another class throws
      // ClassCastException instead of being reported as missing.
      EditText TxtDeviceSettingBuzzerAlarmTime = ViewBindings.findChildViewById(view, id);
      if (TxtDeviceSettingBuzzerAlarmTime == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceSetting_BuzzerOkTime;
      EditText TxtDeviceSettingBuzzerOkTime = ViewBindings.findChildViewById(view, id);
      if (TxtDeviceSettingBuzzerOkTime == null) {
        break missingId;
      }

      id = R.id.Txt_DeviceSetting_Serial_Number;
      EditText TxtDeviceSettingSerialNumber = ViewBindings.findChildViewById(view, id);
      if (TxtDeviceSettingSerialNumber == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(view, id);
      if (textView19 == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. Passing a view whose root is not a NestedScrollView
      // fails with ClassCastException.
      return new FragmentDeviceSettingBinding((NestedScrollView) view,
          BtnSaveAndSendSettingToDevice, RecyleDeviceRelaySetting, TxtDeviceName,
          TxtDeviceSettingBuzzerAlarmTime, TxtDeviceSettingBuzzerOkTime,
          TxtDeviceSettingSerialNumber, textView19);
    }
    // Reached only through a break, so id is always one of the IDs above. Its resource name makes
    // the failure message identify the view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
