/*
 * Shows device readers as selectable rows, each with its device name, reader name and a select
 * button. All rows share one click listener given by the caller. Each button's tag is set to its
 * row position, so that listener can map the clicked view back to an entry in the reader list.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;

import java.util.List;

public class DeviceReader_PersonCE_Select_DataAdapter extends RecyclerView.Adapter<DeviceReader_PersonCE_Select_ViewHolder> {

    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    /**
     * The caller supplies this one listener, every row uses it, and the adapter never swaps it.
     */
    private final View.OnClickListener BtnPersonCEAccessReaderSelect_Click;
    private final List<DeviceReaderDto> DeviceReaderList;

    public DeviceReader_PersonCE_Select_DataAdapter(Context context, Activity CurrentActivity, List<DeviceReaderDto> DeviceReaderList, View.OnClickListener BtnPersonCEAccessReaderSelect_Click){

        this.CurrentContext = context;
        this.DeviceReaderList = DeviceReaderList;
        this.Current_Activity = CurrentActivity;
        this.BtnPersonCEAccessReaderSelect_Click = BtnPersonCEAccessReaderSelect_Click;
    }

    @NonNull
    @Override
    public DeviceReader_PersonCE_Select_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false; RecyclerView attaches the row and parent only supplies layout
        // parameters.
        View SelectReaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_person_ce_select_reader, parent, false);
        return new DeviceReader_PersonCE_Select_ViewHolder(SelectReaderView);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceReader_PersonCE_Select_ViewHolder holder, int position) {

        // ItemData.Device must be set for every reader in the list, because its Name is read below
        // without a null check.
        final DeviceReaderDto ItemData = DeviceReaderList.get(position);

        //DeviceName
        holder.SelectReaderBinding.TxtPersonCESelectReaderDeviceName.setText(ItemData.Device.Name);
        //DeviceReader ReaderName
        holder.SelectReaderBinding.TxtPersonCESelectReaderReaderName.setText(ItemData.ReaderName);
        //Set Button For Position
        holder.SelectReaderBinding.BtnPersonCEAccessReaderSelect.setTag(position);
        //Click
        holder.SelectReaderBinding.BtnPersonCEAccessReaderSelect.setOnClickListener(BtnPersonCEAccessReaderSelect_Click);
    }

    @Override
    public int getItemCount() {
        // Zero readers means no rows, so the shared listener is never triggered.
        return DeviceReaderList.size();
    }
}
