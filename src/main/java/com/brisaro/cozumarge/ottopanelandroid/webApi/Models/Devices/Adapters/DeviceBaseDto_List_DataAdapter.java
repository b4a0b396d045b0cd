/*
 * Lists devices in a RecyclerView, one row per device, showing its name with edit, reader-list and
 * relay-list buttons. Every button click first sends an asynchronous permission check through
 * UserService.CheckUserAccess with a module and action name. The target fragment opens in the
 * shared content container only when the response passes
 * ServiceExtensions.HttpClient_Code_Control, has a body and carries a true Data value. A false
 * answer shows an access-denied toast, and a transport failure shows a process-error toast. The
 * device list is read directly on every bind and count.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters;

import android.annotation.SuppressLint;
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
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Create_Edit_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Reader_List_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Relay_List_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceBaseDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * There is a single view type: onCreateViewHolder always builds a DeviceBaseDto_ViewHolder, which
 * is why the cast in onBindViewHolder holds.
 */
public class DeviceBaseDto_List_DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    private final FragmentManager MainFragmentManager;
    /**
     * The constructor stores this reference without copying it, so callers that change the list
     * must notify the adapter for RecyclerView to redraw.
     */
    List<DeviceBaseDto> DeviceBaseDtoList;

    public DeviceBaseDto_List_DataAdapter(Context context, Activity CurrentActivity, FragmentManager MainFM, List<DeviceBaseDto> DeviceBaseDtoList) {
        this.CurrentContext = context;
        this.Current_Activity = CurrentActivity;
        this.MainFragmentManager = MainFM;
        this.DeviceBaseDtoList = DeviceBaseDtoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the inflated root its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_devicebasedto, parent, false);
        return new DeviceBaseDto_ViewHolder(view);
    }

    /**
     * Runs each time a row is shown or recycled for a new position, so all three click listeners
     * are set again here; otherwise a recycled row would still act on the device it showed before.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Declared final so the listeners below capture the device bound at this moment, not
        // whatever position the row holds when it is clicked.
        final DeviceBaseDto deviceBaseDto = DeviceBaseDtoList.get(position);
        DeviceBaseDto_ViewHolder deviceBaseDtoHolder = (DeviceBaseDto_ViewHolder) holder;

        //Device Name
        deviceBaseDtoHolder.DeviceBaseDtoBinding.TxtDeviceNameList.setText(deviceBaseDto.Name);

        //Device Reader Button bind
        deviceBaseDtoHolder.DeviceBaseDtoBinding.BtnDeviceReaderList.setTag(position);

        //Device Relay Button bind
        deviceBaseDtoHolder.DeviceBaseDtoBinding.BtnDeviceRelayList.setTag(position);

        //Device Edit Button bind
        deviceBaseDtoHolder.DeviceBaseDtoBinding.BtnDeviceEdit.setTag(position);

        //Device Edit Button Click
        deviceBaseDtoHolder.DeviceBaseDtoBinding.BtnDeviceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks whether the user may edit devices. enqueue returns at once, and Retrofit
                // later delivers the answer to onResponse or onFailure on the Android main thread,
                // so the fragment transaction below runs on that thread.
                UserService.CheckUserAccess("ManageDevices","Mobile_Edit").enqueue(new Callback<ResponseModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {

                        // If HttpClient_Code_Control returns false, nothing more happens in this
                        // callback.
                        if (ServiceExtensions.HttpClient_Code_Control(response,CurrentContext)) {

                            if(response.body() != null){

                                // Data holds the server's yes or no answer for the module and
                                // action pair.
                                boolean UserAccessEdit = response.body().Data;

                                if(UserAccessEdit){

                                    // Opens the create/edit screen for this device's Id.
                                    Fragment newFragment = new Device_Create_Edit_Fragment(deviceBaseDto.Id,false);
                                    // Replaces whatever is in the logged-in content container and
                                    // adds the change to the back stack, so Back returns to this
                                    // device list.
                                    MainFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_content_logined_global, newFragment).addToBackStack(String.valueOf(newFragment.getId())).commit();
                                }else{

                                    // Reached when the server answers but denies the permission.
                                    OttoToast.makeText(CurrentContext, R.string.user_acces_not, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {

                        // Retrofit calls this for network errors or a response it cannot convert,
                        // not for an HTTP error status, which goes to onResponse.
                        OttoToast.makeText(CurrentContext, R.string.process_error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        //Device Reader Button Click
        deviceBaseDtoHolder.DeviceBaseDtoBinding.BtnDeviceReaderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the edit button, but it checks list permission on device readers
                // and gives the reader list the whole device object rather than only its Id.
                UserService.CheckUserAccess("ManageDeviceReaders","Mobile_List").enqueue(new Callback<ResponseModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {

                        if (ServiceExtensions.HttpClient_Code_Control(response,CurrentContext)) {

                            if(response.body() != null){

                                boolean UserAccessList = response.body().Data;

                                if(UserAccessList){

                                    Fragment newFragment = new Device_Reader_List_Fragment(deviceBaseDto);
                                    MainFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_content_logined_global, newFragment).addToBackStack(String.valueOf(newFragment.getId())).commit();
                                }else{

                                    OttoToast.makeText(CurrentContext, R.string.user_acces_not, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {

                        OttoToast.makeText(CurrentContext, R.string.process_error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        //Device Relay Button Click
        deviceBaseDtoHolder.DeviceBaseDtoBinding.BtnDeviceRelayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow again for device relays: it checks list permission on relays, then the
                // relay list fragment receives the full device object.
                UserService.CheckUserAccess("ManageDeviceRelays","Mobile_List").enqueue(new Callback<ResponseModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {

                        if (ServiceExtensions.HttpClient_Code_Control(response,CurrentContext)) {

                            if(response.body() != null){

                                boolean UserAccessList = response.body().Data;

                                if(UserAccessList){

                                    Fragment newFragment = new Device_Relay_List_Fragment(deviceBaseDto);
                                    MainFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_content_logined_global, newFragment).addToBackStack(String.valueOf(newFragment.getId())).commit();
                                }else{

                                    OttoToast.makeText(CurrentContext, R.string.user_acces_not, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {

                        OttoToast.makeText(CurrentContext, R.string.process_error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; the size is read on each call, so it follows changes made
        // to the shared list.
        return DeviceBaseDtoList.size();
    }
}
