/*
 * Android screen for picking device readers for a person, which returns the chosen reader ids to
 * the screen that started it. On creation it reads the person's current reader ids from the
 * intent, sets up a vertical list and asks the device service for the current company's readers,
 * passing those ids. A successful, non-empty response is shown through an adapter. Tapping a row,
 * or the add-all button, appends ids to SelectedIdList and finishes with RESULT_OK carrying that
 * list under SELECTED_READER_ID_LIST_KEY.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Persons;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.ActivityPersonCeReaderSelectBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters.DeviceReader_PersonCE_Select_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Person_CE_Reader_Select_Activity extends AppCompatActivity {
    ActivityPersonCeReaderSelectBinding ReaderSelectBinding;

    private List<DeviceReaderDto> DeviceReadersList;

    /**
     * Extra key under which the caller passes the person's current reader ids as an Integer
     * ArrayList.
     */
    public static  String CURRENT_PERSON_ACCESS_READER_ID_LIST_KEY="CURRENT_PERSON_ACCESS_READER_ID_LIST";
    /**
     * Result key the caller reads the chosen reader ids from.
     */
    public static  String SELECTED_READER_ID_LIST_KEY="SELECTED_READER_ID_LIST";

    private ArrayList<Integer> CurrentReaderIdList;

    /**
     * Starts empty, so a single row tap returns a one-element list.
     */
    private ArrayList<Integer> SelectedIdList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ReaderSelectBinding=ActivityPersonCeReaderSelectBinding.inflate(getLayoutInflater());
        setContentView(ReaderSelectBinding.getRoot());

        // If the extra is absent this is null, and it is passed to the service unchanged.
        CurrentReaderIdList= getIntent().getIntegerArrayListExtra(CURRENT_PERSON_ACCESS_READER_ID_LIST_KEY);

        setUpRecyclerView();

        // The load runs asynchronously, so DeviceReadersList stays unset until the response
        // arrives.
        LoadDataToList();


        ReaderSelectBinding.BtnPersonCEReaderSelectAddAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds each loaded reader's id in list order, so readers with ids 4 and 9 give [4,
                // 9], then returns them all at once.
                for (DeviceReaderDto item:DeviceReadersList) {
                    SelectedIdList.add(item.Id);
                }

                Reader_Selected_Finish_Activity();
            }
        });
    }

    private void setUpRecyclerView(){
        //set layout
        LinearLayoutManager layoutManager =new LinearLayoutManager(getWindow().getContext());
        ReaderSelectBinding.RecyclePersonCEReaderSelectList.setLayoutManager(layoutManager);

        //adapter changes don't affect the list's size
        ReaderSelectBinding.RecyclePersonCEReaderSelectList.setHasFixedSize(true);

    }

    private void LoadDataToList(){
        // The loading indicator is stopped in both the response and failure callbacks.
        Loading.ChangeMessage(getWindow().getContext(),R.string.please_wait);

        DeviceService.GetReaders(StaticData.Global_Data.Get_Current_Company().Id,CurrentReaderIdList,null).enqueue(new Callback<List<DeviceReaderDto>>() {
            @Override
            public void onResponse(Call<List<DeviceReaderDto>> call, Response<List<DeviceReaderDto>> response) {
                Loading.Stop();
                // The body is used only when this check passes. Otherwise a 403 shows an access
                // message and any other code shows a generic error, and both leave through the
                // back handler.
                if(ServiceExtensions.HttpClient_Code_Control(response,getWindow().getContext())){
                    List<DeviceReaderDto> CompanyDevicesList=response.body();

                    if(CompanyDevicesList==null){
                        OttoToast.makeText(getWindow().getContext(),R.string.process_error, Toast.LENGTH_LONG).show();
                        Log.e("PlateActionReport", "CompanyDevicesList == null");
                        onBackPressed();
                        return;
                    }

                    // An empty result means there is nothing to offer, so the screen closes as
                    // canceled without showing the list.
                    if(CompanyDevicesList.size()==0){
                        OttoToast.makeText(getWindow().getContext(),getString(R.string.tum_okuyucular_eklenmis), Toast.LENGTH_SHORT).show();
                        setResult(RESULT_CANCELED);
                        finish();
                        return;
                    }

                    DeviceReadersList=CompanyDevicesList;

                    SetListDataSource();

                }
                else if(response.code()==HttpURLConnection.HTTP_FORBIDDEN){
                    OttoToast.makeText(getWindow().getContext(),R.string.user_acces_not, Toast.LENGTH_LONG).show();
                    onBackPressed();
                }
                else{
                    OttoToast.makeText(getWindow().getContext(),R.string.process_error, Toast.LENGTH_LONG).show();
                    onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<List<DeviceReaderDto>> call, Throwable t) {
                Loading.Stop();OttoToast.makeText(getWindow().getContext(),R.string.process_error, Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        });
    }

    private void SetListDataSource(){


        // The adapter receives the click handler as a method reference, so row taps land in
        // BtnPersonCEAccessReaderSelect_Click.
        DeviceReader_PersonCE_Select_DataAdapter Adapter = new DeviceReader_PersonCE_Select_DataAdapter(getWindow().getContext(), this,DeviceReadersList,this::BtnPersonCEAccessReaderSelect_Click);
        ReaderSelectBinding.RecyclePersonCEReaderSelectList.setAdapter(Adapter);

    }

    private void BtnPersonCEAccessReaderSelect_Click(View view){
        // The clicked view's tag must hold the row's index into DeviceReadersList; a tag of 2
        // picks the third reader's Id.
        int DeviceReaderIndex= (int)view.getTag();

        SelectedIdList.add(DeviceReadersList.get(DeviceReaderIndex).Id);

        Reader_Selected_Finish_Activity();
    }

    private void Reader_Selected_Finish_Activity(){
        // SelectedIdList is put into the result intent as an Integer ArrayList, matching the extra
        // type used for the incoming list.
        Intent intent=new Intent();
        intent.putExtra(SELECTED_READER_ID_LIST_KEY,SelectedIdList);

        setResult(RESULT_OK,intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        // The error paths above also leave the screen by calling this method.
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }
}
