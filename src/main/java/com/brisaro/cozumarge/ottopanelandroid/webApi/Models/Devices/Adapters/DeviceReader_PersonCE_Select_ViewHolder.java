/*
 * Holds the public binding for a reader-select row, so the select adapter can fill the device and
 * reader names and wire the select button.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonCeSelectReaderBinding;

public class DeviceReader_PersonCE_Select_ViewHolder extends RecyclerView.ViewHolder {

    public DesignListItemPersonCeSelectReaderBinding SelectReaderBinding;

    public DeviceReader_PersonCE_Select_ViewHolder(@NonNull View SelectReaderView) {
        super(SelectReaderView);

        // Bound once when the holder is created and kept for every later reuse of this row.
        SelectReaderBinding = DesignListItemPersonCeSelectReaderBinding.bind(SelectReaderView);
    }
}
