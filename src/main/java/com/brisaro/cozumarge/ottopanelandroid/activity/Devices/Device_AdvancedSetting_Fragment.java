/*
 * Shows advanced settings for the device currently selected in the Bluetooth state. It looks that
 * device up in StaticData.DeviceMainScreenDtoList, shows its name, and forwards the SD-card format
 * button to the hosting activity.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentDeviceAdvancedSettingBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Static_Data;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;

public class Device_AdvancedSetting_Fragment extends Fragment {

    private FragmentDeviceAdvancedSettingBinding AdvancedSetting_Binding;
    private Base_Logined_Global_NavigationActivity Global_Activity=null;
    /**
     * Found by position: BL_Manager.DeviceListPosition must be a valid index into
     * StaticData.DeviceMainScreenDtoList when the view is created, or the get call throws
     * IndexOutOfBoundsException.
     */
    private DeviceMainScreenDto CurrentDevice = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires this fragment to be hosted by Base_Logined_Global_NavigationActivity;
        // any other host throws ClassCastException here.
        Global_Activity=(Base_Logined_Global_NavigationActivity) requireActivity();
        AdvancedSetting_Binding = FragmentDeviceAdvancedSettingBinding.inflate(inflater, container, false);


        // Seçileni bulalım
        CurrentDevice =  StaticData.DeviceMainScreenDtoList.get(BlueTooth_Static_Data.BL_Manager.DeviceListPosition);
        // ekrana atalım
        AdvancedSetting_Binding.TxtAdvSetDeviceName.setText(CurrentDevice.Name);



        // The format work itself is done by the host activity's BtnAdvSetFormatSdCard_OnClick,
        // which receives the clicked view.
        AdvancedSetting_Binding.BtnAdvSetFormatSdCard.setOnClickListener(view->{
            //sd karti formatla
            Global_Activity.BtnAdvSetFormatSdCard_OnClick(view);
        });

        return AdvancedSetting_Binding.getRoot();
    }
}
