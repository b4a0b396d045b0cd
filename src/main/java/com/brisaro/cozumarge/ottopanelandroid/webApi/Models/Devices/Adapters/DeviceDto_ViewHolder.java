/*
 * Keeps the generated binding for a main-screen device row, resolved once when the holder is built
 * so later binds reach its views directly.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemMainscreenDeviceBinding;

public class DeviceDto_ViewHolder extends RecyclerView.ViewHolder {
    DesignListItemMainscreenDeviceBinding DeviceMainScreenBinding;

    public DeviceDto_ViewHolder(@NonNull View DeviceMainScreenView) {
        super(DeviceMainScreenView);
        // The view passed in must come from the matching main-screen device layout, or bind throws
        // for a missing view.
        DeviceMainScreenBinding = DesignListItemMainscreenDeviceBinding.bind(DeviceMainScreenView);
    }
}
