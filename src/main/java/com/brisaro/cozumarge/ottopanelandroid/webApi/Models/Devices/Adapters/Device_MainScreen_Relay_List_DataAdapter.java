/*
 * Fills one device card's relay grid from the list that the main screen adapter passes in. Each
 * relay's name sits on an alternating card color, next to an open-close button whose icon reflects
 * the relay's state. The single touch handler from the main screen is attached to every button,
 * and each button's tag holds the relay's Id, so the handler identifies relays by id rather than
 * by position.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.RelayOpenTypeEnum;

import java.util.List;

public class Device_MainScreen_Relay_List_DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    private final FragmentManager MainFragmentManager;
    /**
     * Public and held by reference, so the items shown are the same objects as in the device DTO's
     * DeviceRelays list.
     */
    public final List<DeviceRelayMainScreenDto> DeviceRelayMainScreenDtoList;
    private View.OnTouchListener Btn_Open_Close_Relay_OnTouch;

    public Device_MainScreen_Relay_List_DataAdapter(Context context, Activity current_Activity, FragmentManager mainfragmentManager, List<DeviceRelayMainScreenDto> deviceRelays,View.OnTouchListener btn_Open_Close_Relay_OnTouch) {
        CurrentContext = context;
        Current_Activity = current_Activity;
        MainFragmentManager = mainfragmentManager;
        DeviceRelayMainScreenDtoList = deviceRelays;
        Btn_Open_Close_Relay_OnTouch = btn_Open_Close_Relay_OnTouch;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_mainscreen_device_relay, parent, false);
        return new DeviceMainScreen_Relay_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_general, int position) {
        DeviceRelayMainScreenDto deviceRelayMainScreenDto = DeviceRelayMainScreenDtoList.get(position);
        DeviceMainScreen_Relay_ViewHolder holder = (DeviceMainScreen_Relay_ViewHolder)holder_general;

        holder.DeviceMainScreenRelayBinding.TxtRelayMainScreenName.setText(deviceRelayMainScreenDto.RelayName);

        int rowColor;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Same alternation as the device cards: odd positions take listBeforeRowColor and even
            // ones listAfterRowColor.
            if (position % 2 == 1)
                rowColor = CurrentContext.getColor(R.color.listBeforeRowColor);
            else
                rowColor = CurrentContext.getColor(R.color.listAfterRowColor);
        }
        else
        {
            // Below API 23 the color is parsed from the resource's string form.
            if (position % 2 == 1)
                rowColor = Color.parseColor(CurrentContext.getString(R.color.listBeforeRowColor));
            else
                rowColor = Color.parseColor(CurrentContext.getString(R.color.listAfterRowColor));
        }
        holder.DeviceMainScreenRelayBinding.ViewMainScreenDeviceRelay.setCardBackgroundColor(rowColor);

        // Tagging with the relay Id instead of the position lets one handler, shared across every
        // device's grid, tell the relays apart.
        holder.DeviceMainScreenRelayBinding.BtnRelayOpenClose.setTag(deviceRelayMainScreenDto.Id);
        holder.DeviceMainScreenRelayBinding.BtnRelayOpenClose.setOnTouchListener(this.Btn_Open_Close_Relay_OnTouch);

        // An opened relay always shows the opened icon; a closed one shows the blue icon if its
        // open type is PressOnOpen and the closed icon otherwise.
        if(deviceRelayMainScreenDto.RelayIsOpened)
            holder.DeviceMainScreenRelayBinding.BtnRelayOpenClose.setImageResource(R.drawable.relay_opened_48_48);
        else
        {
            if(deviceRelayMainScreenDto.RelayOpenType() == RelayOpenTypeEnum.PressOnOpen)
                holder.DeviceMainScreenRelayBinding.BtnRelayOpenClose.setImageResource(R.drawable.relay_blue_64_64);
            else
                holder.DeviceMainScreenRelayBinding.BtnRelayOpenClose.setImageResource(R.drawable.relay_closed_48_48);
        }
    }

    @Override
    public int getItemCount() {
        return DeviceRelayMainScreenDtoList.size();
    }
}
