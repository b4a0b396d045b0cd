/*
 * RecyclerView adapter for the readers a person may access, shown while creating or editing the
 * person. Each card shows the device name and reader name and alternates its colour by position.
 * Each card also holds a nested two-column grid of that reader's relays, built with the relay
 * adapter over the reader's own relay list. The delete button removes the reader after a
 * confirmation dialog. The add-relay button runs a listener supplied by the caller and finds the
 * reader from the position stored in the button's tag.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;

import java.util.List;

//region Kişinin erişebileceği reader paneller bilgilerini tutan data adapter (person ce)
public class PersonAccessReader_PersonCE_DataAdapter extends RecyclerView.Adapter<PersonAccessReader_PersonCE_ViewHolder> {

    //region private variables
    private final Context CurrentContext;
    /**
     * This is the caller's list instance, so a confirmed delete removes the reader from the
     * caller's list as well.
     */
    private final List<PersonAccessReaderDto> PersonAccesReaderDtoModelList;
    /**
     * This listener is supplied by the caller and is attached to each row's add-relay button; this
     * adapter never calls it directly.
     */
    private final View.OnClickListener BtnPersonCEReaderRelayAdd_Click;
    private final FragmentManager MainFragmentManager;
    private final Activity Current_Activity;
    //endregion

    //region Constructor
    public PersonAccessReader_PersonCE_DataAdapter(Context context, Activity activity, FragmentManager fragmentManager, List<PersonAccessReaderDto> theModelList, View.OnClickListener thePersonCEReaderRelayAdd_Click) {

        this.CurrentContext = context;
        this.PersonAccesReaderDtoModelList = theModelList;
        this.MainFragmentManager = fragmentManager;
        this.Current_Activity = activity;
        this.BtnPersonCEReaderRelayAdd_Click = thePersonCEReaderRelayAdd_Click;
    }
    //endregion

    //region ViewHolder

    @Override
    public PersonAccessReader_PersonCE_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent here (false) because RecyclerView attaches rows
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_person_ce_access_reader, parent, false);
        return new PersonAccessReader_PersonCE_ViewHolder(view);
    }
    //endregion

    //region onBindViewHolder

    @Override
    public void onBindViewHolder(PersonAccessReader_PersonCE_ViewHolder viewHolder, int position) {


        // Reader and Reader.Device must be set on the item, since their names are read below
        // without checks.
        PersonAccessReaderDto item = PersonAccesReaderDtoModelList.get(position);

        //region Sıraya göre liste elemanının arka renginin hesaplanması

        int colorVal;
        // Odd positions get listBeforeRowColor and even positions get listAfterRowColor. Below API
        // 23, the colour resource is parsed from its string form.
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
        viewHolder.PersonCEAccessReaderBinding.ViewPersonCreateEditAccessReader.setCardBackgroundColor(colorVal);
        //endregion

        //region panel adı set
        viewHolder.PersonCEAccessReaderBinding.TxtPersonCEAccessDeviceName.setText(item.Reader.Device.Name);
        //endregion

        //region reader adı set
        viewHolder.PersonCEAccessReaderBinding.TxtPersonCEAccessReaderName.setText(item.Reader.ReaderName);
        //endregion

        //region Kullanıcıya atanmış olan panel reader bilgisini silme işlemi
        viewHolder.PersonCEAccessReaderBinding.BtnPersonCEAccessReaderDelete.setTag(position);
        // The tag holds this row's position from the latest bind. Re-binding after a delete keeps
        // it in step with the list.
        viewHolder.PersonCEAccessReaderBinding.BtnPersonCEAccessReaderDelete.setOnClickListener(this::Remove_Reader_Button_Click);
        //endregion

        //region person ce reader relay adapter set
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CurrentContext, 2);
        // A new two-column layout manager and a new relay adapter are created on every bind,
        // because recycled rows must show the relays of their new reader.
        viewHolder.PersonCEAccessReaderBinding.RecyclePersonCEAccessRelayList.setLayoutManager(gridLayoutManager);
        // The nested adapter gets the item's own relay list, not a copy. Relay deletes inside it
        // therefore edit this reader's DTO directly, and the list must not be null or getItemCount
        // throws.
        PersonAccessReaderRelay_PersonCE_DataAdapter adapter = new PersonAccessReaderRelay_PersonCE_DataAdapter(CurrentContext, this.Current_Activity, MainFragmentManager, item.PersonAccessReaderRelays);
        viewHolder.PersonCEAccessReaderBinding.RecyclePersonCEAccessRelayList.setAdapter(adapter);
        //endregion

        //region Reader için relay ekleme etkinliği
        viewHolder.PersonCEAccessReaderBinding.BtnPersonCEReaderRelayAdd.setTag(position);
        // The same tag scheme as the delete button lets the shared listener read the position and
        // find the reader to add a relay to.
        viewHolder.PersonCEAccessReaderBinding.BtnPersonCEReaderRelayAdd.setOnClickListener(this.BtnPersonCEReaderRelayAdd_Click);
        //endregion

    }
    //Kullanıcıya atanmış olan panel reader bilgisini silme metodu
    //region Kullanıcıya atanmış olan panel reader bilgisini silme metodu
    private void Remove_Reader_Button_Click(View view) {

        // Nothing is removed until the user picks Yes; No only closes the dialog.
        AlertDialog.Builder Alertbuilder = new AlertDialog.Builder(this.CurrentContext);
        Alertbuilder.setMessage(R.string.delete_question);
        Alertbuilder.setTitle(R.string.delete_header);
        Alertbuilder.setPositiveButton(this.CurrentContext.getResources().getString(R.string.yes), (dialog, which) -> {
            int position = Integer.parseInt(view.getTag().toString());
            // Removing the reader also drops its relay list from the model, since the relays live
            // inside the removed DTO.
            this.PersonAccesReaderDtoModelList.remove(position);
            this.notifyItemRemoved(position);
            // Example: with four readers, deleting position 1 leaves three.
            // notifyItemRangeChanged(1, 3) re-binds the rows from position 1, refreshing their
            // tags, colours and nested relay lists.
            this.notifyItemRangeChanged(position, PersonAccesReaderDtoModelList.size());
        });

        Alertbuilder.setNegativeButton(this.CurrentContext.getResources().getString(R.string.no), (dialog, which) -> {
        });

        Alertbuilder.create().show();
    }
    //endregion

    //endregion

    //region getItemCount
    @Override
    public int getItemCount() {
        // The count comes straight from the list, so a null list throws here.
        return PersonAccesReaderDtoModelList.size();
    }
    //endregion

}
//endregion
