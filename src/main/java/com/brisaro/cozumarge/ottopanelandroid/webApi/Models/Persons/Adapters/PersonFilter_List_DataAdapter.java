/*
 * Lists person filters in a RecyclerView, each row showing the filter's name and either its
 * capacity or a note that capacity is not checked. A row's edit button first asks
 * UserService.CheckUserAccess for the ManagePersonFilters / Mobile_Edit right. Only an accepted
 * response whose Data is true opens PersonFilter_Create_Edit_Fragment for that filter in the main
 * content container; a false Data or a failed request shows a toast instead. The fragment manager
 * given at construction performs the navigation, and the context supplies strings and toasts.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.PersonFilter_Create_Edit_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonFilter_List_DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<FilterDto> FilterDtoList;
    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    private final FragmentManager MainFragmentManager;

    public PersonFilter_List_DataAdapter(Context currentContext, Activity current_Activity, FragmentManager mainFragmentManager, List<FilterDto> filterDtoList) {
        CurrentContext = currentContext;
        Current_Activity = current_Activity;
        MainFragmentManager = mainFragmentManager;
        FilterDtoList = filterDtoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_personfilter, parent, false);
        // Every row is created as PersonFilter_List_ViewHolder, which is what lets
        // onBindViewHolder cast the generic holder back to that type.
        return new PersonFilter_List_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FilterDto filterDto = FilterDtoList.get(position);
        PersonFilter_List_ViewHolder personFilterHolder = (PersonFilter_List_ViewHolder) holder;
        personFilterHolder.PersonFilterBinding.TxtPersonFilterName.setText(filterDto.Name);

        // When IgnoreCapacityControl is true no number is shown at all; otherwise the
        // maximum-count label and the capacity are joined, so a Capacity of 25 gives the label
        // followed by " : 25".
        String CapacityText = (
                    filterDto.IgnoreCapacityControl) ?
                CurrentContext.getString(R.string.kayit_kisitlama_kontrolu_yapilmiyor) :
                String.format("%s : %d", CurrentContext.getString(R.string.maksimum_kisi_kayit_sayisi), filterDto.Capacity);

        personFilterHolder.PersonFilterBinding.TxtFilterCapacity.setText(CapacityText);


        // liste üzerinden ilgili filtrenin sayfasıva fragmenta gidilmesi sağlandı
        personFilterHolder.PersonFilterBinding.BtnPersonFilterEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click listener is replaced on every bind and captures this row's filterDto,
                // so the asynchronous access check later opens the filter that was bound when the
                // button was tapped.
                UserService.CheckUserAccess("ManagePersonFilters", "Mobile_Edit").enqueue(new Callback<ResponseModel<Boolean>>() {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                        // Nothing more happens unless HttpClient_Code_Control accepts the
                        // response, and a null body is passed over too; in both cases this
                        // callback shows no message of its own.
                        if (ServiceExtensions.HttpClient_Code_Control(response, CurrentContext)) {
                            if (response.body() != null) {

                                // eğer kullanıcıın kayıt düzenleme yetkisi varsa veriler yükleniyor :
                                if(response.body().Data)
                                {
                                    // The edit fragment is built from the filter's FilterDataType
                                    // and Id only, not from the whole FilterDto.
                                    Fragment fragment = new PersonFilter_Create_Edit_Fragment(filterDto.FilterDataType, filterDto.Id, false);
                                    // replace swaps out whatever fragment fills the main content
                                    // container, and addToBackStack lets Back return to this list;
                                    // the back-stack name comes from getId() read before the
                                    // commit.
                                    MainFragmentManager.beginTransaction()
                                            .replace(R.id.nav_host_fragment_content_logined_global, fragment)
                                            .addToBackStack(String.valueOf(fragment.getId()))
                                            .commit();
                                }
                                // değilse erişim hk. kullanıcı uyarılıyor :
                                else {
                                    OttoToast.makeText(CurrentContext, R.string.user_acces_not, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                        // A failure of the access request itself ends with the generic process
                        // error toast and no navigation.
                        OttoToast.makeText(CurrentContext, R.string.process_error, Toast.LENGTH_LONG).show();
                    }
                });


            }
        });
    }

    @Override
    public int getItemCount() {
        return FilterDtoList.size();
    }
}
