/*
 * Builds the main device screen: a list of the company's devices and a button that turns the
 * phone's Bluetooth on or off. The device list lives in StaticData.DeviceMainScreenDtoList and is
 * reused when not empty, so it is fetched from the server only when that list is empty or on
 * swipe-to-refresh. The list adapter is kept in StaticData.DeviceListAdapter and routes each row
 * action to the host activity. The Bluetooth button reads the shared adapter in
 * BlueTooth_Static_Data to pick its label, and either turns Bluetooth off itself or asks the
 * system to turn it on through an activity-result launcher.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Devices;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentMainScreenBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Static_Data;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters.Device_MainScreen_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main_Screen_Fragment extends Fragment {
    private FragmentMainScreenBinding Main_Screen_Binding;
    /**
     * The host activity, cast in onCreateView; all row actions and the Bluetooth shutdown go
     * through it.
     */
    private Base_Logined_Global_NavigationActivity Global_Activity = null;

    /**
     * Registered as a field initializer so it exists before the fragment is started, as the result
     * API requires; Enable_Bluetooth_Hardware launches it.
     */
    ActivityResultLauncher<Intent> Enable_Bluetooth_Request_Launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Closes the wait message shown before the system prompt. On RESULT_OK the
                    // button switches to its off state; any other result leaves the button as it
                    // is and shows a message.
                    Loading.Stop();
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Set_BlOpenCloseButton_Image_And_Text();
                    } else
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.bluetooth_notoppened, Toast.LENGTH_SHORT).show();
                }
            });

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Global_Activity = (Base_Logined_Global_NavigationActivity) requireActivity();
        Main_Screen_Binding = FragmentMainScreenBinding.inflate(inflater, container, false);
        Main_Screen_Binding.BtnMainScreenOpenCloseBlueTooth.setOnClickListener(this::Btn_Open_Close_BlueTooth_OnClick);
        Main_Screen_Binding.SwMainDeviceList
                .setOnRefreshListener(
                        () -> {
                            Main_Screen_Binding.SwMainDeviceList.setRefreshing(false);
                            // A swipe always fetches, even when the shared list already has
                            // devices.
                            LoadDataToList(true);
                        }
                );
        // The button label is set from the current Bluetooth state before the list loads.
        Set_BlOpenCloseButton_Image_And_Text();
        setUpRecyclerView();
        // Passing false lets a non-empty shared list be shown without a request.
        LoadDataToList(false);

        return Main_Screen_Binding.getRoot();
    }
    private void setUpRecyclerView() {
        Main_Screen_Binding.RecycleMainScreenDevices.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(isAdded() ? getActivity() : getContext());
        Main_Screen_Binding.RecycleMainScreenDevices.setLayoutManager(layoutManager);
    }

    private void LoadDataToList(boolean DontCheckStaticData) {
        // With DontCheckStaticData false and 3 cached devices, the cache is shown and no request
        // is sent; with true, or with an empty cache, the server is asked.
        if (!DontCheckStaticData && !StaticData.DeviceMainScreenDtoList.isEmpty()) {
            Set_DeviceListDataSource();
        } else {
            Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
            DeviceService.GetMainScreenDevices(StaticData.Global_Data.Get_Current_Company().Id)
                    .enqueue(new Callback<List<DeviceMainScreenDto>>() {
                        @Override
                        public void onResponse(Call<List<DeviceMainScreenDto>> call, Response<List<DeviceMainScreenDto>> response) {
                            Loading.Stop();
                            // Only a screen that was closed drops the answer: one on the back stack
                            // still stores the list, which it shows when it comes back.
                            if (getActivity() == null) return;
                            if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                                List<DeviceMainScreenDto> CompanyDevices = response.body();
                                if (CompanyDevices == null) {
                                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                                    Log.e("PlateActionReport", "CompanyDevicesList == null");
                                    requireActivity().onBackPressed();
                                } else {
                                    // The server list becomes the shared list that other screens
                                    // index into. An empty answer is stored too, so the next
                                    // non-forced load asks again.
                                    StaticData.DeviceMainScreenDtoList = CompanyDevices;
                                    Set_DeviceListDataSource();
                                }
                            } else {
                                // A 403 shows the access message and any other rejected code shows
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
                        public void onFailure(Call<List<DeviceMainScreenDto>> call, Throwable t) {
                            Loading.Stop();
                            // This checks isAdded, so a failure that arrives while the screen is
                            // not added, including while it waits on the back stack, is dropped.
                            if (!isAdded()) return;
                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                            requireActivity().onBackPressed();
                        }
                    });
        }
    }

    private void Set_DeviceListDataSource() {
        // A new adapter is built on each call and stored in StaticData, where other code can reach
        // it.
        StaticData.DeviceListAdapter = new Device_MainScreen_List_DataAdapter
                (isAdded() ? getActivity() : getContext(),requireActivity(),
                        getParentFragmentManager(),
                        view -> Global_Activity.Btn_Connect_DisConnect_Device_OnClick((Integer) view.getTag()),
                        (view, event) -> Global_Activity.Btn_Open_Close_Relay_OnTouch(view, event),
                        view -> Global_Activity.Btn_OpenAllRelay_Device_OnClick((Integer) view.getTag()),
                        view -> Global_Activity.Btn_DeviceSetting_OnClick((Integer) view.getTag()),
                        view -> Global_Activity.Btn_DevicePersonSync_OnClick((Integer) view.getTag()),
                        view -> Global_Activity.Btn_MainScreenDevice_AdvancedProcess_OnClick((Integer) view.getTag())
                );

        Main_Screen_Binding.RecycleMainScreenDevices.setAdapter(StaticData.DeviceListAdapter);
        Main_Screen_Binding.TxtMainScreenDeviceCount.setText(String.valueOf(StaticData.DeviceMainScreenDtoList.size()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen becomes active again.
        ScreenManager.HideKeyboard(isAdded() ? getActivity() : getContext(), requireActivity());
    }

    private void Enable_Bluetooth_Hardware() {
        // With no shared adapter the user gets a message and nothing else happens.
        if (BlueTooth_Static_Data.BL_Adapter == null) {
            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.bluetooth_notfound, Toast.LENGTH_SHORT).show();
        } else {
            // If Bluetooth is already on, nothing happens; otherwise the wait message stays up
            // until the launcher's callback closes it.
            if (!BlueTooth_Static_Data.BL_Adapter.isEnabled()) {
                Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), "Lütfen Bluetooth Açma İşlemini Onaylayın");
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                Enable_Bluetooth_Request_Launcher.launch(enableBtIntent);
            }
        }
    }

    private void Btn_Open_Close_BlueTooth_OnClick(View view) {
        // The same condition as in Set_BlOpenCloseButton_Image_And_Text chooses the action,
        // matching the label that method set.
        if (BlueTooth_Static_Data.BL_Adapter != null && BlueTooth_Static_Data.BL_Adapter.isEnabled()) {
            Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), "BlueTooth Kapatılıyor...");
            // The activity releases its device connection before the adapter is turned off, and
            // discovery is cancelled next.
            Global_Activity.Release_Connection();
            BlueTooth_Static_Data.BL_Adapter.cancelDiscovery();
            BlueTooth_Static_Data.BL_Adapter.disable();
            synchronized (this) {
                try {
                    // disable() returns before the radio is off, so this 500 ms pause on the main
                    // thread gives isEnabled time to report false before the button is redrawn;
                    // the screen is frozen meanwhile.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupted wait is only logged, and the button is redrawn anyway.
                    Log.e("CloseBlueTooth", e.getMessage());
                }
            }
            Set_BlOpenCloseButton_Image_And_Text();
            Loading.Stop();
        } else {
            Enable_Bluetooth_Hardware();
        }
    }

    private void Set_BlOpenCloseButton_Image_And_Text() {
        // When Bluetooth is on, the button gets the close label and the blue icon; when it is off
        // or there is no adapter, it gets the open label and the red icon, both drawn on the left.
        if (BlueTooth_Static_Data.BL_Adapter != null && BlueTooth_Static_Data.BL_Adapter.isEnabled()) {
            Main_Screen_Binding.BtnMainScreenOpenCloseBlueTooth.setText(R.string.bluetooth_u_kapat);
            Main_Screen_Binding.BtnMainScreenOpenCloseBlueTooth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bluetooth_blue_48_48, 0, 0, 0);
        } else {
            Main_Screen_Binding.BtnMainScreenOpenCloseBlueTooth.setText(getString(R.string.bluetooth_u_ac));
            Main_Screen_Binding.BtnMainScreenOpenCloseBlueTooth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bluetooth_red_48_48, 0, 0, 0);
        }
    }

}
