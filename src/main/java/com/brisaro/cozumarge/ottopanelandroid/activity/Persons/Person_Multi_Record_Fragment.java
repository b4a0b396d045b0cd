/*
 * Collects a range of card numbers, four filter choices, a state switch and a set of access
 * readers with their relays, then sends them in one request that creates many person records.
 * onCreateView builds an empty PersonMultiRecordDto and wires the buttons, and onViewCreated
 * starts loading the company's filters. When the filters arrive, the spinners are built, default
 * filter IDs are set and the form is filled from Record_Data. Reader and relay picks come back
 * from two selection activities through result launchers, are turned into full DTOs by device
 * service calls, and are appended to lists in Record_Data that the reader adapter shares. Saving
 * validates the form, copies it into Record_Data, asks for confirmation and posts it, and server
 * validation errors for card fields are shown on those fields.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Persons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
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
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentPersonMultiRecordBinding;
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
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonMultiRecordDto;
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
 * Record_Data is the one model that the views, the result launchers and the save request all read
 * and write. The filter spinners and the reader list are only filled after the filter request
 * succeeds.
 */
public class Person_Multi_Record_Fragment extends Fragment {
    /**
     * Set in onCreateView and read by every handler and callback. Anything that touches views must
     * therefore run after onCreateView.
     */
    FragmentPersonMultiRecordBinding Multi_Record_Binding;
    /**
     * A fresh instance is made in each onCreateView. Its PersonAccessReaders list is handed to the
     * reader adapter as is, so readers and relays appended by the launchers are the rows that
     * adapter shows.
     */
    PersonMultiRecordDto Record_Data = null;
    /**
     * Raw filter list from the company filter request. It is set in Load_Filter_Data's response
     * and then split by type in Setup_Filter_Spinner.
     */
    List<FilterDto> PersonFilterDataList = null;
    /**
     * There is one list per filter type. Each item's Position is its index in its own list, and
     * the same list backs that type's spinner, so Position can be passed straight to setSelection.
     */
    List<SpinnerItemModel> Filter1_SpinnerItemModel_List = new ArrayList<>();
    List<SpinnerItemModel> Filter2_SpinnerItemModel_List = new ArrayList<>();
    List<SpinnerItemModel> Filter3_SpinnerItemModel_List = new ArrayList<>();
    List<SpinnerItemModel> Filter4_SpinnerItemModel_List = new ArrayList<>();

    /**
     * Kept in step with the spinners by their listeners and by ShowFilterData, and read on save.
     * It becomes null when a spinner reports that nothing is selected.
     */
    SpinnerItemModel Selected_PersonFilter_Filter1;
    SpinnerItemModel Selected_PersonFilter_Filter2;
    SpinnerItemModel Selected_PersonFilter_Filter3;
    SpinnerItemModel Selected_PersonFilter_Filter4;
    /**
     * Replaced with a new adapter each time Set_AccessReader_DataSource runs.
     */
    PersonAccessReader_PersonCE_DataAdapter ReaderAdapter = null;
    /**
     * Only the filter toggle listener flips this flag. Other code opens the panel through
     * performClick on that button, so the flag and the views stay in step.
     */
    private boolean PersonFilterLayoutIsExpanded = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and does not add it to
        // the container itself.
        Multi_Record_Binding = FragmentPersonMultiRecordBinding.inflate(inflater, container, false);
        // Filter IDs of -1 mean that no filter is chosen yet. Setup_Filter_Spinner overwrites them
        // with each list's first item, but only when all four lists have items. State starts
        // false, so the switch is shown unchecked.
        Record_Data = new PersonMultiRecordDto();
        Record_Data.State = false;
        Record_Data.EmCardId_Start = "";
        Record_Data.EmCardId_End = "";
        Record_Data.Filter_One_Id = -1;
        Record_Data.Filter_Two_Id = -1;
        Record_Data.Filter_Three_Id = -1;
        Record_Data.Filter_Four_Id = -1;
        Record_Data.PersonAccessReaders = new ArrayList<>();

