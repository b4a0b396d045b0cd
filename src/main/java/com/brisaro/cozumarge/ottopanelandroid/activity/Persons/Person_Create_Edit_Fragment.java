/*
 * Shows a form for creating a new person or editing an existing one, with four filter spinners and
 * an expandable list of access readers that each hold relays. The person id and add/edit flag come
 * from fragment arguments. After the view is created, the company's filters are fetched first.
 * Only then is the person loaded (or the blank add-mode model used) and bound, because showing the
 * saved filters needs the spinner lists. Record_Data is the shared state: the reader and relay
 * result launchers append to it, and the save button copies the inputs into it before posting it
 * to the add or update endpoint.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Persons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignListItemPersonCeAccessReaderBinding;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentPersonCreateEditBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.Models.SpinnerItemModel;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ApiResultType;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.Adapters.PersonAccessReader_PersonCE_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderRelayDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDataTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonCreateEditDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModelError;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.FilterService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.PersonService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is a single class whose network callbacks, result launchers and spinner listeners
 * all read and write the same fields. Any change to one field's meaning affects several
 * asynchronous paths.
 */
public class Person_Create_Edit_Fragment extends Fragment {
    //region DEĞİŞKENLER
    FragmentPersonCreateEditBinding Person_CE_Binding;
    /**
     * Id of the person being edited. In edit mode a value of 0 is treated as invalid: onCreateView
     * shows an error and navigates back.
     */
    int PersonId = 0;
    /**
     * Working copy of the record. Add mode creates it in onCreateView; edit mode replaces it with
     * the server copy in Load_Person_Data. The reader adapter, the launchers and the save handler
     * all mutate this same object.
     */
    PersonCreateEditDto Record_Data = null;
    /**
     * Chooses between the add and update paths and decides whether the person is fetched or a
     * blank model is used.
     */
    boolean IsAddNew = false;
    /**
     * Raw company filters from FilterService. Setup_Filter_Spinner splits them into the four
     * per-type lists below.
     */
    List<FilterDto> PersonFilterDataList = null;

    /**
     * Current choice of each spinner. The item-selected listeners and ShowFilterData set these;
     * onNothingSelected clears them to null. The save handler reads their Id values.
     */
    SpinnerItemModel Selected_PersonFilter_Filter1, Selected_PersonFilter_Filter2, Selected_PersonFilter_Filter3, Selected_PersonFilter_Filter4;
    /**
     * Each list holds one filter type. Every item's Position equals its index, because
     * Setup_Filter_Spinner builds it with the list size taken before the add.
     */
    List<SpinnerItemModel> Filter1_SpinnerItemModel_List = new ArrayList<SpinnerItemModel>();
    List<SpinnerItemModel> Filter2_SpinnerItemModel_List = new ArrayList<SpinnerItemModel>();
    List<SpinnerItemModel> Filter3_SpinnerItemModel_List = new ArrayList<SpinnerItemModel>();
    List<SpinnerItemModel> Filter4_SpinnerItemModel_List = new ArrayList<SpinnerItemModel>();

    List<PersonAccessReaderDto> PersonAccessReaderDto_List = new ArrayList<>();
    /**
     * Tracks whether the filter rows are visible. Only the expand-filter button listener flips it.
     * Code that needs the section open calls performClick on that button so the flag and the
     * layout stay in step.
     */
    private boolean PersonFilterLayoutIsExpanded = false;
    /**
     * Replaced with a fresh adapter each time Set_AccessReader_DataSource runs.
     */
    PersonAccessReader_PersonCE_DataAdapter ReaderAdapter = null;
    //endregion

    //region YapıcıMetotlar
    public Person_Create_Edit_Fragment() { }

