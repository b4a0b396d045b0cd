/*
 * Builds the main screen's device cards from the shared StaticData.DeviceMainScreenDtoList. Each
 * card holds the device name, a connection button, settings, person sync, advanced-process and
 * open-all-relays buttons, and a nested two-column grid of that device's relays. The click and
 * touch handlers all come from the caller; the adapter attaches them and tags each button with the
 * card's position so a handler can look up the device. The expand button toggles a detail section
 * whose state is kept on the DTO, and the relay and process sections are shown only while the
 * device's Bluetooth flag is set.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;

public class Device_MainScreen_List_DataAdapter extends RecyclerView.Adapter<DeviceDto_ViewHolder> {

    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    private final FragmentManager MainFragmentManager;
    /**
     * These handlers are shared by every card; the device a click concerns is read from the view's
     * tag, which holds the position at bind time.
     */
    private final View.OnClickListener Btn_Connect_DisConnect_Device_OnClick;
    /**
     * Not attached to the cards themselves; it is handed down to each nested relay adapter.
     */
    private final View.OnTouchListener Btn_Open_Close_Relay_OnTouch;
    private final View.OnClickListener Btn_Open_All_Relay_Click;
    private final View.OnClickListener Btn_DeviceSetting_OnClick;
    private final View.OnClickListener Btn_DevicePersonSync_OnClick;
    private final View.OnClickListener Btn_MainScreenDevice_AdvancedProcess_OnClick;

    public Device_MainScreen_List_DataAdapter(Context context, Activity currentActivity, FragmentManager fragmentManager,View.OnClickListener btn_Connect_DisConnect_Device_OnClick,View.OnTouchListener btn_Open_Close_Relay_OnTouch,View.OnClickListener btn_Open_All_Relay_Click,View.OnClickListener btn_DeviceSetting_OnClick,View.OnClickListener btn_DevicePersonSync_OnClick,View.OnClickListener btn_MainScreenDevice_AdvancedProcess_OnClick) {
        CurrentContext = context;
        MainFragmentManager = fragmentManager;
        Current_Activity = currentActivity;
        Btn_Connect_DisConnect_Device_OnClick = btn_Connect_DisConnect_Device_OnClick;
        Btn_Open_Close_Relay_OnTouch = btn_Open_Close_Relay_OnTouch;
        Btn_Open_All_Relay_Click = btn_Open_All_Relay_Click;
        Btn_DeviceSetting_OnClick = btn_DeviceSetting_OnClick;
        Btn_DevicePersonSync_OnClick = btn_DevicePersonSync_OnClick;
        Btn_MainScreenDevice_AdvancedProcess_OnClick = btn_MainScreenDevice_AdvancedProcess_OnClick;
    }

    @NonNull
    @Override
    public DeviceDto_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_mainscreen_device, parent, false);
        return new DeviceDto_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DeviceDto_ViewHolder holder, int position) {
        // Items come from the static list, not from a constructor argument, so that list must be
        // changed before the adapter is notified; getItemCount reads the same list.
        DeviceMainScreenDto deviceMainScreenDto = StaticData.DeviceMainScreenDtoList.get(position);

        holder.DeviceMainScreenBinding.TxtDeviceMainScreenName.setText(deviceMainScreenDto.Name);

        int rowColor;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Odd positions get listBeforeRowColor and even ones listAfterRowColor, so positions
            // 0, 1 and 2 show after, before, after.
            if (position % 2 == 1)
                rowColor = CurrentContext.getColor(R.color.listBeforeRowColor);
            else
                rowColor = CurrentContext.getColor(R.color.listAfterRowColor);
        }
        else
        {
            // Below API 23 Context.getColor is not available, so the color resource is read in its
            // string form and parsed with Color.parseColor.
            if (position % 2 == 1)
                rowColor = Color.parseColor(CurrentContext.getString(R.color.listBeforeRowColor));
            else
                rowColor = Color.parseColor(CurrentContext.getString(R.color.listAfterRowColor));
        }

        holder.DeviceMainScreenBinding.ViewDeviceListItemCard.setCardBackgroundColor(rowColor);

        // The tag carries the position so that the shared click handler can index
        // StaticData.DeviceMainScreenDtoList.
        holder.DeviceMainScreenBinding.FabBluetoothConnectionMainScreen.setTag(position);
        holder.DeviceMainScreenBinding.FabBluetoothConnectionMainScreen.setOnClickListener(this.Btn_Connect_DisConnect_Device_OnClick);

        holder.DeviceMainScreenBinding.BtnMainScreenOpenAllRelays.setTag(position);
        holder.DeviceMainScreenBinding.BtnMainScreenOpenAllRelays.setOnClickListener(this.Btn_Open_All_Relay_Click);

        if(deviceMainScreenDto.Device_BlueTooth_Is_Connected)
            holder.DeviceMainScreenBinding.FabBluetoothConnectionMainScreen.setImageResource(R.drawable.device_connected_48_48);
        else
            holder.DeviceMainScreenBinding.FabBluetoothConnectionMainScreen.setImageResource(R.drawable.device_not_connected_48_48);


        // Restoring the stored expanded flag makes a recycled card show its own device's state,
        // not the state of the device it showed before.
        Expand_Collapse_Process_Layout(holder,deviceMainScreenDto,deviceMainScreenDto.Device_Process_Layout_Expanded);
        holder.DeviceMainScreenBinding.BtnMainScreenDeviceExpand.setOnClickListener(v -> {
            // The new state is the inverse of what is on screen: a GONE detail section means
            // expand, so display becomes true.
            boolean processLayoutDisplayStatus = holder.DeviceMainScreenBinding.LayoutMainScreenDeviceDetail.getVisibility() == View.GONE;
            Expand_Collapse_Process_Layout(holder,deviceMainScreenDto, processLayoutDisplayStatus);
        });

        holder.DeviceMainScreenBinding.BtnMainScreenDeviceSetting.setTag(position);
        holder.DeviceMainScreenBinding.BtnMainScreenDeviceSetting.setOnClickListener(this.Btn_DeviceSetting_OnClick);

        holder.DeviceMainScreenBinding.BtnMainScreenPersonSync.setTag(position);
        holder.DeviceMainScreenBinding.BtnMainScreenPersonSync.setOnClickListener(this.Btn_DevicePersonSync_OnClick);

        holder.DeviceMainScreenBinding.BtnMainScreenDeviceAdvancedProcess.setTag(position);
        holder.DeviceMainScreenBinding.BtnMainScreenDeviceAdvancedProcess.setOnClickListener(this.Btn_MainScreenDevice_AdvancedProcess_OnClick);

        // A new layout manager and relay adapter are built on every bind, so the nested grid
        // always shows the bound device's DeviceRelays list.
        GridLayoutManager RelaysGridLayoutManager = new GridLayoutManager(CurrentContext,2);
        holder.DeviceMainScreenBinding.RecycleMainScreenDeviceRelays.setLayoutManager(RelaysGridLayoutManager);

        Device_MainScreen_Relay_List_DataAdapter device_mainScreen_relay_list_dataAdapter = new Device_MainScreen_Relay_List_DataAdapter(CurrentContext,Current_Activity,MainFragmentManager,deviceMainScreenDto.DeviceRelays, Btn_Open_Close_Relay_OnTouch);
        holder.DeviceMainScreenBinding.RecycleMainScreenDeviceRelays.setAdapter(device_mainScreen_relay_list_dataAdapter);

        // A disconnected device hides both its relay grid and its process section, while the
        // connection button stays visible.
        if(deviceMainScreenDto.Device_BlueTooth_Is_Connected)
        {
            holder.DeviceMainScreenBinding.LayoutMainScreenDeviceRelays.setVisibility(View.VISIBLE);
            holder.DeviceMainScreenBinding.LayoutMainScreenDeviceProcess.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.DeviceMainScreenBinding.LayoutMainScreenDeviceRelays.setVisibility(View.GONE);
            holder.DeviceMainScreenBinding.LayoutMainScreenDeviceProcess.setVisibility(View.GONE);
        }
    }

    private void Expand_Collapse_Process_Layout(DeviceDto_ViewHolder holder,DeviceMainScreenDto deviceMainScreenDto, boolean display)
    {
        // The flag is stored first so that the next bind of this device, on any holder, restores
        // the same state.
        deviceMainScreenDto.Device_Process_Layout_Expanded = display;

        if(display)
        {
            holder.DeviceMainScreenBinding.BtnMainScreenDeviceExpand.setImageResource(R.drawable.collapse_icon);
            holder.DeviceMainScreenBinding.LayoutMainScreenDeviceDetail.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.DeviceMainScreenBinding.BtnMainScreenDeviceExpand.setImageResource(R.drawable.expand_icon);
            holder.DeviceMainScreenBinding.LayoutMainScreenDeviceDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return StaticData.DeviceMainScreenDtoList.size();
    }
}
