/*
 * Lists a device's relays in a RecyclerView, showing each relay's number, name and open type, and
 * lets a tap on the name open that relay's edit screen. Each row's name button first asks
 * UserService over Retrofit whether the user may edit relays. Only a positive answer swaps
 * Device_Relay_Create_Edit_Fragment into the main navigation container through the FragmentManager
 * passed in. The adapter reads the list it was given by reference, so the rows show whatever the
 * caller's list holds at bind time.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Relay_Create_Edit_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.RelayOpenTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceRelayDto_List_DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    private final FragmentManager MainFragmentManager;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both read it, so the caller
     * must notify the adapter after changing it.
     */
    List<DeviceRelayDto> DeviceRelayDtoList;

    public DeviceRelayDto_List_DataAdapter(Context context, Activity current_Activity, FragmentManager mainfragmentManager, List<DeviceRelayDto> deviceRelays) {
        CurrentContext = context;
        Current_Activity = current_Activity;
        MainFragmentManager = mainfragmentManager;
        DeviceRelayDtoList = deviceRelays;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_devicerelay, parent, false);
        return new DeviceRelayDto_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_general, int position) {
        DeviceRelayDto deviceRelayDto = DeviceRelayDtoList.get(position);
        DeviceRelayDto_ViewHolder holder = (DeviceRelayDto_ViewHolder)holder_general;

        holder.DeviceRelayBinding.TxtDeviceRelayListRelayNumber.setText(String.valueOf(deviceRelayDto.RelayNumber));
        holder.DeviceRelayBinding.TxtDeviceRelayListName.setText(deviceRelayDto.RelayName);
        // The open type label comes from RelayOpenTypeEnum.GetEnumString, which is given the
        // context to resolve the text.
        holder.DeviceRelayBinding.TxtDeviceRelayListType.setText(RelayOpenTypeEnum.GetEnumString(CurrentContext,deviceRelayDto.RelayOpenType()));

        // The listener is set anew on each bind and closes over this row's DTO, so a recycled row
        // acts on the relay it now shows.
        holder.DeviceRelayBinding.BtnDeviceRelayListName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The access check runs asynchronously through enqueue, so the row may have been
                // rebound by the time the answer arrives, but the captured DTO still names the
                // relay that was tapped.
                UserService.CheckUserAccess("ManageDeviceRelays","Mobile_Edit").enqueue(new Callback<ResponseModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                        // The body is read only when HttpClient_Code_Control accepts the response;
                        // for any other response the callback does nothing more here.
                        if(ServiceExtensions.HttpClient_Code_Control(response,CurrentContext))
                        {
                            // A missing body ends the handler without any message to the user.
                            if(response.body() == null) return;

                            if(response.body().Data)
                            {
                                // The edit fragment gets the relay's device id and relay id; the
                                // false flag is passed to its constructor as is.
                                Fragment newFragment = new Device_Relay_Create_Edit_Fragment(deviceRelayDto.DeviceId,deviceRelayDto.Id,false);
                                // Replacing the nav host content and adding the transaction to the
                                // back stack lets the back button return to this list.
                                MainFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_content_logined_global,newFragment).addToBackStack(String.valueOf(newFragment.getId())).commit();
                            }
                            else
                            {
                                OttoToast.makeText(CurrentContext, R.string.user_acces_not, Toast.LENGTH_LONG).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                        // A failed call ends here with a generic process-error toast and is not
                        // retried.
                        OttoToast.makeText(CurrentContext, R.string.process_error, Toast.LENGTH_LONG).show();
                    }
                });

            }
        });


    }

    @Override
    public int getItemCount() {
        return DeviceRelayDtoList.size();
    }
}
