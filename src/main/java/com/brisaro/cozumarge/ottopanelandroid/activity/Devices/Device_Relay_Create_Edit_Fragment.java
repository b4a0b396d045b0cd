/*
 * Fragment screen that creates a relay for a device or edits an existing one through
 * DeviceService. The constructor stores the device id, relay id and mode in the arguments bundle,
 * and onCreate reads them back. onCreateView builds a default record in add mode, then
 * onViewCreated fills the type spinner and loads or shows the record. Save validates the fields,
 * copies them into Record_Data and sends AddRelay or UpdateRelay. Record_Data and
 * Selected_RelayType are shared by loading, the spinner listener and save, so the spinner must be
 * set up before the record is shown.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentDeviceRelayCreateEditBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.Models.SpinnerItemModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ApiResultType;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.RelayOpenTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModelError;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Device_Relay_Create_Edit_Fragment extends Fragment {
    FragmentDeviceRelayCreateEditBinding Relay_CE_Binding;
    int DeviceId  = 0;
    int RelayId   = 0;
    /**
     * Record being edited: a new default object in add mode, or the object returned by GetRelay in
     * edit mode; save writes the field values into it and sends it.
     */
    DeviceRelayDto Record_Data = null;
    boolean IsAddNew = false;

    /**
     * Type options in adapter order; Setup_Type_Spinner fills it and ShowTypeData searches it.
     */
    List<SpinnerItemModel> RelayType_SpinnerItemModel_List = new ArrayList<>();
    /**
     * Current relay type; ShowTypeData and the spinner listener set it, onNothingSelected clears
     * it to null, and save sends its Id.
     */
    SpinnerItemModel Selected_RelayType;

    /**
     * The framework recreates fragments through this empty constructor, so the values then come
     * only from the arguments read in onCreate.
     */
    public Device_Relay_Create_Edit_Fragment() { }

    /**
     * The values go into the fields for immediate use and into the arguments bundle so they
     * survive recreation.
     */
    public Device_Relay_Create_Edit_Fragment(int DeviceId,int RelayId ,boolean IsAddNew) {
        this.DeviceId = DeviceId;
        this.RelayId = RelayId;
        this.IsAddNew = IsAddNew;
        Bundle bundle = new Bundle();
        bundle.putInt("DeviceId", DeviceId);
        bundle.putInt("RelayId", RelayId);
        bundle.putBoolean("IsAddNew", IsAddNew);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            DeviceId = getArguments().getInt("DeviceId");
            RelayId = getArguments().getInt("RelayId");
            IsAddNew = getArguments().getBoolean("IsAddNew");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Relay_CE_Binding = FragmentDeviceRelayCreateEditBinding.inflate(inflater, container, false);

        // Edit mode needs a relay id, so a zero id leaves the screen at once. No view is returned,
        // so onViewCreated loads nothing. Going back is queued: a back press while the screen is
        // being shown throws.
        if (!IsAddNew && RelayId == 0){
            OttoToast.makeText(isAdded() ? getActivity() : getContext(), getString(R.string.process_error), Toast.LENGTH_LONG).show();
            getParentFragmentManager().popBackStack();
            return null;
        }

        // Add mode starts from relay number 0, OpenClose type, an empty name and the given device;
        // Setup_Type_Spinner later replaces the type with the first list entry's id.
        if (IsAddNew){
            Record_Data = new DeviceRelayDto();
            Record_Data.RelayNumber = 0;
            Record_Data.DeviceId = DeviceId;
            Record_Data.RelayType = RelayOpenTypeEnum.OpenClose.getValue();
            Record_Data.RelayName = "";
        }

        Relay_CE_Binding.BtnDeviceRelaySave.setOnClickListener(this::BtnDeviceRelayCeSave_Click);

        return Relay_CE_Binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: ShowTypeData, reached from Load_DeviceRelay_Data, searches the list built
        // here, and in add mode this call writes into the Record_Data made in onCreateView.
        Setup_Type_Spinner();
        Load_DeviceRelay_Data();
    }

    /**
     * Runs validation first, so the number text parsed below is already known to be a whole number
     * above zero.
     */
    private void BtnDeviceRelayCeSave_Click(View v) {
        if (!Validate_Controls())
            return;

        Record_Data.RelayName = Relay_CE_Binding.TxtDeviceRelayCeRelayName.getText().toString();
        Record_Data.RelayNumber = Integer.parseInt(Relay_CE_Binding.TxtDeviceRelayCeRelayNum.getText().toString());
        Record_Data.RelayType = Selected_RelayType.Id;

        ScreenManager.HideKeyboard(requireActivity());
        Record_Data.Device = null;

        if (IsAddNew){
            // Add mode sets the device from the argument; edit mode keeps the DeviceId the server
            // returned with the record.
            Record_Data.DeviceId = DeviceId;
            AddNewRelay();
        }else
            UpdateRelay();
    }

    /**
     * Sends a new relay. The callback stops the loading overlay before the isAdded check, so it
     * closes even if the user has left. On Success it hides the keyboard and goes back. On
     * ValidationError it marks field errors and toasts any others. On any other result, or if the
     * HTTP check fails, it shows a generic error and stays on the screen so the user can retry.
     */
    private void AddNewRelay(){
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        DeviceService.AddRelay(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel<Boolean>> call, @NonNull Response<ResponseModel<Boolean>> response) {
                Loading.Stop();
                // Everything below calls requireActivity or getResources, which throw once the
                // fragment is detached.
                if (!isAdded()) return;
                if  (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                    ResponseModel<Boolean> resultModel = response.body();
                    if(resultModel != null && resultModel.ResultEnum() == ApiResultType.Success) {
                        Loading.Stop();
                        ScreenManager.HideKeyboard(requireActivity());
                        requireActivity().onBackPressed();
                    } else if(resultModel != null && resultModel.ResultEnum() == ApiResultType.ValidationError) {
                        Loading.Stop();
                        // Field errors are set on the inputs and removed from the list first, so
                        // only errors with no matching field are joined into the toast text; an
                        // empty result shows no toast.
                        String other_Errors = NsValidation.Get_Api_ValiDationErrors(Validate_Control_Api_Error(resultModel.ModelErrors), isAdded() ? getActivity() : getContext());
                        if (!NsValidation.StringIsNull(other_Errors, 1))  
                            OttoToast.makeErrorText(isAdded() ? getActivity() : getContext(), other_Errors, Toast.LENGTH_LONG).show();
                    } else {
                        Loading.Stop();
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    }
                }else {
                    Loading.Stop();
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseModel<Boolean>> call, @NonNull Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow and result handling as AddNewRelay, but sends the existing record to UpdateRelay.
     */
    private void UpdateRelay() {
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        DeviceService.UpdateRelay(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel<Boolean>> call, @NonNull Response<ResponseModel<Boolean>> response) {
                Loading.Stop();
                if (!isAdded()) return;
                if  (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                    ResponseModel<Boolean> resultModel = response.body();
                    if(resultModel != null && resultModel.ResultEnum() == ApiResultType.Success) {
                        Loading.Stop();
                        ScreenManager.HideKeyboard(requireActivity());
                        requireActivity().onBackPressed();
                    } else if(resultModel != null && resultModel.ResultEnum() == ApiResultType.ValidationError) {
                        Loading.Stop();
                        String other_Errors = NsValidation.Get_Api_ValiDationErrors(Validate_Control_Api_Error(resultModel.ModelErrors), isAdded() ? getActivity() : getContext());
                        if (!NsValidation.StringIsNull(other_Errors, 1))  
                            OttoToast.makeErrorText(isAdded() ? getActivity() : getContext(), other_Errors, Toast.LENGTH_LONG).show();
                    } else {
                        Loading.Stop();
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    }
                }else {
                    Loading.Stop();
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseModel<Boolean>> call, @NonNull Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    // Controls
    private boolean Validate_Controls() {
        // Checks the number, then the name, and stops at the first failure, so one error shows at
        // a time. For example, "" fails the first check, while "0" and "-3" fail the second.
        if (NsValidation.StringIsNull(Relay_CE_Binding.TxtDeviceRelayCeRelayNum.getText().toString(), 1)) {
            Relay_CE_Binding.TxtDeviceRelayCeRelayNum.setError(getString(R.string.role_no_0_olamaz));
            return false;
        }else if (Integer.parseInt(Relay_CE_Binding.TxtDeviceRelayCeRelayNum.getText().toString()) <= 0) {
            Relay_CE_Binding.TxtDeviceRelayCeRelayNum.setError(getString(R.string.role_no_0_olamaz));
            return false;
        }

        if (NsValidation.StringIsNull(Relay_CE_Binding.TxtDeviceRelayCeRelayName.getText().toString(), 1)) {
            Relay_CE_Binding.TxtDeviceRelayCeRelayName.setError(getString(R.string.role_adi_bos_olamaz));
            return false;
        }

        return true;
    }

    /**
     * Walks the server errors, puts any named "RelayNumber" or "RelayName" on the matching input
     * and collects them. It then removes those entries from the same list and returns it. For
     * example, errors [RelayName, DeviceId] mark the name field and return a list holding only
     * DeviceId. Entries with an empty name are skipped and stay in the list.
     */
    private List<ResponseModelError> Validate_Control_Api_Error(List<ResponseModelError> ModelError_List) {
        List<ResponseModelError>  Handled_Error_List = new ArrayList<>();

        for (int c = 0; c < ModelError_List.size(); c++) {
            ResponseModelError errorModel = ModelError_List.get(c);
            if (NsValidation.StringIsNull(errorModel.ErrorName, 1)) continue;

            if (errorModel.ErrorName.equals("RelayNumber")) {
                Relay_CE_Binding.TxtDeviceRelayCeRelayNum.setError(NsValidation.Get_Errors_ToString(errorModel));
                Handled_Error_List.add(errorModel);
            }

            if (errorModel.ErrorName.equals("RelayName")) {
                Relay_CE_Binding.TxtDeviceRelayCeRelayName.setError(NsValidation.Get_Errors_ToString(errorModel));
                Handled_Error_List.add(errorModel);
            }
        }

        if (!Handled_Error_List.isEmpty())
            ModelError_List.removeAll(Handled_Error_List);

        return ModelError_List;
    }

    /**
     * Add mode only shows the default record. Edit mode fetches the relay by RelayId and replaces
     * Record_Data on success. Any other result, HTTP check failure or network failure shows an
     * error and leaves the screen, since there is nothing to edit.
     */
    private void Load_DeviceRelay_Data() {
        if (IsAddNew){
            ShowDeviceRelayData();
            return;
        }
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        DeviceService.GetRelay(RelayId).enqueue(new Callback<ResponseModel<DeviceRelayDto>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel<DeviceRelayDto>> call, @NonNull Response<ResponseModel<DeviceRelayDto>> response) {
                Loading.Stop();
                // Guard before requireActivity, which throws if the user left while the request
                // ran.
                if (!isAdded()) return;
                if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                    ResponseModel<DeviceRelayDto> resultModel = response.body();
                    if(resultModel != null && resultModel.ResultEnum() == ApiResultType.Success) {
                        Record_Data = resultModel.Data;
                        ShowDeviceRelayData();
                    }
                    else {
                        Loading.Stop();
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                        requireActivity().onBackPressed();
                    }
                }else {
                    Loading.Stop();
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                }
            }
            @Override
            public void onFailure(@NonNull Call<ResponseModel<DeviceRelayDto>> call, @NonNull Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }
        });
    }

    /**
     * Fills the inputs from Record_Data, so a new relay shows "0" as its number. Add mode focuses
     * the number field and opens the keyboard. Edit mode disables it, so an existing relay keeps
     * its number and save sends the same value back.
     */
    private void ShowDeviceRelayData(){
        Relay_CE_Binding.TxtDeviceRelayCeRelayName.setText(Record_Data.RelayName);
        Relay_CE_Binding.TxtDeviceRelayCeRelayNum.setText(String.valueOf(Record_Data.RelayNumber));
        ShowTypeData();
        if (IsAddNew){
            Relay_CE_Binding.TxtDeviceRelayCeRelayNum.requestFocus();
            ScreenManager.ShowKeyboard(requireActivity());
        }
        else Relay_CE_Binding.TxtDeviceRelayCeRelayNum.setEnabled(false);
    }

    /**
     * Finds the list entry whose Id equals the record's type and selects its adapter position. If
     * several entries match, the last one wins.
     */
    private void ShowTypeData() {
        for (SpinnerItemModel spinnerItemModel : RelayType_SpinnerItemModel_List) {
            if (Record_Data.RelayType == spinnerItemModel.Id) {
                Selected_RelayType = spinnerItemModel;
            }
        }
        // Selecting programmatically also fires the spinner listener later, which sets
        // Selected_RelayType again to the same entry.
        Relay_CE_Binding.SpinnerDeviceRelayCeRelayType.setSelection(Selected_RelayType.Position);
    }

    /**
     * Builds one entry per enum value, with the enum value as Id and the list size before adding
     * as Position. This gives positions 0, 1, 2…, which match adapter indexes, so ShowTypeData can
     * pass Position straight to setSelection.
     */
    private void Setup_Type_Spinner() {
        for (RelayOpenTypeEnum item : RelayOpenTypeEnum.values())
            RelayType_SpinnerItemModel_List.add(new SpinnerItemModel(item.getValue(), RelayType_SpinnerItemModel_List.size(), RelayOpenTypeEnum.GetEnumString((isAdded() ? getActivity() : getContext()), item)));

        ArrayAdapter dataAdapter = new ArrayAdapter(isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view , this.RelayType_SpinnerItemModel_List);
        Relay_CE_Binding.SpinnerDeviceRelayCeRelayType.setAdapter(dataAdapter);

        // The default type for a new relay becomes the entry at position 0, which is what the
        // spinner shows first.
        if (IsAddNew) Record_Data.RelayType =  RelayType_SpinnerItemModel_List.get(0).Id;

        Relay_CE_Binding.SpinnerDeviceRelayCeRelayType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Calls with no item view are ignored, keeping the type already chosen by
                // ShowTypeData or an earlier pick.
                if (view == null) return;
                Selected_RelayType = (SpinnerItemModel) Relay_CE_Binding.SpinnerDeviceRelayCeRelayType.getSelectedItem();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { Selected_RelayType = null; }
        });
    }
}
