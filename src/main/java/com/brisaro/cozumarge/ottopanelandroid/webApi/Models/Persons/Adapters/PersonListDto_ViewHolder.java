package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonlistdtoRecyleviewBinding;

/**
 * Holds the person row binding. The row's icons are wired once, when the view is created, so
 * binding never adds listeners again.
 */
public class PersonListDto_ViewHolder extends RecyclerView.ViewHolder  {

    DesignListItemPersonlistdtoRecyleviewBinding PersonListBinding;

    // viewholder constroctur datası :
    // burada layout nesnelerine erişmek önemli bizim için :
    public PersonListDto_ViewHolder(@NonNull View itemView, View.OnClickListener listener) {
        super(itemView);

        PersonListBinding = DesignListItemPersonlistdtoRecyleviewBinding.bind(itemView);
        PersonListBinding.ImgPersonListListItemDetail.setOnClickListener(listener);
        PersonListBinding.ImgPersonListListItemExpandState.setOnClickListener(this::Img_PersonList_ListItem_Expand_State_OnClick);

    }

    // liste itemindeki butona tıklanınca gelen kişi filtre alanının açılması kapanması sağlanıyor :
    private void Img_PersonList_ListItem_Expand_State_OnClick(View v)
    {
        // The filter area's visibility is the only state here: the icon is swapped to match each
        // time the area is toggled.
        if(PersonListBinding.LinearLayoutPersonListItemFilter.getVisibility() ==  View.VISIBLE )
        {
            // eğer genişleyen alan açık ise alan kapatılılarak resim collapse edildi
            PersonListBinding.ImgPersonListListItemExpandState.setImageResource(R.drawable.expand_icon);
            PersonListBinding.LinearLayoutPersonListItemFilter.setVisibility(View.GONE);
        }
        else
        {
            // eğer genişleyen alan kapalı ise alan açılılarak resim collapse edildi
            PersonListBinding.ImgPersonListListItemExpandState.setImageResource(R.drawable.collapse_icon);
            PersonListBinding.LinearLayoutPersonListItemFilter.setVisibility(View.VISIBLE);
        }

    }

}
