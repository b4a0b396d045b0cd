/*
 * Keeps the view binding of one person sync card, bound once in the constructor; the field is
 * public, and the adapter reaches the texts, the card, the nested list and the detail button
 * through it.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonsyncRecyleviewBinding;

public class PersonSyncDto_List_ViewHolder extends RecyclerView.ViewHolder {

    public DesignListItemPersonsyncRecyleviewBinding PersonsyncRecyleviewBinding;

    public PersonSyncDto_List_ViewHolder(@NonNull View itemView) {
        super(itemView);

        PersonsyncRecyleviewBinding = DesignListItemPersonsyncRecyleviewBinding.bind(itemView);

    }
}
