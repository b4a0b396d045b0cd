/*
 * RecyclerView adapter for the relays a person may use, shown while creating or editing the
 * person. It inflates one card per relay, alternates the card colour by row position and shows the
 * relay name. Each row's delete button stores its position in its tag. After the user confirms in
 * a dialog, the relay is removed from the list the adapter was given and the view is notified.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderRelayDto;

import java.util.List;

//region Kişinin erişebileceği reader bilgilerini tutan data adapter (Person create or edit)
public class PersonAccessReaderRelay_PersonCE_DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region private variables
    protected final Context CurrentContext;
    /**
     * This is the caller's list instance, not a copy, so a confirmed delete shrinks the caller's
     * list as well.
     */
    private final List<PersonAccessReaderRelayDto> PersonAccesReaderRelayDtoModelList;
    private final FragmentManager MainFragmentManager;
    protected final Activity Current_Activity;
    //endregion

    //region Constructor
    public PersonAccessReaderRelay_PersonCE_DataAdapter(Context context, Activity activity, FragmentManager fragmentManager, List<PersonAccessReaderRelayDto> theModelList) {

        this.CurrentContext = context;
        this.PersonAccesReaderRelayDtoModelList = theModelList;
        this.MainFragmentManager = fragmentManager;
        this.Current_Activity = activity;
    }
    //endregion

    //region ViewHolder

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent here (false) because RecyclerView attaches rows
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_list_item_person_ce_access_reader_relay, parent, false);
        return new PersonAccessReaderRelay_PersonCE_ViewHolder(view);
    }
    //endregion

    //region onBindViewHolder

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The adapter is typed to the base ViewHolder, but onCreateViewHolder returns only this
        // subclass, so this cast holds.
        PersonAccessReaderRelay_PersonCE_ViewHolder viewHolder = (PersonAccessReaderRelay_PersonCE_ViewHolder) holder;

        PersonAccessReaderRelayDto item = PersonAccesReaderRelayDtoModelList.get(position);

        //region Sıraya göre liste elemanının arka renginin hesaplanması

        int colorVal;
        // Odd positions get listBeforeRowColor and even positions get listAfterRowColor. For
        // example, rows 0, 1 and 2 get after, before and after. From API 23, Context.getColor
        // reads the colour directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (position % 2 == 1) {
                colorVal = CurrentContext.getColor(R.color.listBeforeRowColor);
            } else {
                colorVal = CurrentContext.getColor(R.color.listAfterRowColor);
            }
        }else{
            if (position % 2 == 1) {
                // Below API 23, the colour resource is read as its string form and parsed with
                // Color.parseColor.
                colorVal = Color.parseColor(CurrentContext.getString(R.color.listBeforeRowColor));
            } else {
                colorVal = Color.parseColor(CurrentContext.getString(R.color.listAfterRowColor));
            }
        }
        viewHolder.PersonCeAccessReaderRelayBinding.ViewPersonCEAccessReaderRelay.setCardBackgroundColor(colorVal);

        //endregion

        //region [TxtPersonCEAccessReaderRelayName.text] Relay adı
        viewHolder.PersonCeAccessReaderRelayBinding.TxtPersonCEAccessReaderRelayName.setText(String.valueOf(item.DeviceRelay.RelayName));
        //endregion

        //region [BtnPersonCEAccessReaderRelayDelete] Relay verisini listeden kaldırma (tag variable ile value gönderilmekte)
        viewHolder.PersonCeAccessReaderRelayBinding.BtnPersonCEAccessReaderRelayDelete.setTag(position);
        // All rows share this one method reference. The tag set just above is the only thing that
        // tells it which row was tapped, and the tag holds the position from that row's latest
        // bind.
        viewHolder.PersonCeAccessReaderRelayBinding.BtnPersonCEAccessReaderRelayDelete.setOnClickListener(this::Remove_Relay_Button_Click);
        //endregion

    }
    //Kullanıcının bağlanabileceği reader panel relay verisini silme metodu
    //region Kullanıcının bağlanabileceği reader panel relay verisini silme metodu
    private void Remove_Relay_Button_Click(View view) {

        // Nothing is removed until the user picks Yes; No only closes the dialog.
        AlertDialog.Builder Alertbuilder = new AlertDialog.Builder(this.CurrentContext);
        Alertbuilder.setMessage(R.string.delete_question);
        Alertbuilder.setTitle(R.string.delete_header);
        Alertbuilder.setPositiveButton(this.CurrentContext.getResources().getString(R.string.yes), (dialog, which) -> {
            // The position is read when Yes is tapped, not when the button is pressed. It stays
            // correct only because later rows are re-bound after each removal.
            int position = Integer.parseInt(view.getTag().toString());
            // Example: with three relays, deleting position 1 leaves two.
            // notifyItemRangeChanged(1, 2) then re-binds the rows from position 1, which refreshes
            // their tags and alternating colours. Without it, those rows would keep their old
            // positions in their tags.
            this.PersonAccesReaderRelayDtoModelList.remove(position);
            this.notifyItemRemoved(position);
            this.notifyItemRangeChanged(position, PersonAccesReaderRelayDtoModelList.size());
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
        // The count comes straight from the list, so a null list passed to the constructor throws
        // here.
        return PersonAccesReaderRelayDtoModelList.size();
    }
    //endregion

}
//endregion
