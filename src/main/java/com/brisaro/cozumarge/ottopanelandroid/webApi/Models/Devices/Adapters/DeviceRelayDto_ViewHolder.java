/*
 * Holds one row of DeviceRelayDto_List_DataAdapter, binding the inflated item view once at
 * creation so that each rebind reaches the row's fields and button through DeviceRelayBinding.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemDevicerelayBinding;

public class DeviceRelayDto_ViewHolder extends RecyclerView.ViewHolder {
    DesignListItemDevicerelayBinding DeviceRelayBinding;

    public DeviceRelayDto_ViewHolder(@NonNull View itemView) {
        super(itemView);
        DeviceRelayBinding = DesignListItemDevicerelayBinding.bind(itemView);
    }
}
