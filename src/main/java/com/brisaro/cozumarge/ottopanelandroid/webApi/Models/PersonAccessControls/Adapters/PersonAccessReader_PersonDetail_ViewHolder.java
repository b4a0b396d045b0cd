/*
 * Holds the view binding for one row laid out by DesignListItemPersonDetailAccessReaderBinding,
 * created once per holder and then reused by PersonAccessReader_PersonDetail_DataAdapter on every
 * bind.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonDetailAccessReaderBinding;

public class PersonAccessReader_PersonDetail_ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so the adapter in this package can set the device and reader names and the
     * nested relay list.
     */
    DesignListItemPersonDetailAccessReaderBinding PersonDetailAccessReaderBinding;

    public PersonAccessReader_PersonDetail_ViewHolder(@NonNull View itemView) {
        super(itemView);
        PersonDetailAccessReaderBinding = DesignListItemPersonDetailAccessReaderBinding.bind(itemView);
    }
}
