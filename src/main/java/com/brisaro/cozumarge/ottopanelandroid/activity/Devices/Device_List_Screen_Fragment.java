/*
 * Shows the current company's devices in a list that can be filtered by name. The view is built in
 * onCreateView, the saved filter text is put back, and the find button, text watcher, add button
 * and swipe refresh are all hooked up to the same two methods. LoadDataToList fetches the devices
 * into DeviceBaseList, and SetListDataSource then filters that list by the text in the name box
 * into a new adapter. The filter text lives in StaticData.DeviceList_DeviceName, so it survives
 * this fragment being rebuilt. A failed, empty or forbidden load shows a toast and then leaves the
 * screen.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Devices;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentDeviceListBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters.DeviceBaseDto_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceBaseDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Device_List_Screen_Fragment extends Fragment {

    FragmentDeviceListBinding DeviceListBinding;
    /**
     * Starts empty, so any filtering before the first load finishes shows zero rows; each
     * successful load replaces the whole list.
     */
    List<DeviceBaseDto> DeviceBaseList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        DeviceListBinding = FragmentDeviceListBinding.inflate(inflater, container, false);

        //Text data loaded to txt element
        if (!NsValidation.StringIsNull(StaticData.DeviceList_DeviceName, 1))
            DeviceListBinding.TxtDeviceNameFind.setText(StaticData.DeviceList_DeviceName);


        //Events
        DeviceListBinding.BtnDeviceListFind.setOnClickListener(v -> SetListDataSource());
        DeviceListBinding.FabAddDevice.setOnClickListener(this::Btn_AddNew_Click);
        // The watcher is added after the saved text is restored above, so putting that text back
        // does not start a filter pass. From here on, every keystroke filters the list again.
        DeviceListBinding.TxtDeviceNameFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SetListDataSource();
            }
        });

        //Layout elements start settings
        setUpRecyclerView();
        DeviceListBinding.SwipeDeviceList.setOnRefreshListener(() -> {
            // The spinner is cleared at once because LoadDataToList shows its own Loading
            // indicator while it waits.
            DeviceListBinding.SwipeDeviceList.setRefreshing(false);
            LoadDataToList();
        });

        LoadDataToList();
        ScreenManager.HideKeyboard(requireActivity());
        return DeviceListBinding.getRoot();
    }

    private void Btn_AddNew_Click(View v) {
        UserService.CheckUserAccess("ManageDevices", "Mobile_Create")
                .enqueue(new Callback<ResponseModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                        // The reply can arrive after the fragment has left its activity, and
                        // getParentFragmentManager would then throw, so nothing is handled in that
                        // case.
                        if (!isAdded()) return;
                        // The HTTP status check runs before the body is read, so only a response
                        // that passes it can open the create screen.
                        if (!ServiceExtensions.HttpClient_Code_Control(response, isAdded() ? getActivity() : getContext()))
                            return;

                        if (response.body() == null)
                            return;
                        if (response.body().Data) {

                            // The list is swapped out in the nav host container and put on the
                            // back stack, so Back comes here again and onResume reloads the list.
                            Fragment fragment = new Device_Create_Edit_Fragment(0, true);
                            getParentFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.nav_host_fragment_content_logined_global, fragment)
                                    .addToBackStack(String.valueOf(fragment.getId()))
                                    .commit();
                        } else
                            OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                        if (!isAdded()) return;
                        OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void setUpRecyclerView() {

        DeviceListBinding.RecycleDeviceList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(isAdded() ? getActivity() : getContext());
        DeviceListBinding.RecycleDeviceList.setLayoutManager(layoutManager);

    }

    private void LoadDataToList() {
        // Both callbacks stop this indicator before they check isAdded, so it is cleared even if
        // the fragment has gone.
        Loading.ChangeMessage((isAdded() ? getActivity() : getContext()), R.string.please_wait);
        DeviceService.GetCompanyDeviceBases(StaticData.Global_Data.Get_Current_Company().Id)
                .enqueue(new Callback<List<DeviceBaseDto>>() {
                    @Override
                    public void onResponse(Call<List<DeviceBaseDto>> call, Response<List<DeviceBaseDto>> response) {
                        Loading.Stop();
                        if (!isAdded()) return;
                        if (ServiceExtensions.HttpClient_Code_Control(response, isAdded() ? getActivity() : getContext())) {
                            List<DeviceBaseDto> Data = response.body();
                            // An empty body counts as an error: the user sees a toast and the
                            // screen closes instead of showing a blank list.
                            if (Data == null) {
                                OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();
                                Log.e("DeviceList", "GetCompanyDeviceBases == null");
                                if (isAdded())
                                    requireActivity().onBackPressed();
                                return;
                            } else
                                DeviceBaseList = Data;
                            SetListDataSource();
                        } else {
                            // A 403 status gets the access-denied message and any other failing
                            // status gets the generic one; in both cases the screen then closes.
                            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN)
                                OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                            else
                                OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();

                            requireActivity().onBackPressed();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DeviceBaseDto>> call, Throwable t) {
                        Loading.Stop();
                        if (!isAdded()) return;
                        OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();
                        requireActivity().onBackPressed();
                    }
                });
    }

    private void SetListDataSource() {
        // The filter is stored before use, so the next onCreateView puts the same text back into
        // the box.
        StaticData.DeviceList_DeviceName = DeviceListBinding.TxtDeviceNameFind.getText().toString();
        List<DeviceBaseDto> list = new ArrayList<>();
        for (DeviceBaseDto deviceDto : DeviceBaseList) {
            // The match is a case-sensitive substring test. For example, the filter "Pump" keeps
            // "Pump A" and "Old Pump" but drops "pump B", and an empty filter keeps every device.
            if (deviceDto.Name.contains(StaticData.DeviceList_DeviceName))
                list.add(deviceDto);
        }
        // A new adapter is made on each call, so each keystroke rebuilds the rows from the
        // filtered copy and leaves DeviceBaseList untouched.
        DeviceBaseDto_List_DataAdapter adapter = new DeviceBaseDto_List_DataAdapter(isAdded() ? getActivity() : getContext(), requireActivity(), getParentFragmentManager(), list);
        DeviceListBinding.RecycleDeviceList.setAdapter(adapter);

        // Shows how many devices pass the filter, not the total number loaded.
        DeviceListBinding.TxtDeviceListCount.setText(String.valueOf(list.size()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreateView's own load, and again each time the user comes
        // back from a screen opened from here, so the list gets fetched again each time.
        LoadDataToList();
    }
}
