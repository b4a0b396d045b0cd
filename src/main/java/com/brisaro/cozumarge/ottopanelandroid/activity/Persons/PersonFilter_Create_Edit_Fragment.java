/*
 * Creates or edits one person filter, made of a name, a capacity and a switch that turns off
 * capacity control. The type id, filter id and add/edit flag travel in the fragment arguments and
 * are read back in onCreate. onCreateView sets up the form and, in add mode, a blank record.
 * onViewCreated then loads the data: it shows the blank record, or fetches the filter and shows
 * that. Saving validates the form, copies its values into the shared Record_Data and sends it to
 * the add or update call. Server validation errors for Name and Capacity go onto their fields, and
 * any other errors appear in a toast.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Persons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentPersonFilterCreateEditBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ApiResultType;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModelError;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.FilterService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonFilter_Create_Edit_Fragment extends Fragment {
    FragmentPersonFilterCreateEditBinding Filter_CE_Binding;
    /**
     * The record behind the form. In add mode onCreateView builds it, and in edit mode the
     * server's copy replaces it. Save writes the form values into it, so an update sends the
     * server's copy with only name, capacity and switch changed.
     */
    FilterDto Record_Data = null;
    int FilterDataTypeId, FilterId;
    boolean IsAddNew;

    public PersonFilter_Create_Edit_Fragment() { }

    /**
     * The values also go into the argument Bundle because Android recreates fragments through the
     * no-argument constructor. onCreate then restores the fields from the Bundle, so they survive
     * recreation.
     */
    public PersonFilter_Create_Edit_Fragment(int filterDataTypeId, int filterId, boolean isAddNew) {
        FilterDataTypeId = filterDataTypeId;
        FilterId = filterId;
        IsAddNew = isAddNew;
        Bundle bundle = new Bundle();
        bundle.putInt("FilterDataTypeId", FilterDataTypeId);
        bundle.putInt("FilterId", FilterId);
        bundle.putBoolean("IsAddNew", IsAddNew);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example after the no-argument constructor, the fields keep their
        // defaults: ids 0 and add mode off. onCreateView then treats that as an edit with no id
        // and closes the screen.
        if (getArguments() != null) {
            FilterDataTypeId = getArguments().getInt("FilterDataTypeId");
            FilterId = getArguments().getInt("FilterId");
            IsAddNew = getArguments().getBoolean("IsAddNew");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Filter_CE_Binding = FragmentPersonFilterCreateEditBinding.inflate(inflater, container, false);

        // Edit mode needs a real filter id, and 0 means none, so the screen closes once this
        // transaction is done; no view is returned, so onViewCreated does not load anything.
        if (!IsAddNew && FilterId == 0) {
            OttoToast.makeText(isAdded() ? getActivity() : getContext(), getString(R.string.process_error), Toast.LENGTH_LONG).show();
            getParentFragmentManager().popBackStack();
            return null;
        }

        // Keeps the capacity label and field tied to the switch: on disables and hides both, off
        // shows them. The setChecked calls in ShowFilterData and Validate_Controls also pass
        // through here when they change the state.
        Filter_CE_Binding.SwPersonFilterIgnoreCapacity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Filter_CE_Binding.TxtFilterCapacity.setEnabled(!Filter_CE_Binding.SwPersonFilterIgnoreCapacity.isChecked());
                int viewMode = Filter_CE_Binding.SwPersonFilterIgnoreCapacity.isChecked() ? View.GONE : View.VISIBLE;
                Filter_CE_Binding.LblFilterCapacity.setVisibility(viewMode);
                Filter_CE_Binding.TxtFilterCapacity.setVisibility(viewMode);
            }
        });

        // Add mode seeds defaults so ShowFilterData has values to show without a server call:
        // empty name, capacity 0 and the switch off.
        if (IsAddNew) {
            Record_Data = new FilterDto();
            Record_Data.Capacity = 0;
            Record_Data.FilterDataType = FilterDataTypeId;
            Record_Data.IgnoreCapacityControl = false;
            Record_Data.Name = "";
        }

        Filter_CE_Binding.BtnPersonFilterSave.setOnClickListener(this::BtnFilterCeSave_Click);

        return Filter_CE_Binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Load_Filter_Data();
    }

    //region Events
    private void BtnFilterCeSave_Click(View view) {
        // Validate_Controls may rewrite the capacity and the switch before it checks the name.
        // Those changes stay on the form even when the save is refused.
        if (!Validate_Controls()) return;

        Record_Data.Name = Filter_CE_Binding.TxtFilterName.getText().toString();
        // By this point an empty or negative capacity has been replaced with "0". Capacity is
        // stored even when the ignore switch is on.
        Record_Data.Capacity = Integer.parseInt(Filter_CE_Binding.TxtFilterCapacity.getText().toString());
        Record_Data.IgnoreCapacityControl = Filter_CE_Binding.SwPersonFilterIgnoreCapacity.isChecked();
        ScreenManager.HideKeyboard(requireActivity());

        // Only a new filter gets its data type and the current company's id here. An update keeps
        // whatever the loaded record already holds.
        if (IsAddNew) {
            Record_Data.FilterDataType = FilterDataTypeId;
            Record_Data.CompanyId = StaticData.Global_Data.Get_Current_Company().Id;
            AddNewFilter();
        } else {
            UpdateFilter();
        }

    }

    /**
     * Posts Record_Data as a new filter. On success the screen closes. A validation error leaves
     * the screen open with the errors shown, so the user can correct them and save again.
     */
    private void AddNewFilter() {
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        FilterService.AddNewFilter(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                Loading.Stop();
                // The reply can arrive after the fragment has left its activity, where
                // requireActivity and getResources would throw. So after stopping the loader
                // nothing else is done.
                if (!isAdded()) return;

                // When ServiceExtensions judges the HTTP status unacceptable, only the generic
                // error toast is shown and the form stays open.
                if (!ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                    Loading.Stop();
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(),
                            getResources().getString(R.string.process_error),
                            Toast.LENGTH_LONG).show();
                    return;
                }

                ResponseModel<Boolean> result = response.body();

                if (result != null && result.ResultEnum() == ApiResultType.Success) {
                    Loading.Stop();
                    ScreenManager.HideKeyboard(requireActivity());
                    requireActivity().onBackPressed();
                } else if (result != null && result.ResultEnum() == ApiResultType.ValidationError) {
                    Loading.Stop();
                    //Send error list by removing error control fileds
                    String apiErrorResult = NsValidation.Get_Api_ValiDationErrors(Validate_Control_Api_Error(result.ModelErrors), isAdded() ? getActivity() : getContext());

                    if (!NsValidation.StringIsNull(apiErrorResult, 1))
                        OttoToast.makeErrorText(isAdded() ? getActivity() : getContext(), apiErrorResult, Toast.LENGTH_LONG).show();

                } else {
                    Loading.Stop();
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(),
                            getResources().getString(R.string.process_error),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;

                OttoToast.makeText(isAdded() ? getActivity() : getContext(),
                        R.string.process_error,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow as AddNewFilter, but against the update endpoint with the record loaded in
     * Load_Filter_Data. Success closes the screen, and errors keep it open.
     */
    private void UpdateFilter() {
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        FilterService.UpdateFilter(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                Loading.Stop();
                // Same detached-fragment guard as in AddNewFilter.
                if (!isAdded()) return;

                if (!ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                    Loading.Stop();
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(),
                            getResources().getString(R.string.process_error),
                            Toast.LENGTH_LONG).show();
                    return;
                }

                ResponseModel<Boolean> result = response.body();

                if (result != null && result.ResultEnum() == ApiResultType.Success) {
                    Loading.Stop();
                    ScreenManager.HideKeyboard(requireActivity());
                    requireActivity().onBackPressed();
                } else if (result != null && result.ResultEnum() == ApiResultType.ValidationError) {
                    Loading.Stop();
                    //Send error list by removing error control fileds
                    String apiErrorResult = NsValidation.Get_Api_ValiDationErrors(Validate_Control_Api_Error(result.ModelErrors), isAdded() ? getActivity() : getContext());

                    if (!NsValidation.StringIsNull(apiErrorResult, 1))
                        OttoToast.makeErrorText(isAdded() ? getActivity() : getContext(), apiErrorResult, Toast.LENGTH_LONG).show();

                } else {
                    Loading.Stop();
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(),
                            getResources().getString(R.string.process_error),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;

                OttoToast.makeText(isAdded() ? getActivity() : getContext(),
                        R.string.process_error,
                        Toast.LENGTH_LONG).show();
            }
        });
    }
    //endregion

    //region Validation
    private boolean Validate_Controls() {
        // Normalises the capacity in steps. Empty becomes "0", a negative value becomes "0", and
        // then 0 turns on the ignore switch. For example "-5" becomes "0", and the switch turns on
        // and hides the field.
        if (NsValidation.StringIsNull(Filter_CE_Binding.TxtFilterCapacity.getText().toString(), 1))
            Filter_CE_Binding.TxtFilterCapacity.setText("0");

        if (Integer.parseInt(Filter_CE_Binding.TxtFilterCapacity.getText().toString()) < 0)
            Filter_CE_Binding.TxtFilterCapacity.setText("0");

        if (Integer.parseInt(Filter_CE_Binding.TxtFilterCapacity.getText().toString()) == 0) //Defolt olarak sınırsız olması için
            Filter_CE_Binding.SwPersonFilterIgnoreCapacity.setChecked(true);

        // Only an empty name blocks the save. Its error is set on the name field.
        if (NsValidation.StringIsNull(Filter_CE_Binding.TxtFilterName.getText().toString(), 1)) {
            Filter_CE_Binding.TxtFilterName.setError(getString(R.string.filtre_tanimi_bos_olamaz));
            return false;
        }

        return true;
    }

    /**
     * Splits server errors into field errors and the rest. Given [Name, Capacity, X], the first
     * two are set on their fields and the same list comes back as [X].
     */
    private List<ResponseModelError> Validate_Control_Api_Error(List<ResponseModelError> error_list) {
        List<ResponseModelError> removeErrorList = new ArrayList<>();

        // Matches are gathered in a separate list and removed after the loop, so the list is not
        // changed while it is being walked.
        for (int i = 0; i < error_list.size(); i++) {
            ResponseModelError e = error_list.get(i);
            // Entries that StringIsNull flags by name match no field and stay in the list.
            if (NsValidation.StringIsNull(e.ErrorName, 1)) continue;

            if (e.ErrorName.equals("Capacity")) {
                Filter_CE_Binding.TxtFilterCapacity.setError(NsValidation.Get_Errors_ToString(e));
                removeErrorList.add(e);
            }

            if (e.ErrorName.equals("Name")) {
                Filter_CE_Binding.TxtFilterName.setError(NsValidation.Get_Errors_ToString(e));
                removeErrorList.add(e);
            }
        }

        if (!removeErrorList.isEmpty()) {
            // removeAll matches with equals, so removal works on the entries taken from this same
            // list.
            error_list.removeAll(removeErrorList);
        }

        return error_list;
    }

    //endregion

    //region Helper
    private void Load_Filter_Data() {//Update ise Load edilir.
        // A new filter needs no server call, so the seeded defaults are shown straight away.
        if (IsAddNew) {
            ShowFilterData();
            return;
        }

        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);

        // Fetches the filter by FilterId. Unlike a failed save, every failure here shows the error
        // toast and closes the screen, since there is no record to edit.
        FilterService.Get(FilterId).enqueue(new Callback<ResponseModel<FilterDto>>() {
            @Override
            public void onResponse(Call<ResponseModel<FilterDto>> call, Response<ResponseModel<FilterDto>> response) {
                Loading.Stop();
                if (!isAdded()) return;

                if (!ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                    Loading.Stop();
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(),
                            getResources().getString(R.string.process_error),
                            Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                    return;
                }

                ResponseModel<FilterDto> result = response.body();

                if (result != null && result.ResultEnum() == ApiResultType.Success) {
                    // The server's record replaces Record_Data, so later saves send its fields
                    // back with the form's changes applied.
                    Record_Data = result.Data;
                    ShowFilterData();
                } else {
                    Loading.Stop();
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(),
                            getResources().getString(R.string.process_error),
                            Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<FilterDto>> call, Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(),
                        R.string.process_error,
                        Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }
        });
    }

    /**
     * Copies Record_Data into the form. The switch state drives the capacity field's visibility
     * through the listener set in onCreateView.
     */
    private void ShowFilterData() {
        Filter_CE_Binding.TxtFilterName.setText(Record_Data.Name);
        Filter_CE_Binding.TxtFilterCapacity.setText(String.valueOf(Record_Data.Capacity));
        Filter_CE_Binding.SwPersonFilterIgnoreCapacity.setChecked(Record_Data.IgnoreCapacityControl);

        // Only a new filter gets the name field focused and the keyboard shown. An edit opens with
        // the keyboard hidden.
        if (IsAddNew) {
            Filter_CE_Binding.TxtFilterName.requestFocus();
            ScreenManager.ShowKeyboard(requireActivity());
        }
    }
    //endregion
}
