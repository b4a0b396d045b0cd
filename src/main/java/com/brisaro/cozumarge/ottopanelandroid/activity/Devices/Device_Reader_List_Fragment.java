/*
 * Shows the readers attached to one device in a swipe-to-refresh list, fetched from the device
 * service for the current company, and opens the create screen when the user is allowed to add
 * one. The device comes in through the constructor and is also stored in the arguments bundle, so
 * onCreate can restore it when the system recreates the fragment with the empty constructor.
 * onCreateView binds the title, add button and recycler view, then starts a load, and onResume
 * loads again. Each successful load replaces the list and builds a new adapter. A failed,
 * forbidden or empty-body response shows a toast and leaves the screen.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Devices;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentDeviceReaderListBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters.DeviceReaderDto_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceBaseDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Device_Reader_List_Fragment extends Fragment {
    //region FEILDS
    FragmentDeviceReaderListBinding DeviceReaderListBinding;
    /**
     * Starts empty and is replaced by the server's list on each successful load, so the adapter
     * and the count label always reflect the last response.
     */
    List<DeviceReaderDto> DeviceReaderList = new ArrayList<>();
    private DeviceBaseDto Device;
    //endregion

    public Device_Reader_List_Fragment() { }

    /**
     * The device goes into the arguments as well as the field because the system rebuilds
     * fragments through the no-argument constructor and keeps only the bundle. putSerializable
     * requires DeviceBaseDto to be Serializable.
     */
    public Device_Reader_List_Fragment(DeviceBaseDto device) {
        this.Device = device;
        Bundle bundle = new Bundle();
        bundle.putSerializable("Device", Device);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Restores the device after recreation. When no arguments were ever set (empty
            // constructor), Device stays null and onCreateView backs out.
            Device = (DeviceBaseDto) getArguments().getSerializable("Device");
        }
    }

    //region CREATE
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without a device there is nothing to list, so the screen backs out and returns no view
        // before the binding is inflated. Going back is queued: a back press while the screen is
        // being shown throws.
        if (Device == null) {
            getParentFragmentManager().popBackStack();
            return null;
        }

        // Inflate the layout for this fragment
        DeviceReaderListBinding = FragmentDeviceReaderListBinding.inflate(inflater, container, false);

        // Set Screen Title
        DeviceReaderListBinding.TxtDeviceReaderDeviceName.setText(Device.Name);
        // Define Add Button
        DeviceReaderListBinding.FabAddDeviceReader.setOnClickListener(this::Btn_AddNew_Click);

        // Set Recycle Properties
        setUpRecyclerView();

        // set Refresh Layout
        DeviceReaderListBinding.SwipeDeviceReader.setOnRefreshListener(() -> {
            // Hide the refresh indicator, then reload the list
            DeviceReaderListBinding.SwipeDeviceReader.setRefreshing(false);
            LoadDataToList();
        });

        LoadDataToList();

        // Set Up Keyboard Hide
        ScreenManager.HideKeyboard(requireActivity());

        return DeviceReaderListBinding.getRoot();
    }


    /**
     * Asks the server whether the user may create device readers before opening the editor, so the
     * editor is never shown to a user without that right. The editor receives this device's id, 0
     * and true.
     */
    private void Btn_AddNew_Click(View view) {
        //region CHECK USER ACCESS
        UserService.CheckUserAccess("ManageDeviceReaders", "Mobile_Create").enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                // The answer can arrive after the user has left this screen. Without this check,
                // getParentFragmentManager would throw on a fragment that is no longer attached.
                if (!isAdded()) return;
                if (ServiceExtensions.HttpClient_Code_Control(response, isAdded() ? getActivity() : getContext())) {
                    if (response.body() != null) {
                        if (response.body().Data) {
                            Fragment editFragment = new Device_Reader_Create_Edit_Fragment(Device.Id, 0, true);
                            // Insert the fragment by replacing any existing fragment
                            FragmentManager fragmentManager = getParentFragmentManager();
                            // Replacing the shared host container and adding the transaction to
                            // the back stack means that back returns here. onResume then reloads,
                            // so a newly created reader appears in the list.
                            fragmentManager.beginTransaction()
                                    .replace(R.id.nav_host_fragment_content_logined_global, editFragment)
                                    .addToBackStack(String.valueOf(editFragment.getId()))
                                    .commit();
                        } else {
                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
        //endregion
    }
    //endregion

    //region LOAD DATA
    private void setUpRecyclerView() {
        // Tells the recycler that its own size does not depend on its items, so adapter changes do
        // not force a relayout of the view itself.
        DeviceReaderListBinding.RecycleDeviceReader.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(isAdded() ? getActivity() : getContext());
        DeviceReaderListBinding.RecycleDeviceReader.setLayoutManager(linearLayoutManager);
    }

    private void LoadDataToList() {

        //region LOADING
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        //endregion

        //region GET DATA PROCESS
        DeviceService.GetDeviceReaders(StaticData.Global_Data.Get_Current_Company().Id, Device.Id).enqueue(new Callback<List<DeviceReaderDto>>() {
            @Override
            public void onResponse(Call<List<DeviceReaderDto>> call, Response<List<DeviceReaderDto>> response) {
                // Stop is called before the isAdded check so that it runs even when the fragment
                // has already been detached.
                Loading.Stop();
                if (!isAdded()) return;

                // HttpClient_Code_Control decides whether the response counts as success. When it
                // does not, the status code picks the message: 403 gives the access-denied text
                // and any other code gives the generic error. In every failing branch the screen
                // is left.
                if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {

                    // Convert Body
                    List<DeviceReaderDto> Returned_Data = response.body();

                    // Check Data
                    if (Returned_Data == null) {
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                        Log.e("DeviceReaderList", "GetDeviceReaders == null");
                        // A successful status with no body is treated as an error, because there
                        // would be no list to show.
                        requireActivity().onBackPressed();
                    } else {

                        // Keeps the returned list itself rather than a copy, so the adapter built
                        // next works on exactly what the server sent.
                        DeviceReaderList = Returned_Data;
                        SetListDataSource();
                    }
                } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) { // User Not Authorized
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                } else {
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<List<DeviceReaderDto>> call, Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }
        });
        //endregion
    }
    //endregion

    //region LIST
    // Set List Adapter
    private void SetListDataSource() {
        // A new adapter is built on every load instead of updating the old one. The count label is
        // taken from the same list, so three returned readers shows "3".
        DeviceReaderDto_List_DataAdapter DeviceReaderAdapter = new DeviceReaderDto_List_DataAdapter(isAdded() ? getActivity() : getContext(), requireActivity(), getParentFragmentManager(), DeviceReaderList);
        DeviceReaderListBinding.RecycleDeviceReader.setAdapter(DeviceReaderAdapter);
        DeviceReaderListBinding.TxtDeviceReaderCount.setText(String.valueOf(DeviceReaderList.size()));
    }
    // endregion

    //region OnResume
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user comes back from the create or
        // edit screen. On first show, onCreateView has already started a load, so two requests are
        // sent. Without a device onCreateView has gone back and there is nothing to load.
        if (Device != null)
            LoadDataToList();
    }
    //endregion
}
