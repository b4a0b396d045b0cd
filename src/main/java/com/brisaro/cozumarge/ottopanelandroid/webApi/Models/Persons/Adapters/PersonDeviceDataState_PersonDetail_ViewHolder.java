/*
 * Holds the view binding of one device data state row, bound once in the constructor from the
 * inflated view, so the adapter sets the three text fields without looking views up at each bind.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonDetailDevicedatastateBinding;

public class PersonDeviceDataState_PersonDetail_ViewHolder extends RecyclerView.ViewHolder {

    DesignListItemPersonDetailDevicedatastateBinding PersonDetailDevicedatastateBinding;

    public PersonDeviceDataState_PersonDetail_ViewHolder(@NonNull View itemView) {
        super(itemView);
        PersonDetailDevicedatastateBinding = DesignListItemPersonDetailDevicedatastateBinding.bind(itemView);
    }

}
