/*
 * Row holder for the relay list shown while creating or editing a person. It binds the row view
 * once through view binding, and the adapter in the same package reads the package-private binding
 * field to fill the card.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonCeAccessReaderRelayBinding;

//region reader relay için viewholder (person ce)
public class PersonAccessReaderRelay_PersonCE_ViewHolder extends RecyclerView.ViewHolder {

    DesignListItemPersonCeAccessReaderRelayBinding PersonCeAccessReaderRelayBinding;
    public PersonAccessReaderRelay_PersonCE_ViewHolder(View itemView) {
        super(itemView);

        //View Binding
        PersonCeAccessReaderRelayBinding = DesignListItemPersonCeAccessReaderRelayBinding.bind(itemView);
    }
}
//endregion
