/*
 * Shows the phone's make, model, serial number and IMEI, read once from DeviceUtils when the view
 * is created; the serial and IMEI lookups take the host activity, while make and model take no
 * argument.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.MobileApp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentDeviceHardwareInformationBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.DeviceUtils;

public class DeviceHardwareInfo_Fragment extends Fragment {

    /**
     * Used only inside onCreateView, to set the four texts and return the root view.
     */
    FragmentDeviceHardwareInformationBinding DeviceHardwareInfo_Binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        DeviceHardwareInfo_Binding = FragmentDeviceHardwareInformationBinding.inflate(inflater, container, false);

        DeviceHardwareInfo_Binding.TxtDeviaceMakeHI.setText(DeviceUtils.GetDeviceMake());
        DeviceHardwareInfo_Binding.TxtDeviaceModelHI.setText(DeviceUtils.GetDeviceModel());
        DeviceHardwareInfo_Binding.TxtDeviaceSerialNoHI.setText(DeviceUtils.GetDeviceSerialNumber(getActivity()));
        DeviceHardwareInfo_Binding.TxtDeviaceIMEIHI.setText(DeviceUtils.GetDeviceIMEIAdress(getActivity()));

        return DeviceHardwareInfo_Binding.getRoot();
    }
}
