/*
 * Shows and edits the settings of the device chosen in the shared main-screen list: its name,
 * serial number, two buzzer times and its relays. The device is picked by the position stored in
 * the Bluetooth manager and kept as CurrentDevice, the same object the shared list holds, so edits
 * land in that list. A server permission check decides whether the serial number may be changed.
 * Saving checks the times, writes all three values into CurrentDevice and then hands over to the
 * activity's save-and-send handler.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentDeviceSettingBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Static_Data;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.StringExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters.DeviceSettingRelay_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Device_Setting_Fragment extends Fragment {
    private FragmentDeviceSettingBinding DeviceSetting_Binding;
    /**
     * Set in onCreateView; the host must be a Base_Logined_Global_NavigationActivity, or the cast
     * throws.
     */
    private Base_Logined_Global_NavigationActivity Global_Activity = null;
    private DeviceMainScreenDto CurrentDevice = null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Global_Activity = (Base_Logined_Global_NavigationActivity) requireActivity();
        DeviceSetting_Binding = FragmentDeviceSettingBinding.inflate(inflater, container, false);

        // The position must be a valid index into the shared list, or get throws
        // IndexOutOfBoundsException; nothing here checks it.
        CurrentDevice = StaticData.DeviceMainScreenDtoList.get(BlueTooth_Static_Data.BL_Manager.DeviceListPosition);
        DeviceSetting_Binding.TxtDeviceName.setText(CurrentDevice.Name);
        DeviceSetting_Binding.TxtDeviceSettingSerialNumber.setText(CurrentDevice.SerialNumber);
        DeviceSetting_Binding.TxtDeviceSettingBuzzerOkTime.setText(String.valueOf(CurrentDevice.Buzzer_Ok_Time_Ms));
        DeviceSetting_Binding.TxtDeviceSettingBuzzerAlarmTime.setText(String.valueOf(CurrentDevice.Buzzer_Alarm_Time_Ms));


        LinearLayoutManager layoutManager = new LinearLayoutManager(isAdded() ? getActivity() : getContext());
        DeviceSetting_Binding.RecyleDeviceRelaySetting.setLayoutManager(layoutManager);
        DeviceSettingRelay_List_DataAdapter adapter = new DeviceSettingRelay_List_DataAdapter
                (isAdded() ? getActivity() : getContext(),
                        requireActivity(),
                        getParentFragmentManager(), CurrentDevice.DeviceRelays);

        DeviceSetting_Binding.RecyleDeviceRelaySetting.setAdapter(adapter);

        DeviceSetting_Binding.BtnSaveAndSendSettingToDevice.setOnClickListener(this::BtnSaveAndSendSettingToDevice_OnClick);
        // Runs after the view is built; until the answer comes, the serial field keeps the state
        // set in the layout.
        Control_SerialNumber_Setting_Access();
        return DeviceSetting_Binding.getRoot();
    }

    private void Control_SerialNumber_Setting_Access() {
        UserService.CheckUserAccess("ManageDevices", "Mobile_Change_Device_Serial_Number")
                .enqueue(new Callback<ResponseModel<Boolean>>() {

                    @Override
                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                        if (!isAdded()) return;
                        // When the code check fails, the serial field is left as it was.
                        if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                            if (response.body() != null) {
                                // Only a true answer enables the serial field; false or an empty
                                // body disables it.
                                if (response.body().Data) {
                                    DeviceSetting_Binding.TxtDeviceSettingSerialNumber.setEnabled(true);
                                } else {
                                    DeviceSetting_Binding.TxtDeviceSettingSerialNumber.setEnabled(false);
                                }
                            }else {
                                DeviceSetting_Binding.TxtDeviceSettingSerialNumber.setEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                        if (!isAdded()) return;
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                        // A network failure closes the whole screen, not just the serial field.
                        Global_Activity.onBackPressed();
                    }
                });
    }
    private void BtnSaveAndSendSettingToDevice_OnClick(View v) {

        // Both times are checked before anything is written, so an empty one leaves CurrentDevice
        // as it was; the fields take digits only.
        if (NsValidation.StringIsNull(DeviceSetting_Binding.TxtDeviceSettingBuzzerAlarmTime.getText().toString(), 1)) {
            DeviceSetting_Binding.TxtDeviceSettingBuzzerAlarmTime.setError(getString(R.string.alarm_sesi_suresi_ms));
            return;
        }
        if (NsValidation.StringIsNull(DeviceSetting_Binding.TxtDeviceSettingBuzzerOkTime.getText().toString(), 1)) {
            DeviceSetting_Binding.TxtDeviceSettingBuzzerOkTime.setError(getString(R.string.onay_sesi_suresi_ms));
            return;
        }
        // parseInt takes at most 2147483647; a larger entry throws NumberFormatException here,
        // before either time is written.
        CurrentDevice.Buzzer_Alarm_Time_Ms = Integer.parseInt(DeviceSetting_Binding.TxtDeviceSettingBuzzerAlarmTime.getText().toString());
        CurrentDevice.Buzzer_Ok_Time_Ms = Integer.parseInt(DeviceSetting_Binding.TxtDeviceSettingBuzzerOkTime.getText().toString());
        // The serial number is padded on the left with "0" to length 10 by
        // StringExtensions.padLeft, whether or not the field was enabled.
        CurrentDevice.SerialNumber = StringExtensions.padLeft(DeviceSetting_Binding.TxtDeviceSettingSerialNumber.getText().toString(), "0", 10);
        // CurrentDevice already holds the new values when the activity's handler runs; this
        // fragment does no sending itself.
        Global_Activity.Btn_Save_And_Send_DeviceSetting_Click();
    }


}
