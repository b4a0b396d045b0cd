/*
 * Shows the relays of one device in a list loaded from the server for the current company, and
 * opens a create screen after a server-side permission check. The device comes in through the
 * constructor, is kept in the arguments bundle and is read back in onCreate, so onCreateView and
 * every later step can use it. LoadDataToList fetches the relays, stores them in DeviceRelayList
 * and passes them to SetListDataSource, which builds a new adapter and updates the count. Loading
 * runs when the view is made, on swipe-to-refresh and on each resume, and any failed load shows a
 * message and leaves the screen.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Devices;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentDeviceRelayListBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters.DeviceRelayDto_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceBaseDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Device_Relay_List_Fragment extends Fragment {

    /**
     * The system recreates fragments through this empty constructor, and the device then comes
     * only from the arguments set by the other constructor.
     */
    public Device_Relay_List_Fragment() { }

    /**
     * Stores the device both in the field and in the arguments under the key "Device", which
     * onCreate reads back; the arguments survive recreation while the field does not.
     */
    public Device_Relay_List_Fragment(DeviceBaseDto device) {
        Device = device;
        Bundle bundle = new Bundle();
        bundle.putSerializable("Device", Device);
        setArguments(bundle);
    }

    /**
     * Set only in onCreateView once a device exists; every other method uses it without a null
     * check.
     */
    FragmentDeviceRelayListBinding DeviceRelayListBinding;
    /**
     * Each successful load replaces this list rather than filling it; it stays empty until the
     * first answer.
     */
    List<DeviceRelayDto> DeviceRelayList = new ArrayList<>();
    private DeviceBaseDto Device;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Overwrites whatever the constructor set. The cast needs the stored value to be a
            // DeviceBaseDto, and a missing key yields null, which onCreateView handles.
            Device = (DeviceBaseDto) getArguments().getSerializable("Device");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // With no device there is nothing to list, so go back and return no view. Nothing below
        // runs, so Device is never null past this point; onResume loads nothing without it. Going
        // back is queued: a back press while the screen is being shown throws.
        if (Device==null) {
            getParentFragmentManager().popBackStack();
            return null;
        }
        DeviceRelayListBinding = FragmentDeviceRelayListBinding.inflate(inflater, container, false);
        DeviceRelayListBinding.TxtDeviceRelayDeviceName.setText(Device.Name);
        DeviceRelayListBinding.FabAddDviceRelay.setOnClickListener(this::Btn_AddNew_Click);
        setUpRecyclerView();
        DeviceRelayListBinding.SwipeDeviceRelay
                .setOnRefreshListener(
                        () -> {
                            // The swipe spinner is cleared at once because LoadDataToList shows
                            // its own wait message.
                            DeviceRelayListBinding.SwipeDeviceRelay.setRefreshing(false);
                            LoadDataToList();
                        }
                );
        // onResume also calls LoadDataToList right after this, so the first showing sends two
        // requests, and each answer replaces the list.
        LoadDataToList();
        ScreenManager.HideKeyboard(requireActivity());
        return DeviceRelayListBinding.getRoot();
    }

    private void Btn_AddNew_Click(View v) {
        // Asks the server whether the user may create relays. The screen opens only on a true
        // answer; a failed code check or an empty body does nothing here.
        UserService.CheckUserAccess("ManageDeviceRelays", "Mobile_Create")
                .enqueue(new Callback<ResponseModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                        // Answers can arrive after the user has left; past this check
                        // getParentFragmentManager and requireActivity can be used without
                        // throwing.
                        if (!isAdded()) return;
                        if (ServiceExtensions.HttpClient_Code_Control(response, isAdded() ? getActivity() : getContext())) {
                            if (response.body() != null) {
                                if (response.body().Data) {
                                    // Opened for the shown device's Id. It replaces this fragment
                                    // in the main container and goes on the back stack, so back
                                    // returns here and onResume reloads the list.
                                    Fragment Create_Fragment = new Device_Relay_Create_Edit_Fragment(Device.Id, 0, true);
                                    getParentFragmentManager()
                                            .beginTransaction()
                                            .replace(R.id.nav_host_fragment_content_logined_global, Create_Fragment)
                                            .addToBackStack(String.valueOf(Create_Fragment.getId()))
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
    }

    private void setUpRecyclerView() {
        DeviceRelayListBinding.RecycleDeviceRelay.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(isAdded() ? getActivity() : getContext());
        DeviceRelayListBinding.RecycleDeviceRelay.setLayoutManager(layoutManager);
    }

    private void LoadDataToList() {
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        // Both ids are read when the request is made: the company from the shared StaticData and
        // the device from this fragment.
        DeviceService.GetDeviceRelays(StaticData.Global_Data.Get_Current_Company().Id, Device.Id)
                .enqueue(new Callback<List<DeviceRelayDto>>() {

                    @Override
                    public void onResponse(Call<List<DeviceRelayDto>> call, Response<List<DeviceRelayDto>> response) {
                        // The wait message is closed before the isAdded check, so it does not stay
                        // up after the user has left.
                        Loading.Stop();
                        if (!isAdded()) return;
                        if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                            List<DeviceRelayDto> LoadedDeviceRelaysList = response.body();
                            // A passing code check with no body counts as an error: it shows a
                            // message, writes a log entry and goes back.
                            if (LoadedDeviceRelaysList == null) {
                                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                                Log.e("DeviceReaderList", "GetDeviceReaders == null");
                                requireActivity().onBackPressed();
                            } else {
                                // The server's list replaces the old one; an empty list shows zero
                                // rows and a count of 0.
                                DeviceRelayList = LoadedDeviceRelaysList;
                                SetListDataSource();
                            }
                        } else {
                            // A 403 gets its own access message and every other rejected code gets
                            // the general error; both leave the screen.
                            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                                requireActivity().onBackPressed();
                            } else {
                                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                                requireActivity().onBackPressed();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DeviceRelayDto>> call, Throwable t) {
                        Loading.Stop();
                        if (!isAdded()) return;
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                        requireActivity().onBackPressed();
                    }
                });
    }

    private void SetListDataSource() {
        // A new adapter is built on each load, over the list object now held in DeviceRelayList.
        DeviceRelayDto_List_DataAdapter adapter = new DeviceRelayDto_List_DataAdapter
                (isAdded() ? getActivity() : getContext(),
                        requireActivity(),
                        getParentFragmentManager(),DeviceRelayList);


        DeviceRelayListBinding.RecycleDeviceRelay.setAdapter(adapter);
        DeviceRelayListBinding.TxtDeviceRelayCount.setText(String.valueOf(DeviceRelayList.size()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Device is null only when onCreateView has already gone back, so nothing is loaded then.
        if (Device != null)
            LoadDataToList();
    }
}
