/*
 * Keeps the view binding of one filter row, bound once when the holder is made, so the adapter
 * sets the name, the capacity text and the edit button's listener directly.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonfilterBinding;

public class PersonFilter_List_ViewHolder extends RecyclerView.ViewHolder {

    DesignListItemPersonfilterBinding PersonFilterBinding;

    public PersonFilter_List_ViewHolder(@NonNull View itemView) {
        super(itemView);
        PersonFilterBinding = DesignListItemPersonfilterBinding.bind(itemView);
    }

}