    /**
     * The values are also written to the arguments Bundle. When the framework recreates the
     * fragment through the no-argument constructor, onCreate reads them back from there.
     */
    public Person_Create_Edit_Fragment(int Person_Id,boolean IsAddNew) {
        PersonId = Person_Id;
        this.IsAddNew = IsAddNew;
        Bundle bundle = new Bundle();
        bundle.putInt("PersonId", PersonId);
        bundle.putBoolean("IsAddNew", this.IsAddNew);
        setArguments(bundle);
    }
    //endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the no-argument constructor was used without setArguments. The
        // fields then keep their defaults of 0 and false, which sends edit mode to the invalid-id
        // branch.
        if(getArguments() != null)
        {
            // The keys must match the ones written by the two-argument constructor, otherwise
            // getInt and getBoolean return 0 and false.
            PersonId = getArguments().getInt("PersonId");
            IsAddNew = getArguments().getBoolean("IsAddNew");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Person_CE_Binding = FragmentPersonCreateEditBinding.inflate(inflater, container, false);
        // Edit mode needs a real id to fetch. Add mode instead builds an empty record.
        if(IsAddNew == false)
        {
            if(PersonId == 0)
            {
                OttoToast.makeText(this.isAdded() ? getActivity() : getContext(), getString(R.string.process_error), Toast.LENGTH_LONG).show();
                // The method still returns the inflated root, because onCreateView must hand back
                // a view even while the screen is being left.
                requireActivity().onBackPressed();
                return Person_CE_Binding.getRoot();
            }
        }
        else
        {
            //boş model oluşturulup sayfa resetleniyor
            Record_Data = new PersonCreateEditDto();
            // New persons start active. Every text field starts as an empty string, so
            // ShowPersonData can set them without null checks.
            Record_Data.State = true;
            Record_Data.EmCardId = "";
            Record_Data.PlateNumber = "";
            Record_Data.NameSurName = "";
            Record_Data.EmailAddress = "";
            Record_Data.PhoneNumber = "";
            Record_Data.Description = "";
            // The -1 filter ids are placeholders. Setup_Filter_Spinner overwrites them with the
            // first item of each type when all four types have items.
            Record_Data.Filter_One_Id = -1;
            Record_Data.Filter_Two_Id = -1;
            Record_Data.Filter_Three_Id = -1;
            Record_Data.Filter_Four_Id = -1;
            // Starts empty. The reader launcher appends to this list, and it is the list handed to
            // the reader adapter.
            Record_Data.PersonAccessReaders = new ArrayList<PersonAccessReaderDto>();
        }

        //region BUTONLAR
        Person_CE_Binding.BtnPersonCEExpandAccess.setOnClickListener(view ->
        {
            // The toggle reads the RecyclerView's own visibility rather than a flag. The add
            // button and its label are shown and hidden together with it.
            if(Person_CE_Binding.RecyclePersonCEAccessList.getVisibility() == View.GONE)
            {
                Person_CE_Binding.RecyclePersonCEAccessList.setVisibility(View.VISIBLE);
                Person_CE_Binding.BtnPersonCEReaderAdd.setVisibility(View.VISIBLE);
                Person_CE_Binding.LblPersonCEReaderAdd.setVisibility(View.VISIBLE);
                Person_CE_Binding.BtnPersonCEExpandAccess.setImageResource(R.drawable.collapse_icon);
            }
            else
            {
                Person_CE_Binding.RecyclePersonCEAccessList.setVisibility(View.GONE);
                Person_CE_Binding.LblPersonCEReaderAdd.setVisibility(View.GONE);
                Person_CE_Binding.BtnPersonCEReaderAdd.setVisibility(View.GONE);
                Person_CE_Binding.BtnPersonCEExpandAccess.setImageResource(R.drawable.expand_icon);
            }
        });

        // Opens the reader picker, whose result arrives in Select_Readers_Launcher.
        Person_CE_Binding.BtnPersonCEReaderAdd.setOnClickListener(this::BtnPersonCEReaderAdd_Click);

        Person_CE_Binding.BtnPersonCEExpandFilter.setOnClickListener(view ->
        {
            // This listener is also triggered through performClick in Setup_Filter_Spinner and
            // Validate_Control_Api_Error, so the flag must be updated here in both branches.
            if(PersonFilterLayoutIsExpanded == false)
            {
                //VERİLER GÖRÜNÜR HALE GETİRİLDİ
                Person_CE_Binding.LayoutPersonCEFilter12.setVisibility(View.VISIBLE);
                Person_CE_Binding.LayoutPersonCEFilter34.setVisibility(View.VISIBLE);
                Person_CE_Binding.BtnPersonCEExpandFilter.setImageResource(R.drawable.collapse_icon);
                PersonFilterLayoutIsExpanded = true;
            }
            else
            {
                //VERİLER GİZLENDİ
                Person_CE_Binding.LayoutPersonCEFilter12.setVisibility(View.GONE);
                Person_CE_Binding.LayoutPersonCEFilter34.setVisibility(View.GONE);
                Person_CE_Binding.BtnPersonCEExpandFilter.setImageResource(R.drawable.expand_icon);
                PersonFilterLayoutIsExpanded = false;
            }
        });

        // Validation and the add/update choice happen in Btn_PersonCE_Save_Click.
        Person_CE_Binding.BtnPersonCESave.setOnClickListener(this::Btn_PersonCE_Save_Click);

        Person_CE_Binding.SwState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // An inactive person gets a red background on the switch. An active one gets the
                // normal data-label background.
                if(isChecked == false)
                    Person_CE_Binding.SwState.setBackgroundResource(R.color.redAlertColor);
                else
                    Person_CE_Binding.SwState.setBackgroundResource(R.drawable.otto_datalabel_textview_layout);
            }
        });

        //endregion
        return Person_CE_Binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting here chains the whole load. The filter response calls Setup_Filter_Spinner and
        // then Load_Person_Data, so person data is never bound before the spinner lists exist.
        Load_Filter_Data();
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created. The callback receives the reader ids picked in the selection
     * activity, fetches those readers for the current company, and appends one access entry per
     * returned reader.
     */
    private final ActivityResultLauncher<Intent> Select_Readers_Launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancelled picker, a result with no data, or an empty id list all return without any
        // network call.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }

        Intent Select_Reader_Result_Intent = result.getData();
        if (Select_Reader_Result_Intent == null) {
            return;
        }

        ArrayList<Integer> SelectedReaderIdList = Select_Reader_Result_Intent.getIntegerArrayListExtra(Person_CE_Reader_Select_Activity.SELECTED_READER_ID_LIST_KEY);
        if (SelectedReaderIdList == null || SelectedReaderIdList.isEmpty()) {
            return;
        }

        // Loading.Stop is called first in each callback. This way the wait message is dismissed
        // even when the fragment has already been detached and the rest is skipped.
        Loading.ChangeMessage(this.isAdded() ? getActivity() : getContext(), R.string.please_wait);
        DeviceService.GetReaders(StaticData.Global_Data.Get_Current_Company().Id, null, SelectedReaderIdList).enqueue(new Callback<List<DeviceReaderDto>>() {

            @Override
            public void onResponse(Call<List<DeviceReaderDto>> call, Response<List<DeviceReaderDto>> response) {
                Loading.Stop();
                if(!isAdded()) return;

                // When the status check fails, a 403 gets the specific no-access message and any
                // other failure gets the generic process error.
                if (ServiceExtensions.HttpClient_Code_Control(response, Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext()) == false) {
                    if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                        OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                        return;
                    }

                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    return;
                }

                List<DeviceReaderDto> CompanyDeviceReadersList = response.body();
                if (CompanyDeviceReadersList == null) {
                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    Log.e("GetReaders", "CompanyDeviceReadersList == null");
                    return;
                }

                // New readers are appended, so entries already on the person are kept. Each new
                // entry starts with an empty relay list.
                for (DeviceReaderDto Selected_Reader :
                        CompanyDeviceReadersList) {
                    PersonAccessReaderDto Reader = new PersonAccessReaderDto();
                    // Record_Data.Id is copied as the owner. For a new person this is whatever the
                    // blank model holds, and the server assigns the real link on save.
                    Reader.PersonId = Record_Data.Id;
                    Reader.Person = null;
                    Reader.ReaderId = Selected_Reader.Id;
                    Reader.Reader = Selected_Reader;
                    Reader.PersonAccessReaderRelays = new ArrayList<>();
                    Record_Data.PersonAccessReaders.add(Reader);
                }

                // Rebuilds the adapter over the updated list instead of notifying a range, so
                // every row is rebound.
                Set_AccessReader_DataSource();
            }

            @Override
            public void onFailure(Call<List<DeviceReaderDto>> call, Throwable t) {
                Loading.Stop();
                if(!isAdded()) return;
                OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    });

    /**
     * Registered during construction for the same reason as the reader launcher. The result
     * carries the reader's row index and the picked relay ids; the relays are fetched for that
     * reader's device and appended to its relay list.
     */
    private final ActivityResultLauncher<Intent> Select_Relays_Launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }

        Intent Select_Relays_Result_Intent = result.getData();
        if (Select_Relays_Result_Intent == null) {
            return;
        }

        // The index travels out and back through the relay picker's intent. The default of -1
        // means the key was missing, which is reported as a process error.
        int Reader_Position = Select_Relays_Result_Intent.getIntExtra(Person_CE_Reader_Relay_Select_Activity.CURRENT_PERSON_ACCESS_READER_POSITION_KEY,-1);

        if(Reader_Position == -1)
        {
            OttoToast.makeText(this.isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // Row positions in the reader RecyclerView equal indexes into
        // Record_Data.PersonAccessReaders, because the adapter is built over that same list.
        PersonAccessReaderDto Selected_PAR = Record_Data.PersonAccessReaders.get(Reader_Position);

        ArrayList<Integer> SelectedReaderRelayIdList = Select_Relays_Result_Intent.getIntegerArrayListExtra(Person_CE_Reader_Relay_Select_Activity.SELECTED_RELAY_ID_LIST_KEY);
        if (SelectedReaderRelayIdList == null || SelectedReaderRelayIdList.isEmpty()) {
            return;
        }

        Loading.ChangeMessage(this.isAdded() ? getActivity() : getContext(), R.string.please_wait);
        // Relays are looked up by the selected reader's DeviceId, so only relays of that device
        // are requested.
        DeviceService.GetRelays(StaticData.Global_Data.Get_Current_Company().Id, Selected_PAR.Reader.DeviceId, null, SelectedReaderRelayIdList).enqueue(new Callback<List<DeviceRelayDto>>() {

            @Override
            public void onResponse(Call<List<DeviceRelayDto>> call, Response<List<DeviceRelayDto>> response) {
                Loading.Stop();
                if(!isAdded()) return;

                if (ServiceExtensions.HttpClient_Code_Control(response, Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext()) == false) {
                    if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                        OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                        return;
                    }

                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    return;
                }

                List<DeviceRelayDto> CompanyDeviceRelaysList = response.body();
                if (CompanyDeviceRelaysList == null) {
                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    // This failure is logged under the same tag and message as the reader lookup.
                    Log.e("GetReaders", "CompanyDeviceReadersList == null");
                    return;
                }

                // The size before appending marks where the new rows start. For example, 2
                // existing relays and 3 returned relays give an inserted range starting at 2 with
                // count 3.
                int Start_List_Position = Selected_PAR.PersonAccessReaderRelays.size();

                for (DeviceRelayDto Selected_Relay :
                        CompanyDeviceRelaysList) {
                    PersonAccessReaderRelayDto ReaderRelay = new PersonAccessReaderRelayDto();
                    ReaderRelay.DeviceRelayId = Selected_Relay.Id;
                    ReaderRelay.DeviceRelay = Selected_Relay;
                    // Each new relay links to the reader entry by its Id, and to the device relay
                    // by both its id and the full DTO.
                    ReaderRelay.PersonAccessReaderId = Selected_PAR.Id;

                    Selected_PAR.PersonAccessReaderRelays.add(ReaderRelay);
                }

                // Only a row that currently has a view holder gets a range-insert notification.
                // When the row is not laid out the lookup returns null; the relays remain in the
                // list and just the notification is skipped.
                RecyclerView.ViewHolder Row_Item_ViewHolder = Person_CE_Binding.RecyclePersonCEAccessList.findViewHolderForAdapterPosition(Reader_Position);

                if(Row_Item_ViewHolder != null) {
                    // Binds the row's existing itemView to reach its nested relay RecyclerView,
                    // without inflating anything new.
                    DesignListItemPersonCeAccessReaderBinding RowItem_Binding = DesignListItemPersonCeAccessReaderBinding.bind(Row_Item_ViewHolder.itemView);
                    RecyclerView.Adapter RelayAdapter = RowItem_Binding.RecyclePersonCEAccessRelayList.getAdapter();
                    if(RelayAdapter != null)
                        RelayAdapter.notifyItemRangeInserted(Start_List_Position, CompanyDeviceRelaysList.size());
                }
            }

            @Override
            public void onFailure(Call<List<DeviceRelayDto>> call, Throwable t) {
                Loading.Stop();
                if(!isAdded()) return;
                OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    });




    //region BUTON METHOTLARI
    /**
     * Kişiye tanımlanacak okuyucular seçiliyor.
     */
    private void BtnPersonCEReaderAdd_Click(View view) {

        // The ids of readers already on the person are sent to the picker so it can tell which
        // readers are already assigned.
        Intent Select_Reader_Intent = new Intent(this.isAdded() ? getActivity() : getContext(), Person_CE_Reader_Select_Activity.class);

        ArrayList<Integer> Current_PersonAccessReader_IdList = new ArrayList<>();
        for (PersonAccessReaderDto CurrentReader :
                Record_Data.PersonAccessReaders) {
            Current_PersonAccessReader_IdList.add(CurrentReader.ReaderId);
        }

        Select_Reader_Intent.putExtra(Person_CE_Reader_Select_Activity.CURRENT_PERSON_ACCESS_READER_ID_LIST_KEY, Current_PersonAccessReader_IdList);
        Select_Readers_Launcher.launch(Select_Reader_Intent);
    }

    private void BtnPersonCEReaderRelayAdd_Click(View view) {
        // The clicked view's tag is read as the reader's list index, so it must hold an Integer. A
        // null or non-Integer tag fails in the cast.
        int Reader_Index = (int) view.getTag();
        PersonAccessReaderDto Selected_PersonAccessReaderDto = Record_Data.PersonAccessReaders.get(Reader_Index);
        Intent Select_Relay_Intent = new Intent(this.isAdded() ? getActivity() : getContext(), Person_CE_Reader_Relay_Select_Activity.class);

        ArrayList<Integer> Current_PersonAccessReaderRelays_IdList = new ArrayList<>();
        for (PersonAccessReaderRelayDto CurrentRelay :
                Selected_PersonAccessReaderDto.PersonAccessReaderRelays) {
            Current_PersonAccessReaderRelays_IdList.add(CurrentRelay.DeviceRelayId);
        }

        // The device id scopes the relay picker, the existing relay ids mark what is already
        // assigned, and the index is echoed back to Select_Relays_Launcher.
        Select_Relay_Intent.putExtra(Person_CE_Reader_Relay_Select_Activity.CURRENT_PERSON_ACCESS_DEVICEID_KEY,Selected_PersonAccessReaderDto.Reader.DeviceId);
        Select_Relay_Intent.putExtra(Person_CE_Reader_Relay_Select_Activity.CURRENT_PERSON_ACCESS_READER_RELAY_ID_LIST_KEY, Current_PersonAccessReaderRelays_IdList);
        Select_Relay_Intent.putExtra(Person_CE_Reader_Relay_Select_Activity.CURRENT_PERSON_ACCESS_READER_POSITION_KEY, Reader_Index);
        Select_Relays_Launcher.launch(Select_Relay_Intent);
    }

    private void Btn_PersonCE_Save_Click(View view) {

        // Nothing is copied into Record_Data when validation fails, so the model keeps its
        // previous values.
        if(Validate_Controls() == false)
            return;

        Record_Data.State = Person_CE_Binding.SwState.isChecked();
        Record_Data.EmCardId = Person_CE_Binding.TxtPersonCECardId.getText().toString();
        Record_Data.PlateNumber = Person_CE_Binding.TxtPersonCEPlateNumber.getText().toString();
        Record_Data.NameSurName = Person_CE_Binding.TxtPersonCENameSurname.getText().toString();
        Record_Data.PhoneNumber = Person_CE_Binding.TxtPersonCEPhoneNumber.getText().toString();
        Record_Data.EmailAddress = Person_CE_Binding.TxtPersonCEEmail.getText().toString();
        // Reading .Id needs every selection to be set. The spinner listeners or ShowFilterData set
        // them once the lists are non-empty, which Validate_Controls requires.
        Record_Data.Filter_One_Id = Selected_PersonFilter_Filter1.Id;
        Record_Data.Filter_Two_Id = Selected_PersonFilter_Filter2.Id;
        Record_Data.Filter_Three_Id = Selected_PersonFilter_Filter3.Id;
        Record_Data.Filter_Four_Id = Selected_PersonFilter_Filter4.Id;
        Record_Data.Description = Person_CE_Binding.TxtPersonCEDescription.getText().toString();

        // The keyboard is hidden before the request so the wait message and any toast are not
        // covered.
        ScreenManager.HideKeyboard(requireActivity());

        if(IsAddNew)
        {
            //yeni kayıt yapılacak
            Record_Data.CompanyId = StaticData.Global_Data.Get_Current_Company().Id;
            AddNewPerson();
        }
        else
        {
            //güncelleme yapılacak
            UpdatePerson();
        }
    }
    //endregion

    //region API_METOTLARI
    private void AddNewPerson() {
        // Posts the whole Record_Data, readers and relays included. On success it leaves the
        // screen; on a validation error it maps field errors back onto the inputs.
        Loading.ChangeMessage(this.isAdded() ? getActivity() : getContext(), R.string.please_wait);
        PersonService.AddNewPerson(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                Loading.Stop();
                if(!isAdded()) return;
                // Unlike the reader lookups, a failed status check here always shows the generic
                // process error, with no special 403 message.
                if(ServiceExtensions.HttpClient_Code_Control(response, requireActivity()) == false)
                {
                    Loading.Stop();
                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), Person_Create_Edit_Fragment.this.getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    return;
                }

                ResponseModel<Boolean> Result = response.body();

                // Success closes the form through onBackPressed, returning to the previous screen.
                if (Result != null && Result.ResultEnum() == ApiResultType.Success) {
                    Loading.Stop();
                    ScreenManager.HideKeyboard(requireActivity());
                    requireActivity().onBackPressed();
                }
                else if (Result != null && Result.ResultEnum() == ApiResultType.ValidationError) {
                    Loading.Stop();
                    // Errors that Validate_Control_Api_Error shows inline are removed first, so
                    // the toast lists only the rest.
                    List<ResponseModelError> Remaining_Errors = Validate_Control_Api_Error(Result.ModelErrors);
                    String ValidationErrors = NsValidation.Get_Api_ValiDationErrors(Remaining_Errors, Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext());

                    // When StringIsNull(…, 1) flags the combined text, no toast is shown and the
                    // form stays open with only the inline errors.
                    if (!NsValidation.StringIsNull(ValidationErrors, 1))
                    {
                        OttoToast.makeErrorText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), ValidationErrors, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                else {
                    Loading.Stop();
                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), Person_Create_Edit_Fragment.this.getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                Loading.Stop();
                if(!isAdded()) return;
                OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Follows the same response handling as AddNewPerson, but calls the update endpoint and does
     * not set CompanyId.
     */
    private void UpdatePerson() {
        Loading.ChangeMessage(this.isAdded() ? getActivity() : getContext(), R.string.please_wait);
        PersonService.UpdatePerson(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                Loading.Stop();
                if(!isAdded()) return;
                if(ServiceExtensions.HttpClient_Code_Control(response, requireActivity()) == false)
                {
                    Loading.Stop();
                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), Person_Create_Edit_Fragment.this.getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    return;
                }

                ResponseModel<Boolean> Result = response.body();

                // A successful update closes the form the same way an add does.
                if (Result != null && Result.ResultEnum() == ApiResultType.Success) {
                    Loading.Stop();
                    ScreenManager.HideKeyboard(requireActivity());
                    requireActivity().onBackPressed();
                }
                else if (Result != null && Result.ResultEnum() == ApiResultType.ValidationError) {
                    Loading.Stop();
                    // A NameSurName error is moved onto its text field; filter errors only open
                    // the filter section and stay in the toast.
                    List<ResponseModelError> Remaining_Errors = Validate_Control_Api_Error(Result.ModelErrors);
                    String ValidationErrors = NsValidation.Get_Api_ValiDationErrors(Remaining_Errors, Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext());

                    if (!NsValidation.StringIsNull(ValidationErrors, 1))
                    {
                        OttoToast.makeErrorText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), ValidationErrors, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                else {
                    Loading.Stop();
                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), Person_Create_Edit_Fragment.this.getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                Loading.Stop();
                if(!isAdded()) return;
                OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }
    //endregion

    //region VALIDATION_METHOTLARI
    private boolean Validate_Controls() {
        // The card id must be non-empty before it is parsed as a number.
        if(NsValidation.StringIsNull(Person_CE_Binding.TxtPersonCECardId.getText().toString(), 1))
        {
            Person_CE_Binding.TxtPersonCECardId.setError(getString(R.string.kart_etiket_numarasi_en_az_1_karakter_olmalidir));
            return false;
        }

        // The text is parsed as a long and must be positive. For example "0" gets the
        // greater-than-zero error and "15" passes. The check stops at the first failing rule, so
        // one error shows at a time.
        if(Long.parseLong(Person_CE_Binding.TxtPersonCECardId.getText().toString()) <= 0)
        {
            Person_CE_Binding.TxtPersonCECardId.setError(getString(R.string.kart_etiket_no_0_dan_buyuk_olmalidir));
            return false;
        }

        //filtre kontrolleri
        if(Filter1_SpinnerItemModel_List.isEmpty())
        {
            OttoToast.makeText(this.isAdded() ? getActivity() : getContext(), R.string.filtre_1_tanimlanmamis, Toast.LENGTH_SHORT).show();
            return false;
        }

        if(Filter2_SpinnerItemModel_List.isEmpty())
        {
            OttoToast.makeText(this.isAdded() ? getActivity() : getContext(), R.string.filtre_2_tanimlanmamis, Toast.LENGTH_SHORT).show();
            return false;
        }

        if(Filter3_SpinnerItemModel_List.isEmpty())
        {
            OttoToast.makeText(this.isAdded() ? getActivity() : getContext(), R.string.filtre_3_tanimlanmamis, Toast.LENGTH_SHORT).show();
            return false;
        }

        if(Filter4_SpinnerItemModel_List.isEmpty())
        {
            OttoToast.makeText(this.isAdded() ? getActivity() : getContext(), R.string.filtre_4_tanimlanmamis, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    /**
     * Moves server field errors onto the form where possible and returns the same list object with
     * the handled ones removed. For example, with errors for NameSurName and Filter_Two_Id, the
     * name field shows its message inline, the filter section is expanded if collapsed, and only
     * the Filter_Two_Id error is returned.
     */
    private List<ResponseModelError> Validate_Control_Api_Error(List<ResponseModelError> modelErrors) {
        // Handled errors are collected and removed after the loop, so the index-based loop never
        // walks a list that is shrinking under it.
        List<ResponseModelError> Removed_Errors = new ArrayList<>();

        for (int i = 0; i < modelErrors.size(); i++) {
            ResponseModelError CurrentModelError = modelErrors.get(i);

            // Errors without a name cannot be mapped to a field and are left for the toast.
            if (NsValidation.StringIsNull(CurrentModelError.ErrorName, 1))
                continue;

            if(CurrentModelError.ErrorName.equals("NameSurName"))
            {
                Person_CE_Binding.TxtPersonCENameSurname.setError(NsValidation.Get_Errors_ToString(CurrentModelError));
                Removed_Errors.add(CurrentModelError);
            }

            // Filter errors are not removed. They only make sure the filter rows are visible, and
            // the expand flag check stops a second performClick from collapsing them again.
            if ((CurrentModelError.ErrorName.equals("Filter_One_Id")
                    || CurrentModelError.ErrorName.equals("Filter_Two_Id")
                    || CurrentModelError.ErrorName.equals("Filter_Three_Id")
                    || CurrentModelError.ErrorName.equals("Filter_Four_Id")) && PersonFilterLayoutIsExpanded == false)
                Person_CE_Binding.BtnPersonCEExpandFilter.performClick();
        }

        if (!Removed_Errors.isEmpty()) {
            modelErrors.removeAll(Removed_Errors);
        }

        return modelErrors;
    }
    //endregion

    //region DATA_METODLARI
    /**
     * Kaydın verileri API den çekiliyor
     */
    private void Load_Person_Data() {
        // Add mode already has its blank model from onCreateView, so it binds immediately without
        // a request.
        if (IsAddNew) {
            ShowPersonData();
            return;
        }

        Loading.ChangeMessage(this.isAdded() ? getActivity() : getContext(), R.string.please_wait);
        PersonService.Get(PersonId).enqueue(new Callback<ResponseModel<PersonCreateEditDto>>() {
            @Override
            public void onResponse(Call<ResponseModel<PersonCreateEditDto>> call, Response<ResponseModel<PersonCreateEditDto>> response) {
                Loading.Stop();
                if(!isAdded()) return;
                // Any failure while loading an existing person leaves the screen, because the form
                // has nothing valid to edit.
                if(ServiceExtensions.HttpClient_Code_Control(response, requireActivity()) == false)
                {
                    Loading.Stop();
                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), Person_Create_Edit_Fragment.this.getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                    return;
                }
                ResponseModel<PersonCreateEditDto> Result = response.body();
                // A null body or a non-success result is handled the same way as a bad status
                // code.
                if (Result == null || Result.ResultEnum() != ApiResultType.Success) {
                    Loading.Stop();
                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), Person_Create_Edit_Fragment.this.getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                    return;
                }

                // The server copy replaces the working model. Later reader, relay and save actions
                // all operate on this object.
                Record_Data = Result.Data;
                ShowPersonData();
            }

            @Override
            public void onFailure(Call<ResponseModel<PersonCreateEditDto>> call, Throwable t) {
                Loading.Stop();
                if(!isAdded()) return;
                OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }
        });
    }

    /**
     * Data İnputlara işleniyor
     */
    private void ShowPersonData() {
        // The switch change fires its listener, so the red or normal background follows the loaded
        // state.
        Person_CE_Binding.SwState.setChecked(Record_Data.State);
        Person_CE_Binding.TxtPersonCECardId.setText(Record_Data.EmCardId);
        Person_CE_Binding.TxtPersonCEPlateNumber.setText(Record_Data.PlateNumber);
        Person_CE_Binding.TxtPersonCENameSurname.setText(Record_Data.NameSurName);
        Person_CE_Binding.TxtPersonCEPhoneNumber.setText(Record_Data.PhoneNumber);
        Person_CE_Binding.TxtPersonCEEmail.setText(Record_Data.EmailAddress);
        // Runs after the spinners were filled in Setup_Filter_Spinner, which the load order
        // guarantees, so the saved ids can be mapped to spinner positions.
        ShowFilterData();
        Person_CE_Binding.TxtPersonCEDescription.setText(Record_Data.Description);
        Set_AccessReader_DataSource();

        // New records put focus on the card id, the first field that validation checks, and open
        // the keyboard.
        if(IsAddNew)
        {
            Person_CE_Binding.TxtPersonCECardId.requestFocus();
            ScreenManager.ShowKeyboard(requireActivity());
        }
    }

    /**
     * Builds a new layout manager and adapter over Record_Data.PersonAccessReaders itself, so rows
     * reflect the live list. Relay-add clicks are routed back to BtnPersonCEReaderRelayAdd_Click.
     */
    private void Set_AccessReader_DataSource()
    {
        LinearLayoutManager AccessReader_LayoutManager = new LinearLayoutManager(this.isAdded() ? getActivity() : getContext());
        Person_CE_Binding.RecyclePersonCEAccessList.setLayoutManager(AccessReader_LayoutManager);
        // setHasFixedSize tells the RecyclerView that content changes do not change its own size,
        // so it can skip re-measuring itself.
        Person_CE_Binding.RecyclePersonCEAccessList.setHasFixedSize(true);
        ReaderAdapter = new PersonAccessReader_PersonCE_DataAdapter(this.isAdded() ? getActivity() : getContext(), requireActivity(), getParentFragmentManager(), Record_Data.PersonAccessReaders, this::BtnPersonCEReaderRelayAdd_Click);
        Person_CE_Binding.RecyclePersonCEAccessList.setAdapter(ReaderAdapter);
    }

    /**
     * Finds, for each filter type, the list item whose Id matches the id stored in Record_Data,
     * then selects it by its Position. If several items match, the last one wins. If none match,
     * the previous selection is kept.
     */
    private void ShowFilterData() {
        for (SpinnerItemModel Item1 :
                Filter1_SpinnerItemModel_List) {
            if(Record_Data.Filter_One_Id == Item1.Id)
            {
                Selected_PersonFilter_Filter1 = Item1;
            }
        }

        for (SpinnerItemModel Item2 :
                Filter2_SpinnerItemModel_List) {
            if(Record_Data.Filter_Two_Id == Item2.Id)
            {
                Selected_PersonFilter_Filter2 = Item2;
            }
        }

        for (SpinnerItemModel Item3 :
                Filter3_SpinnerItemModel_List) {
            if(Record_Data.Filter_Three_Id == Item3.Id)
            {
                Selected_PersonFilter_Filter3 = Item3;
            }
        }

        for (SpinnerItemModel Item4 :
                Filter4_SpinnerItemModel_List) {
            if(Record_Data.Filter_Four_Id == Item4.Id)
            {
                Selected_PersonFilter_Filter4 = Item4;
            }
        }

        // Positions are applied only when all four lists have items. For example, Filter_Two_Id 7
        // found at index 2 of the second list selects position 2 of the second spinner; in add
        // mode the ids were set to each list's first item, so every spinner selects position 0.
        if(!Filter1_SpinnerItemModel_List.isEmpty() && !Filter2_SpinnerItemModel_List.isEmpty() && !Filter3_SpinnerItemModel_List.isEmpty() && !Filter4_SpinnerItemModel_List.isEmpty()) {
            Person_CE_Binding.SpinnerPersonCEFilter1.setSelection(Selected_PersonFilter_Filter1.Position);
            Person_CE_Binding.SpinnerPersonCEFilter2.setSelection(Selected_PersonFilter_Filter2.Position);
            Person_CE_Binding.SpinnerPersonCEFilter3.setSelection(Selected_PersonFilter_Filter3.Position);
            Person_CE_Binding.SpinnerPersonCEFilter4.setSelection(Selected_PersonFilter_Filter4.Position);
        }
    }

    /**
     * Fetches the current company's person filters without a wait message. Any failure leaves the
     * screen, because the form cannot be saved without filters.
     */
    private void Load_Filter_Data() {

        FilterService.GetCompanyPersonFilters(StaticData.Global_Data.Get_Current_Company().Id).enqueue(new Callback<List<FilterDto>>() {

            @Override
            public void onResponse(Call<List<FilterDto>> call, Response<List<FilterDto>> response)
            {
                if(!isAdded()) return;
                if(ServiceExtensions.HttpClient_Code_Control(response, Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext()) == false)
                {
                    OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                    return;
                }

                // Filling the spinners must come before Load_Person_Data, since showing the person
                // looks up filter positions in these lists.
                PersonFilterDataList = response.body();
                Setup_Filter_Spinner();
                Load_Person_Data();
            }

            @Override
            public void onFailure(Call<List<FilterDto>> call, Throwable t) {
                if(!isAdded()) return;
                OttoToast.makeText(Person_Create_Edit_Fragment.this.isAdded() ? Person_Create_Edit_Fragment.this.getActivity() : Person_Create_Edit_Fragment.this.getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }
        });
    }

    /**
     * Splits the filters into four per-type lists, attaches an ArrayAdapter to each spinner, and
     * installs listeners that keep the Selected_PersonFilter fields current.
     */
    private void Setup_Filter_Spinner()
    {
        //filtre modelleinin spinner için oluşturuluyor
        for (FilterDto FilterData :
                PersonFilterDataList) {

            // A filter whose type matches none of the four values is ignored. The stored Position
            // is the list size before the add; for example, filters of types One, Two, One give
            // the first list positions 0 and 1 and the second list position 0.
            if(FilterData.FilterType() == FilterDataTypeEnum.One)
            {
                Filter1_SpinnerItemModel_List.add(new SpinnerItemModel(FilterData.Id, Filter1_SpinnerItemModel_List.size(), FilterData.Name));
            }

            if(FilterData.FilterType() == FilterDataTypeEnum.Two)
            {
                Filter2_SpinnerItemModel_List.add(new SpinnerItemModel(FilterData.Id, Filter2_SpinnerItemModel_List.size(), FilterData.Name));
            }

            if(FilterData.FilterType() == FilterDataTypeEnum.Three)
            {
                Filter3_SpinnerItemModel_List.add(new SpinnerItemModel(FilterData.Id, Filter3_SpinnerItemModel_List.size(), FilterData.Name));
            }

            if(FilterData.FilterType() == FilterDataTypeEnum.Four)
            {
                Filter4_SpinnerItemModel_List.add(new SpinnerItemModel(FilterData.Id, Filter4_SpinnerItemModel_List.size(), FilterData.Name));
            }
        }

        // If any type has no filters, the section is opened so the empty spinner is visible. The
        // flag check prevents a performClick from collapsing an already open section.
        if(Filter1_SpinnerItemModel_List.isEmpty() || Filter2_SpinnerItemModel_List.isEmpty() || Filter3_SpinnerItemModel_List.isEmpty() || Filter4_SpinnerItemModel_List.isEmpty())
        {
            if(PersonFilterLayoutIsExpanded == false)
                Person_CE_Binding.BtnPersonCEExpandFilter.performClick();
        }

        //spinner adapterleri bağlanıyor
        ArrayAdapter<SpinnerItemModel> Filter1Adapter = new ArrayAdapter<SpinnerItemModel>(this.isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, Filter1_SpinnerItemModel_List);
        ArrayAdapter<SpinnerItemModel> Filter2Adapter = new ArrayAdapter<SpinnerItemModel>(this.isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, Filter2_SpinnerItemModel_List);
        ArrayAdapter<SpinnerItemModel> Filter3Adapter = new ArrayAdapter<SpinnerItemModel>(this.isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, Filter3_SpinnerItemModel_List);
        ArrayAdapter<SpinnerItemModel> Filter4Adapter = new ArrayAdapter<SpinnerItemModel>(this.isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, Filter4_SpinnerItemModel_List);
        Person_CE_Binding.SpinnerPersonCEFilter1.setAdapter(Filter1Adapter);
        Person_CE_Binding.SpinnerPersonCEFilter2.setAdapter(Filter2Adapter);
        Person_CE_Binding.SpinnerPersonCEFilter3.setAdapter(Filter3Adapter);
        Person_CE_Binding.SpinnerPersonCEFilter4.setAdapter(Filter4Adapter);

        // New records default every filter id to the first item of its list, so ShowFilterData
        // later selects position 0. When any list is empty, the ids stay at -1.
        if(IsAddNew)
        {
            if(!Filter1_SpinnerItemModel_List.isEmpty() && !Filter2_SpinnerItemModel_List.isEmpty() && !Filter3_SpinnerItemModel_List.isEmpty() && !Filter4_SpinnerItemModel_List.isEmpty()) {
                Record_Data.Filter_One_Id = Filter1_SpinnerItemModel_List.get(0).Id;
                Record_Data.Filter_Two_Id = Filter2_SpinnerItemModel_List.get(0).Id;
                Record_Data.Filter_Three_Id = Filter3_SpinnerItemModel_List.get(0).Id;
                Record_Data.Filter_Four_Id = Filter4_SpinnerItemModel_List.get(0).Id;
            }
        }

        Person_CE_Binding.SpinnerPersonCEFilter1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A callback without a row view is ignored and leaves the previous selection in
                // place; otherwise the field takes the spinner's selected item.
                if (view == null) return;

                Selected_PersonFilter_Filter1 = (SpinnerItemModel) Person_CE_Binding.SpinnerPersonCEFilter1.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clearing to null means a later save reads .Id from a null selection unless a new
                // item is chosen first.
                Selected_PersonFilter_Filter1 = null;
            }
        });

        Person_CE_Binding.SpinnerPersonCEFilter2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same handling as the first filter spinner, for filter type two.
                if (view == null) return;

                Selected_PersonFilter_Filter2 = (SpinnerItemModel) Person_CE_Binding.SpinnerPersonCEFilter2.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Selected_PersonFilter_Filter2 = null;
            }
        });

        Person_CE_Binding.SpinnerPersonCEFilter3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same handling as the first filter spinner, for filter type three.
                if (view == null) return;

                Selected_PersonFilter_Filter3 = (SpinnerItemModel) Person_CE_Binding.SpinnerPersonCEFilter3.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Selected_PersonFilter_Filter3 = null;
            }
        });

        Person_CE_Binding.SpinnerPersonCEFilter4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same handling as the first filter spinner, for filter type four.
                if (view == null) return;

                Selected_PersonFilter_Filter4 = (SpinnerItemModel) Person_CE_Binding.SpinnerPersonCEFilter4.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Selected_PersonFilter_Filter4 = null;
            }
        });
    }

    //endregion
}
