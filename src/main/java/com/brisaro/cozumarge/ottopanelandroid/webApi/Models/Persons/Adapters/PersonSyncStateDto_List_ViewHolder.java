/*
 * Holds the view binding for one sync-state row. The binding is made once, when the holder is
 * built, so each bind reuses it instead of looking up the views again. The field is
 * package-private so the adapter in the same package can read it.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonsyncStatedataRecyleviewBinding;

public class PersonSyncStateDto_List_ViewHolder  extends RecyclerView.ViewHolder{

    DesignListItemPersonsyncStatedataRecyleviewBinding StateDataBinding;

    public PersonSyncStateDto_List_ViewHolder(@NonNull View itemView) {
        super(itemView);

        StateDataBinding = DesignListItemPersonsyncStatedataRecyleviewBinding.bind(itemView);
    }
}
