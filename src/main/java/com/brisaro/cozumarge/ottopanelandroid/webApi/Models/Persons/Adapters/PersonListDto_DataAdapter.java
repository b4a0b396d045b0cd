/*
 * Shows persons in a RecyclerView of cards with card id, plate number, name and four filter names,
 * tinting inactive persons with the alert color and striping active ones. The detail button's
 * listener is this adapter's Img_PersonList_ListItem_Detail_OnClick, handed to each
 * PersonListDto_ViewHolder once when it is created. onBindViewHolder stores the row position as
 * that button's tag so the one shared handler can find the person. The handler checks the
 * ManagePersons / Mobile_View right with UserService and, when it is granted, replaces the main
 * content with Person_Detail_Fragment for that person.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_Detail_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonListDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonListDto_DataAdapter extends RecyclerView.Adapter<PersonListDto_ViewHolder> {

    protected final Context CurrentContext;
    protected final Activity Current_Activity;
    /**
     * The caller's list itself; the positions stored in the detail button tags index into it, so
     * it must not be reordered or shortened without the rows being rebound.
     */
    private final List<PersonListDto> PersonListDtoModelList;
    private final FragmentManager MainFragmentManager;

    public PersonListDto_DataAdapter(Context context, Activity current_Activity , FragmentManager mainFragmentManager, List<PersonListDto> personListDtoModelList) {
        this.CurrentContext = context;
        this.PersonListDtoModelList = personListDtoModelList;
        this.MainFragmentManager= mainFragmentManager;
        this.Current_Activity = current_Activity;
    }

    @NonNull
    @Override
    public PersonListDto_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_personlistdto_recyleview, parent, false);
        // The method reference gives every holder the same click handler once at creation, instead
        // of a new listener per bind; the tapped row is told apart by the tag instead.
        return new PersonListDto_ViewHolder(view,this::Img_PersonList_ListItem_Detail_OnClick);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonListDto_ViewHolder holder, int position) {
        PersonListDto personListDto = this.PersonListDtoModelList.get(position);

        // liste itemlerininin renklerinin backgroud ayarı yapıldı :
        // eğer kişinin durumu aktif ise durum yoksa durum kırmızı zemin renkli yapılıyor :
        if(!personListDto.State){
            // Inactive persons get the alert color at any position, so the striping below applies
            // only to active persons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int color = CurrentContext.getColor(R.color.backgroundAlertColor);
                holder.PersonListBinding.ViewPersonListItemCard.setCardBackgroundColor(color);
            }
            else {
                // Below API 23 Context.getColor is not available, so the color resource is read in
                // its string form and parsed with Color.parseColor.
                int color = Color.parseColor(CurrentContext.getString(R.color.backgroundAlertColor));
                holder.PersonListBinding.ViewPersonListItemCard.setCardBackgroundColor(color);
            }
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Active rows alternate: odd positions (1, 3, 5) take listBeforeRowColor and even
                // ones (0, 2, 4) take listAfterRowColor. Every branch sets a color, so a recycled
                // card never keeps its old tint.
                if (position % 2 == 1) {
                    int color = CurrentContext.getColor(R.color.listBeforeRowColor);
                    holder.PersonListBinding.ViewPersonListItemCard.setCardBackgroundColor(color);
                } else {
                    int color = CurrentContext.getColor(R.color.listAfterRowColor);
                    holder.PersonListBinding.ViewPersonListItemCard.setCardBackgroundColor(color);
                }
            } else {

                if (position % 2 == 1) {
                    int color = Color.parseColor(CurrentContext.getString(R.color.listBeforeRowColor));
                    holder.PersonListBinding.ViewPersonListItemCard.setCardBackgroundColor(color);
                } else {
                    int color = Color.parseColor(CurrentContext.getString(R.color.listAfterRowColor));
                    holder.PersonListBinding.ViewPersonListItemCard.setCardBackgroundColor(color);
                }
            }
        }

        // listedeki genişleyen filtre alanının açık yada kapalı olma durumu setleniyor :
        holder.PersonListBinding.LinearLayoutPersonListItemFilter.setVisibility(View.GONE);
        // Together with hiding the filter area, resetting the icon to expand_icon keeps icon and
        // area in step for the holder's toggle, which decides by the area's visibility; a holder
        // left open by an earlier person starts closed.
        holder.PersonListBinding.ImgPersonListListItemExpandState.setImageResource(R.drawable.expand_icon);
        // listeye veriler yükleniyor :
        holder.PersonListBinding.TxtPersonListItemCardId.setText(personListDto.EmCardId);
        holder.PersonListBinding.TxtPersonListItemPlateNumber.setText(personListDto.PlateNumber);
        holder.PersonListBinding.TxtPersonListItemNameSurname.setText(personListDto.NameSurName);

        // All four filter objects are dereferenced, so each PersonListDto needs Filter_One through
        // Filter_Four set.
        holder.PersonListBinding.TxtPersonListItemFilter1.setText(personListDto.Filter_One.Name);
        holder.PersonListBinding.TxtPersonListItemFilter2.setText(personListDto.Filter_Two.Name);
        holder.PersonListBinding.TxtPersonListItemFilter3.setText(personListDto.Filter_Three.Name);
        holder.PersonListBinding.TxtPersonListItemFilter4.setText(personListDto.Filter_Four.Name);

        // The position is boxed into an Integer tag for Img_PersonList_ListItem_Detail_OnClick; it
        // is rewritten on each bind, so the tag follows the holder to whichever row it now shows.
        holder.PersonListBinding.ImgPersonListListItemDetail.setTag(position);
    }

    @Override
    public int getItemCount() {
        return PersonListDtoModelList.size();
    }

    // liste itemindeki kişi bilgseine erişmek için listede bulunan kişinin kontrolcüsüne gidiliyor :
    private void Img_PersonList_ListItem_Detail_OnClick(View v)
    {
        // The access check is asynchronous, so the person is taken from the tag at the tap: by the
        // time the response arrives, the row view may be rebound to another person.
        // The tag holds the Integer set in onBindViewHolder, and parsing its string form gives the
        // position back.
        PersonListDto personListDto = PersonListDtoModelList.get(Integer.parseInt(v.getTag().toString()));
        // The right is checked again on every tap, with no cached result, so each tap costs one
        // request before anything opens.
        UserService.CheckUserAccess("ManagePersons", "Mobile_View").enqueue(new Callback<ResponseModel<Boolean>>() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                // When HttpClient_Code_Control rejects the response or the body is null, this
                // callback neither navigates nor shows a message of its own.
                if (ServiceExtensions.HttpClient_Code_Control(response, CurrentContext)) {
                    if (response.body() != null) {

                        // eğer erişim varsa personList detail sekmesi açılıyor :
                        if(response.body().Data)
                        {
                            // bilgi görme sekmesine git :
                            Fragment PersonListDtofragment = new Person_Detail_Fragment(personListDto);
                            // replace puts the detail fragment in the main content container, and
                            // addToBackStack lets Back return to the person list.
                            MainFragmentManager.beginTransaction()
                                    .replace(R.id.nav_host_fragment_content_logined_global, PersonListDtofragment)
                                    .addToBackStack(String.valueOf(PersonListDtofragment.getId()))
                                    .commit();
                        }
                        // yoksa uyarı mesajı verildi :
                        else {
                            OttoToast.makeText(CurrentContext, R.string.user_acces_not, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                // A failure of the request itself, such as no network, shows the generic process
                // error toast and opens nothing.
                OttoToast.makeText(CurrentContext, R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }

}
