/*
 * Shows one person's record on a detail screen. It also lets the user edit or delete that person
 * after a server-side permission check. The person arrives as a serializable PersonListDto stored
 * in the fragment arguments and is restored in onCreate. It must be set before onCreateView and
 * onViewCreated run, because both read it. Once the view exists, ShowPersonData fills the static
 * fields and starts two asynchronous PersonService calls whose results fill the access-reader and
 * device-state RecyclerViews. The binding, the person object and the two result lists are fields
 * shared by the lifecycle methods, the click listeners and the Retrofit callbacks.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity.Persons;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.FragmentPersonDetailBinding;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ApiResultType;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.Adapters.PersonAccessReader_PersonDetail_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters.PersonDeviceDataState_PersonDetail_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonDeviceDataStateDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonListDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.PersonService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks and listeners here run on the main thread and may fire after the fragment has left its
 * activity, so each network callback checks isAdded() before touching the activity or the views.
 */
public class Person_Detail_Fragment extends Fragment {

    /**
     * Android re-creates fragments through the public no-argument constructor, so this one must
     * stay; the person is then recovered from the arguments in onCreate.
     */
    public Person_Detail_Fragment() { }

    /**
     * Besides keeping the reference, this writes the person into the arguments bundle under the
     * key "PersonListData". The bundle survives re-creation, so onCreate can read the same key
     * back. The key string here and in onCreate must match.
     */
    public Person_Detail_Fragment(PersonListDto personListData) {
        this.PersonListData = personListData;
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonListData", this.PersonListData);
        setArguments(bundle);
    }


