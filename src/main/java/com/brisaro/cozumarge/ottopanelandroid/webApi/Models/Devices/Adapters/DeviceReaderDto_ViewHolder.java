/*
 * Holds the binding for one reader row, giving the reader list adapter direct access to the
 * number, name and edit button.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemDevicereaderBinding;

public class DeviceReaderDto_ViewHolder extends RecyclerView.ViewHolder {

     DesignListItemDevicereaderBinding DevicereaderBinding;

    public DeviceReaderDto_ViewHolder(@NonNull View DeviceReaderView) {
        super(DeviceReaderView);


        // Runs once per holder; recycled holders reuse this binding.
        DevicereaderBinding = DesignListItemDevicereaderBinding.bind(DeviceReaderView);
    }
}
