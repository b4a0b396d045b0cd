/*
 * Shows the persons to sync for the device picked in the Bluetooth device list. It looks that
 * device up in the shared StaticData list, asks PersonService for the device's person sync data,
 * and binds the reply to a RecyclerView with a count beside it. The list and its adapter are
 * stored in StaticData, where code outside this fragment can reach them. The send button only
 * hands the click to the host activity. Steps run in this order: view creation, layout manager
 * setup, then the request, whose callback fills the list.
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
import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentPersonSyncBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Static_Data;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters.PersonSyncDto_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonSyncDataDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.PersonService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Person_Sync_Fragment  extends Fragment {



    private FragmentPersonSyncBinding PersonSync_Binding;
    /**
     * Set at view creation by a cast, which throws unless the fragment sits in a
     * Base_Logined_Global_NavigationActivity.
     */
    private Base_Logined_Global_NavigationActivity Global_Activity=null;
    /**
     * The device whose persons are shown: its Id keys the request and its Name fills the header.
     */
    private DeviceMainScreenDto CurrentDevice=null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Global_Activity=(Base_Logined_Global_NavigationActivity) requireActivity();
        PersonSync_Binding = FragmentPersonSyncBinding.inflate(inflater, container, false);

        // DeviceListPosition must be a valid index into DeviceMainScreenDtoList, or get throws
        // before any view is returned.
        CurrentDevice= StaticData.DeviceMainScreenDtoList.get(BlueTooth_Static_Data.BL_Manager.DeviceListPosition);
        PersonSync_Binding.TxtPersonSyncDeviceName.setText(CurrentDevice.Name);
        // The shared list is emptied before the request, so until a reply arrives anything reading
        // it sees no persons rather than the previous device's.
        StaticData.PersonSyncDataList =new ArrayList<PersonSyncDataDto>();

        // The layout manager is set before the request, so the adapter set later in the callback
        // has a layout to draw into.
        setUpRecyclerView();
        LoadDataToList();
        PersonSync_Binding.BtnSendPersonToDevice.setOnClickListener(view -> Global_Activity.BtnSendPersonToDevice_OnClick(view));


        return PersonSync_Binding.getRoot();
    }




    private void setUpRecyclerView() {
        PersonSync_Binding.RecylePersonSyncList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(isAdded()?getActivity():getContext());
        PersonSync_Binding.RecylePersonSyncList.setLayoutManager(mLayoutManager);

    }

    private void LoadDataToList(){
        Loading.ChangeMessage(isAdded()?getActivity():getContext(),R.string.please_wait);
        // The request is asynchronous. A reply that comes after the screen was left is dropped.
        PersonService.GetPersonSyncDataDevices(CurrentDevice.Id).enqueue(new Callback<List<PersonSyncDataDto>>() {
            @Override
            public void onResponse(Call<List<PersonSyncDataDto>> call, Response<List<PersonSyncDataDto>> response) {
                // The loading message is stopped before the isAdded check, so it also goes away
                // when the reply is dropped.
                Loading.Stop();
                if (!isAdded()) return;

                // The body is read only when HttpClient_Code_Control accepts the response; every
                // other branch shows a message and leaves the screen with a back press.
                if (ServiceExtensions.HttpClient_Code_Control(response,requireActivity()))
                {

                    List<PersonSyncDataDto> ResponseData = response.body();

                    // A null body is treated as a failure and closes the screen instead of showing
                    // an empty list.
                    if(ResponseData != null) {
                        StaticData.PersonSyncDataList = ResponseData;
                        SetListDataSource();
                    }
                    else
                    {
                        OttoToast.makeText(isAdded()?getActivity():getContext(),R.string.process_error, Toast.LENGTH_LONG).show();
                        Log.e("PlateActionReport","Get_PlateAction_ListModel_Response == null");
                        requireActivity().onBackPressed();
                    }
                }
                else
                {
                    // A 403 gets its own access-denied message, and any other rejected code gets
                    // the generic error.
                    if (response.code()==HttpURLConnection.HTTP_FORBIDDEN)
                    {
                        OttoToast.makeText(isAdded()?getActivity():getContext(),R.string.user_acces_not, Toast.LENGTH_LONG).show();
                        requireActivity().onBackPressed();
                    }
                    else
                    {
                        OttoToast.makeText(isAdded()?getActivity():getContext(),R.string.process_error, Toast.LENGTH_LONG).show();
                        requireActivity().onBackPressed();
                    }
                }

            }

            @Override
            public void onFailure(Call<List<PersonSyncDataDto>> call, Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;
                // A failed call ends the same way as a rejected response: generic error, then
                // back.
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();

                requireActivity().onBackPressed();
            }
        });
    }

    private void SetListDataSource()
    {
        // The adapter is rebuilt on each successful load and stored in StaticData next to the list
        // it shows.
        StaticData.PersonSyncDtoAdapter = new PersonSyncDto_List_DataAdapter(this.isAdded()?getActivity():getContext(), requireActivity(), getParentFragmentManager(), StaticData.PersonSyncDataList);
        PersonSync_Binding.RecylePersonSyncList.setAdapter(StaticData.PersonSyncDtoAdapter);

        Show_Summary_Info();


    }

    private void Show_Summary_Info() {

        // The count is the size of the list just bound, so 12 persons show "12".
        PersonSync_Binding.TxtPersonSyncListCount.setText(String.valueOf(StaticData.PersonSyncDataList.size()));
    }



}
