/*
 * Lists persons with their sync state across devices. Each card shows the card id, name and plate
 * number, and holds a nested RecyclerView whose rows come from the person's PersonDeviceSyncStates
 * through PersonSyncStateDto_List_DataAdapter. onBindViewHolder fills the texts, builds the nested
 * list, colors the card by the person's State and closes the expandable area; the detail button
 * then toggles that area and its icon. The context, activity and fragment manager given here are
 * passed on to every nested adapter.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonSyncDataDto;

import java.util.List;

public class PersonSyncDto_List_DataAdapter extends RecyclerView.Adapter<PersonSyncDto_List_ViewHolder> {

    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    private final FragmentManager MainFragmentManager;

    /**
     * Public, and the caller's own list rather than a copy; getItemCount and onBindViewHolder read
     * it directly.
     */
    public List<PersonSyncDataDto> PersonSyncDataList;

    public PersonSyncDto_List_DataAdapter(Context currentContext, Activity current_Activity, FragmentManager mainFragmentManager, List<PersonSyncDataDto> personSyncDataList) {
        CurrentContext = currentContext;
        MainFragmentManager = mainFragmentManager;
        Current_Activity = current_Activity;
        PersonSyncDataList = personSyncDataList;
    }

    @NonNull
    @Override
    public PersonSyncDto_List_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_personsync_recyleview, parent, false);
        return new PersonSyncDto_List_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonSyncDto_List_ViewHolder holder, int position) {

        PersonSyncDataDto personSyncData = PersonSyncDataList.get(position);

        // tanımlama verileri yükleniyor :
        holder.PersonsyncRecyleviewBinding.TxtPersonSyncCardId.setText(personSyncData.EmCardId);
        holder.PersonsyncRecyleviewBinding.TxtPersonSyncNameSurname.setText(personSyncData.NameSurName);
        holder.PersonsyncRecyleviewBinding.TxtPersonSyncPlateNumber.setText(personSyncData.PlateNumber);

        // kişinin cihazların durum bilgilerini gösteren recyleview setleri :
        holder.PersonsyncRecyleviewBinding.RecylePersonSyncStateData.setHasFixedSize(true);
        // A new layout manager and a new nested adapter are made on every bind, so a recycled
        // holder shows this person's device states and not the previous person's; a RecyclerView
        // needs a layout manager that is not attached to another one. The setHasFixedSize call
        // above tells the nested list that changes to its content do not change its own size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(CurrentContext);
        holder.PersonsyncRecyleviewBinding.RecylePersonSyncStateData.setLayoutManager(layoutManager);
        // The nested adapter receives the person's PersonDeviceSyncStates list directly.
        PersonSyncStateDto_List_DataAdapter PersonSyncStateAdapter = new PersonSyncStateDto_List_DataAdapter(CurrentContext, Current_Activity, MainFragmentManager, personSyncData.PersonDeviceSyncStates);
        holder.PersonsyncRecyleviewBinding.RecylePersonSyncStateData.setAdapter(PersonSyncStateAdapter);

        // Inactive persons get the alert color and active ones the card's white, so a recycled
        // card never keeps the previous person's color.
        if(!personSyncData.State){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int color = CurrentContext.getColor(R.color.backgroundAlertColor);
                holder.PersonsyncRecyleviewBinding.CardPersonSyncDto.setCardBackgroundColor(color);
            }
            else {
                int color = Color.parseColor(CurrentContext.getString(R.color.backgroundAlertColor));
                holder.PersonsyncRecyleviewBinding.CardPersonSyncDto.setCardBackgroundColor(color);
            }
        }
        else {
            // Same API 23 split as the inactive branch: getColor where it exists, otherwise the
            // color resource's string form parsed by Color.parseColor.
            int color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? CurrentContext.getColor(R.color.whiteBackgroundColor)
                    : Color.parseColor(CurrentContext.getString(R.color.whiteBackgroundColor));
            holder.PersonsyncRecyleviewBinding.CardPersonSyncDto.setCardBackgroundColor(color);
        }
        // A recycled card starts closed, whatever the previous person's card showed.
        holder.PersonsyncRecyleviewBinding.LayoutPersonSyncStateData.setVisibility(View.GONE);
        holder.PersonsyncRecyleviewBinding.BtnPersonSyncDetail.setImageResource(R.drawable.expand_icon);
        // detay sekmesinin açılması kapanması sağlanıyor:
        holder.PersonsyncRecyleviewBinding.BtnPersonSyncDetail.setOnClickListener(new View.OnClickListener() {
            // The listener captures this holder and touches only its own views, and it is replaced
            // on each bind, so it keeps working on the right card after recycling.
            @Override
            public void onClick(View v) {

                // Visibility is the only toggle state: VISIBLE counts as open and gets closed,
                // while anything else, such as the GONE set during bind, counts as closed and gets
                // opened.
                if(holder.PersonsyncRecyleviewBinding.LayoutPersonSyncStateData.getVisibility() ==  View.VISIBLE )
                {
                    // eğer genişleyen alan açık ise alan kapatılılarak resim collapse edildi
                    holder.PersonsyncRecyleviewBinding.BtnPersonSyncDetail.setImageResource(R.drawable.expand_icon);
                    holder.PersonsyncRecyleviewBinding.LayoutPersonSyncStateData.setVisibility(View.GONE);
                }
                else
                {
                    // eğer genişleyen alan kapalı ise alan açılılarak resim collapse edildi
                    holder.PersonsyncRecyleviewBinding.BtnPersonSyncDetail.setImageResource(R.drawable.collapse_icon);
                    holder.PersonsyncRecyleviewBinding.LayoutPersonSyncStateData.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return PersonSyncDataList.size();
    }
}