    /**
     * View binding for the detail layout, set in onCreateView and used by ShowPersonData, the
     * toggles and the adapter setup methods.
     */
    FragmentPersonDetailBinding PersonDetailBinding;
    /**
     * The person shown on this screen is set through the constructor, and again from the arguments
     * when the fragment is re-created.
     */
    PersonListDto PersonListData = null;
    /**
     * Holds the access-reader rows for the person. It starts as an empty list and is replaced
     * wholesale by LoadPerson_AccessReaderData when a non-null response body arrives.
     */
    List<PersonAccessReaderDto> PersonAccessReaderDto_List = new ArrayList<>();
    /**
     * Holds the device data-state rows. It starts empty and is replaced by
     * LoadPerson_DeviceDataStates on a successful response.
     */
    List<PersonDeviceDataStateDto> PersonDeviceDataDto_List = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs on both first creation and re-creation. It replaces the constructor value with
            // whatever the arguments hold under "PersonListData".
            this.PersonListData = (PersonListDto) getArguments().getSerializable("PersonListData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        PersonDetailBinding = FragmentPersonDetailBinding.inflate(inflater, container, false);

        //Sayfa başka bir sayfadan yüklendiğinde kişi bilgisi olmazsa sayfadan çık
        if (this.PersonListData == null) {
            // With no person there is nothing to show: it shows a toast, asks the activity to go
            // back and still returns a root view, because onCreateView must not return without one
            // here.
            OttoToast.makeText((isAdded() ? getActivity() : getContext()), getString(R.string.process_error), Toast.LENGTH_LONG).show();
            requireActivity().onBackPressed();
            return PersonDetailBinding.getRoot();
        }

        //Yetkiler tablosunu kapat
        PersonDetailBinding.RecyclePersonDetailAccessList.setVisibility(View.GONE);

        // Toggles the access list between GONE and VISIBLE and swaps the button icon to match. It
        // reads the current visibility each time, so repeated taps alternate. Starting state is
        // GONE, set just above.
        PersonDetailBinding.BtnPersonDetailExpandAccessInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PersonDetailBinding.RecyclePersonDetailAccessList.getVisibility() == View.GONE) {
                    //Verileri getir
                    if (PersonAccessReaderDto_List == null)
                        LoadPerson_AccessReaderData();

                    // Showing the list only changes visibility; the rows come from the adapter
                    // that Set_PersonAccessReaderList_DataSource attached when the load finished.
                    PersonDetailBinding.RecyclePersonDetailAccessList.setVisibility(View.VISIBLE);
                    PersonDetailBinding.BtnPersonDetailExpandAccessInfo.setImageResource(R.drawable.collapse_icon);
                } else {
                    PersonDetailBinding.RecyclePersonDetailAccessList.setVisibility(View.GONE);
                    PersonDetailBinding.BtnPersonDetailExpandAccessInfo.setImageResource(R.drawable.expand_icon);
                }
            }
        });

        // Same toggle pattern for the device-state list. Its starting visibility is whatever the
        // layout declares, since only the access list is hidden explicitly above.
        PersonDetailBinding.BtnPersonDetailExpandDeviceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PersonDetailBinding.RecyclePersonDetailDeviceList.getVisibility() == View.GONE) {
                    //Verileri getir
                    if (PersonDeviceDataDto_List == null)
                        LoadPerson_DeviceDataStates();

                    PersonDetailBinding.RecyclePersonDetailDeviceList.setVisibility(View.VISIBLE);
                    PersonDetailBinding.BtnPersonDetailExpandDeviceInfo.setImageResource(R.drawable.collapse_icon);
                } else {
                    PersonDetailBinding.RecyclePersonDetailDeviceList.setVisibility(View.GONE);
                    PersonDetailBinding.BtnPersonDetailExpandDeviceInfo.setImageResource(R.drawable.expand_icon);
                }
            }
        });

        return PersonDetailBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ShowPersonData();
    }

    /**
     * Fills every field from PersonListData, wires the phone, e-mail, edit and delete taps, and
     * starts both list loads. Called once per view creation from onViewCreated.
     */
    private void ShowPersonData() {
        //Pasif durumda ise arka plan renk
        if (!this.PersonListData.State) {
            // Context.getColor(int) exists from API 23 (M). On older devices the color resource is
            // read as a string and parsed with Color.parseColor instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PersonDetailBinding.LayoutMainPersonInfo.setBackgroundColor(Objects.requireNonNull((isAdded() ? getActivity() : getContext())).getColor(R.color.backgroundAlertColor));
            } else {
                PersonDetailBinding.LayoutMainPersonInfo.setBackgroundColor(Color.parseColor(Objects.requireNonNull((isAdded() ? getActivity() : getContext())).getString(R.color.backgroundAlertColor)));
            }
        }

        //Kişiyle ilgili bilgiler
        PersonDetailBinding.TxtPersonDetailCardId.setText(this.PersonListData.EmCardId);
        // Plain text fields are copied as they are. A null value is passed straight to setText.
        PersonDetailBinding.TxtPersonDetailPlateNumber.setText(this.PersonListData.PlateNumber);
        PersonDetailBinding.TxtPersonDetailNameSurname.setText(this.PersonListData.NameSurName);

        //Kişinin numarasını göster
        PersonDetailBinding.TxtPersonDetailPhoneNumber.setText(this.PersonListData.PhoneNumber);
        //Kişinin numarasına basıldığında aramayı başlat
        PersonDetailBinding.TxtPersonDetailPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When NsValidation.StringIsNull rejects the stored number (called with 5), the
                // tap does nothing and no intent is sent.
                if (NsValidation.StringIsNull(PersonListData.PhoneNumber, 5))
                    return;

                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call, so no call permission is needed.
                Uri number = Uri.parse(String.format("tel:%s", PersonListData.PhoneNumber));
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);

                startActivity(callIntent);
            }
        });

        //Kişinin e postasını göster
        PersonDetailBinding.TxtPersonDetailEmail.setText(this.PersonListData.EmailAddress);
        //Kişinin e postasına basıldığında posta gönderim penceresini aç
        PersonDetailBinding.TxtPersonDetailEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NsValidation.StringIsNull(PersonListData.EmailAddress, 5))
                    return;

                // ACTION_SENDTO with a mailto: URI targets e-mail apps only and pre-fills the
                // recipient.
                Uri mailAddress = Uri.parse(String.format("mailto:%s", PersonListData.EmailAddress));
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, mailAddress);

                startActivity(sendIntent);
            }
        });

        //Filtreleri göster
        PersonDetailBinding.TxtPersonListItemFilter1.setText(this.PersonListData.Filter_One.Name);
        // Precondition: all four filter objects on the person must be non-null, since each Name is
        // read directly.
        PersonDetailBinding.TxtPersonListItemFilter2.setText(this.PersonListData.Filter_Two.Name);
        PersonDetailBinding.TxtPersonListItemFilter3.setText(this.PersonListData.Filter_Three.Name);
        PersonDetailBinding.TxtPersonListItemFilter4.setText(this.PersonListData.Filter_Four.Name);

        //Açıklamayı göster
        PersonDetailBinding.TxtPersonDetailDescription.setText(this.PersonListData.Description);


        // Both loads start at once on every view creation, whatever the expanders show. Their
        // callbacks can finish in either order, and each one fills only its own list.
        LoadPerson_AccessReaderData();
        LoadPerson_DeviceDataStates();

        //Kişi düzenleme formunu aç
        PersonDetailBinding.BtnPersonDetailEdit.setOnClickListener(view -> {
            // Asks the server whether the user holds "Mobile_Edit" under "ManagePersons" before
            // opening the editor. The answer arrives asynchronously in the callback below.
            UserService.CheckUserAccess("ManagePersons", "Mobile_Edit").enqueue(new Callback<ResponseModel<Boolean>>() {
                @Override
                public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                    // The response may land after the user has left; without this guard
                    // requireActivity() would throw on a detached fragment.
                    if (!isAdded()) return;
                    // When HttpClient_Code_Control returns false, nothing more happens in this
                    // callback; any handling of the bad status is left to that helper.
                    if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                        // Access is granted only when a body exists and its Data flag is true. A
                        // missing body counts the same as a denial.
                        if (response.body() != null && response.body().Data) {
                            // Pops the top back-stack entry before pushing the editor, so the edit
                            // screen takes this screen's place instead of stacking above it.
                            getParentFragmentManager().popBackStack();
                            Fragment personEditFragment = new Person_Create_Edit_Fragment(PersonListData.Id, false);
                            getParentFragmentManager().beginTransaction()
                                    .replace(R.id.nav_host_fragment_content_logined_global, personEditFragment)
                                    .addToBackStack(String.valueOf(personEditFragment.getId()))
                                    .commit();
                        } else {
                            OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                    if (!isAdded()) return;
                    OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();
                }
            });

        });


        //Kişiyi sil
        PersonDetailBinding.BtnPersonDetailDelete.setOnClickListener(view -> {
            // Same permission gate as edit, but for "Mobile_Delete". Only after approval is a
            // confirmation dialog built.
            UserService.CheckUserAccess("ManagePersons", "Mobile_Delete").enqueue(new Callback<ResponseModel<Boolean>>() {
                @Override
                public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                    if (!isAdded()) return;
                    if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                        if (response.body() != null && response.body().Data) {
                            AlertDialog.Builder builder = new AlertDialog.Builder((isAdded() ? getActivity() : getContext()));
                            builder.setTitle(R.string.islem_onayi);

                            // Inflated with a null parent because the AlertDialog supplies its own
                            // container for the custom view.
                            View dialogView = LayoutInflater.from(isAdded() ? getActivity() : getContext()).inflate(R.layout.design_otto_dialog_content_view, null);
                            ((TextView) dialogView.findViewById(R.id.Txt_Dialog_Content_Message)).setText(R.string.kisiyi_sistemden_silmek_istediginize_eminmisiniz);
                            builder.setView(dialogView);

                            // Only the Yes button reaches the server. It switches the loading
                            // indicator to "please wait" and sends DeletePerson for this person's
                            // Id.
                            builder.setPositiveButton(getResources().getString(R.string.yes), (dialogInterface, i) -> {
                                Loading.ChangeMessage((isAdded() ? getActivity() : getContext()), R.string.please_wait);
                                //Allow to delete
                                PersonService.DeletePerson(PersonListData.Id).enqueue(new Callback<ResponseModel<Boolean>>() {
                                    @Override
                                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                                        // Stops the loading indicator before the isAdded check, so
                                        // it is cleared even if the fragment has already gone.
                                        Loading.Stop();
                                        if (!isAdded()) return;

                                        if (ServiceExtensions.HttpClient_Code_Control(response, requireActivity())) {
                                            ResponseModel<Boolean> result = response.body();
                                            // On Success it hides the keyboard and goes back,
                                            // leaving the screen of a person who no longer exists.
                                            // NotFound gets its own message; any other result, or
                                            // a null body, falls to the generic error.
                                            if (result != null && result.ResultEnum() == ApiResultType.Success) {
                                                Loading.Stop();
                                                ScreenManager.HideKeyboard(requireActivity());
                                                requireActivity().onBackPressed();
                                            } else if (result != null && result.ResultEnum() == ApiResultType.NotFound) {
                                                Loading.Stop();
                                                OttoToast.makeErrorText((isAdded() ? getActivity() : getContext()), getString(R.string.silmek_stenen_kisi_bilgisi_bulunamadi), Toast.LENGTH_LONG).show();
                                            } else {
                                                Loading.Stop();
                                                OttoToast.makeText((isAdded() ? getActivity() : getContext()), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Loading.Stop();
                                            OttoToast.makeText((isAdded() ? getActivity() : getContext()), getResources().getString(R.string.process_error), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                                        Loading.Stop();
                                        if (!isAdded()) return;
                                        OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();
                                    }
                                });
                            });
                            // No runs nothing itself; the AlertDialog dismisses on any button by
                            // default.
                            builder.setNegativeButton(getResources().getString(R.string.no), (dialogInterface, i) -> {
                            });

                            AlertDialog alert = builder.create();
                            alert.show();

                        } else {
                            OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                    if (!isAdded()) return;
                    OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();
                }
            });

        });
    }


    /**
     * Fetches the person's access readers. On success it stores them and builds the list adapter.
     * A null body, an HTTP 403, any other error status, or a network failure each shows a toast
     * and leaves the screen through onBackPressed.
     */
    private void LoadPerson_AccessReaderData() {
        //Kişinin yetkilerini getir
        PersonService.GetAccessReaders(this.PersonListData.Id).enqueue(new Callback<List<PersonAccessReaderDto>>() {
            @Override
            public void onResponse(Call<List<PersonAccessReaderDto>> call, Response<List<PersonAccessReaderDto>> response) {
                if (!isAdded()) return;
                // A false result here sends the code on to the 403 and generic branches below. For
                // example, a 403 response shows the access-denied message rather than the
                // load-failed one.
                if (ServiceExtensions.HttpClient_Code_Control(response, (isAdded() ? getActivity() : getContext()))) {
                    List<PersonAccessReaderDto> resultList = response.body();
                    if (resultList == null) {
                        OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();
                        Log.e("Person_Detail_Fragment", "GetAccessReaders == null");
                        requireActivity().onBackPressed();
                        return;
                    }

                    // The field is replaced, not merged, and the new adapter is given this same
                    // list instance.
                    PersonAccessReaderDto_List = resultList;

                    //Tabloyu doldur
                    Set_PersonAccessReaderList_DataSource();
                } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                } else {
                    OttoToast.makeText((isAdded() ? getActivity() : getContext()), getString(R.string.kisi_yetkileri_alinamadi), Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                }

            }

            @Override
            public void onFailure(Call<List<PersonAccessReaderDto>> call, Throwable t) {
                if (!isAdded()) return;
                OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }
        });
    }

    /**
     * Same flow as LoadPerson_AccessReaderData, applied to device data states and the device list.
     */
    private void LoadPerson_DeviceDataStates() {
        //Kişinin cihaz aktarım durumlarını getir
        PersonService.GetDeviceDataStates(this.PersonListData.Id).enqueue(new Callback<List<PersonDeviceDataStateDto>>() {
            @Override
            public void onResponse(Call<List<PersonDeviceDataStateDto>> call, Response<List<PersonDeviceDataStateDto>> response) {
                // Stops any loading indicator before the isAdded guard, so it is cleared even when
                // the fragment has gone.
                Loading.Stop();
                if (!isAdded()) return;
                if (ServiceExtensions.HttpClient_Code_Control(response, (isAdded() ? getActivity() : getContext()))) {
                    List<PersonDeviceDataStateDto> resultList = response.body();
                    if (resultList == null) {
                        OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();
                        Log.e("Person_Detail_Fragment", "GetAccessReaders == null");
                        requireActivity().onBackPressed();
                        return;
                    }

                    // Replaces the field wholesale; Set_PersonDeviceDataStateList_DataSource then
                    // wraps this instance in a fresh adapter.
                    PersonDeviceDataDto_List = resultList;

                    //Tabloyu doldur
                    Set_PersonDeviceDataStateList_DataSource();
                } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.user_acces_not, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                } else {
                    OttoToast.makeText((isAdded() ? getActivity() : getContext()), R.string.process_error, Toast.LENGTH_LONG).show();
                    requireActivity().onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<List<PersonDeviceDataStateDto>> call, Throwable t) {
                if (!isAdded()) return;
                OttoToast.makeText((isAdded() ? getActivity() : getContext()), getString(R.string.kisinin_kayitli_oldugu_cihaz_bilgileri_alinamadi), Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }
        });
    }

    /**
     * Attaches a new vertical LinearLayoutManager and a new adapter on each call, so a repeated
     * load rebuilds the list from scratch.
     */
    private void Set_PersonAccessReaderList_DataSource() {
        LinearLayoutManager layoutManager = new LinearLayoutManager((isAdded() ? getActivity() : getContext()));
        PersonDetailBinding.RecyclePersonDetailAccessList.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter content changes do not resize the list view, so it can
        // skip a relayout on each change.
        PersonDetailBinding.RecyclePersonDetailAccessList.setHasFixedSize(true);

        // The adapter receives the context, the parent fragment manager and the current list
        // field.
        PersonAccessReader_PersonDetail_DataAdapter dataAdapter = new PersonAccessReader_PersonDetail_DataAdapter((isAdded() ? getActivity() : getContext()), getParentFragmentManager(), PersonAccessReaderDto_List);
        PersonDetailBinding.RecyclePersonDetailAccessList.setAdapter(dataAdapter);
    }

    /**
     * Mirror of the access-list setup, applied to the device list and its adapter.
     */
    private void Set_PersonDeviceDataStateList_DataSource() {
        LinearLayoutManager layoutManager = new LinearLayoutManager((isAdded() ? getActivity() : getContext()));
        PersonDetailBinding.RecyclePersonDetailDeviceList.setLayoutManager(layoutManager);
        PersonDetailBinding.RecyclePersonDetailDeviceList.setHasFixedSize(true);

        PersonDeviceDataState_PersonDetail_DataAdapter dataAdapter = new PersonDeviceDataState_PersonDetail_DataAdapter((isAdded() ? getActivity() : getContext()), getParentFragmentManager(), PersonDeviceDataDto_List);
        PersonDetailBinding.RecyclePersonDetailDeviceList.setAdapter(dataAdapter);
    }
}
