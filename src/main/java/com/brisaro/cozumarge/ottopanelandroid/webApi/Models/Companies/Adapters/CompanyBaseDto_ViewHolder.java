/*
 * Holds one company-selection row, binding its view once at construction so the adapter reaches
 * the name text, card and select button through CompanySelectionBinding on every bind.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Companies.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemCompanySelectionBinding;

public class CompanyBaseDto_ViewHolder extends RecyclerView.ViewHolder
{
    DesignListItemCompanySelectionBinding CompanySelectionBinding;

    public CompanyBaseDto_ViewHolder(View itemView)
    {
        super(itemView);
        this.CompanySelectionBinding = DesignListItemCompanySelectionBinding.bind(itemView);
    }
}
