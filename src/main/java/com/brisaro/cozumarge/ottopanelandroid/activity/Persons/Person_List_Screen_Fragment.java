/*
 * Shows a company's person list in a RecyclerView, filtered by plate number, name, card id and an
 * All/Active/Passive state, with buttons to open a filter screen and to add a person. The filter
 * lives in the static StaticData.Person_List_Model_Get_Filter, so its values outlive this
 * fragment: onCreateView copies them into the form, and each load copies the form back before
 * calling PersonService for the current company. A successful response replaces the list, rebuilds
 * the adapter and updates the count, while a missing body, an HTTP error or a network failure
 * shows a toast and goes back. The state spinner must be set up before any load, since a load
 * reads its selected item.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Persons;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentPersonListBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Enums.BoolStateEnum;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.Models.SpinnerItemModel;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters.PersonListDto_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonListDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonList_Filter_Model;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.PersonService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Person_List_Screen_Fragment extends Fragment {
    /**
     * View binding inflated in onCreateView; every later method reaches the form, list and spinner
     * through it.
     */
    FragmentPersonListBinding PersonListBinding;

    /**
     * Last list the server returned; it starts empty so the count reads 0 before the first
     * response.
     */
    List<PersonListDto> Person_List_Model_List=new ArrayList<>();
    /**
     * Spinner item whose Id is sent as the filter State on each load; it is set in
     * Setup_PersonState_Spinner before the first LoadDataToList, which dereferences it.
     */
    SpinnerItemModel Selected_PersonState_State;

    public Person_List_Screen_Fragment() {
        // Creates the shared filter only when none exists, so values entered earlier are kept
        // across new instances of this fragment.
        if (StaticData.Person_List_Model_Get_Filter==null)
            StaticData.Person_List_Model_Get_Filter=new PersonList_Filter_Model();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PersonListBinding=FragmentPersonListBinding.inflate(inflater,container,false);

        // Restores each text field from the shared filter only when NsValidation reports the
        // stored value as not null, leaving the field's own content otherwise.
        if (!NsValidation.StringIsNull(StaticData.Person_List_Model_Get_Filter.PlateNumber,1))
            PersonListBinding.TxtPersonPlateNumber.setText(StaticData.Person_List_Model_Get_Filter.PlateNumber);

        if (! NsValidation.StringIsNull(StaticData.Person_List_Model_Get_Filter.NameSurname,1))
            PersonListBinding.TxtPersonNameSurname.setText(StaticData.Person_List_Model_Get_Filter.NameSurname);

        if (!NsValidation.StringIsNull(StaticData.Person_List_Model_Get_Filter.EmCardId,1))
            PersonListBinding.TxtPersonCardId.setText(StaticData.Person_List_Model_Get_Filter.EmCardId);

        PersonListBinding.BtnPersonListFind.setOnClickListener((click)->{
            LoadDataToList();
        });

        PersonListBinding.ImgPersonListFilter.setOnClickListener(this::Img_Person_List_Filter_OnClick);

        PersonListBinding.FabAddNewPerson.setOnClickListener(this::Btn_AddNew_Click);

        setUpRecyclerView();
        // The spinner must be ready before LoadDataToList below, which reads
        // Selected_PersonState_State.Id.
        Setup_PersonState_Spinner();

        PersonListBinding.SwipePersonList.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once; the Loading message started by LoadDataToList
            // shows progress instead.
            PersonListBinding.SwipePersonList.setRefreshing(false);
            LoadDataToList();});

        LoadDataToList();
        ScreenManager.HideKeyboard(requireActivity());

        return PersonListBinding.getRoot();
    }

    private void Btn_AddNew_Click(View view) {
        // Asks the server whether the user has create rights on persons before opening the editor.
        UserService.CheckUserAccess("ManagePersons","Mobile_Create").enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                if (!isAdded()) return;
                if (ServiceExtensions.HttpClient_Code_Control(response,isAdded()? getActivity(): getContext()))
                {
                    if (response.body()!=null)
                    {
                        // Data true opens an empty editor (id 0) in place of this list and puts it
                        // on the back stack, so Back returns here; false shows a no-access toast,
                        // and a null body does nothing.
                        if (response.body().Data){
                            Fragment NextFragment = new Person_Create_Edit_Fragment(0,true);
                            getParentFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_content_logined_global, NextFragment).addToBackStack(String.valueOf(NextFragment.getId())).commit();
                        }else
                            OttoToast.makeText(isAdded()? getActivity(): getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                if (!isAdded()) return;
                OttoToast.makeText(isAdded()? getActivity(): getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    //region recyle view
    private void setUpRecyclerView() {
        PersonListBinding.RecyclePersonList.setHasFixedSize(true);
        // LinearLayoutManager's default orientation gives a vertical list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(isAdded()? getActivity(): getContext());
        PersonListBinding.RecyclePersonList.setLayoutManager(layoutManager);
    }
    //endregion recyle view

    //region List Data
    private void LoadDataToList() {

        // Form values are written into the shared filter before the request, so the next
        // onCreateView or onResume starts from what the user last searched.
        StaticData.Person_List_Model_Get_Filter.PlateNumber=PersonListBinding.TxtPersonPlateNumber.getText().toString();
        StaticData.Person_List_Model_Get_Filter.NameSurname=PersonListBinding.TxtPersonNameSurname.getText().toString();
        StaticData.Person_List_Model_Get_Filter.EmCardId=PersonListBinding.TxtPersonCardId.getText().toString();
        StaticData.Person_List_Model_Get_Filter.State=Selected_PersonState_State.Id;

        Loading.ChangeMessage(isAdded()? getActivity(): getContext(),R.string.please_wait);
        // These callbacks return at once if the fragment was detached before the response
        // arrived.
        PersonService.GetCompanyPersonList(StaticData.Global_Data.Get_Current_Company().Id,StaticData.Person_List_Model_Get_Filter).enqueue(new Callback<List<PersonListDto>>() {
            @Override
            public void onResponse(Call<List<PersonListDto>> call, Response<List<PersonListDto>> response) {
                // Loading is stopped before the isAdded check, so the wait message is dismissed
                // even if the fragment is gone.
                Loading.Stop();
                if (!isAdded()) return;
                // When HttpClient_Code_Control returns false, a 403 gets a no-access message and
                // any other code a generic error; every error path then leaves the screen with
                // onBackPressed.
                if (ServiceExtensions.HttpClient_Code_Control(response,requireActivity()))
                {
                    List<PersonListDto> ResponseData=response.body();
                    if(ResponseData==null)
                    {
                        OttoToast.makeText(isAdded()? getActivity(): getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                        Log.e("PlateActionReport", "Get_PlateAction_ListModel_Response == null");
                        requireActivity().onBackPressed();
                        return;
                    }
                    // The whole list is replaced rather than merged, so stale rows from an earlier
                    // filter disappear.
                    Person_List_Model_List =ResponseData;
                    SetListDataSource();
                }else if(response.code()==HttpURLConnection.HTTP_FORBIDDEN)
                {
                    OttoToast.makeText(isAdded()? getActivity(): getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                }
                else
                {
                    OttoToast.makeText(isAdded()? getActivity(): getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<List<PersonListDto>> call, Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;
                OttoToast.makeText(isAdded()? getActivity(): getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }
        });
    }

    private void SetListDataSource() {
        // A fresh adapter is built on every load instead of updating the old one, so it always
        // wraps the current list object.
        PersonListDto_DataAdapter Adapter = new PersonListDto_DataAdapter(isAdded()? getActivity(): getContext(),requireActivity(),getParentFragmentManager(), Person_List_Model_List);
        PersonListBinding.RecyclePersonList.setAdapter(Adapter);
        Show_Summary_Info();
    }

    private void Show_Summary_Info() {
        // The counter shows the size of the latest response, for example 12 rows gives "12".
        PersonListBinding.TxtPersonListCount.setText(String.valueOf(Person_List_Model_List.size()));
    }
    //endregion List Data

    //region filter
    private void Img_Person_List_Filter_OnClick(View v)
    {
        // Opens the filter screen as a separate activity; when it closes, onResume refreshes the
        // icon and the list.
        Intent Person_List_Filter_Intent=new Intent(isAdded()? getActivity(): getContext(), Person_List_Filter_Activity.class);
        requireActivity().startActivity(Person_List_Filter_Intent);
    }

    private void Check_Filter_Form_Is_Active()
    {
        // Filled icon when FilterIsActive reports any active criterion, empty icon otherwise.
        if (StaticData.Person_List_Model_Get_Filter.FilterIsActive())
            PersonListBinding.ImgPersonListFilter.setImageResource(R.drawable.filter_icon_filled);
        else
            PersonListBinding.ImgPersonListFilter.setImageResource(R.drawable.filter_icon_empty);
    }

    private void Setup_PersonState_Spinner() {
        ArrayList<SpinnerItemModel> SpinnerBoolStateList = new ArrayList<>();
        // Each item's Position is its index in the list (0 All, 1 Active, 2 Passive), which
        // setSelection later uses.
        int Spinner_Element_Count = 0;
        //0
        SpinnerBoolStateList.add(new SpinnerItemModel(BoolStateEnum.All.getValue(), Spinner_Element_Count, BoolStateEnum.GetEnumString(isAdded() ? getActivity() : getContext(), BoolStateEnum.All)));
        Spinner_Element_Count += 1;
        //1
        SpinnerBoolStateList.add(new SpinnerItemModel(BoolStateEnum.Active.getValue(), Spinner_Element_Count, BoolStateEnum.GetEnumString(isAdded() ? getActivity() : getContext(), BoolStateEnum.Active)));
        Spinner_Element_Count += 1;
        //2
        SpinnerBoolStateList.add(new SpinnerItemModel(BoolStateEnum.Passive.getValue(), Spinner_Element_Count, BoolStateEnum.GetEnumString(isAdded() ? getActivity() : getContext(), BoolStateEnum.Passive)));

        // Picks the item whose Id equals the stored filter State; for example a stored Active
        // value selects position 1.
        for (SpinnerItemModel item: SpinnerBoolStateList)
            if (StaticData.Person_List_Model_Get_Filter.State==item.Id)
                this.Selected_PersonState_State = item;

        // With no match, for example an unknown State value, the spinner falls back to All at
        // index 0.
        if (Selected_PersonState_State == null)
            Selected_PersonState_State = SpinnerBoolStateList.get(0);

        ArrayAdapter<SpinnerItemModel> BoolStateSpinnerAdapter = new ArrayAdapter<>(isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, SpinnerBoolStateList);
        PersonListBinding.SpinnerPersonStateList.setAdapter(BoolStateSpinnerAdapter);
        // Passing false selects without animation; the listener is attached only afterwards.
        PersonListBinding.SpinnerPersonStateList.setSelection(Selected_PersonState_State.Position,false);

        PersonListBinding.SpinnerPersonStateList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Callbacks that arrive without an item view are ignored, so they neither change
                // the filter nor trigger a reload.
                if (view == null){
                    return; }

                Selected_PersonState_State = (SpinnerItemModel) PersonListBinding.SpinnerPersonStateList.getSelectedItem();
                // The new state is stored in the shared filter, the filter icon is updated and the
                // list is reloaded at once, without pressing Find.
                StaticData.Person_List_Model_Get_Filter.State=Selected_PersonState_State.Id;
                Check_Filter_Form_Is_Active();
                LoadDataToList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clears the selection, so a later LoadDataToList has no item to read the state
                // from.
                Selected_PersonState_State =null;
            }
        });
    }
    //endregion filter

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the filter activity, so the icon
        // and the list reflect the shared filter; on first display this load follows the one in
        // onCreateView, giving two requests.
        Check_Filter_Form_Is_Active();
        LoadDataToList();
    }
}
