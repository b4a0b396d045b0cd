/*
 * Lists person-to-device sync entries in a RecyclerView. onCreateViewHolder inflates one card per
 * row and wraps it in PersonSyncStateDto_List_ViewHolder. onBindViewHolder fills that holder's
 * binding with the reader name, card id, update reason and pending action. The constructor keeps
 * the list by reference, so getItemCount and binding read it live, and callers that change the
 * list must notify the adapter.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonDataSyncUpdateTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonDeviceDataSyncStateDto;

import java.util.List;

public class PersonSyncStateDto_List_DataAdapter extends RecyclerView.Adapter<PersonSyncStateDto_List_ViewHolder> {

    protected final Context CurrentContext;
    protected final Activity Current_Activity ;
    private final FragmentManager MainFragmentManager;

    public List<PersonDeviceDataSyncStateDto> PersonSyncStateDataList;

    public PersonSyncStateDto_List_DataAdapter(Context context, Activity activity, FragmentManager currentFragmentManager, List<PersonDeviceDataSyncStateDto> data) {
        CurrentContext = context;
        MainFragmentManager = currentFragmentManager ;
        Current_Activity = activity;
        PersonSyncStateDataList = data;
    }

    @NonNull
    @Override
    public PersonSyncStateDto_List_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params, and
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_personsync_statedata_recyleview ,parent,false);
        return  new PersonSyncStateDto_List_ViewHolder(v) ;
    }

    @Override
    public void onBindViewHolder(@NonNull PersonSyncStateDto_List_ViewHolder holder, int position) {
        final PersonDeviceDataSyncStateDto DataSyncStateDto = PersonSyncStateDataList.get(position) ;

        // Every item needs a non-null Reader, or binding throws here.
        holder.StateDataBinding.TxtPersonSyncStateReader.setText(DataSyncStateDto.Reader.ReaderName);
        holder.StateDataBinding.TxtPersonSyncStateCardId.setText(DataSyncStateDto.EmCardId);
        // The reason text comes from PersonDataSyncUpdateTypeEnum.GetEnumString, resolved with the
        // adapter's context.
        holder.StateDataBinding.TxtPersonSyncStateIslemNedeni.setText(PersonDataSyncUpdateTypeEnum.GetEnumString(CurrentContext, DataSyncStateDto.UpdateType()));
        // AddToDevice true shows the gonderilecek string and false shows the silinecek string; the
        // same flag picks the card colour below.
        holder.StateDataBinding.TxtPersonSyncStateYapilacakIslem.setText(DataSyncStateDto.AddToDevice ? CurrentContext.getString(R.string.gonderilecek):CurrentContext.getString(R.string.silinecek));

        // Context.getColor needs API 23 (M); on older levels the colour resource is read as text
        // and parsed with Color.parseColor, so the resource must hold a form parseColor accepts.
        if(DataSyncStateDto.AddToDevice == false){
            //Silme işlemi yapılacaklar için uyarı arka plan rengi
            int backGroundAlertColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? CurrentContext.getColor(R.color.backgroundAlertColor)
                    : Color.parseColor(CurrentContext.getString(R.color.backgroundAlertColor));

            holder.StateDataBinding.CardPersonSyncState.setCardBackgroundColor(backGroundAlertColor);
        }
        else{
            // Entries to be sent get the card's white, so a recycled card never keeps the alert colour.
            int backGroundColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? CurrentContext.getColor(R.color.whiteBackgroundColor)
                    : Color.parseColor(CurrentContext.getString(R.color.whiteBackgroundColor));

            holder.StateDataBinding.CardPersonSyncState.setCardBackgroundColor(backGroundColor);
        }
    }

    @Override
    public int getItemCount() {
        return PersonSyncStateDataList.size() ;
    }
}
