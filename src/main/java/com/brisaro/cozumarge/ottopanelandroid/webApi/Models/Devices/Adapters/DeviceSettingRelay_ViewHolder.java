package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemDevicesettingRelayBinding;

/**
 * Binds design_list_item_devicesetting_relay once, when the row view is inflated; recycled rows
 * reuse this binding.
 */
public class DeviceSettingRelay_ViewHolder extends RecyclerView.ViewHolder {
    DesignListItemDevicesettingRelayBinding RelayBinding;
    // The time field's watcher of the relay bound last, removed when the row is bound again.
    TextWatcher RelayTimeWatcher;
    public DeviceSettingRelay_ViewHolder(@NonNull View itemView) {
        super(itemView);
        RelayBinding = DesignListItemDevicesettingRelayBinding.bind(itemView);
    }
}
