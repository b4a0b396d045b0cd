/*
 * Shows a device's relays as editable rows, each with the relay name and an input for its time in
 * milliseconds, and writes what the user types straight back into the matching
 * DeviceRelayMainScreenDto. The list is held by reference, so the caller can read the edited
 * RelayTimeMs values from the same objects afterwards. Each bind swaps the row's TextWatcher,
 * which is kept on the view holder, for one tied to the row's current DTO.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayMainScreenDto;

import java.util.List;

public class DeviceSettingRelay_List_DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller by reference; the watchers change its items in place.
     */
    List<DeviceRelayMainScreenDto> DeviceRelayMainScreenDtoList;

    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    private final FragmentManager MainFragmentManager;

    public DeviceSettingRelay_List_DataAdapter(Context currentContext, Activity current_Activity, FragmentManager mainFragmentManager, List<DeviceRelayMainScreenDto> deviceRelayMainScreenDtoList) {
        CurrentContext = currentContext;
        Current_Activity = current_Activity;
        MainFragmentManager = mainFragmentManager;
        DeviceRelayMainScreenDtoList = deviceRelayMainScreenDtoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_devicesetting_relay, parent, false);
        return new DeviceSettingRelay_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_general, int position) {
        DeviceRelayMainScreenDto deviceRelayMainScreenDto = DeviceRelayMainScreenDtoList.get(position);
        DeviceSettingRelay_ViewHolder holder = (DeviceSettingRelay_ViewHolder)holder_general;

        holder.RelayBinding.TxtDeviceSettingRelayName.setText(deviceRelayMainScreenDto.RelayName);
        // A recycled row still carries the watcher of the relay it showed before; it is removed
        // first, so neither setText nor typing writes into that relay's DTO.
        holder.RelayBinding.TxtDeviceSettingRelayTimeMs.removeTextChangedListener(holder.RelayTimeWatcher);
        // The stored time is set while no watcher is attached, so showing it does not write it
        // back into any DTO.
        holder.RelayBinding.TxtDeviceSettingRelayTimeMs.setText(String.valueOf(deviceRelayMainScreenDto.RelayTimeMs));

        // The watcher closes over this position's DTO and is stored on the holder so that the next
        // bind can remove it.
        holder.RelayTimeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // When NsValidation.StringIsNull flags the text, the time becomes 0; otherwise the
                // text is parsed as an int, so typing 250 stores 250.
                if(NsValidation.StringIsNull(s.toString(),1))
                    deviceRelayMainScreenDto.RelayTimeMs = 0;
                else
                    deviceRelayMainScreenDto.RelayTimeMs = Integer.parseInt(s.toString());

            }
        };
        holder.RelayBinding.TxtDeviceSettingRelayTimeMs.addTextChangedListener(holder.RelayTimeWatcher);

    }

    @Override
    public int getItemCount() {
        return DeviceRelayMainScreenDtoList.size();
    }
}
