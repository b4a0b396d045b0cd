/*
 * Lists the current company's person filters, showing only those whose data type matches the type
 * chosen in a spinner. onCreateView builds the spinner, list, refresh and button handlers and
 * starts a load; onResume restores the saved spinner choice and loads again. Each load replaces
 * FilterList, and SetListDataSource filters that cached list locally, so changing the type needs
 * no network call. The chosen spinner position is kept in
 * StaticData.Person_Filter_Data_Type_Position so it survives the fragment being recreated. Add New
 * first asks the server for permission and only then opens the create/edit screen for the selected
 * type.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Persons;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentPersonFilterListBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.Models.SpinnerItemModel;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters.PersonFilter_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDataTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.FilterService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonFilter_List_Screen_Fragment extends Fragment {

    /**
     * Set in onCreateView; every other method reaches the views through it, so none of them may
     * run before inflation.
     */
    FragmentPersonFilterListBinding PersonFilterListBinding;

    /**
     * Holds all filters from the last successful load, across every type; starts empty, so
     * filtering before the first response shows zero rows.
     */
    List<FilterDto> FilterList = new ArrayList<>();
    /**
     * Its Id is compared with FilterDto.FilterDataType and passed to the create screen;
     * onNothingSelected sets it to null.
     */
    SpinnerItemModel Selected_FilterType;
    /**
     * Holds one item per FilterDataTypeEnum value, each with a Position equal to its index here
     * and in the spinner adapter.
     */
    List<SpinnerItemModel> FilterType_SpinnerItemModel_List = new ArrayList<>();

    public PersonFilter_List_Screen_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        PersonFilterListBinding = FragmentPersonFilterListBinding.inflate(inflater, container, false);

        // Refilters the list that is already loaded, using the current spinner type, without
        // fetching again.
        PersonFilterListBinding.BtnFindFilterType.setOnClickListener(view -> {
            SetListDataSource();
        });

        PersonFilterListBinding.BtnPersonFilterAddNew.setOnClickListener(this::Btn_AddNew_Click);
        Setup_FilterType_Spinner();
        setUpRecyclerView();

        // Turns the swipe indicator off at once; the Loading message shows progress during the
        // reload instead.
        PersonFilterListBinding.SwipePersonFilterList.setOnRefreshListener(() -> {
            PersonFilterListBinding.SwipePersonFilterList.setRefreshing(false);
            LoadDataToList();
        });

        LoadDataToList();

        ScreenManager.HideKeyboard(requireActivity());
        return PersonFilterListBinding.getRoot();
    }

    /**
     * Asks the server whether the user holds "Mobile_Create" on "ManagePersonFilters". Only a true
     * Data opens PersonFilter_Create_Edit_Fragment with the selected type's Id and the fixed
     * arguments 0 and true; false shows the no-access toast.
     */
    private void Btn_AddNew_Click(View view) {

        //* Kullanıcının işlem yapmaya yetkisi var mı kontrol ediliyor
        UserService.CheckUserAccess("ManagePersonFilters", "Mobile_Create").enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel<Boolean>> call, @NonNull Response<ResponseModel<Boolean>> response) {
                // The reply can arrive after the fragment has left its activity; returning here
                // keeps the fragment manager and context from being used then.
                if (!isAdded()) return;

                if (ServiceExtensions.HttpClient_Code_Control(response, isAdded() ? getActivity() : getContext())) {

                    if (response.body() != null) {

                        if (response.body().Data) {

                            //* Yetki var, sayfa geçişi yapılıyor
                            Fragment NextFragment = new PersonFilter_Create_Edit_Fragment(Selected_FilterType.Id, 0, true);
                            // Replaces the host container's content and adds it to the back stack,
                            // so Back returns here, where onResume reloads the list.
                            getParentFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_content_logined_global, NextFragment)
                                    .addToBackStack(String.valueOf(NextFragment.getId())).commit();

                        } else {

                            //* Yetki yok
                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseModel<Boolean>> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }

        });

    }

    private void setUpRecyclerView() {
        PersonFilterListBinding.RecyclePersonFilterList.setHasFixedSize(true);
        RecyclerView.LayoutManager PersonFilterList_LayoutManager = new LinearLayoutManager(isAdded() ? getActivity() : getContext());
        PersonFilterListBinding.RecyclePersonFilterList.setLayoutManager(PersonFilterList_LayoutManager);

    }

    /**
     * Shows the wait message and fetches the company's filters. On success it stores them and
     * refilters. A null body, a 403, any other rejected code or a failure shows a toast and leaves
     * the screen through onBackPressed.
     */
    private void LoadDataToList() {

        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);

        FilterService.GetCompanyPersonFilters(StaticData.Global_Data.Get_Current_Company().Id).enqueue(new Callback<List<FilterDto>>() {
            @Override
            public void onResponse(@NonNull Call<List<FilterDto>> call, @NonNull Response<List<FilterDto>> response) {

                // Stops the loader before the isAdded check, so the wait message is dismissed even
                // when the fragment is already gone.
                Loading.Stop();
                if (!isAdded()) return;

                if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {

                    List<FilterDto> ResponseData = response.body();

                    if (ResponseData == null) {
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                        Log.e("FilterList", "GetCompanyPersonFilters == null");
                        requireActivity().onBackPressed();
                        return;
                    }

                    // Replaces the whole cached list, so filters removed on the server disappear
                    // here too.
                    FilterList = ResponseData;

                    //* Verilerin listeye atanması
                    SetListDataSource();

                } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                } else {
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<FilterDto>> call, @NonNull Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }

        });

    }

    /**
     * Builds a new adapter from the matching filters and shows their count. For example, with
     * cached types 1, 2 and 1 and a selected Id of 1, two rows appear and the count reads "2".
     */
    private void SetListDataSource() {

        List<FilterDto> SelectedTypeFilterList = new ArrayList<>();

        for (FilterDto x : FilterList) {

            if (x.FilterDataType == Selected_FilterType.Id) {
                SelectedTypeFilterList.add(x);
            }
        }

        PersonFilter_List_DataAdapter DataAdapter = new PersonFilter_List_DataAdapter(isAdded() ? getActivity() : getContext(), requireActivity(), getParentFragmentManager(), SelectedTypeFilterList);

        PersonFilterListBinding.RecyclePersonFilterList.setAdapter(DataAdapter);
        PersonFilterListBinding.TxtPersonFilterListCount.setText(String.valueOf(SelectedTypeFilterList.size()));
    }

    /**
     * Selects the spinner item whose Position equals the stored position. If none matches,
     * Selected_FilterType keeps its previous value.
     */
    private void ShowTypeData() {

        for (SpinnerItemModel x : FilterType_SpinnerItemModel_List) {

            if (StaticData.Person_Filter_Data_Type_Position == x.Position) {
                Selected_FilterType = x;
            }
        }

        PersonFilterListBinding.SpinnerPersonFilterType.setSelection(Selected_FilterType.Position);
    }

    /**
     * Each item's position is the list size before it is added, so the enum values get 0, 1, 2 in
     * order, which matches the adapter index used by setSelection.
     */
    private void Setup_FilterType_Spinner() {

        FilterType_SpinnerItemModel_List.clear();

        for (FilterDataTypeEnum x : FilterDataTypeEnum.values()) {

            FilterType_SpinnerItemModel_List.add(new SpinnerItemModel(x.getValue(), FilterType_SpinnerItemModel_List.size(),
                    FilterDataTypeEnum.GetEnumString(isAdded() ? getActivity() : getContext(), x))
            );

        }

        ArrayAdapter<SpinnerItemModel> FilterTypeAdapter = new ArrayAdapter<>(isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, FilterType_SpinnerItemModel_List);
        PersonFilterListBinding.SpinnerPersonFilterType.setAdapter(FilterTypeAdapter);

        PersonFilterListBinding.SpinnerPersonFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                // Ignores selection callbacks that carry no item view.
                if (v == null) return;

                Selected_FilterType = (SpinnerItemModel) PersonFilterListBinding.SpinnerPersonFilterType.getSelectedItem();
                // Stores the position so ShowTypeData can select the same type on the next resume.
                StaticData.Person_Filter_Data_Type_Position = Selected_FilterType.Position;

                SetListDataSource();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Selected_FilterType = null;
                // Resets the stored choice to the first spinner item.
                StaticData.Person_Filter_Data_Type_Position = 0;
            }
        });

    }

    /**
     * Runs after onCreateView, so the spinner items already exist when ShowTypeData searches them.
     * The reload also picks up changes made on the create/edit screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        ShowTypeData();
        LoadDataToList();
    }
}
