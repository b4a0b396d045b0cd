/*
 * Holds the view binding for one device list row, so the list adapter reaches its name text and
 * buttons without repeated view lookups.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemDevicebasedtoBinding;

public class DeviceBaseDto_ViewHolder extends RecyclerView.ViewHolder {
     DesignListItemDevicebasedtoBinding DeviceBaseDtoBinding;

    public DeviceBaseDto_ViewHolder(@NonNull View DeviceBaseDtoView) {
        super(DeviceBaseDtoView);
        // bind works on the row view that is already inflated and is done once per holder.
        DeviceBaseDtoBinding = DesignListItemDevicebasedtoBinding.bind(DeviceBaseDtoView);
    }
}