        // The reader section uses the recycler's own visibility as its state, with no flag. The
        // add button is shown and hidden together with the list.
        Multi_Record_Binding.BtnPersonCEExpandAccess.setOnClickListener(view -> {
            if (Multi_Record_Binding.RecyclePersonCEAccessList.getVisibility() == View.GONE) {
                Multi_Record_Binding.RecyclePersonCEAccessList.setVisibility(View.VISIBLE);
                Multi_Record_Binding.BtnPersonCEReaderAdd.setVisibility(View.VISIBLE);
                Multi_Record_Binding.BtnPersonCEExpandAccess.setImageResource(R.drawable.collapse_icon);
            } else {
                Multi_Record_Binding.RecyclePersonCEAccessList.setVisibility(View.GONE);
                Multi_Record_Binding.BtnPersonCEReaderAdd.setVisibility(View.GONE);
                Multi_Record_Binding.BtnPersonCEExpandAccess.setImageResource(R.drawable.expand_icon);
            }
        });
        // Opens the reader selection activity. Its result is handled by Select_Readers_Launcher.
        Multi_Record_Binding.BtnPersonCEReaderAdd.setOnClickListener(this::BtnPersonCEReaderAdd_Click);
        // Both filter rows are shown or hidden together, and the button icon swaps between
        // collapse and expand to match.
        Multi_Record_Binding.BtnPersonCEExpandFilter.setOnClickListener(view -> {
            if (!PersonFilterLayoutIsExpanded) {
                Multi_Record_Binding.LayoutPersonCEFilter12.setVisibility(View.VISIBLE);
                Multi_Record_Binding.LayoutPersonCEFilter34.setVisibility(View.VISIBLE);
                Multi_Record_Binding.BtnPersonCEExpandFilter.setImageResource(R.drawable.collapse_icon);
                PersonFilterLayoutIsExpanded = true;
            } else {
                Multi_Record_Binding.LayoutPersonCEFilter12.setVisibility(View.GONE);
                Multi_Record_Binding.LayoutPersonCEFilter34.setVisibility(View.GONE);
                Multi_Record_Binding.BtnPersonCEExpandFilter.setImageResource(R.drawable.expand_icon);
                PersonFilterLayoutIsExpanded = false;
            }
        });
        Multi_Record_Binding.BtnPersonCESave.setOnClickListener(this::Btn_PersonCE_Save_Click);
        // The background turns red while the switch is off. The listener fires only when the
        // checked state changes, so the first display keeps the layout's background until the
        // switch is toggled.
        Multi_Record_Binding.SwState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (!checked)
                    Multi_Record_Binding.SwState.setBackgroundResource(R.color.redAlertColor);
                else
                    Multi_Record_Binding.SwState.setBackgroundResource(R.drawable.otto_datalabel_textview_layout);
            }
        });
        // The fragment manager attaches this root view to the container.
        return Multi_Record_Binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs only after the view exists, because the response handlers write into the
        // spinners, the text fields and the recycler.
        Load_Filter_Data();
    }

    /**
     * Sends the IDs of the readers already in Record_Data to the selection activity. The IDs
     * chosen there come back in Select_Readers_Launcher, which appends the matching readers.
     */
    private void BtnPersonCEReaderAdd_Click(View view) {
        Intent Person_CE_Reader_Select_Intent = new Intent(isAdded() ? getActivity() : getContext(), Person_CE_Reader_Select_Activity.class);
        ArrayList<Integer> CurrentSelectedReaderIdList = new ArrayList<>();
        for (PersonAccessReaderDto reader : Record_Data.PersonAccessReaders) {
            CurrentSelectedReaderIdList.add(reader.ReaderId);
        }
        Person_CE_Reader_Select_Intent.putExtra(Person_CE_Reader_Select_Activity.CURRENT_PERSON_ACCESS_READER_ID_LIST_KEY, CurrentSelectedReaderIdList);
        Select_Readers_Launcher.launch(Person_CE_Reader_Select_Intent);
    }

    private void BtnPersonCEReaderRelayAdd_Click(View view) {
        // The clicked view's tag must be an Integer that holds the reader's index in
        // Record_Data.PersonAccessReaders, because the cast unboxes it into that index.
        int CurrentReaderPosition = (int) view.getTag();
        PersonAccessReaderDto CurrentReader = Record_Data.PersonAccessReaders.get(CurrentReaderPosition);
        Intent Person_CE_Reader_Relay_Select_Intent = new Intent(isAdded() ? getActivity() : getContext(), Person_CE_Reader_Relay_Select_Activity.class);
        ArrayList<Integer> CurrentSelectedReaderRelayIdList = new ArrayList<>();
        for (PersonAccessReaderRelayDto relay : CurrentReader.PersonAccessReaderRelays) {
            CurrentSelectedReaderRelayIdList.add(relay.DeviceRelayId);
        }
        // The reader's DeviceId goes to the relay activity. The same DeviceId is later passed to
        // GetRelays when the result comes back.
        Person_CE_Reader_Relay_Select_Intent.putExtra(Person_CE_Reader_Relay_Select_Activity.CURRENT_PERSON_ACCESS_DEVICEID_KEY, CurrentReader.Reader.DeviceId);
        Person_CE_Reader_Relay_Select_Intent.putExtra(Person_CE_Reader_Relay_Select_Activity.CURRENT_PERSON_ACCESS_READER_RELAY_ID_LIST_KEY, CurrentSelectedReaderRelayIdList);
        // Select_Relays_Launcher reads the position back from the result under this same key, with
        // -1 when it is missing, to find the reader the new relays belong to.
        Person_CE_Reader_Relay_Select_Intent.putExtra(Person_CE_Reader_Relay_Select_Activity.CURRENT_PERSON_ACCESS_READER_POSITION_KEY, CurrentReaderPosition);
        Select_Relays_Launcher.launch(Person_CE_Reader_Relay_Select_Intent);
    }

    /**
     * The order of steps is: validate, copy the form into Record_Data, confirm, then send.
     * Record_Data is only written after validation passes, so a rejected form leaves the model
     * unchanged.
     */
    private void Btn_PersonCE_Save_Click(View view) {
        // Validate_Controls puts an error on the first field that fails, or shows a toast for a
        // missing filter type, and stops at that first failure.
        if (!Validate_Controls())
            return;
        // The entered values are copied now rather than on each edit, so Record_Data holds what
        // the form showed at the moment Save was tapped.
        Record_Data.State = Multi_Record_Binding.SwState.isChecked();
        Record_Data.EmCardId_Start = Multi_Record_Binding.TxtMultiRecordCardStart.getText().toString();
        Record_Data.EmCardId_End = Multi_Record_Binding.TxtMultiRecordCardEnd.getText().toString();
        // These read the selections that the spinner listeners keep, or that ShowFilterData set
        // from the defaults.
        Record_Data.Filter_One_Id = Selected_PersonFilter_Filter1.Id;
        Record_Data.Filter_Two_Id = Selected_PersonFilter_Filter2.Id;
        Record_Data.Filter_Three_Id = Selected_PersonFilter_Filter3.Id;
        Record_Data.Filter_Four_Id = Selected_PersonFilter_Filter4.Id;
        ScreenManager.HideKeyboard(requireActivity());
        // The current company from StaticData is the same source used for the filter, reader and
        // relay lookups.
        Record_Data.CompanyId = StaticData.Global_Data.Get_Current_Company().Id;
        // The range is inclusive, so the count is end minus start plus one. With start 1000 and
        // end 1499 it is 500. Validate_Controls caps the count at 500, so the dialog never shows
        // more than 500.
        long SaveCount = (Long.parseLong(Multi_Record_Binding.TxtMultiRecordCardEnd.getText().toString()) - Long.parseLong(Multi_Record_Binding.TxtMultiRecordCardStart.getText().toString())) + 1;
        //Onay Mesajı Göster
        AlertDialog.Builder builder = new AlertDialog.Builder(isAdded() ? getActivity() : getContext());
        builder.setTitle(R.string.islem_onayi);
        LayoutInflater layoutInflater = LayoutInflater.from(isAdded() ? getActivity() : getContext());
        // The view is inflated with no parent because the dialog supplies its own container when
        // setView is called.
        View customView = layoutInflater.inflate(R.layout.design_otto_dialog_content_view, null);
        TextView textView = customView.findViewById(R.id.Txt_Dialog_Content_Message);
        // The first line is the label, a colon and the count. With a count of 500 it reads
        // "<label>: 500" followed by a line break. The checklist prompts and the final question
        // come after it.
        String DialogMessage =
                String.format("%s: %s\n", getString(R.string.toplam_kart_etiket_sayisi), SaveCount)
                        + getString(R.string.durum_alanini_kontrol_ettiniz_mi)
                        + getString(R.string.girilen_kart_etiket_no_bilgilerini_kontrol_ettiniz_mi)
                        + getString(R.string.filtre_alanlarini_kontrol_ettiniz_mi)
                        + getString(R.string.okuyucu_ve_role_yetkilerini_kontrol_ettiniz_mi) + "\n"
                        + getString(R.string.bilgileri_kaydetmek_istediginize_eminmisiniz);
        textView.setText(DialogMessage);
        builder.setView(customView);
        // Only the positive button sends the request. The negative button just lets the dialog
        // close.
        builder.setPositiveButton(getResources().getString(R.string.yes), (dialogInterface, i) -> {
            AddNewMultiPerson();//Servise Kaydet
        });
        builder.setNegativeButton(getResources().getString(R.string.no), (dialogInterface, i) -> {
            //nothing
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the loading message and posts Record_Data. On success it shows a toast, hides the
     * keyboard and goes back. On a validation result it maps the field errors onto the views and
     * shows the rest as a toast. Any other outcome shows a generic error toast.
     */
    private void AddNewMultiPerson() {
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        PersonService.AddMultiPerson(Record_Data).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                // Loading is stopped before the isAdded check, so the loading indicator is cleared
                // even when the fragment has already left its activity.
                Loading.Stop();
                if (!isAdded()) return;
                // When HttpClient_Code_Control rejects the response, the else branch shows a
                // generic error toast.
                if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                    ResponseModel<Boolean> Result = response.body();
                    // A null body is handled by the else branch together with any result type that
                    // is neither Success nor ValidationError.
                    if (Result != null && Result.ResultEnum() == ApiResultType.Success) {
                        Loading.Stop();
                        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getString(R.string.islem_basariyla_tamamlandi), Toast.LENGTH_SHORT).show();
                        ScreenManager.HideKeyboard(requireActivity());
                        requireActivity().onBackPressed();
                    } else if (Result != null && Result.ResultEnum() == ApiResultType.ValidationError) {
                        Loading.Stop();
                        // The helper takes out the errors it placed on the card fields and returns
                        // the same list. Only the errors left over go into the toast message.
                        List<ResponseModelError> Remaining_Errors = Validate_Control_Api_Error(Result.ModelErrors);
                        String MessageStr = NsValidation.Get_Api_ValiDationErrors(Remaining_Errors, isAdded() ? getActivity() : getContext());
                        // The toast appears only when NsValidation.StringIsNull does not flag the
                        // built message, so errors that were all mapped to fields produce no
                        // toast.
                        if (!NsValidation.StringIsNull(MessageStr, 1))//Kontrole aykırı verialar varsa
                            OttoToast.makeErrorText(isAdded() ? getActivity() : getContext(), MessageStr, Toast.LENGTH_LONG).show();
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
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The checks run in this order: start present, end present, both above zero, start and end not
     * equal, start below end, and a difference under 500. After that, each of the four filter
     * types must have at least one item. For example, 1000 to 1499 passes, while 1000 to 1500, or
     * 1000 to 1000, is rejected. The smallest accepted range is therefore two cards.
     */
    private boolean Validate_Controls() {
        if (NsValidation.StringIsNull(Multi_Record_Binding.TxtMultiRecordCardStart.getText().toString(), 1)) {
            Multi_Record_Binding.TxtMultiRecordCardStart.setError(getString(R.string.kart_etiket_numarasi_en_az_1_karakter_olmalidir));
            return false;
        }
        if (NsValidation.StringIsNull(Multi_Record_Binding.TxtMultiRecordCardEnd.getText().toString(), 1)) {
            Multi_Record_Binding.TxtMultiRecordCardEnd.setError(getString(R.string.kart_etiket_numarasi_en_az_1_karakter_olmalidir));
            return false;
        }
        // These values are read again here, and again in Btn_PersonCE_Save_Click for the count,
        // directly from the text fields.
        long CardId_Start = Long.parseLong(Multi_Record_Binding.TxtMultiRecordCardStart.getText().toString());
        long CardId_End = Long.parseLong(Multi_Record_Binding.TxtMultiRecordCardEnd.getText().toString());
        if (CardId_Start <= 0) {
            Multi_Record_Binding.TxtMultiRecordCardStart.setError(getString(R.string.kart_etiket_no_0_dan_buyuk_olmalidir));
            return false;
        }
        if (CardId_End <= 0) {
            Multi_Record_Binding.TxtMultiRecordCardEnd.setError(getString(R.string.kart_etiket_no_0_dan_buyuk_olmalidir));
            return false;
        }
        // An equal start and end is reported on the end field, while start greater than end is
        // reported on the start field.
        if (CardId_Start == CardId_End) {
            Multi_Record_Binding.TxtMultiRecordCardEnd.setError(getString(R.string.kart_etiket_no_baslangic_ve_bitis_esit_olamaz));
            return false;
        }
        if (CardId_Start > CardId_End) {
            Multi_Record_Binding.TxtMultiRecordCardStart.setError(getString(R.string.kart_etiket_no_baslangic_bitisten_buyuk_olamaz));
            return false;
        }
        // The range is inclusive, so a difference of 500 would yield 501 cards; the last allowed
        // end is start plus 499.
        if ((CardId_End - CardId_Start) >= 500) {
            Multi_Record_Binding.TxtMultiRecordCardStart.setError(getString(R.string.kaydedilecek_kart_etiket_sayisi_maksimum_500_olabilir));
            return false;
        }
        // An empty list means the company returned no filter of that type. These checks run after
        // the card checks, so card errors appear first. Setup_Filter_Spinner has already opened
        // the filter panel in this case.
        if (Filter1_SpinnerItemModel_List.isEmpty()) {
            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.filtre_1_tanimlanmamis, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Filter2_SpinnerItemModel_List.isEmpty()) {
            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.filtre_2_tanimlanmamis, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Filter3_SpinnerItemModel_List.isEmpty()) {
            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.filtre_3_tanimlanmamis, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Filter4_SpinnerItemModel_List.isEmpty()) {
            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.filtre_4_tanimlanmamis, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Takes the server's model errors, shows each card-number error on its field and removes those
     * errors from the list. EmCardId_Start_End is shown on the start field. Filter errors only
     * open the filter panel and stay in the list, so they still reach the toast. Errors with a
     * blank name are skipped and also stay.
     */
    private List<ResponseModelError> Validate_Control_Api_Error(List<ResponseModelError> ModelErrors) {
        List<ResponseModelError> Removed_Errors = new ArrayList<>();
        for (int i = 0; i < ModelErrors.size(); i++) {
            ResponseModelError ModelError = ModelErrors.get(i);
            // Checking for blank names first also guards the equals calls below against a null
            // ErrorName.
            if (NsValidation.StringIsNull(ModelError.ErrorName, 1))
                continue;
            if (ModelError.ErrorName.equals("EmCardId_Start")) {
                Multi_Record_Binding.TxtMultiRecordCardStart.setError(NsValidation.Get_Errors_ToString(ModelError));
                Removed_Errors.add(ModelError);
            }
            if (ModelError.ErrorName.equals("EmCardId_End")) {
                Multi_Record_Binding.TxtMultiRecordCardEnd.setError(NsValidation.Get_Errors_ToString(ModelError));
                Removed_Errors.add(ModelError);
            }
            if (ModelError.ErrorName.equals("EmCardId_Start_End")) {
                Multi_Record_Binding.TxtMultiRecordCardStart.setError(NsValidation.Get_Errors_ToString(ModelError));
                Removed_Errors.add(ModelError);
            }
            // performClick runs the toggle listener, which sets the flag. The check therefore
            // keeps an already open panel from collapsing, and when several filter errors arrive
            // only the first one expands the panel.
            if (ModelError.ErrorName.equals("Filter_One_Id") ||
                    ModelError.ErrorName.equals("Filter_Two_Id") ||
                    ModelError.ErrorName.equals("Filter_Three_Id") ||
                    ModelError.ErrorName.equals("Filter_Four_Id"))
                if (!PersonFilterLayoutIsExpanded)
                    Multi_Record_Binding.BtnPersonCEExpandFilter.performClick();
        }
        // Removal happens after the index loop, so the list is not shortened while the loop is
        // still walking it.
        if (!Removed_Errors.isEmpty())
            ModelErrors.removeAll(Removed_Errors);
        return ModelErrors;
    }

    /**
     * The only caller is Load_Filter_Data's success path, after Setup_Filter_Spinner, and it just
     * forwards to ShowPersonData.
     */
    private void Load_Person_Data() {
        ShowPersonData();
    }

    /**
     * Pushes Record_Data into the views and shows a long toast after setting the switch. It relies
     * on Setup_Filter_Spinner having filled the filter lists and default IDs first.
     */
    private void ShowPersonData() {
        Multi_Record_Binding.SwState.setChecked(Record_Data.State);
        OttoToast.makeText(isAdded() ? getActivity() : getContext(), getString(R.string.durum_pasif_olarak_ayarlandi_lutfen_kontol_ederek_islem_yapiniz), Toast.LENGTH_LONG).show();
        Multi_Record_Binding.TxtMultiRecordCardStart.setText(Record_Data.EmCardId_Start);
        Multi_Record_Binding.TxtMultiRecordCardEnd.setText(Record_Data.EmCardId_End);

        // ShowFilterData selects the default filters first. Then the reader list is bound, and at
        // this point Record_Data.PersonAccessReaders is still empty.
        ShowFilterData();
        Set_AccessReader_DataSource();

        //Etiket alanı için focus verelim
        Multi_Record_Binding.TxtMultiRecordCardStart.requestFocus();
        // The start field gets focus and the keyboard is opened for it.
        ScreenManager.ShowKeyboard(requireActivity());
    }

    /**
     * Builds a new layout manager and adapter over Record_Data.PersonAccessReaders each time it is
     * called. After readers are added, the whole list is bound again rather than notified item by
     * item. The adapter receives BtnPersonCEReaderRelayAdd_Click as the handler for each row's
     * relay add action.
     */
    private void Set_AccessReader_DataSource() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(isAdded() ? getActivity() : getContext());
        Multi_Record_Binding.RecyclePersonCEAccessList.setLayoutManager(layoutManager);
        // This tells the RecyclerView that changes to the adapter's content do not change the
        // view's own size.
        Multi_Record_Binding.RecyclePersonCEAccessList.setHasFixedSize(true);
        ReaderAdapter = new PersonAccessReader_PersonCE_DataAdapter(isAdded() ? getActivity() : getContext(), requireActivity(), getParentFragmentManager(), Record_Data.PersonAccessReaders, this::BtnPersonCEReaderRelayAdd_Click);
        Multi_Record_Binding.RecyclePersonCEAccessList.setAdapter(ReaderAdapter);
    }

    /**
     * For each type, finds the item whose Id equals the matching filter ID in Record_Data. If Ids
     * repeat, the last match wins. When all four lists have items, the IDs are their first items'
     * Ids, so each match has Position 0 and each spinner is set to its first row.
     */
    private void ShowFilterData() {
        for (SpinnerItemModel model : Filter1_SpinnerItemModel_List) {
            if (Record_Data.Filter_One_Id == model.Id) {
                Selected_PersonFilter_Filter1 = model;
            }
        }
        for (SpinnerItemModel model : Filter2_SpinnerItemModel_List) {
            if (Record_Data.Filter_Two_Id == model.Id) {
                Selected_PersonFilter_Filter2 = model;
            }
        }
        for (SpinnerItemModel model : Filter3_SpinnerItemModel_List) {
            if (Record_Data.Filter_Three_Id == model.Id) {
                Selected_PersonFilter_Filter3 = model;
            }
        }
        for (SpinnerItemModel model : Filter4_SpinnerItemModel_List) {
            if (Record_Data.Filter_Four_Id == model.Id) {
                Selected_PersonFilter_Filter4 = model;
            }
        }
        // When any list is empty, no spinner selection is set at all. Save is blocked in this case
        // anyway by Validate_Controls.
        if (Filter1_SpinnerItemModel_List.isEmpty() || Filter2_SpinnerItemModel_List.isEmpty() || Filter3_SpinnerItemModel_List.isEmpty() || Filter4_SpinnerItemModel_List.isEmpty())
            return;
        Multi_Record_Binding.SpinnerPersonCEFilter1.setSelection(Selected_PersonFilter_Filter1.Position);
        Multi_Record_Binding.SpinnerPersonCEFilter2.setSelection(Selected_PersonFilter_Filter2.Position);
        Multi_Record_Binding.SpinnerPersonCEFilter3.setSelection(Selected_PersonFilter_Filter3.Position);
        Multi_Record_Binding.SpinnerPersonCEFilter4.setSelection(Selected_PersonFilter_Filter4.Position);
    }

    //Company Person Filter Datalarını yükleme
    private void Load_Filter_Data() {
        Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
        FilterService.GetCompanyPersonFilters(StaticData.Global_Data.Get_Current_Company().Id).enqueue(new Callback<List<FilterDto>>() {
            @Override
            public void onResponse(Call<List<FilterDto>> call, Response<List<FilterDto>> response) {
                Loading.Stop();
                if (!isAdded()) return;
                if (ServiceExtensions.HttpClient_Code_Control(response, isAdded() ? getActivity() : getContext())) {
                    // Setup_Filter_Spinner must run before Load_Person_Data, because
                    // ShowFilterData reads the spinner lists and default IDs that it builds.
                    PersonFilterDataList = response.body();

                    Setup_Filter_Spinner();
                    Load_Person_Data();
                } else {
                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<List<FilterDto>> call, Throwable t) {
                Loading.Stop();
                if (!isAdded()) return;
                OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }
        });
    }

    //FilterList değerleri spinnerlere set edelim
    private void Setup_Filter_Spinner() {
        //Filter Model Listlerini elde edelim
        for (FilterDto FilterData : PersonFilterDataList) {
            // Each filter goes into the list for its type, and its Position is that list's size
            // before the add. For example, filters arriving as One, Two, One give list 1 the
            // positions 0 and 1 and list 2 the position 0. Filters of any other type are not
            // added.
            if (FilterData.FilterType() == FilterDataTypeEnum.One)
                Filter1_SpinnerItemModel_List.add(new SpinnerItemModel(FilterData.Id, Filter1_SpinnerItemModel_List.size(), FilterData.Name));
            if (FilterData.FilterType() == FilterDataTypeEnum.Two)
                Filter2_SpinnerItemModel_List.add(new SpinnerItemModel(FilterData.Id, Filter2_SpinnerItemModel_List.size(), FilterData.Name));
            if (FilterData.FilterType() == FilterDataTypeEnum.Three)
                Filter3_SpinnerItemModel_List.add(new SpinnerItemModel(FilterData.Id, Filter3_SpinnerItemModel_List.size(), FilterData.Name));
            if (FilterData.FilterType() == FilterDataTypeEnum.Four)
                Filter4_SpinnerItemModel_List.add(new SpinnerItemModel(FilterData.Id, Filter4_SpinnerItemModel_List.size(), FilterData.Name));
        }
        // When any type has no items, the filter panel is opened through its button so the empty
        // spinner is visible. The flag check keeps an open panel from being closed.
        if (Filter1_SpinnerItemModel_List.size() == 0 || Filter2_SpinnerItemModel_List.size() == 0 || Filter3_SpinnerItemModel_List.size() == 0 || Filter4_SpinnerItemModel_List.size() == 0)
            if (!PersonFilterLayoutIsExpanded)
                Multi_Record_Binding.BtnPersonCEExpandFilter.performClick();

        //Filter spinner alanlarını, item listelerine göre dolduralım
        ArrayAdapter<SpinnerItemModel> Filter1_Adapter = new ArrayAdapter<>(isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, Filter1_SpinnerItemModel_List);
        ArrayAdapter<SpinnerItemModel> Filter2_Adapter = new ArrayAdapter<>(isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, Filter2_SpinnerItemModel_List);
        ArrayAdapter<SpinnerItemModel> Filter3_Adapter = new ArrayAdapter<>(isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, Filter3_SpinnerItemModel_List);
        ArrayAdapter<SpinnerItemModel> Filter4_Adapter = new ArrayAdapter<>(isAdded() ? getActivity() : getContext(), R.layout.design_spinner_single_item_layout_view, Filter4_SpinnerItemModel_List);
        // An ArrayAdapter built with only a layout id expects that layout's root to be a TextView,
        // and it shows each item's toString() in it.
        Multi_Record_Binding.SpinnerPersonCEFilter1.setAdapter(Filter1_Adapter);
        Multi_Record_Binding.SpinnerPersonCEFilter2.setAdapter(Filter2_Adapter);
        Multi_Record_Binding.SpinnerPersonCEFilter3.setAdapter(Filter3_Adapter);
        Multi_Record_Binding.SpinnerPersonCEFilter4.setAdapter(Filter4_Adapter);

        //Set default Data
        if (!Filter1_SpinnerItemModel_List.isEmpty() &&
                !Filter2_SpinnerItemModel_List.isEmpty() &&
                !Filter3_SpinnerItemModel_List.isEmpty() &&
                !Filter4_SpinnerItemModel_List.isEmpty()) {
            // The defaults are the first item of each list, matching the spinners' first rows. If
            // any list is empty, all four IDs stay -1.
            Record_Data.Filter_One_Id = Filter1_SpinnerItemModel_List.get(0).Id;
            Record_Data.Filter_Two_Id = Filter2_SpinnerItemModel_List.get(0).Id;
            Record_Data.Filter_Three_Id = Filter3_SpinnerItemModel_List.get(0).Id;
            Record_Data.Filter_Four_Id = Filter4_SpinnerItemModel_List.get(0).Id;
        }

        //spinner click events
        Multi_Record_Binding.SpinnerPersonCEFilter1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // When the callback arrives without a row view, the previous selection is kept.
                // Otherwise the current item is read from the spinner itself rather than found by
                // index.
                if (view == null)
                    return;
                Selected_PersonFilter_Filter1 = (SpinnerItemModel) Multi_Record_Binding.SpinnerPersonCEFilter1.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // After this, Selected_PersonFilter_Filter1 is null until another item is
                // selected.
                Selected_PersonFilter_Filter1 = null;
            }
        });
        // Works the same way as the filter 1 listener, for the second spinner.
        Multi_Record_Binding.SpinnerPersonCEFilter2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view == null)
                    return;
                Selected_PersonFilter_Filter2 = (SpinnerItemModel) Multi_Record_Binding.SpinnerPersonCEFilter2.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Selected_PersonFilter_Filter2 = null;
            }
        });
        // Works the same way as the filter 1 listener, for the third spinner.
        Multi_Record_Binding.SpinnerPersonCEFilter3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view == null)
                    return;
                Selected_PersonFilter_Filter3 = (SpinnerItemModel) Multi_Record_Binding.SpinnerPersonCEFilter3.getSelectedItem();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Selected_PersonFilter_Filter3 = null;
            }
        });
        // Works the same way as the filter 1 listener, for the fourth spinner.
        Multi_Record_Binding.SpinnerPersonCEFilter4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view == null)
                    return;
                Selected_PersonFilter_Filter4 = (SpinnerItemModel) Multi_Record_Binding.SpinnerPersonCEFilter4.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Selected_PersonFilter_Filter4 = null;
            }
        });
    }

    /**
     * This is registered as a field initializer, which meets the rule that
     * registerForActivityResult must be called before the fragment is created. On RESULT_OK with
     * data, it fetches the selected readers for the current company and appends one
     * PersonAccessReaderDto per returned reader, each with an empty relay list, then binds the
     * reader list again. A cancelled result, or one without data, changes nothing.
     */
    private final ActivityResultLauncher<Intent> Select_Readers_Launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        //Seçilen cihaz ıdlerini geri döndür.
                        ArrayList<Integer> CompanyDevices_Reader_Selected_ReaderIds = data.getIntegerArrayListExtra(Person_CE_Reader_Select_Activity.SELECTED_READER_ID_LIST_KEY);
                        // An empty selection makes no request and leaves the list as it was.
                        if (!CompanyDevices_Reader_Selected_ReaderIds.isEmpty()) {
                            //Cihaz bilgilerini Serviseden çekelim
                            Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
                            DeviceService.GetReaders(StaticData.Global_Data.Get_Current_Company().Id, null, CompanyDevices_Reader_Selected_ReaderIds).enqueue(new Callback<List<DeviceReaderDto>>() {
                                @Override
                                public void onResponse(Call<List<DeviceReaderDto>> call, Response<List<DeviceReaderDto>> response) {
                                    Loading.Stop();
                                    if (!isAdded()) return;
                                    if (ServiceExtensions.HttpClient_Code_Control(response, isAdded() ? getActivity() : getContext())) {
                                        List<DeviceReaderDto> CompanyDeviceReadersList = response.body();
                                        // With a null body the list is left unchanged, and both a
                                        // toast and a log entry report the failure.
                                        if (CompanyDeviceReadersList == null) {
                                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                                            Log.e("GetReaders", "CompanyDeviceReadersList == null");
                                            return;
                                        }
                                        //Set default data
                                        for (DeviceReaderDto entry : CompanyDeviceReadersList) {
                                            // New entries are appended after any readers already
                                            // present, so earlier readers keep their positions.
                                            // Those positions are what the relay buttons use as
                                            // their tags.
                                            PersonAccessReaderDto DataModel = new PersonAccessReaderDto();
                                            DataModel.PersonId = Record_Data.Id;
                                            DataModel.Person = null;
                                            DataModel.ReaderId = entry.Id;
                                            DataModel.Reader = entry;
                                            DataModel.PersonAccessReaderRelays = new ArrayList<>();
                                            Record_Data.PersonAccessReaders.add(DataModel);
                                        }
                                        //Service adapter ekle
                                        Set_AccessReader_DataSource();
                                    } else {
                                        // A 403 gets its own access-denied toast, and any other
                                        // rejected code gets the generic error.
                                        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN)
                                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                                        else
                                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<DeviceReaderDto>> call, Throwable t) {
                                    Loading.Stop();
                                    if (!isAdded()) return;
                                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }
            }
    );

    /**
     * Reads the reader position sent with the request, fetches the selected relays for that
     * reader's device, and appends them to that reader's relay list. Only the nested relay list of
     * that reader's row is notified, not the outer reader adapter.
     */
    private final ActivityResultLauncher<Intent> Select_Relays_Launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        int CurrentReaderRowIndex = data.getIntExtra(Person_CE_Reader_Relay_Select_Activity.CURRENT_PERSON_ACCESS_READER_POSITION_KEY, -1);
                        // -1 is the getIntExtra default, so a result without the position key
                        // stops here with an error toast.
                        if (CurrentReaderRowIndex == -1) {
                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The position indexes Record_Data.PersonAccessReaders, the same list the
                        // outer adapter shows, so it points to the row that started the request.
                        PersonAccessReaderDto CurrentReader = Record_Data.PersonAccessReaders.get(CurrentReaderRowIndex);
                        //Seçilen cihaz ıdlerini geri döndür.
                        ArrayList<Integer> DeviceRelay_Selected_RelayIds = data.getIntegerArrayListExtra(Person_CE_Reader_Relay_Select_Activity.SELECTED_RELAY_ID_LIST_KEY);
                        if (!DeviceRelay_Selected_RelayIds.isEmpty()) {
                            //Cihaz bilgilerini Serviseden çekelim
                            Loading.ChangeMessage(isAdded() ? getActivity() : getContext(), R.string.please_wait);
                            DeviceService.GetRelays(StaticData.Global_Data.Get_Current_Company().Id, CurrentReader.Reader.DeviceId, null, DeviceRelay_Selected_RelayIds).enqueue(new Callback<List<DeviceRelayDto>>() {
                                @Override
                                public void onResponse(Call<List<DeviceRelayDto>> call, Response<List<DeviceRelayDto>> response) {
                                    Loading.Stop();
                                    if (!isAdded()) return;
                                    if (ServiceExtensions.HttpClient_Code_Control(response, isAdded() ? getActivity() : getContext())) {
                                        List<DeviceRelayDto> DeviceRelayList = response.body();
                                        if (DeviceRelayList == null) {
                                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                                            Log.e("GetReaders", "CompanyDeviceReadersList == null");
                                            return;
                                        }

                                        //Row En son Yeni eklenen item indexini saklayalım
                                        //Röle listesi adapterinde yenileme yapmamız için lazım.
                                        int ReaderRelay_Row_Last_Index = CurrentReader.PersonAccessReaderRelays.size();

                                        //Set default data
                                        for (DeviceRelayDto entry : DeviceRelayList) {
                                            PersonAccessReaderRelayDto RelayDataModel = new PersonAccessReaderRelayDto();
                                            RelayDataModel.DeviceRelayId = entry.Id;
                                            RelayDataModel.DeviceRelay = entry;
                                            RelayDataModel.PersonAccessReaderId = CurrentReader.Id;
                                            CurrentReader.PersonAccessReaderRelays.add(RelayDataModel);
                                        }

                                        //CurrentReader data update
                                        RecyclerView.ViewHolder holder = Multi_Record_Binding.RecyclePersonCEAccessList.findViewHolderForAdapterPosition(CurrentReaderRowIndex);
                                        if (holder != null) {
                                            // bind attaches a binding to the row's existing view
                                            // so that its nested relay recycler can be reached.
                                            DesignListItemPersonCeAccessReaderBinding RowViewBinding = DesignListItemPersonCeAccessReaderBinding.bind(holder.itemView);
                                            RecyclerView.Adapter<?> adapter = RowViewBinding.RecyclePersonCEAccessRelayList.getAdapter();
                                            if (adapter != null) {
                                                adapter.notifyItemRangeInserted(ReaderRelay_Row_Last_Index, DeviceRelayList.size());
                                            }
                                        }
                                    } else {
                                        // Uses the same 403 handling as the reader lookup: an
                                        // access-denied toast for a 403, and the generic error for
                                        // any other rejected code.
                                        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN)
                                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                                        else
                                            OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<DeviceRelayDto>> call, Throwable t) {
                                    // The reader's relay list is left unchanged when the call
                                    // fails.
                                    Loading.Stop();
                                    if (!isAdded()) return;
                                    OttoToast.makeText(isAdded() ? getActivity() : getContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }
            }
    );
}
