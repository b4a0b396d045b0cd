/*
 * Lets the user pick up to four person filters for the current company, each from its own spinner,
 * and writes every choice straight into the shared filter model in StaticData. On create it binds
 * the views, then requests the company's filters; the reply is split by filter type into four
 * lists, each headed by an entry with id -1 labelled with R.string.tumu. Each spinner starts on
 * the entry whose id matches the shared model, or on that head entry when none matches. OK sets
 * RESULT_OK and closes the screen, while a failed request shows a toast and closes it.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Persons;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.Models.SpinnerItemModel;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDataTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.FilterService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Person_List_Filter_Activity extends AppCompatActivity
{
    Button Btn_Person_List_Filter_Ok;

    Spinner Spinner_PersonFilter_Filter1;
    Spinner Spinner_PersonFilter_Filter2;
    Spinner Spinner_PersonFilter_Filter3;
    Spinner Spinner_PersonFilter_Filter4;

    /**
     * Stays null until a successful response arrives; Setup_Filter_Spinner iterates it, so that
     * method must only run after this field is assigned.
     */
    List<FilterDto> PersonFilterDataList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ScreenManager.SetFullScreen(this, this.getWindow());
        setContentView(R.layout.activity_person_list_filter);
        // Must follow setContentView, because findViewById only finds views of the layout already
        // set; earlier, every control would be null.
        Bind_Controls();
    }

    private void Bind_Controls()
    {
        Btn_Person_List_Filter_Ok = findViewById(R.id.Btn_Person_List_Filter_Ok);
        Btn_Person_List_Filter_Ok.setOnClickListener(this::Btn_Person_List_Filter_Ok_OnClick);

        Spinner_PersonFilter_Filter1 = findViewById(R.id.Spinner_PersonFilter_Filter1);
        Spinner_PersonFilter_Filter2 = findViewById(R.id.Spinner_PersonFilter_Filter2);
        Spinner_PersonFilter_Filter3 = findViewById(R.id.Spinner_PersonFilter_Filter3);
        Spinner_PersonFilter_Filter4 = findViewById(R.id.Spinner_PersonFilter_Filter4);

        // The request starts only after all four spinners are bound, since its callback fills
        // them.
        Filter_Spinner_Setup();
    }

    private void Filter_Spinner_Setup()
    {
        // Every path of the callback below stops this loading indicator, on success and on failure
        // alike.
        Loading.ChangeMessage(getWindow().getContext(), R.string.please_wait);
        // The filters are requested for the Id of the company held in StaticData; Retrofit on
        // Android delivers these callbacks on the main thread, so they can touch the views
        // directly.
        FilterService.GetCompanyPersonFilters(StaticData.Global_Data.Get_Current_Company().Id).enqueue(new Callback<List<FilterDto>>()
        {
            @Override
            public void onResponse(Call<List<FilterDto>> call, Response<List<FilterDto>> response)
            {
                Loading.Stop();
                // The body is kept only when HttpClient_Code_Control accepts the response;
                // otherwise the screen shows an error and closes.
                if (ServiceExtensions.HttpClient_Code_Control(response, getApplicationContext()))
                {
                    PersonFilterDataList = response.body();
                    Setup_Filter_Spinner();
                }
                else
                {
                    OttoToast.makeText(getApplicationContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                    // Closes the screen without calling setResult, unlike the OK button.
                    onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<List<FilterDto>> call, Throwable ex)
            {
                Loading.Stop();
                OttoToast.makeText(getApplicationContext(), R.string.process_error, Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        });
    }

    /**
     * Each field holds the entry currently chosen in one spinner; it becomes null after
     * onNothingSelected.
     */
    SpinnerItemModel Selected_PersonFilter_Filter1;
    SpinnerItemModel Selected_PersonFilter_Filter2;
    SpinnerItemModel Selected_PersonFilter_Filter3;
    SpinnerItemModel Selected_PersonFilter_Filter4;

    private void Setup_Filter_Spinner()
    {
        // Each entry's Position is the list size at the moment it is added, so it equals its index
        // in its own list. For example, the head entry gets 0, the first type-One filter gets 1
        // and the next gets 2, while a type-Two filter in between gets 1 in the second list.
        List<SpinnerItemModel> PersonFilter_Filter1List = new ArrayList<SpinnerItemModel>();
        List<SpinnerItemModel> PersonFilter_Filter2List = new ArrayList<SpinnerItemModel>();
        List<SpinnerItemModel> PersonFilter_Filter3List = new ArrayList<SpinnerItemModel>();
        List<SpinnerItemModel> PersonFilter_Filter4List = new ArrayList<SpinnerItemModel>();

        PersonFilter_Filter1List.add(new SpinnerItemModel(-1,PersonFilter_Filter1List.size(), getString(R.string.tumu)));
        PersonFilter_Filter2List.add(new SpinnerItemModel(-1,PersonFilter_Filter2List.size(), getString(R.string.tumu)));
        PersonFilter_Filter3List.add(new SpinnerItemModel(-1,PersonFilter_Filter3List.size(), getString(R.string.tumu)));
        PersonFilter_Filter4List.add(new SpinnerItemModel(-1,PersonFilter_Filter4List.size(), getString(R.string.tumu)));

        // Each filter is checked against the four types in turn; a filter whose type is none of
        // One to Four lands in no list.
        for (FilterDto model : PersonFilterDataList)
        {
            if (model.FilterType() == FilterDataTypeEnum.One)
            {
                PersonFilter_Filter1List.add(new SpinnerItemModel(model.Id, PersonFilter_Filter1List.size(), model.Name));
            }
            if (model.FilterType() == FilterDataTypeEnum.Two)
            {
                PersonFilter_Filter2List.add(new SpinnerItemModel(model.Id, PersonFilter_Filter2List.size(), model.Name));
            }
            if (model.FilterType() == FilterDataTypeEnum.Three)
            {
                PersonFilter_Filter3List.add(new SpinnerItemModel(model.Id, PersonFilter_Filter3List.size(), model.Name));
            }
            if (model.FilterType() == FilterDataTypeEnum.Four)
            {
                PersonFilter_Filter4List.add(new SpinnerItemModel(model.Id, PersonFilter_Filter4List.size(), model.Name));
            }
        }

        // All four spinners share one item layout; ArrayAdapter shows each entry by its
        // toString().
        ArrayAdapter<SpinnerItemModel> PersonFilter_Filter1Adp = new ArrayAdapter<SpinnerItemModel>(getWindow().getContext(), R.layout.design_spinner_single_item_layout_view, PersonFilter_Filter1List);
        ArrayAdapter<SpinnerItemModel> PersonFilter_Filter2Adp = new ArrayAdapter<SpinnerItemModel>(getWindow().getContext(), R.layout.design_spinner_single_item_layout_view, PersonFilter_Filter2List);
        ArrayAdapter<SpinnerItemModel> PersonFilter_Filter3Adp = new ArrayAdapter<SpinnerItemModel>(getWindow().getContext(), R.layout.design_spinner_single_item_layout_view, PersonFilter_Filter3List);
        ArrayAdapter<SpinnerItemModel> PersonFilter_Filter4Adp = new ArrayAdapter<SpinnerItemModel>(getWindow().getContext(), R.layout.design_spinner_single_item_layout_view, PersonFilter_Filter4List);

        Spinner_PersonFilter_Filter1.setAdapter(PersonFilter_Filter1Adp);
        Spinner_PersonFilter_Filter2.setAdapter(PersonFilter_Filter2Adp);
        Spinner_PersonFilter_Filter3.setAdapter(PersonFilter_Filter3Adp);
        Spinner_PersonFilter_Filter4.setAdapter(PersonFilter_Filter4Adp);

        // Looks for the entry whose Id equals the saved id; if several share it, the last one
        // wins. A saved id of -1 matches the head entry.
        for (SpinnerItemModel filter : PersonFilter_Filter1List)
        {
            if (StaticData.Person_List_Model_Get_Filter.Filter_OneId == filter.Id)
            {
                Selected_PersonFilter_Filter1 = filter;
            }
        }

        for (SpinnerItemModel filter : PersonFilter_Filter2List)
        {
            if (StaticData.Person_List_Model_Get_Filter.Filter_TwoId == filter.Id)
            {
                Selected_PersonFilter_Filter2 = filter;
            }
        }

        for (SpinnerItemModel filter : PersonFilter_Filter3List)
        {
            if (StaticData.Person_List_Model_Get_Filter.Filter_ThreeId == filter.Id)
            {
                Selected_PersonFilter_Filter3 = filter;
            }
        }

        for (SpinnerItemModel filter : PersonFilter_Filter4List)
        {
            if (StaticData.Person_List_Model_Get_Filter.Filter_FourId == filter.Id)
            {
                Selected_PersonFilter_Filter4 = filter;
            }
        }

        // Falls back to the head entry at index 0 when the saved id is not in the list, so the
        // fields below are never null here.
        if (Selected_PersonFilter_Filter1 == null) Selected_PersonFilter_Filter1 = PersonFilter_Filter1List.get(0);
        if (Selected_PersonFilter_Filter2 == null) Selected_PersonFilter_Filter2 = PersonFilter_Filter2List.get(0);
        if (Selected_PersonFilter_Filter3 == null) Selected_PersonFilter_Filter3 = PersonFilter_Filter3List.get(0);
        if (Selected_PersonFilter_Filter4 == null) Selected_PersonFilter_Filter4 = PersonFilter_Filter4List.get(0);

        // Position is the list index, which is exactly what setSelection expects.
        Spinner_PersonFilter_Filter1.setSelection(Selected_PersonFilter_Filter1.Position);
        Spinner_PersonFilter_Filter2.setSelection(Selected_PersonFilter_Filter2.Position);
        Spinner_PersonFilter_Filter3.setSelection(Selected_PersonFilter_Filter3.Position);
        Spinner_PersonFilter_Filter4.setSelection(Selected_PersonFilter_Filter4.Position);

        // The listeners are attached only after the saved selection has been applied.
        Spinner_PersonFilter_Filter1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Callbacks that come without an item view are ignored, which leaves the shared id
                // unchanged.
                if (view == null) return;
                Selected_PersonFilter_Filter1 = (SpinnerItemModel) Spinner_PersonFilter_Filter1.getSelectedItem();
                // The id is written to the shared model at once, so a choice is kept even when the
                // user leaves by back instead of OK; choosing the head entry stores -1.
                StaticData.Person_List_Model_Get_Filter.Filter_OneId = Selected_PersonFilter_Filter1.Id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                // Clears only the local field; the shared id keeps its last value.
                Selected_PersonFilter_Filter1 = null;
            }
        });
        Spinner_PersonFilter_Filter2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Same guard as the first spinner: with no view, the shared Filter_TwoId stays as
                // it was.
                if (view == null) return;
                Selected_PersonFilter_Filter2 = (SpinnerItemModel) Spinner_PersonFilter_Filter2.getSelectedItem();
                // Written immediately, as for the first spinner; the head entry stores -1.
                StaticData.Person_List_Model_Get_Filter.Filter_TwoId = Selected_PersonFilter_Filter2.Id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                Selected_PersonFilter_Filter2 = null;
            }
        });
        Spinner_PersonFilter_Filter3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Same guard as the first spinner, protecting Filter_ThreeId.
                if (view == null) return;
                Selected_PersonFilter_Filter3 = (SpinnerItemModel) Spinner_PersonFilter_Filter3.getSelectedItem();
                // Written immediately, as for the first spinner; the head entry stores -1.
                StaticData.Person_List_Model_Get_Filter.Filter_ThreeId = Selected_PersonFilter_Filter3.Id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                Selected_PersonFilter_Filter3 = null;
            }
        });
        Spinner_PersonFilter_Filter4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Same guard as the first spinner, protecting Filter_FourId.
                if (view == null) return;
                Selected_PersonFilter_Filter4 = (SpinnerItemModel) Spinner_PersonFilter_Filter4.getSelectedItem();
                // Written immediately, as for the first spinner; the head entry stores -1.
                StaticData.Person_List_Model_Get_Filter.Filter_FourId = Selected_PersonFilter_Filter4.Id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                Selected_PersonFilter_Filter4 = null;
            }
        });
    }

    /**
     * The chosen ids are already in StaticData by now, so OK only has to report success to the
     * caller.
     */
    private void Btn_Person_List_Filter_Ok_OnClick(View v)
    {
        // The result has to be set before onBackPressed finishes the activity, or the caller would
        // not receive RESULT_OK.
        this.setResult(Activity.RESULT_OK);
        onBackPressed();
    }
}
