/*
 * Shows one person's device data states as a RecyclerView list, one row per
 * PersonDeviceDataStateDto with the device name, the reader name and the send time.
 * onCreateViewHolder inflates the row layout and wraps it in
 * PersonDeviceDataState_PersonDetail_ViewHolder. onBindViewHolder then fills that holder's binding
 * from the item at the same position. The list is held by reference, so after the caller changes
 * it the adapter must be notified before the rows match again.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters;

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
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.DateExtensions;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonDeviceDataStateDto;

import java.util.Date;
import java.util.List;

public class PersonDeviceDataState_PersonDetail_DataAdapter extends RecyclerView.Adapter<PersonDeviceDataState_PersonDetail_ViewHolder> {

    protected final Context CurrentContext;
    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder both read it, so row
     * positions index straight into its current contents.
     */
    private final List<PersonDeviceDataStateDto> PersonDeviceDataStateDtoModelList;
    private final FragmentManager MainFragmentManager;

    public PersonDeviceDataState_PersonDetail_DataAdapter(Context context, FragmentManager mainFragmentManager,  List<PersonDeviceDataStateDto> personDeviceDataStateDtoList) {
        this.CurrentContext = context;
        this.PersonDeviceDataStateDtoModelList = personDeviceDataStateDtoList;
        this.MainFragmentManager= mainFragmentManager;
    }

    @NonNull
    @Override
    public PersonDeviceDataState_PersonDetail_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is passed only so the root's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_person_detail_devicedatastate, parent, false);
        return new PersonDeviceDataState_PersonDetail_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonDeviceDataState_PersonDetail_ViewHolder holder, int position) {
        // RecyclerView passes a position between 0 and getItemCount() - 1, so get stays in range
        // as long as the list is not changed without notifying the adapter.
        PersonDeviceDataStateDto item = this.PersonDeviceDataStateDtoModelList.get(position);

        // row colors are resolved but not applied to the item
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (position % 2 == 1) {
                int color = CurrentContext.getColor(R.color.listBeforeRowColor);
            } else {
                int color = CurrentContext.getColor(R.color.listAfterRowColor);
            }
        } else {
            if (position % 2 == 1) {
                int color = Color.parseColor(CurrentContext.getString(R.color.listBeforeRowColor));
            } else {
                int color = Color.parseColor(CurrentContext.getString(R.color.listAfterRowColor));
            }
        }

        // liste ekranlarına veriler yükleniyor :
        holder.PersonDetailDevicedatastateBinding.TxtPersonDeviceDataStateDeviceName.setText(item.Reader.Device.Name);
        // Reader and its Device are dereferenced directly, so every item needs both of them set.
        holder.PersonDetailDevicedatastateBinding.TxtPersonDeviceDataStateReaderName.setText(item.Reader.ReaderName);

        // The UTC send time is first converted by GetLocaleDate, and GetDateFullStringNoSecond
        // then turns that Date into the text shown in the row.
        Date LocaleDate = DateExtensions.GetLocaleDate(item.DataSendDateUtc);
        String DateString = DateExtensions.GetDateFullStringNoSecond(LocaleDate);
        holder.PersonDetailDevicedatastateBinding.TxtPersonDeviceDataStateSendDate.setText(DateString);
    }

    @Override
    public int getItemCount() {
        return PersonDeviceDataStateDtoModelList.size();
    }

}
