/*
 * Holds the view binding for one row laid out by DesignListItemPersonCeAccessReaderBinding, bound
 * once when the holder is created so an adapter can reach the row's views without looking them up.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonCeAccessReaderBinding;

public class PersonAccessReader_PersonCE_ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so an adapter in this package can read the row's views; set once in the
     * constructor.
     */
    DesignListItemPersonCeAccessReaderBinding PersonCEAccessReaderBinding;

    public PersonAccessReader_PersonCE_ViewHolder(@NonNull View itemView) {
        super(itemView);
        PersonCEAccessReaderBinding = DesignListItemPersonCeAccessReaderBinding.bind(itemView);
    }
}
