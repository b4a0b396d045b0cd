/*
 * Creates or edits one reader of a device. In add mode it builds a blank reader record; in edit
 * mode it fetches the existing record by id. It fills the name, number and direction controls,
 * then sends the edited record to the add or update endpoint of DeviceService. Its settings travel
 * in the arguments bundle and are read back in onCreate, so a recreated fragment gets them again.
 * onViewCreated must fill the direction spinner before loading data, because showing a record
 * looks up its direction among the spinner items. Record_Data and Selected_ReaderDirection are
 * shared by the load, spinner and save paths.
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
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentDeviceReaderCreateEditBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.Models.SpinnerItemModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ApiResultType;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.ReaderDirectionEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModelError;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Device_Reader_Create_Edit_Fragment extends Fragment {

    //------------------------------Variables-----------------------------------------------------
    FragmentDeviceReaderCreateEditBinding Reader_CE_Binding;
    /**
     * Owning device id; it is only used to fill DeviceId of a new record.
     */
    int DeviceId = 0;
    /**
     * Id of the reader to fetch in edit mode; a zero here in edit mode makes onCreateView give up
     * and leave.
     */
    int ReaderId = 0;
    /**
     * The record shown and sent. It is built in onCreateView in add mode and replaced by the
     * fetched one in edit mode, so in edit mode it stays null until GetReader answers.
     */
    DeviceReaderDto Record_Data = null;
    boolean IsAddNew = false;
    /**
     * Item currently picked in the direction spinner; save copies its Id into the record.
     */
    SpinnerItemModel Selected_ReaderDirection;
    /**
     * Filled by Setup_Direction_Spinner in enum order; each item's Position is its index in this
     * list, which is also its adapter position.
     */
    List<SpinnerItemModel> ReaderDirection_SpinnerItemModel_List = new ArrayList<>();
    //--------------------------------------------------------------------------------------------

    //-------------------------------Default Class Methods---------------------------------------------------
    public Device_Reader_Create_Edit_Fragment() { }

    /**
     * The values go into the arguments bundle as well as the fields, because a recreated fragment
     * is built with the empty constructor and only gets them back in onCreate.
     */
    public Device_Reader_Create_Edit_Fragment(int deviceId, int readerId, boolean isAddNew) {
        DeviceId = deviceId;
        ReaderId = readerId;
        IsAddNew = isAddNew;
        Bundle bundle = new Bundle();
        bundle.putInt("DeviceId", DeviceId);
        bundle.putInt("ReaderId", ReaderId);
        bundle.putBoolean("IsAddNew", IsAddNew);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stand (0, 0, false), which sends onCreateView down
        // its error path.
        if (getArguments() != null) {
            DeviceId = getArguments().getInt("DeviceId");
            ReaderId = getArguments().getInt("ReaderId");
            IsAddNew = getArguments().getBoolean("IsAddNew");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.Reader_CE_Binding = FragmentDeviceReaderCreateEditBinding.inflate(inflater, container, false);
        // Edit mode needs a nonzero ReaderId. No view is returned, so onViewCreated loads
        // nothing. Going back is queued: a back press while the screen is being shown throws.
        if (IsAddNew == false && ReaderId == 0) {
            OttoToast.makeText(isAdded() ? getActivity() : getContext(), getString(R.string.process_error), Toast.LENGTH_LONG).show();
            getParentFragmentManager().popBackStack();
            return null;
        }

        // Add mode starts from a blank record for this device with reader number 0 and the In
        // direction. Setup_Direction_Spinner later overwrites that direction with the first enum
        // item.
        if (IsAddNew == true) {
            this.Record_Data = new DeviceReaderDto();
            this.Record_Data.ReaderNumber = 0;
            this.Record_Data.DeviceId = DeviceId;
            this.Record_Data.Direction = ReaderDirectionEnum.In.getValue();
            this.Record_Data.ReaderName = "";
        }
        this.Reader_CE_Binding.BtnDeviceReaderCeSave.setOnClickListener(this::BtnDeviceReaderCeSave_Click);
        return Reader_CE_Binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Setup_Direction_Spinner();
        // In add mode this fills the controls at once; in edit mode the controls are filled only
        // when the server replies.
        Load_DeviceReader_Data();
    }

    //--------------------------------------------------------------------------------------------

    //-------------------------------Action Methods---------------------------------------------------
    private void BtnDeviceReaderCeSave_Click(View v) {
        // A failed check leaves one field error on screen and sends nothing.
        if (!Validate_Controls())
            return;

        Record_Data.ReaderName = Reader_CE_Binding.TxtDeviceReaderCeName.getText().toString();
        // Validate_Controls has already checked this text as nonblank and above zero.
        Record_Data.ReaderNumber = Integer.parseInt(Reader_CE_Binding.TxtDeviceReaderCeReaderNum.getText().toString());
        // The direction comes from the spinner's current item, not from what Record_Data held
        // before.
        Record_Data.Direction = Selected_ReaderDirection.Id;
        ScreenManager.HideKeyboard(requireActivity());
        // The record is sent without its nested Device; in add mode the owning id is set again
        // just below.
        this.Record_Data.Device = null;

        if (IsAddNew == true) {
            this.Record_Data.DeviceId = DeviceId;
            AddNewReader();
        } else
            UpdateReader();
    }
    //--------------------------------------------------------------------------------------------

    //-------------------------------Custom Methods---------------------------------------------------
    private void AddNewReader() {
        // Shows the wait message before the call; every callback branch below calls Loading.Stop.
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        DeviceService.AddReader(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel<Boolean>> call, @NonNull Response<ResponseModel<Boolean>> response) {
                Loading.Stop();
                // Stop runs before the isAdded check, so the indicator closes even after the
                // fragment has left. Past this check the callback still has an activity for
                // requireActivity and getResources.
                if (!isAdded()) return;
                // HttpClient_Code_Control decides from the response whether to go on; a false
                // result leads to the generic error toast.
                if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                    ResponseModel<Boolean> responseModel = response.body();
                    if (responseModel != null && responseModel.ResultEnum() == ApiResultType.Success) {
                        Loading.Stop();
                        ScreenManager.HideKeyboard(requireActivity());
                        // On success the screen returns to the previous one.
                        requireActivity().onBackPressed();
                    } else if (responseModel != null && responseModel.ResultEnum() == ApiResultType.ValidationError) {
                        Loading.Stop();
                        // Validate_Control_Api_Error puts field errors on their inputs. The
                        // remaining errors are joined into one message, which is toasted unless
                        // StringIsNull reports it empty. The form stays open so the user can
                        // correct it.
                        String err = NsValidation.Get_Api_ValiDationErrors(Validate_Control_Api_Error(responseModel.ModelErrors), isAdded() ? getActivity() : getContext());
                        if (!NsValidation.StringIsNull(err, 1))
                            OttoToast.makeErrorText(isAdded() ? getActivity() : getContext(), err, Toast.LENGTH_LONG).show();
                    } else {
                        Loading.Stop();
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Loading.Stop();
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseModel<Boolean>> call, @NonNull Throwable t) {
                // A transport failure keeps the form open and only shows a generic error.
                Loading.Stop();
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow as AddNewReader, but against the update endpoint; success again goes back.
     */
    private void UpdateReader() {
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        DeviceService.UpdateReader(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel<Boolean>> call, @NonNull Response<ResponseModel<Boolean>> response) {
                Loading.Stop();
                if (!isAdded()) return;
                if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                    ResponseModel<Boolean> responseModel = response.body();
                    if (responseModel != null && responseModel.ResultEnum() == ApiResultType.Success) {
                        Loading.Stop();
                        ScreenManager.HideKeyboard(requireActivity());
                        requireActivity().onBackPressed();
                    } else if (responseModel != null && responseModel.ResultEnum() == ApiResultType.ValidationError) {
                        Loading.Stop();
                        String err = NsValidation.Get_Api_ValiDationErrors(Validate_Control_Api_Error(responseModel.ModelErrors), isAdded() ? getActivity() : getContext());
                        if (!NsValidation.StringIsNull(err, 1))
                            OttoToast.makeErrorText(isAdded() ? getActivity() : getContext(), err, Toast.LENGTH_LONG).show();
                    } else {
                        Loading.Stop();
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    }
                } else {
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
    //--------------------------------------------------------------------------------------------

    //-------------------------------Model And UI Methods---------------------------------------------
    private boolean Validate_Controls() {
        // Checks run in order and stop at the first failure, so only one error shows. With number
        // "0" and an empty name, only the number field is marked.
        if (NsValidation.StringIsNull(Reader_CE_Binding.TxtDeviceReaderCeReaderNum.getText().toString(), 1)) {
            Reader_CE_Binding.TxtDeviceReaderCeReaderNum.setError(getString(R.string.okuyucu_no_giriniz));
            return false;
        } else if (Integer.parseInt(Reader_CE_Binding.TxtDeviceReaderCeReaderNum.getText().toString()) <= 0) {
            Reader_CE_Binding.TxtDeviceReaderCeReaderNum.setError(getString(R.string.okuyucu_no_0_olamaz));
            return false;
        } else if (NsValidation.StringIsNull(Reader_CE_Binding.TxtDeviceReaderCeName.getText().toString(), 1)) {
            Reader_CE_Binding.TxtDeviceReaderCeName.setError(getString(R.string.okuyucu_adi_bos_olamaz));
            return false;
        }
        return true;
    }

    // Shows field errors on their inputs and returns the errors that belong to no field
    private List<ResponseModelError> Validate_Control_Api_Error(List<ResponseModelError> responseModelErrorList) {
        List<ResponseModelError> ValidationErrorList = new ArrayList<>();
        // Entries with a blank ErrorName are skipped and so stay in the returned list.
        for (int i = 0; i < responseModelErrorList.size(); i++) {
            ResponseModelError responseModelError = responseModelErrorList.get(i);
            if (NsValidation.StringIsNull(responseModelError.ErrorName, 1))
                continue;

            // An error named after one of the two fields gets its messages shown on that input and
            // is queued for removal.
            if (responseModelError.ErrorName.equals("ReaderNumber")) {
                Reader_CE_Binding.TxtDeviceReaderCeReaderNum.setError(NsValidation.Get_Errors_ToString(responseModelError));
                ValidationErrorList.add(responseModelError);
            }
            if (responseModelError.ErrorName.equals("ReaderName")) {
                Reader_CE_Binding.TxtDeviceReaderCeName.setError(NsValidation.Get_Errors_ToString(responseModelError));
                ValidationErrorList.add(responseModelError);
            }
        }
        // The passed list itself is changed and returned. For errors [ReaderNumber, Other], the
        // number field shows its message and [Other] comes back.
        if (!ValidationErrorList.isEmpty())
            responseModelErrorList.removeAll(ValidationErrorList);

        return responseModelErrorList;
    }

    /**
     * Add mode shows the blank record straight away; edit mode fetches the reader by ReaderId and
     * shows it when the reply arrives.
     */
    private void Load_DeviceReader_Data() {
        if (IsAddNew == true) {
            ShowDeviceReaderData();
        } else {
            Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
            DeviceService.GetReader(ReaderId).enqueue(new Callback<ResponseModel<DeviceReaderDto>>() {
                @Override
                public void onResponse(@NonNull Call<ResponseModel<DeviceReaderDto>> call, @NonNull Response<ResponseModel<DeviceReaderDto>> response) {
                    Loading.Stop();
                    if (!isAdded()) return;
                    if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                        ResponseModel<DeviceReaderDto> responseModel = response.body();
                        if (responseModel != null && responseModel.ResultEnum() == ApiResultType.Success) {
                            // The fetched record replaces Record_Data and is the object later
                            // changed and sent by UpdateReader.
                            Record_Data = responseModel.Data;
                            ShowDeviceReaderData();
                        } else {
                            Loading.Stop();
                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                            // Unlike the save calls, a failed load leaves the screen, since there
                            // is no record to edit.
                            requireActivity().onBackPressed();
                        }
                    } else {
                        Loading.Stop();
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                        requireActivity().onBackPressed();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseModel<DeviceReaderDto>> call, @NonNull Throwable t) {
                    Loading.Stop();
                    if (!isAdded()) return;
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                }
            });
        }
    }

    /**
     * In add mode the number field shows 0 and gets focus with the keyboard opened. In edit mode
     * the number input is disabled, so the number saved is the one loaded.
     */
    private void ShowDeviceReaderData() {
        Reader_CE_Binding.TxtDeviceReaderCeName.setText(this.Record_Data.ReaderName);
        Reader_CE_Binding.TxtDeviceReaderCeReaderNum.setText(String.valueOf(this.Record_Data.ReaderNumber));
        ShowDirectionData();
        if (IsAddNew) {
            Reader_CE_Binding.TxtDeviceReaderCeReaderNum.requestFocus();
            ScreenManager.ShowKeyboard(requireActivity());
        } else
            Reader_CE_Binding.TxtDeviceReaderCeReaderNum.setEnabled(false);
    }

    private void ShowDirectionData() {
        // The loop has no break, so when several items share the record's Id the last one wins. If
        // none matches, Selected_ReaderDirection keeps whatever value it had.
        for (SpinnerItemModel spinnerItemModel : ReaderDirection_SpinnerItemModel_List) {
            if (Record_Data.Direction == spinnerItemModel.Id) {
                Selected_ReaderDirection = spinnerItemModel;
            }
        }

        // Position is the adapter index given when the list was built, so the spinner shows the
        // matched item.
        Reader_CE_Binding.SpinnerDeviceReaderCeDirection.setSelection(Selected_ReaderDirection.Position);
    }

    private void Setup_Direction_Spinner() {
        // One item per enum constant in declaration order. Each carries the enum's value as Id,
        // its running index in the list as position, and a localized text.
        for (ReaderDirectionEnum readerDirectionEnum : ReaderDirectionEnum.values()) {
            ReaderDirection_SpinnerItemModel_List.add(new SpinnerItemModel(readerDirectionEnum.getValue(), ReaderDirection_SpinnerItemModel_List.size(), ReaderDirectionEnum.GetEnumString(isAdded() ? getActivity() : getContext(), readerDirectionEnum)));
        }
        ArrayAdapter<SpinnerItemModel> adapter = new ArrayAdapter<>(isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, ReaderDirection_SpinnerItemModel_List);
        Reader_CE_Binding.SpinnerDeviceReaderCeDirection.setAdapter(adapter);
        // In add mode the record's direction becomes the first item's Id, replacing the In value
        // set in onCreateView; the two differ only if In is not the first constant.
        if (IsAddNew)
            Record_Data.Direction = ReaderDirection_SpinnerItemModel_List.get(0).Id;

        Reader_CE_Binding.SpinnerDeviceReaderCeDirection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A call without an item view leaves the current choice unchanged.
                if (view == null)
                    return;

                // Reads the item from the spinner itself rather than from position, so it is the
                // same object ShowDirectionData matched.
                Selected_ReaderDirection = (SpinnerItemModel) Reader_CE_Binding.SpinnerDeviceReaderCeDirection.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Selected_ReaderDirection = null;
            }
        });
    }
    //-------------------------------------------------------------------------------------------------
}
