/*
 * Shows a form that creates a new device record or edits an existing one, and sends it to the
 * device web service. The constructor stores the device id and add/edit flag in the arguments, and
 * onCreate reads them back. onCreateView seeds default values for a new record, and onViewCreated
 * fills the model spinner and then shows the record, fetching it first when editing. Save checks
 * the fields, copies them into Record_Data and calls add or update. On success the screen goes
 * back; server validation errors are shown on the matching fields, and any that match no field are
 * shown in a toast. Record_Data and Selected_DeviceModel are shared by all these steps.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Devices;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentDeviceCreateEditBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.DateExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.Models.SpinnerItemModel;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ApiResultType;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceModelEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModelError;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One fragment serves both modes. IsAddNew decides whether Record_Data is built locally or fetched
 * by DeviceId, and which controls can be edited.
 */
public class Device_Create_Edit_Fragment extends Fragment {

    /**
     * Stays 0 when no id was given. With IsAddNew false, a 0 here makes onCreateView close the
     * screen.
     */
    int DeviceId=0;
    /**
     * The record the form reads and writes. It is built in onCreateView for a new device, or
     * replaced by the server copy when editing. Save copies the control values into it before
     * sending.
     */
    DeviceDto Record_Data = null;
    FragmentDeviceCreateEditBinding Device_CE_Binding;
    boolean IsAddNew=false;

    /**
     * Spinner source filled in DeviceModelEnum order, so each item's Position equals its index in
     * this list.
     */
    List<SpinnerItemModel> DeviceModel_SpinnerItemModel_List = new ArrayList<>();
    /**
     * Set by the spinner listener or by ShowModelData, and read at save for Record_Data.Model.
     * onNothingSelected resets it to null.
     */
    SpinnerItemModel Selected_DeviceModel;

    /**
     * The framework recreates fragments through this no-arg constructor, so the values then come
     * only from the arguments that onCreate reads.
     */
    public Device_Create_Edit_Fragment() { }

    public Device_Create_Edit_Fragment(int deviceId,boolean isAddNew){
        this.DeviceId=deviceId;
        this.IsAddNew=isAddNew;
        // Copies the values into the arguments so they survive recreation of the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("DeviceId", DeviceId);
        bundle.putBoolean("IsAddNew", IsAddNew);
        setArguments(bundle);
    }

