/*
 * Keeps the generated binding for a main-screen relay row, resolved once per holder so rebinding a
 * recycled row needs no view lookups.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemMainscreenDeviceRelayBinding;

public class DeviceMainScreen_Relay_ViewHolder extends RecyclerView.ViewHolder {
    DesignListItemMainscreenDeviceRelayBinding DeviceMainScreenRelayBinding;

    public DeviceMainScreen_Relay_ViewHolder(@NonNull View DeviceMainScreenRelayView) {

        super(DeviceMainScreenRelayView);

        // Requires a view inflated from the main-screen relay layout; bind throws if a required
        // view is missing.
        DeviceMainScreenRelayBinding = DesignListItemMainscreenDeviceRelayBinding.bind(DeviceMainScreenRelayView);
    }
}
