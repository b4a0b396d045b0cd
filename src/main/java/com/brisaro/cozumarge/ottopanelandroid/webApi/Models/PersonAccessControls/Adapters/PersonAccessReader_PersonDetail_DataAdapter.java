/*
 * Binds a list of PersonAccessReaderDto items to RecyclerView rows, each showing the reader's
 * device name and reader name. Each row also holds its own nested two-column grid of relays. On
 * each bind, onBindViewHolder builds a fresh GridLayoutManager and a fresh
 * PersonAccessReaderRelay_PersonDetail_DataAdapter over that reader's PersonAccessReaderRelays,
 * and passes the context and fragment manager down to it. The list is held by reference, so
 * changes to it show only after the owner notifies the adapter.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;

import java.util.List;

public class PersonAccessReader_PersonDetail_DataAdapter extends RecyclerView.Adapter<PersonAccessReader_PersonDetail_ViewHolder> {
    /**
     * Not used by this adapter directly; it is only handed to each nested relay adapter.
     */
    private final FragmentManager MainFragmentManager;
    /**
     * Both getItemCount and onBindViewHolder read this list, so the positions RecyclerView asks
     * for must stay within its size.
     */
    private final List<PersonAccessReaderDto> PersonAccesReaderDtoModelList;
    protected final Context CurrentContext;

    public PersonAccessReader_PersonDetail_DataAdapter(Context context, FragmentManager mainFragmentManager, List<PersonAccessReaderDto> personAccessReaderDtoModelList) {
        this.CurrentContext = context;
        this.PersonAccesReaderDtoModelList = personAccessReaderDtoModelList;
        this.MainFragmentManager = mainFragmentManager;
    }

    @NonNull
    @Override
    public PersonAccessReader_PersonDetail_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still sets the row's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.design_list_item_person_detail_access_reader, parent, false);
        return new PersonAccessReader_PersonDetail_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonAccessReader_PersonDetail_ViewHolder holder, int position) {
        // currentItem.Reader and Reader.Device must be non-null, or the setText calls below throw
        // NullPointerException.
        PersonAccessReaderDto currentItem = PersonAccesReaderDtoModelList.get(position);

        int rowCurrentColor;
        String rowCurrentColorString;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (position % 2 == 1) {
                rowCurrentColor = CurrentContext.getColor(R.color.listBeforeRowColor);
            } else {
                rowCurrentColor = CurrentContext.getColor(R.color.listAfterRowColor);
            }
        } else {
            if (position % 2 == 1) {
                rowCurrentColorString = CurrentContext.getString(R.color.listBeforeRowColor);
                rowCurrentColor = Color.parseColor(rowCurrentColorString);
            } else {
                rowCurrentColorString = CurrentContext.getString(R.color.listAfterRowColor);
                rowCurrentColor = Color.parseColor(rowCurrentColorString);
            }
        }

        holder.PersonDetailAccessReaderBinding.TxtPersonAccessDeviceName.setText(currentItem.Reader.Device.Name);
        holder.PersonDetailAccessReaderBinding.TxtPersonAccessReaderName.setText(currentItem.Reader.ReaderName);

        // Built anew on every bind, so a recycled row's nested list is replaced with this item's
        // relays rather than keeping the previous item's; the 2 sets two relay columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CurrentContext, 2);
        holder.PersonDetailAccessReaderBinding.RecyclePersonAccessRelayList.setLayoutManager(gridLayoutManager);

        PersonAccessReaderRelay_PersonDetail_DataAdapter personAccessReaderRelay_personDetail_dataAdapter;
        personAccessReaderRelay_personDetail_dataAdapter = new PersonAccessReaderRelay_PersonDetail_DataAdapter(CurrentContext, MainFragmentManager, currentItem.PersonAccessReaderRelays);
        holder.PersonDetailAccessReaderBinding.RecyclePersonAccessRelayList.setAdapter(personAccessReaderRelay_personDetail_dataAdapter);

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws NullPointerException here.
        return PersonAccesReaderDtoModelList.size();
    }
}
