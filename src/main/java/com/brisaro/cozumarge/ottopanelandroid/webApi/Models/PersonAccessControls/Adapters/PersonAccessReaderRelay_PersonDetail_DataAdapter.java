/*
 * Read-only RecyclerView adapter for the relays shown on a person's detail screen. It inflates one
 * card per relay, alternates the card colour by row position and shows the relay name. It has no
 * delete or click handling, so the list it is given is only read.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderRelayDto;

import java.util.List;

//region Kişinin erişebileceği reader bilgilerini tutan data adapter (Person internal)
public class PersonAccessReaderRelay_PersonDetail_DataAdapter extends RecyclerView.Adapter<PersonAccessReaderRelay_PersonDetail_ViewHolder> {

    //region private variables
    protected final Context CurrentContext;
    /**
     * This holds the caller's list instance, so changes the caller makes show up after the adapter
     * is notified.
     */
    private final List<PersonAccessReaderRelayDto> PersonAccesReaderRelayDtoModelList;
    private final FragmentManager MainFragmentManager;
    //endregion

    //region Constructor
    public PersonAccessReaderRelay_PersonDetail_DataAdapter(Context context, FragmentManager fragmentManager, List<PersonAccessReaderRelayDto> theModelList) {

        this.CurrentContext = context;
        this.PersonAccesReaderRelayDtoModelList = theModelList;
        this.MainFragmentManager = fragmentManager;
    }
    //endregion

    //region ViewHolder

    @Override
    public PersonAccessReaderRelay_PersonDetail_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent here (false) because RecyclerView attaches rows
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_person_detail_access_reader_relay, parent, false);
        return new PersonAccessReaderRelay_PersonDetail_ViewHolder(view);
    }
    //endregion

    //region onBindViewHolder

    @Override
    public void onBindViewHolder(PersonAccessReaderRelay_PersonDetail_ViewHolder viewHolder, int position) {

        // A missing DeviceRelay on the item throws when its name is read below.
        PersonAccessReaderRelayDto item = PersonAccesReaderRelayDtoModelList.get(position);

        //region Sıraya göre liste elemanının arka renginin ayarlanması
        int colorVal;

        // Odd positions get listBeforeRowColor and even positions get listAfterRowColor, so rows 0
        // and 1 differ. Below API 23, the colour resource is parsed from its string form instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (position % 2 == 1) {
                colorVal = CurrentContext.getColor(R.color.listBeforeRowColor);
            } else {
                colorVal = CurrentContext.getColor(R.color.listAfterRowColor);
            }
        }else{
            if (position % 2 == 1) {
                colorVal = Color.parseColor(CurrentContext.getString(R.color.listBeforeRowColor));
            } else {
                colorVal = Color.parseColor(CurrentContext.getString(R.color.listAfterRowColor));
            }
        }
        viewHolder.PersonAccessReaderRelayBinding.ViewPersonAccessReaderRelay.setCardBackgroundColor(colorVal);
        //endregion

        //region [TxtPersonAccessReaderRelayName.text] Relay adı
        viewHolder.PersonAccessReaderRelayBinding.TxtPersonAccessReaderRelayName.setText(String.valueOf(item.DeviceRelay.RelayName));
        //endregion

    }
    //endregion

    //region getItemCount
    @Override
    public int getItemCount() {
        // The count comes straight from the list, so a null list throws here.
        return PersonAccesReaderRelayDtoModelList.size();
    }
    //endregion

}
//endregion
