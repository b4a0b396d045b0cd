/*
 * Row holder for the relay list on a person's detail screen. It binds the row view once through
 * view binding, and the detail adapter in the same package reads the package-private binding field
 * to set the card colour and relay name.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonDetailAccessReaderRelayBinding;

//region reader relay için viewholder (person internal)
public class PersonAccessReaderRelay_PersonDetail_ViewHolder extends RecyclerView.ViewHolder {

    DesignListItemPersonDetailAccessReaderRelayBinding PersonAccessReaderRelayBinding;
    public PersonAccessReaderRelay_PersonDetail_ViewHolder(View itemView) {
        super(itemView);

        //View Binding
        PersonAccessReaderRelayBinding = DesignListItemPersonDetailAccessReaderRelayBinding.bind(itemView);
    }
}
//endregion
