/*
 * Shows a list of companies in a RecyclerView and lets the user pick one. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder fills in the name, stripes the card colour by
 * position and stores the position on the select button. A click hands the chosen company to
 * StaticData.Global_Data.Set_Current_Company, opens Base_Logined_Global_NavigationActivity and
 * finishes the hosting activity. The constructor stores the given list reference directly, so that
 * list's size drives getItemCount.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Companies.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Companies.CompanyBaseDto;

import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<CompanyBaseDto_ViewHolder>
{
    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    private final List<CompanyBaseDto> CompanyBaseDtoModelList;
    private final FragmentManager MainFragmentManager;

    public CompanyListAdapter(Context currentContext, Activity current_activity, FragmentManager mainFragmentManager, List<CompanyBaseDto> companyBaseDtoModelList)
    {
        this.CurrentContext = currentContext;
        this.CompanyBaseDtoModelList = companyBaseDtoModelList;
        this.MainFragmentManager = mainFragmentManager;
        this.Current_Activity = current_activity;
    }

    @Override
    public CompanyBaseDto_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_company_selection, parent, false);
        return new CompanyBaseDto_ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CompanyBaseDto_ViewHolder holder, int position)
    {
        CompanyBaseDto companyBaseDto = this.CompanyBaseDtoModelList.get(position);
        holder.CompanySelectionBinding.TxtCompanySelectionCompanyName.setText(companyBaseDto.CompanyName);
        // Alternates row colours: odd positions get listBeforeRowColor and even ones get
        // listAfterRowColor, so position 3 (3 % 2 == 1) gets listBeforeRowColor. Below API 23
        // Context.getColor is unavailable, so the colour resource is read as a string and parsed.
        int backcolor = position % 2 == 1 ?
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? this.CurrentContext.getColor(R.color.listBeforeRowColor) : Color.parseColor(this.CurrentContext.getString(R.color.listBeforeRowColor))
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? this.CurrentContext.getColor(R.color.listAfterRowColor) : Color.parseColor(this.CurrentContext.getString(R.color.listAfterRowColor));
        holder.CompanySelectionBinding.ViewCompanyListItemCard.setCardBackgroundColor(backcolor);
        // The position is rewritten on each bind, so a recycled button reports the row it
        // currently shows.
        holder.CompanySelectionBinding.BtnCompanySelectButton.setTag(position);
        holder.CompanySelectionBinding.BtnCompanySelectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int pos = (int) v.getTag();
                StaticData.Global_Data.Set_Current_Company(CompanyListAdapter.this.CompanyBaseDtoModelList.get(pos));
                Intent companyNavigationIntent = new Intent(CompanyListAdapter.this.CurrentContext, Base_Logined_Global_NavigationActivity.class);
                CompanyListAdapter.this.Current_Activity.startActivity(companyNavigationIntent);
                // Finishing removes the selection screen from the back stack, so Back from the
                // navigation screen does not return here.
                CompanyListAdapter.this.Current_Activity.finish();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return this.CompanyBaseDtoModelList.size();
    }
}