    /**
     * The values from the arguments replace the fields. A missing key yields 0 or false, which
     * counts as edit mode with no id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // Bundle.getInt returns 0 when the key is absent, and that takes the no-id path in
            // onCreateView.
            DeviceId=getArguments().getInt("DeviceId");
            IsAddNew=getArguments().getBoolean("IsAddNew");
        }
    }

    /**
     * Inflates the binding first, so the later steps that touch the controls have views. Returns
     * null only for the edit-without-id case.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Device_CE_Binding = FragmentDeviceCreateEditBinding.inflate(inflater, container, false);


        // Editing requires a device id. The screen closes and returns no view, so onViewCreated
        // loads nothing. Going back is queued: a back press while the screen is being shown throws.
        if(!IsAddNew && DeviceId==0){
            OttoToast.makeText(isAdded()?getActivity():getContext(), getString(R.string.process_error), Toast.LENGTH_LONG).show();
            getParentFragmentManager().popBackStack();
            return null;
        }

        if(IsAddNew){
            // Defaults for a new device: both buzzer timings 1000, capacity 0, empty name, serial
            // and MAC, production date now, the first model, and the current company.
            Record_Data= new DeviceDto();
            Record_Data.Buzzer_Alarm_Time_Ms = 1000;
            Record_Data.Buzzer_Ok_Time_Ms = 1000;
            Record_Data.DeviceCardCapacity = 0;
            Record_Data.DeviceMacAddress = "";
            // Setup_Model_Spinner overwrites this later with the first spinner item's Id.
            Record_Data.Model = DeviceModelEnum.One_2023_1.getValue();
            Record_Data.ProductionDate = DateExtensions.Now();
            Record_Data.SerialNumber = "";
            // Read from global state here, and read again at save just before the add call.
            Record_Data.CompanyId= StaticData.Global_Data.Get_Current_Company().Id;
            Record_Data.Name = "";
        }


        // The date button opens the date and time pickers, which write Record_Data.ProductionDate.
        // The save button runs validation and the API call.
        Device_CE_Binding.BtnCRSelectStartDate.setOnClickListener(this::Btn_StartDate_Select_OnClick);
        Device_CE_Binding.BtnDeviceCeSave.setOnClickListener(this::BtnDeviceCeSave_Click);
        return  Device_CE_Binding.getRoot();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner list must be filled before Load_Device_Data, because ShowDeviceData calls
        // ShowModelData, which looks up Record_Data.Model in that list.
        Setup_Model_Spinner();
        Load_Device_Data();
    }


    //Save Click
    private void BtnDeviceCeSave_Click(View view) {

        //Validation
        if(!Validate_Controls()) return;

        // Runs only after Validate_Controls passed. The capacity text is parsed with
        // Integer.parseInt, so it must be numeric.
        Record_Data.Name=Device_CE_Binding.TxtDeviceCEName.getText().toString();
        Record_Data.DeviceCardCapacity=Integer.parseInt(Device_CE_Binding.TxtDeviceCardCapacity.getText().toString());
        Record_Data.SerialNumber=Device_CE_Binding.TxtDeviceCeSeriNo.getText().toString();
        Record_Data.DeviceMacAddress=Device_CE_Binding.TxtDeviceCeMac.getText().toString();
        // Comes from the spinner selection, not from the value loaded into Record_Data.
        Record_Data.Model = Selected_DeviceModel.Id;
        //Keyboard
        ScreenManager.HideKeyboard(isAdded()?getActivity():null);
        //Add New Device
        if(IsAddNew){
            // Sets the company again from the current global company at the moment of saving a new
            // record.
            Record_Data.CompanyId = StaticData.Global_Data.Get_Current_Company().Id;
            AddNewDevice();
            //Update Device
        }else{
            UpdateDevice();
        }

    }

    //Add New Device
    private void AddNewDevice() {
        //Show Wait Loader
        Loading.ChangeMessage(isAdded()?getActivity():getContext(),R.string.please_wait);
        //Call To API
        DeviceService.AddNewDevice(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            // Runs on the main thread when the request finishes. The loader stops first, and the
            // callback then quits if the fragment is detached, since requireActivity would throw
            // there.
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                //Hide Waiting Loader
                Loading.Stop();
                if(!isAdded()) return;

                //HttpCode Control
                if(ServiceExtensions.HttpClient_Code_Control(response,requireActivity())){
                    //Response
                    ResponseModel<Boolean> responseModel= response.body();
                    //Success
                    if(responseModel!=null && responseModel.ResultEnum()== ApiResultType.Success){
                        // On success, hides the keyboard and leaves the form through the
                        // activity's back handling.
                        Loading.Stop();
                        ScreenManager.HideKeyboard(requireActivity());
                        requireActivity().onBackPressed();
                        //Error
                    }else if(responseModel!=null && responseModel.ResultEnum()==ApiResultType.ValidationError){
                        Loading.Stop();
                        //Validation Error
                        String ErrorList = NsValidation.Get_Api_ValiDationErrors(Validate_Control_Api_Error(responseModel.ModelErrors), isAdded()?getActivity():getContext());
                        //Show Errors
                        if(!NsValidation.StringIsNull(ErrorList,1)){
                            // A toast appears only when some errors matched no field, such as
                            // errors with blank names or errors for other properties.
                            OttoToast.makeErrorText(isAdded()?getActivity():getContext(),ErrorList, Toast.LENGTH_LONG).show();
                        }
                    }else{
                        Loading.Stop();
                        // Any other result type, or a null body, gets the generic process error.
                        OttoToast.makeText(isAdded()?getActivity():getContext(),getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    }
                    //HttpRequest Failed
                }else{
                    Loading.Stop();
                    // HttpClient_Code_Control returned false for this response, and the form stays
                    // open.
                    OttoToast.makeText(isAdded()?getActivity():getContext(),getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                }
            }

            // Network or conversion failure. The loader stops, and the form stays open for a retry
            // if the fragment is still attached.
            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                Loading.Stop();
                if(!isAdded()) return;
                OttoToast.makeText(isAdded()?getActivity():getContext(),R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    //Update Device
    private void UpdateDevice() {
        //Show Loading
        Loading.ChangeMessage(isAdded()?getActivity():getContext(),R.string.please_wait);
        //Call To API
        DeviceService.UpdateDevice(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            // Result handling matches AddNewDevice: back on Success, field errors on
            // ValidationError, and a generic toast for anything else.
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                //Hide Loading
                Loading.Stop();
                if(!isAdded()) return;

                //HttpCode Control
                if(ServiceExtensions.HttpClient_Code_Control(response,requireActivity())){
                    //Response
                    ResponseModel<Boolean> responseModel= response.body();
                    //Success
                    if(responseModel!=null && responseModel.ResultEnum()== ApiResultType.Success){
                        Loading.Stop();
                        ScreenManager.HideKeyboard(requireActivity());
                        requireActivity().onBackPressed();
                        //Error
                    }else if(responseModel!=null && responseModel.ResultEnum()== ApiResultType.ValidationError){
                        Loading.Stop();
                        //Validation Error
                        String ErrorList = NsValidation.Get_Api_ValiDationErrors(Validate_Control_Api_Error(responseModel.ModelErrors), isAdded()?getActivity():getContext());
                        //Show Errors
                        if(!NsValidation.StringIsNull(ErrorList,1)){
                            OttoToast.makeErrorText(isAdded()?getActivity():getContext(),ErrorList, Toast.LENGTH_LONG).show();
                        }
                    }else{
                        Loading.Stop();
                        OttoToast.makeText(isAdded()?getActivity():getContext(),getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    }
                    //HttpRequest Failed
                }else{
                    Loading.Stop();
                    OttoToast.makeText(isAdded()?getActivity():getContext(),getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                // The loader stops before the attach check, so it never stays visible after the
                // fragment is gone.
                Loading.Stop();
                if(!isAdded()) return;
                OttoToast.makeText(isAdded()?getActivity():getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    //Control Controls
    private boolean Validate_Controls() {
        //Tanımı
        if(NsValidation.StringIsNull(Device_CE_Binding.TxtDeviceCEName.getText().toString(),1)){
            // The checks run in order (name, serial, capacity, MAC) and stop at the first failure,
            // so only one field shows an error per save attempt. The StringIsNull length arguments
            // are 1, 10, 1 and 17.
            Device_CE_Binding.TxtDeviceCEName.setError(getString(R.string.cihaz_adi_en_az_1_karakter_olmalidir));
            return false;
        }
        //Seri No
        if(NsValidation.StringIsNull(Device_CE_Binding.TxtDeviceCeSeriNo.getText().toString(),10)){
            Device_CE_Binding.TxtDeviceCeSeriNo.setError(getString(R.string.seri_no_10_karakter_olmalidir));
            return false;
        }
        //Kapasite
        if(NsValidation.StringIsNull(Device_CE_Binding.TxtDeviceCardCapacity.getText().toString(),1)){
            Device_CE_Binding.TxtDeviceCardCapacity.setError(getString(R.string.kart_etiket_kapasitesi_giriniz));
            return false;
        }
        //Mac Adress
        if(NsValidation.StringIsNull(Device_CE_Binding.TxtDeviceCeMac.getText().toString(),17)){
            Device_CE_Binding.TxtDeviceCeMac.setError(getString(R.string.mac_adresi_17_karakter_olmalidir));
            return false;
        }
        //All Ok
        return true;
    }

    //Validate Api Errors to ModelErrors Object List
    private List<ResponseModelError> Validate_Control_Api_Error(List<ResponseModelError> modelList){

        // Collects the errors that were shown on a field, so they can be removed from the list the
        // caller toasts.
        List<ResponseModelError> RemovedError = new ArrayList<>();

        for(int m=0; m<modelList.size(); m++){
            //Current ModelError
            ResponseModelError modelError = modelList.get(m);

            // Errors with a blank ErrorName match no field. They stay in the list and reach the
            // toast.
            if(NsValidation.StringIsNull(modelError.ErrorName,1)) continue;

            //Name
            if(modelError.ErrorName.equals("Name")){
                Device_CE_Binding.TxtDeviceCEName.setError(NsValidation.Get_Errors_ToString(modelError));
                RemovedError.add(modelError);
            }
            //Card Capacity
            if(modelError.ErrorName.equals("DeviceCardCapacity")){
                Device_CE_Binding.TxtDeviceCardCapacity.setError(NsValidation.Get_Errors_ToString(modelError));
                RemovedError.add(modelError);
            }
            //Seri No
            if(modelError.ErrorName.equals("SerialNumber")){
                Device_CE_Binding.TxtDeviceCeSeriNo.setError(NsValidation.Get_Errors_ToString(modelError));
                RemovedError.add(modelError);
            }
            //Mac Adress
            if(modelError.ErrorName.equals("DeviceMacAddress")){
                Device_CE_Binding.TxtDeviceCeMac.setError(NsValidation.Get_Errors_ToString(modelError));
                RemovedError.add(modelError);
            }
        }

        //Remove
        if(!RemovedError.isEmpty()){
            // Changes the list passed in, which is the response's ModelErrors. Example: errors
            // named Name and CompanyId leave only CompanyId, and Name is shown on the name field.
            modelList.removeAll(RemovedError);
        }
        //Return
        return modelList;
    }

    //Load Device Data
    private void Load_Device_Data(){

        //Is Add New
        if(IsAddNew){
            // A new record needs no request and shows the defaults set in onCreateView.
            ShowDeviceData();
        }else{
            //Show Waiting Loading
            Loading.ChangeMessage(isAdded()?getActivity():getContext(),R.string.please_wait);
            //Call To Api
            DeviceService.Get(DeviceId).enqueue(new Callback<ResponseModel<DeviceDto>>() {
                // When the fetch succeeds, the server copy replaces Record_Data before the
                // controls are filled.
                @Override
                public void onResponse(Call<ResponseModel<DeviceDto>> call, Response<ResponseModel<DeviceDto>> response) {
                    //Hide Loading
                    Loading.Stop();
                    // Quits if the fragment is detached, because filling the controls needs its
                    // views and activity.
                    if(!isAdded()) return;
                    //HttpCode Control
                    if(ServiceExtensions.HttpClient_Code_Control(response,requireActivity())){
                        //Response
                        ResponseModel<DeviceDto> responseModel= response.body();
                        //Success
                        if(responseModel !=null && responseModel.ResultEnum()== ApiResultType.Success){
                            //Device
                            Record_Data=responseModel.Data;
                            //Show Data
                            ShowDeviceData();
                            //Failed
                        }else{
                            // Without a usable record, the edit form cannot be shown, so the error
                            // toast is followed by going back.
                            Loading.Stop();
                            OttoToast.makeText(isAdded()?getActivity():getContext(),getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                            //Back
                            requireActivity().onBackPressed();
                        }
                        //HttpRequest Failed
                    }else{
                        Loading.Stop();
                        // The HTTP status check failed, so this also leaves the screen rather than
                        // showing an empty form.
                        OttoToast.makeText(isAdded()?getActivity():getContext(),getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                        //Back
                        requireActivity().onBackPressed();
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel<DeviceDto>> call, Throwable t) {
                    // A network failure while loading closes the form as well, unlike add and
                    // update, which stay open.
                    Loading.Stop();
                    if(!isAdded()) return;
                    OttoToast.makeText(isAdded()?getActivity():getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    //Back
                    requireActivity().onBackPressed();
                }
            });
        }
    }

    //Show Device Information to Controls
    private void ShowDeviceData() {

        Device_CE_Binding.TxtDeviceCEName.setText(Record_Data.Name);
        Device_CE_Binding.TxtDeviceCeSeriNo.setText(Record_Data.SerialNumber);
        Device_CE_Binding.TxtDeviceCeMac.setText(Record_Data.DeviceMacAddress);
        // The capacity int is shown as text, so a new record shows "0".
        Device_CE_Binding.TxtDeviceCardCapacity.setText(String.valueOf(Record_Data.DeviceCardCapacity));
        //Model
        ShowModelData();
        //Show Production Date
        Show_DateInfo();

        // A new record focuses the name field and opens the keyboard. An existing one locks
        // serial, model and production date, leaving name, capacity and MAC editable.
        if(IsAddNew){
            Device_CE_Binding.TxtDeviceCEName.requestFocus();
            ScreenManager.ShowKeyboard(requireActivity());
        }else{
            Device_CE_Binding.TxtDeviceCeSeriNo.setEnabled(false);
            Device_CE_Binding.SpinnerDeviceCeModel.setEnabled(false);
            Device_CE_Binding.BtnCRSelectStartDate.setEnabled(false);
            Device_CE_Binding.TxtDeviceCeProdDate.setEnabled(false);
        }

    }

    //Show Model Info to Model Spinner
    private void ShowModelData() {

        // Scans the whole list, so the last item whose Id equals Record_Data.Model wins. Its
        // Position selects the spinner row, which also fires the selection listener.
        for(SpinnerItemModel sitem : DeviceModel_SpinnerItemModel_List){
            if(Record_Data.Model==sitem.Id){
                Selected_DeviceModel= sitem;
            }
        }
        //Select Spinner Item
        Device_CE_Binding.SpinnerDeviceCeModel.setSelection(Selected_DeviceModel.Position);
    }

    //Setup Model Spinner
    private void Setup_Model_Spinner() {

        //Fill Data Source
        for(DeviceModelEnum model: DeviceModelEnum.values()){
            // Id is the enum value, Position is the list size before the add, which is the item's
            // index, and the label comes from GetEnumString. Example: the third enum constant gets
            // Position 2.
            DeviceModel_SpinnerItemModel_List.add(new SpinnerItemModel(model.getValue(),DeviceModel_SpinnerItemModel_List.size(),DeviceModelEnum.GetEnumString(isAdded()?getActivity():getContext(),model)));
        }

        //Create Adapter
        ArrayAdapter<SpinnerItemModel> DeviceModel_Adapter = new ArrayAdapter<>(isAdded()?getActivity():getContext(), R.layout.design_spinner_single_item_layout_view,DeviceModel_SpinnerItemModel_List);
        //Set Adapter To Spinner
        Device_CE_Binding.SpinnerDeviceCeModel.setAdapter(DeviceModel_Adapter);


        // A new record takes the first listed model. The spinner also starts on row 0, so both
        // agree.
        if(IsAddNew){
            Record_Data.Model=DeviceModel_SpinnerItemModel_List.get(0).Id;
        }

        Device_CE_Binding.SpinnerDeviceCeModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // view can be null while the spinner lays out or restores. The selection is then
            // skipped and the earlier value stays.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //View Control
                if(view==null) return;
                //Selected Data
                Selected_DeviceModel=(SpinnerItemModel)Device_CE_Binding.SpinnerDeviceCeModel.getSelectedItem();
            }

            // Clears the selection when the spinner reports nothing selected.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //Selected Data
                Selected_DeviceModel =null;
            }
        });

    }


    //Open Start Date Select Dialog
    private void Btn_StartDate_Select_OnClick(View view){

        // Starts from the current time and is replaced by the stored production date when one is
        // set, so the pickers open on the existing value.
        final Calendar c = Calendar.getInstance();

        if(Record_Data.ProductionDate!=null){
            c.setTime(Record_Data.ProductionDate);
        }

        // Seçili tarihi al
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month passes through
        // with no offset.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // DatePickerDialog oluştur
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(),(view1, year1, monthOfYear, dayOfMonth) -> {

            // The chosen date goes into the same calendar, which keeps its hour and minute as the
            // time picker's start.
            c.set(Calendar.YEAR, year1);
            c.set(Calendar.MONTH, monthOfYear);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // TimePickerDialog oluştur
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), (view2, hourOfDay, minute1) -> {

                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute1);

                // Record_Data changes only after a time is also chosen. Cancelling either dialog
                // leaves ProductionDate unchanged, because c is a local copy.
                Record_Data.ProductionDate = c.getTime();

                //Tarih Metnini Ayarla
                Show_DateInfo();

            }, hour, minute, true);

            // Opened from inside the date callback, so the time step always follows a confirmed
            // date, on a 24-hour clock.
            timePickerDialog.show();

        }, year, month, day);

        // Only the date dialog opens here. The time dialog and the label refresh follow from its
        // callback.
        datePickerDialog.show();

    }

    //Show Date
    private void Show_DateInfo(){
        //Create Date String
        String DateTxt = DateExtensions.GetDateFullStringNoSecond(Record_Data.ProductionDate);
        //Show Date
        Device_CE_Binding.TxtDeviceCeProdDate.setText(DateTxt);
    }
}
