/*
 * Lists the readers of a device, showing each reader's number and name with an edit button. The
 * edit click sends an asynchronous CheckUserAccess request for reader editing. The reader
 * create/edit fragment replaces the shared content container, and goes on the back stack, only
 * when the response passes HttpClient_Code_Control, has a body and has a true Data value. A false
 * answer and a transport failure each show a toast.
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
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Reader_Create_Edit_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * There is a single view type, so every holder reaching onBindViewHolder is a
 * DeviceReaderDto_ViewHolder and the cast there holds.
 */
public class DeviceReaderDto_List_DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    private final FragmentManager MainFragmentManager;
    /**
     * Stored by reference; each bind and count call reads it directly.
     */
    List<DeviceReaderDto> DeviceReaderDtoList;

    public DeviceReaderDto_List_DataAdapter(Context context, Activity CurrentActivity, FragmentManager MainFM, List<DeviceReaderDto> DeviceReaderDtoList){

        this.CurrentContext = context;
        this.Current_Activity = CurrentActivity;
        this.MainFragmentManager = MainFM;
        this.DeviceReaderDtoList = DeviceReaderDtoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against parent with attachToRoot false, so the row gets layout parameters while
        // RecyclerView does the attaching.
        View DeviceReaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_devicereader, parent, false);
        return new DeviceReaderDto_ViewHolder(DeviceReaderView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Final so the edit listener opens the reader bound now; the listener is set again on each
        // bind, so a recycled row never keeps an old reader.
        final DeviceReaderDto deviceReaderDto = DeviceReaderDtoList.get(position);
        DeviceReaderDto_ViewHolder deviceReaderDtoHolder = (DeviceReaderDto_ViewHolder) holder;

        //Device Reader Number
        deviceReaderDtoHolder.DevicereaderBinding.TxtDeviceReaderListReaderNo.setText(String.valueOf(deviceReaderDto.ReaderNumber));

        //Device Reader Name
        deviceReaderDtoHolder.DevicereaderBinding.TxtDeviceReaderListName.setText(deviceReaderDto.ReaderName);

        //Device Reader Edit Button Click
        deviceReaderDtoHolder.DevicereaderBinding.BtnDeviceReaderListEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks edit permission on device readers before opening anything; the answer
                // arrives later in onResponse or onFailure.
                UserService.CheckUserAccess("ManageDeviceReaders","Mobile_Edit").enqueue(new Callback<ResponseModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {

                        if (ServiceExtensions.HttpClient_Code_Control(response,CurrentContext)) {

                            if(response.body() != null){

                                boolean UserAccessEdit = response.body().Data;

                                if(UserAccessEdit){

                                    // Passes both the owning DeviceId and this reader's Id.
                                    Fragment newFragment = new Device_Reader_Create_Edit_Fragment(deviceReaderDto.DeviceId,deviceReaderDto.Id,false);
                                    // Adding the replacement to the back stack lets Back return to
                                    // this reader list.
                                    MainFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_content_logined_global, newFragment).addToBackStack(String.valueOf(newFragment.getId())).commit();
                                }else{

                                    OttoToast.makeText(CurrentContext, R.string.user_acces_not, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {

                        // Network or conversion failures land here; HTTP error codes go to
                        // onResponse instead.
                        OttoToast.makeText(CurrentContext, R.string.process_error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A device with zero readers gives an empty list with no rows.
        return DeviceReaderDtoList.size();
    }
}
