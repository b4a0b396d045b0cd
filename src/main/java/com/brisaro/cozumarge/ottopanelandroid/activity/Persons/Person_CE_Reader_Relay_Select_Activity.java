/*
 * Lets the user pick relays of one device for a person's reader access and returns the chosen
 * relay Ids to the caller. onCreate reads the device Id, the current relay Id list and the
 * caller's reader row position from the intent, then fetches that device's relays for the current
 * company. Tapping a row returns that single relay, and Add All returns every listed relay. Both
 * finish with RESULT_OK and send the reader position back unchanged, so the caller knows which
 * reader row to update. An empty relay list finishes with RESULT_CANCELED.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Persons;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.ActivityPersonCeReaderRelaySelectBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters.DeviceReaderRelay_PersonCE_Select_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Person_CE_Reader_Relay_Select_Activity extends AppCompatActivity {


    /**
     * Device whose relays are fetched; it is 0 when the caller passes no extra.
     */
    private int CurrentDeviceId;
    /**
     * Row index of the reader in the caller's adapter; it is -1 when absent and is only echoed
     * back in the result.
     */
    private int Current_Reader_Adapter_Position;

    /**
     * Set only after a successful, non-empty response; row clicks and Add All both read it.
     */
    private List<DeviceRelayDto> DeviceRelaysList;
    /**
     * Passed to GetRelays as is; getIntegerArrayListExtra returns null when the extra is missing.
     */
    private ArrayList<Integer> CurrentRelayIdList;
    /**
     * Collects the Ids to return; a row click adds one Id, and Add All adds one per loaded relay.
     */
    private final ArrayList<Integer> SelectedIdList = new ArrayList<>();

    ActivityPersonCeReaderRelaySelectBinding ReaderRelaySelectBinding;

    /**
     * Extra keys shared with the caller. The reader position key is used both for input and for
     * the result, and SELECTED_RELAY_ID_LIST_KEY is used only in the result.
     */
    public static String CURRENT_PERSON_ACCESS_READER_POSITION_KEY = "CURRENT_PERSON_ACCESS_READER_POSITION";
    public static String CURRENT_PERSON_ACCESS_DEVICEID_KEY = "CURRENT_PERSON_ACCESS_DEVICEID_KEY";
    public static String CURRENT_PERSON_ACCESS_READER_RELAY_ID_LIST_KEY = "CURRENT_PERSON_ACCESS_READER_RELAY_ID_LIST";
    public static String SELECTED_RELAY_ID_LIST_KEY = "SELECTED_RELAY_ID_LIST";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReaderRelaySelectBinding = ActivityPersonCeReaderRelaySelectBinding.inflate(getLayoutInflater());
        setContentView(ReaderRelaySelectBinding.getRoot());

        CurrentDeviceId = getIntent().getIntExtra(CURRENT_PERSON_ACCESS_DEVICEID_KEY, 0);
        CurrentRelayIdList = getIntent().getIntegerArrayListExtra(CURRENT_PERSON_ACCESS_READER_RELAY_ID_LIST_KEY);
        Current_Reader_Adapter_Position = getIntent().getIntExtra(CURRENT_PERSON_ACCESS_READER_POSITION_KEY, -1);

        setUpRecyclerView();

        LoadDataToList();

        ReaderRelaySelectBinding.BtnPersonCEReaderRelaySelectAddAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Loops over DeviceRelaysList, which is set only once the load has returned
                // relays.
                for (DeviceRelayDto x : DeviceRelaysList) {
                    SelectedIdList.add(x.Id);
                }

                Relay_Selected_Finish_Activity();
            }
        });
    }

    private void setUpRecyclerView() {
        RecyclerView.LayoutManager DeviceRelayList_LayoutManager = new LinearLayoutManager(getWindow().getContext());
        ReaderRelaySelectBinding.RecyclePersonCEReaderRelaySelectList.setLayoutManager(DeviceRelayList_LayoutManager);
        ReaderRelaySelectBinding.RecyclePersonCEReaderRelaySelectList.setHasFixedSize(true);
    }

    private void LoadDataToList() {

        Loading.ChangeMessage(getWindow().getContext(), R.string.please_wait);

        DeviceService.GetRelays(StaticData.Global_Data.Get_Current_Company().Id, CurrentDeviceId, CurrentRelayIdList, null).enqueue(new Callback<List<DeviceRelayDto>>() {
            @Override
            public void onResponse(@NonNull Call<List<DeviceRelayDto>> call, @NonNull Response<List<DeviceRelayDto>> response) {

                // Stops the loader before branching, so every outcome below dismisses the wait
                // message.
                Loading.Stop();

                if (ServiceExtensions.HttpClient_Code_Control(response, getWindow().getContext())) {

                    List<DeviceRelayDto> ResponseData = response.body();

                    if (ResponseData == null) {
                        OttoToast.makeText(getWindow().getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                        Log.e("PlateActionReport", "CompanyDevicesList == null");
                        onBackPressed();
                        return;
                    }

                    // With no relays to offer, it shows a toast and finishes with RESULT_CANCELED,
                    // so the caller adds nothing.
                    if (ResponseData.size() == 0) {

                        OttoToast.makeText(getWindow().getContext(), getString(R.string.tum_roleler_eklenmis), Toast.LENGTH_SHORT).show();
                        setResult(RESULT_CANCELED);
                        finish();
                        return;
                    }

                    DeviceRelaysList = ResponseData;

                    //* Verilerin listeye atanması
                    SetListDataSource();

                } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    OttoToast.makeText(getWindow().getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                    onBackPressed();
                } else {
                    OttoToast.makeText(getWindow().getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    onBackPressed();
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<DeviceRelayDto>> call, @NonNull Throwable t) {
                Loading.Stop();
                OttoToast.makeText(getWindow().getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                onBackPressed();
            }

        });

    }

    private void SetListDataSource() {

        // Passes the row click handler to the adapter; that handler reads the row index from the
        // clicked view's tag.
        DeviceReaderRelay_PersonCE_Select_DataAdapter DataAdapter = new DeviceReaderRelay_PersonCE_Select_DataAdapter(getWindow().getContext(), this, DeviceRelaysList, this::BtnPersonCEAccessReaderRelaySelect_Click);

        ReaderRelaySelectBinding.RecyclePersonCEReaderRelaySelectList.setAdapter(DataAdapter);

    }

    /**
     * The tag holds the row index. For example, tag 2 adds the Id of the third relay in
     * DeviceRelaysList, and the screen finishes with that single Id.
     */
    private void BtnPersonCEAccessReaderRelaySelect_Click(View v) {

        int ClickRowPosition = (int) v.getTag();

        SelectedIdList.add(DeviceRelaysList.get(ClickRowPosition).Id);

        Relay_Selected_Finish_Activity();
    }

    /**
     * Returns the collected Ids together with the caller's reader position and closes the screen
     * with RESULT_OK.
     */
    private void Relay_Selected_Finish_Activity() {

        Intent i = new Intent();
        i.putExtra(SELECTED_RELAY_ID_LIST_KEY, SelectedIdList);
        i.putExtra(CURRENT_PERSON_ACCESS_READER_POSITION_KEY, Current_Reader_Adapter_Position);

        setResult(RESULT_OK, i);
        finish();

    }

    /**
     * Back, including the error paths in LoadDataToList that call it, reports RESULT_CANCELED to
     * the caller.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        setResult(RESULT_CANCELED);
    }

}
