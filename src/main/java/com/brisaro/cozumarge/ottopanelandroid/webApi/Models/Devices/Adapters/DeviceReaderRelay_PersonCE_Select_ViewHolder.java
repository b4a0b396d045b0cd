/*
 * Holds the public binding for a relay-select row, so the select adapter can set the relay name
 * and the button's tag and listener.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonCeSelectReaderRelayBinding;

public class DeviceReaderRelay_PersonCE_Select_ViewHolder extends RecyclerView.ViewHolder {

    public DesignListItemPersonCeSelectReaderRelayBinding SelectRelayBinding;

    public DeviceReaderRelay_PersonCE_Select_ViewHolder(@NonNull View SelectRelayView) {
        super(SelectRelayView);

        // The binding is made once here and reused whenever RecyclerView recycles this holder.
        SelectRelayBinding = DesignListItemPersonCeSelectReaderRelayBinding.bind(SelectRelayView);
    }
}
