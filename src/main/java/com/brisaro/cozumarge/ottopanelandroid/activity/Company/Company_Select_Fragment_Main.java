/*
 * Shows a full-screen list of companies from StaticData.Global_Data.CompanyLists, narrowed by the
 * text typed in the search box. The find button and every edit of the search box both call
 * SetListDataSource. That method refills one shared filtered list and sets a fresh
 * CompanyListAdapter on the recycler view. Pressing back hands control to the logout routine in
 * StaticData instead of closing the screen.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Company;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentCompanySelectWindowBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Companies.Adapters.CompanyListAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Companies.CompanyBaseDto;

import java.util.ArrayList;
import java.util.List;

public class Company_Select_Fragment_Main extends FragmentActivity {

    FragmentCompanySelectWindowBinding CompanySelectBinding;


    /**
     * Reused across filter runs: it is cleared and refilled in place, and this same instance is
     * handed to each new adapter.
     */
    List<CompanyBaseDto> Filtered_Company_List= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.SetFullScreen(this,this.getWindow());

        /// /// //////////////////////////////////////////////////////////////////////////
        /// CompanySelect - BtnCompanySelectListFind
        /// //////////////////////////////////////////////////////////////////////////
        CompanySelectBinding = FragmentCompanySelectWindowBinding.inflate(getLayoutInflater());
        // The binding must be inflated and set as content before any listener below touches its
        // views.
        setContentView(CompanySelectBinding.getRoot());

       CompanySelectBinding.BtnCompanySelectListFind.setOnClickListener(l->{
           SetListDataSource();
       });

        /// /// //////////////////////////////////////////////////////////////////////////
        /// CompanySelect - TxtCompanySelectFindCompany
        /// //////////////////////////////////////////////////////////////////////////
        CompanySelectBinding.TxtCompanySelectFindCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering runs after every edit, so each keystroke rebuilds the filtered list
                // and the adapter.
                SetListDataSource();
            }
        });

        // The layout manager is set before the first adapter is attached so the list can lay out
        // its rows; the call after it shows the initial list before any typing.
        setUpRecyclerView();
        SetListDataSource();
    }

    private void setUpRecyclerView() {
        CompanySelectBinding.RecycleCompanySelectList.setLayoutManager(new LinearLayoutManager(getWindow().getContext()));
        CompanySelectBinding.RecycleCompanySelectList.setHasFixedSize(true);
    }

    private void SetListDataSource(){
        String txt = CompanySelectBinding.TxtCompanySelectFindCompany.getText().toString();
        Filtered_Company_List.clear();
        for (CompanyBaseDto item:StaticData.Global_Data.CompanyLists) {
            // An item is kept when NsValidation.StringIsNull(txt, 1) is true or its CompanyName
            // contains the upper-cased search text. Only the query is upper-cased, so typing "abc"
            // matches a name holding "ABC" but not one holding "abc".
            if(    NsValidation.StringIsNull( txt,1)
                    || item.CompanyName.contains(txt.toUpperCase())
            ){
                Filtered_Company_List.add(item);
            }
        }

       // A new adapter is built on every call rather than notifying the previous one of the
       // changed list.
       CompanySelectBinding.RecycleCompanySelectList.setAdapter(new CompanyListAdapter(this.getWindow().getContext(),this ,getSupportFragmentManager(), Filtered_Company_List));
    }

   /**
    * Overrides the default back action, so back runs the logout routine rather than just finishing
    * this activity.
    */
   @Override
    public void onBackPressed() {
       /// Çıkış işlemlrinin yapıldığı metoda gönderdim.
       StaticData.LogOutProcess_SetValues_And_Open_Login_Form(this,this.getWindow().getContext());
    }
}
