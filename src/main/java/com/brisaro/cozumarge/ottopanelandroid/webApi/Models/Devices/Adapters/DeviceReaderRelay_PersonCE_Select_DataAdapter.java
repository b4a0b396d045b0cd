/*
 * Shows device relays as selectable rows, each with the relay name and a select button. The
 * adapter decides nothing itself: every row shares the one click listener passed in by the caller.
 * Each button's tag carries its row position, so that listener can tell from the view it receives
 * which relay in the list was picked.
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
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayDto;

import java.util.List;

public class DeviceReaderRelay_PersonCE_Select_DataAdapter extends RecyclerView.Adapter<DeviceReaderRelay_PersonCE_Select_ViewHolder> {

    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    /**
     * The caller supplies this one listener instance, every row shares it, and it is never
     * replaced here.
     */
    private final View.OnClickListener BtnPersonCEAccessReaderRelaySelect_Click;
    private final List<DeviceRelayDto> DeviceRelayList;

    public DeviceReaderRelay_PersonCE_Select_DataAdapter(Context context, Activity CurrentActivity, List<DeviceRelayDto> DeviceRelayList, View.OnClickListener BtnPersonCEAccessReaderRelaySelect_Click){

        this.CurrentContext = context;
        this.DeviceRelayList = DeviceRelayList;
        this.Current_Activity = CurrentActivity;
        this.BtnPersonCEAccessReaderRelaySelect_Click = BtnPersonCEAccessReaderRelaySelect_Click;
    }

    @NonNull
    @Override
    public DeviceReaderRelay_PersonCE_Select_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View SelectRelayView = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_person_ce_select_reader_relay, parent, false);
        return new DeviceReaderRelay_PersonCE_Select_ViewHolder(SelectRelayView);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceReaderRelay_PersonCE_Select_ViewHolder holder, int position) {

        // The tag is rewritten on each bind, so after recycling it always holds the current
        // position, which indexes DeviceRelayList.
        final DeviceRelayDto ItemData = DeviceRelayList.get(position);

        //Device Reader Relay Name
        holder.SelectRelayBinding.TxtPersonCESelectReaderRelayRelayName.setText(ItemData.RelayName);
        //Set Button For Position
        holder.SelectRelayBinding.BtnPersonCEAccessReaderRelaySelect.setTag(position);
        //Click
        holder.SelectRelayBinding.BtnPersonCEAccessReaderRelaySelect.setOnClickListener(BtnPersonCEAccessReaderRelaySelect_Click);
    }

    @Override
    public int getItemCount() {
        // An empty relay list shows no rows and gives the listener nothing to select.
        return DeviceRelayList.size();
    }
}
