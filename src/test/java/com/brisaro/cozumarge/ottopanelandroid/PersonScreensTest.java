/*
 * Drives the logged-in shell activity under Robolectric through the person list, person detail,
 * person create/edit form, multi-record range form and person-filter screens, with an ApiServer
 * started for every test. Results are checked on screen and also by calling PersonService and
 * FilterService directly. logIn must run first in each test because it sets shellController and
 * shell, which screen, open, detailOf, pick and rotate all read. Screens load asynchronously, so
 * the helpers poll with idleUntil until the expected fragment is in the nav host and
 * Loading.IsOpened is false. setUp and tearDown reset static state (StaticData fields, the Loading
 * dialog) that would otherwise carry from one test into the next.
 */
package com.brisaro.cozumarge.ottopanelandroid;

import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.idleUntil;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.startShell;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.typeLogin;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.waitForNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Company.Company_Select_Fragment_Main;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.PersonFilter_Create_Edit_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.PersonFilter_List_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_CE_Reader_Relay_Select_Activity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_CE_Reader_Select_Activity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_Create_Edit_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_Detail_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_List_Filter_Activity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_List_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_Multi_Record_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonCreateEditDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonListDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonList_Filter_Model;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.FilterService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.PersonService;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubs.api.ApiServer;

/** Jobs 21 to 25 (persons, person filters) against the API stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PersonScreensTest {

    /**
     * Started anew in setUp and stopped in tearDown, so each test begins against a freshly started
     * server.
     */
    private ApiServer server;
    /**
     * Kept so tests can pause, resume and recreate the shell. Only logIn sets it, so it is null
     * until a test logs in.
     */
    private ActivityController<Base_Logined_Global_NavigationActivity> shellController;
    /**
     * The live shell instance. rotate reassigns it because recreate replaces the activity, and
     * views found on the old instance belong to a destroyed activity.
     */
    private Base_Logined_Global_NavigationActivity shell;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // These statics outlive a test. Setting them to null and 0 gives every test the same
        // starting person-list filter and filter-type spinner position, whatever an earlier test
        // chose.
        StaticData.Person_List_Model_Get_Filter = null;
        StaticData.Person_Filter_Data_Type_Position = 0;
    }

    @After
    public void tearDown() {
        Loading.Stop(); // a failed test may leave it open for the next one
        server.stop();
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in; a user of two companies picks ACME PARKING. Keeps the shell's controller. */
    private void logIn(String email, String password) {
        // Login runs on the activity startShell returns, and waitForNextScreen yields the intent
        // that activity starts after a successful login.
        Activity start = startShell();
        typeLogin(start, email, password);
        Intent next = waitForNextScreen(start);
        // A user with more than one company is sent to the company picker first. The typed search
        // text narrows its list so row 0 is the company wanted, and the shell intent is then taken
        // from the picker instead of the login screen.
        if (next.getComponent().getClassName().equals(Company_Select_Fragment_Main.class.getName())) {
            Company_Select_Fragment_Main select = Robolectric.buildActivity(Company_Select_Fragment_Main.class, next).setup().get();
            ((EditText) select.findViewById(R.id.Txt_CompanySelect_FindCompany)).setText("acme");
            tap(row(select.findViewById(R.id.Recycle_Company_Select_List), 0), R.id.Btn_Company_Select_Button);
            next = shadowOf(select).getNextStartedActivity();
        }
        // setup() takes the shell through create, start and resume, so its first screen begins
        // loading at once. The wait below lets that load finish before any test step runs.
        shellController = Robolectric.buildActivity(Base_Logined_Global_NavigationActivity.class, next).setup();
        shell = shellController.get();
        idleUntil(() -> !Loading.IsOpened);
    }

    private Fragment screen() {
        // The fragment currently shown in the shell's nav host. Tests check its class to know
        // which screen is up, and it may be null while a transaction is still pending.
        return shell.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_logined_global);
    }

    /** Opens a drawer item and waits until its screen has loaded. */
    private View open(int navId, Class<? extends Fragment> screen) {
        ((NavigationView) shell.findViewById(R.id.activity_base_logined_global_navigation_view)).getMenu().performIdentifierAction(navId, 0);
        // Both conditions are needed: the fragment class can switch before its data arrives, and
        // Loading.IsOpened stays true until the load ends. requireView then throws if the fragment
        // has no view.
        idleUntil(() -> screen.isInstance(screen()) && !Loading.IsOpened);
        return screen().requireView();
    }

    private static View row(RecyclerView list, int position) {
        // Off-screen RecyclerViews create no view holders until measured and laid out. The 1000 by
        // 5000 box gives room for the first rows, and a position outside what gets laid out yields
        // null and a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // -1 means no adapter has been set yet, which is different from an empty list (0).
        // detailOf and formLoaded use a count of at least 0 to mean "the list has been set up".
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View root, int id) {
        // performClick runs the click listener synchronously. Any network work it starts still
        // needs the main looper idled, which the calling steps do with idleUntil.
        root.findViewById(id).performClick();
    }

    /** Taps a person row's detail icon and waits for the detail screen and both of its lists. */
    private View detailOf(View list, int position) {
        // The detail screen counts as loaded only once both its access list and its device list
        // have adapters, because later assertions read rows from both.
        tap(row(list.findViewById(R.id.Recycle_Person_List), position), R.id.Img_PersonList_ListItem_Detail);
        idleUntil(() -> screen() instanceof Person_Detail_Fragment && screen().getView() != null
                && count(screen().getView(), R.id.Recycle_PersonDetailAccess_List) >= 0 && count(screen().getView(), R.id.Recycle_PersonDetailDevice_List) >= 0);
        return screen().requireView();
    }

    /** The create form from the list's add button, once its filter spinners are filled. */
    private View newPersonForm() {
        tap(open(R.id.Nav_Person_List, Person_List_Screen_Fragment.class), R.id.Fab_AddNewPerson);
        // Waits until the fourth filter spinner holds exactly one entry, used here as the sign
        // that the form's filter lists have arrived. Typing into the form before then could be
        // overwritten by the late load.
        idleUntil(() -> screen() instanceof Person_Create_Edit_Fragment && screen().getView() != null
                && ((Spinner) screen().getView().findViewById(R.id.Spinner_PersonCE_Filter4)).getCount() == 1);
        return screen().requireView();
    }

    private void find(View list) {
        tap(list, R.id.Btn_Person_List_Find);
        // The find button starts a request, so this waits for the loading dialog to close before
        // counting rows.
        idleUntil(() -> !Loading.IsOpened);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String error(View root, int id) {
        // null means the field shows no error. Tests use that both for assertNull and as a wait
        // condition.
        CharSequence e = ((EditText) root.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** Picks a spinner item the way a tap does: the spinner reports it once laid out. */
    private static void choose(View root, int spinnerId, String text) {
        Spinner spinner = root.findViewById(spinnerId);
        // Items are matched through their toString. If no item matches, the AssertionError below
        // is thrown instead of a selection being made silently.
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).toString().equals(text)) {
                spinner.setSelection(i);
                // setSelection alone does not deliver OnItemSelectedListener. The spinner reports
                // the new selection only after a layout pass, and the idle then runs the callback
                // and anything it posts.
                spinner.measure(0, 0);
                spinner.layout(0, 0, 500, 100);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no " + text + " in spinner");
    }

    private String toast() {
        // Waits for any toast, then resets the record. Without the reset, the next call would
        // return this same toast at once instead of waiting for a new one.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    private static AlertDialog dialogAfter(AlertDialog previous) {
        // Passing the dialog already seen makes the wait skip it, so a second confirmation is not
        // confused with the first. Passing null accepts any dialog.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        // The text is read from a view in the dialog's own layout, so the dialog is expected to
        // carry its message there rather than through setMessage.
        return ((TextView) dialog.findViewById(R.id.Txt_Dialog_Content_Message)).getText().toString();
    }

    private static void yes(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle runs whatever the positive button's listener posted, such as a reload or a
        // request, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a picker started for a result, taps a row's button (or, row -1, the screen's) and hands the result back. */
    private void pick(Class<? extends Activity> picker, int listId, int buttonId, int row) {
        // The picker is started for a result from the shell. The check on its class catches a tap
        // that opened a different picker.
        Intent request = shadowOf(shell).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), request.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(picker, request).setup().get();
        idleUntil(() -> ((RecyclerView) activity.findViewById(listId)).getAdapter() != null);
        (row < 0 ? activity.getWindow().getDecorView() : row(activity.findViewById(listId), row)).findViewById(buttonId).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // A picker that has set its result finishes itself. This assertion guards against a tap
        // that did nothing.
        assertTrue(activity.isFinishing());
        // Delivers the picker's result code and intent to the shell as if the picker had returned.
        // The wait afterwards covers any load the screen starts on receiving it.
        shadowOf(shell).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        idleUntil(() -> !Loading.IsOpened);
    }

    private static List<String> names(List<PersonListDto> persons) {
        // Sorted so the assertions do not depend on the order in which the server returns persons.
        return persons.stream().map(p -> p.NameSurName).sorted().collect(Collectors.toList());
    }

    private static List<PersonListDto> persons(PersonList_Filter_Model model) throws Exception {
        // Always queries company 1 and runs the call synchronously on the test thread, bypassing
        // the screens.
        return PersonService.GetCompanyPersonList(1, model).execute().body();
    }

    private static PersonListDto personWithCard(String card) throws Exception {
        PersonList_Filter_Model model = new PersonList_Filter_Model();
        model.EmCardId = card;
        List<PersonListDto> found = persons(model);
        // Returns null unless exactly one person has the card. Both "none" and "several" therefore
        // read as absent, and the delete test relies on the "none" case.
        return found.size() == 1 ? found.get(0) : null;
    }

    // ------------------------------------------------------------------ job 21

    @Test
    public void personListSearchesFiltersAndExpandsRows() {
        logIn("operator@example.com", "Operator123");
        View list = open(R.id.Nav_Person_List, Person_List_Screen_Fragment.class);
        // The operator starts with three persons, and the count label must match the adapter's
        // item count.
        assertEquals(3, count(list, R.id.Recycle_Person_List));
        assertEquals("3", text(list, R.id.Txt_PersonList_Count));

        type(list, R.id.Txt_Person_NameSurname, "ayse");
        // The search is case-insensitive: lowercase text still finds exactly one person.
        find(list);
        assertEquals(1, count(list, R.id.Recycle_Person_List));
        // The name is cleared first because all criteria apply together. Plate and card then
        // narrow the list, and only row 0's name is checked.
        type(list, R.id.Txt_Person_NameSurname, "");
        type(list, R.id.Txt_Person_PlateNumber, "abc");
        type(list, R.id.Txt_Person_CardId, "1000001");
        find(list);
        assertEquals("Ali Yilmaz", text(row(list.findViewById(R.id.Recycle_Person_List), 0), R.id.Txt_PersonList_Item_NameSurname));
        type(list, R.id.Txt_Person_PlateNumber, "");
        type(list, R.id.Txt_Person_CardId, "");

        // Choosing a state reloads the list without pressing find, hence the wait for the loading
        // dialog. Exactly one person is passive.
        choose(list, R.id.Spinner_Person_State_List, shell.getString(R.string.pasif));
        idleUntil(() -> !Loading.IsOpened);
        assertEquals(1, count(list, R.id.Recycle_Person_List));
        // Back to all states, so the filter step below starts from the unfiltered list.
        choose(list, R.id.Spinner_Person_State_List, shell.getString(R.string.tumu));
        idleUntil(() -> !Loading.IsOpened);

        // The filter screen (the shell paused behind it): four spinners of the company's filters; Ok and back.
        tap(list, R.id.Img_Person_List_Filter);
        // The filter screen is started as a plain activity, not for a result, so it is read with
        // getNextStartedActivity.
        Intent filterIntent = shadowOf(shell).getNextStartedActivity();
        assertEquals(Person_List_Filter_Activity.class.getName(), filterIntent.getComponent().getClassName());
        ActivityController<Person_List_Filter_Activity> filterScreen = Robolectric.buildActivity(Person_List_Filter_Activity.class, filterIntent).setup();
        View filters = filterScreen.get().getWindow().getDecorView();
        // Waits until the fourth spinner has its two entries. By then the first spinner holds
        // three.
        idleUntil(() -> ((Spinner) filters.findViewById(R.id.Spinner_PersonFilter_Filter4)).getCount() == 2);
        assertEquals(3, ((Spinner) filters.findViewById(R.id.Spinner_PersonFilter_Filter1)).getCount());
        // Pausing before the choice and resuming after Ok mimics the shell going behind the filter
        // screen and coming back. The list's new contents are checked only after the resume.
        shellController.pause();
        choose(filters, R.id.Spinner_PersonFilter_Filter1, "Visitors");
        tap(filters, R.id.Btn_Person_List_Filter_Ok);
        assertTrue(filterScreen.get().isFinishing());
        shellController.resume();
        idleUntil(() -> !Loading.IsOpened);

        assertEquals(1, count(list, R.id.Recycle_Person_List));
        // An active filter switches the list's filter icon to the filled drawable.
        // getCreatedFromResId tells which resource was set.
        assertEquals(R.drawable.filter_icon_filled, shadowOf(((ImageView) list.findViewById(R.id.Img_Person_List_Filter)).getDrawable()).getCreatedFromResId());
        View ayse = row(list.findViewById(R.id.Recycle_Person_List), 0);
        // A row's filter section stays hidden until its expand icon is tapped, and it then shows
        // the names of the row's filters.
        assertEquals(View.GONE, ayse.findViewById(R.id.LinearLayout_PersonList_Item_Filter).getVisibility());
        tap(ayse, R.id.Img_PersonList_ListItem_Expand_State);
        assertEquals(View.VISIBLE, ayse.findViewById(R.id.LinearLayout_PersonList_Item_Filter).getVisibility());
        assertEquals("Visitors", text(ayse, R.id.Txt_PersonList_Item_Filter1));
        assertEquals("Cars", text(ayse, R.id.Txt_PersonList_Item_Filter4));
    }

    // ------------------------------------------------------------------ job 22

    @Test
    public void personDetailShowsAccessDialsMailsEditsAndDeletes() throws Exception {
        // The admin account may edit and delete. The operator account is refused these actions in
        // userWithoutPermissionIsToldSo.
        logIn("admin@example.com", "Admin123");
        View detail = detailOf(open(R.id.Nav_Person_List, Person_List_Screen_Fragment.class), 0);
        assertEquals("Ali Yilmaz", text(detail, R.id.Txt_PersonDetail_NameSurname));

        // Tapping the phone number and the email starts dial and send-to intents. Their tel: and
        // mailto: URIs are built from the person's data.
        tap(detail, R.id.Txt_PersonDetail_PhoneNumber);
        Intent dial = shadowOf(shell).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550000001", dial.getDataString());
        tap(detail, R.id.Txt_PersonDetail_Email);
        Intent mail = shadowOf(shell).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:ali@example.com", mail.getDataString());

        // Readers with their relays, and the readers the card was written to.
        tap(detail, R.id.Btn_PersonDetail_Expand_AccessInfo);
        tap(detail, R.id.Btn_PersonDetail_Expand_DeviceInfo);
        assertEquals(2, count(detail, R.id.Recycle_PersonDetailAccess_List));
        View entry = row(detail.findViewById(R.id.Recycle_PersonDetailAccess_List), 0);
        assertEquals("Main Gate", text(entry, R.id.Txt_PersonAccess_DeviceName));
        // Each access row holds its own nested relay list, counted through the row's view.
        assertEquals(2, count(entry, R.id.Recycle_PersonAccessRelay_List));
        assertEquals(2, count(detail, R.id.Recycle_PersonDetailDevice_List));
        assertEquals("Barrier Reader", text(row(detail.findViewById(R.id.Recycle_PersonDetailDevice_List), 1), R.id.Txt_PersonDeviceDataState_ReaderName));

        // Edit opens the form with the person's data; a changed plate is saved with PUT.
        tap(detail, R.id.Btn_PersonDetail_Edit);
        // The name field turning non-empty shows that the person's data has reached the form. The
        // access list is loaded with it.
        idleUntil(() -> screen() instanceof Person_Create_Edit_Fragment && !Loading.IsOpened && screen().getView() != null
                && ((EditText) screen().getView().findViewById(R.id.Txt_PersonCE_NameSurname)).getText().length() > 0);
        View form = screen().requireView();
        assertEquals("1000001", text(form, R.id.Txt_PersonCE_CardId));
        assertEquals(2, count(form, R.id.Recycle_PersonCEAccess_List));
        type(form, R.id.Txt_PersonCE_PlateNumber, "34NEW01");
        // Saving returns to the list. The server copy then shows the new plate while the first
        // filter is unchanged, so the edit kept the fields it did not touch.
        tap(form, R.id.Btn_PersonCE_Save);
        idleUntil(() -> screen() instanceof Person_List_Screen_Fragment && !Loading.IsOpened);
        PersonListDto ali = personWithCard("1000001");
        assertEquals("34NEW01", ali.PlateNumber);
        assertEquals("Staff", ali.Filter_One.Name);

        // Delete asks first, then DELETE /odata/Person/{id} and back to the list.
        tap(detailOf(screen().requireView(), 0), R.id.Btn_PersonDetail_Delete);
        AlertDialog confirm = dialogAfter(null);
        assertEquals(shell.getString(R.string.kisiyi_sistemden_silmek_istediginize_eminmisiniz), message(confirm));
        // The person is removed only after the positive answer. After that no person has the card
        // and the list drops to two.
        yes(confirm);
        idleUntil(() -> screen() instanceof Person_List_Screen_Fragment && !Loading.IsOpened);
        assertNull(personWithCard("1000001"));
        assertEquals(2, count(screen().requireView(), R.id.Recycle_Person_List));
    }

    // ------------------------------------------------------------------ job 23

    @Test
    public void personIsCreatedWithPickedReadersAndRelays() throws Exception {
        logIn("operator@example.com", "Operator123");
        View form = newPersonForm();
        RecyclerView readers = form.findViewById(R.id.Recycle_PersonCEAccess_List);

        // Readers: one from a row, then all that are left; relays: all of the first reader's device.
        tap(form, R.id.Btn_PersonCE_Reader_Add);
        // A reader picked from row 1 of the picker is added as the form's first access entry.
        pick(Person_CE_Reader_Select_Activity.class, R.id.Recycle_PersonCE_ReaderSelect_List, R.id.Btn_PersonCE_Access_Reader_Select, 1);
        assertEquals(1, readers.getAdapter().getItemCount());
        assertEquals("Exit Reader", text(row(readers, 0), R.id.Txt_PersonCE_Access_ReaderName));
        tap(form, R.id.Btn_PersonCE_Reader_Add);
        // Add-all is on the picker screen itself, hence row -1.
        pick(Person_CE_Reader_Select_Activity.class, R.id.Recycle_PersonCE_ReaderSelect_List, R.id.Btn_PersonCE_ReaderSelect_AddAll, -1);
        assertEquals(3, readers.getAdapter().getItemCount());
        // Relays belong to a reader row, so they are added from that row and land in the row's
        // nested list.
        tap(row(readers, 0), R.id.Btn_PersonCE_ReaderRelay_Add);
        pick(Person_CE_Reader_Relay_Select_Activity.class, R.id.Recycle_PersonCE_ReaderRelaySelect_List, R.id.Btn_PersonCE_ReaderRelaySelect_AddAll, -1);
        RecyclerView relays = row(readers, 0).findViewById(R.id.Recycle_PersonCE_AccessRelay_List);
        assertEquals(2, relays.getAdapter().getItemCount());

        // Removed again, each after its question.
        tap(row(relays, 0), R.id.Btn_PersonCE_AccessReaderRelay_Delete);
        AlertDialog question = dialogAfter(null);
        yes(question);
        assertEquals(1, relays.getAdapter().getItemCount());
        tap(row(readers, 2), R.id.Btn_PersonCE_Access_Reader_Delete);
        // The earlier relay question is passed in so the wait finds the new reader question, not
        // the dialog already answered.
        yes(dialogAfter(question));
        assertEquals(2, readers.getAdapter().getItemCount());

        // The server's field errors: the name's on its field, the card's in a toast.
        ShadowToast.reset();
        // One save brings back two server errors: a card already in use and an empty name. They
        // are shown differently, the name's on its field and the card's as a toast.
        type(form, R.id.Txt_PersonCE_CardId, "1000002");
        tap(form, R.id.Btn_PersonCE_Save);
        assertEquals("Card 1000002 already belongs to Ayse Demir.", toast());
        assertEquals("Name must be 1 to 100 characters.", error(form, R.id.Txt_PersonCE_NameSurname));

        // With a free card and a name, the save succeeds and the list grows from three to four.
        type(form, R.id.Txt_PersonCE_CardId, "1000010");
        type(form, R.id.Txt_PersonCE_NameSurname, "Can Kaya");
        tap(form, R.id.Btn_PersonCE_Save);
        idleUntil(() -> screen() instanceof Person_List_Screen_Fragment && !Loading.IsOpened);
        assertEquals(4, count(screen().requireView(), R.id.Recycle_Person_List));
        // The reloaded person keeps the two remaining readers, in the order chosen. The first
        // reader keeps one of its two relays after the other was deleted.
        PersonCreateEditDto saved = PersonService.Get(personWithCard("1000010").Id).execute().body().Data;
        assertEquals("Can Kaya", saved.NameSurName);
        assertEquals(2, saved.PersonAccessReaders.size());
        PersonAccessReaderDto exit = saved.PersonAccessReaders.get(0);
        assertEquals("Exit Reader", exit.Reader.ReaderName);
        assertEquals(1, exit.PersonAccessReaderRelays.size());
        assertEquals("Turnstile", exit.PersonAccessReaderRelays.get(0).DeviceRelay.RelayName);
    }

    @Test
    public void cardIdIsCheckedBeforeSaving() {
        logIn("operator@example.com", "Operator123");
        View form = newPersonForm();
        type(form, R.id.Txt_PersonCE_NameSurname, "Can Kaya");
        // An empty card number is rejected on the form before any request is made.
        tap(form, R.id.Btn_PersonCE_Save);
        assertEquals(shell.getString(R.string.kart_etiket_numarasi_en_az_1_karakter_olmalidir), error(form, R.id.Txt_PersonCE_CardId));
        // The zero check is numeric: 000 has three characters but counts as zero and is refused.
        type(form, R.id.Txt_PersonCE_CardId, "000");
        tap(form, R.id.Btn_PersonCE_Save);
        assertEquals(shell.getString(R.string.kart_etiket_no_0_dan_buyuk_olmalidir), error(form, R.id.Txt_PersonCE_CardId));
        // Idling and finding the form still shown confirms the save stopped at the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof Person_Create_Edit_Fragment);
    }

    // ------------------------------------------------------------------ job 24

    @Test
    public void multiRecordAddsARangeAfterConfirmation() throws Exception {
        logIn("operator@example.com", "Operator123");
        View form = open(R.id.Nav_PersonMulti_Record, Person_Multi_Record_Fragment.class);
        // The form opens with its state set to passive and a toast saying so. The switch is turned
        // on below.
        assertEquals(shell.getString(R.string.durum_pasif_olarak_ayarlandi_lutfen_kontol_ederek_islem_yapiniz), toast());
        // The card range is inclusive: 0005000 to 0005002 is 5002 - 5000 + 1 = 3 cards, as the
        // confirmation checks.
        type(form, R.id.Txt_MultiRecord_Card_Start, "0005000");
        type(form, R.id.Txt_MultiRecord_Card_End, "0005002");
        ((SwitchCompat) form.findViewById(R.id.Sw_State)).setChecked(true);
        // The filter section is expanded before its spinner is used.
        tap(form, R.id.Btn_PersonCE_Expand_Filter);
        choose(form, R.id.Spinner_PersonCE_Filter1, "Visitors");
        tap(form, R.id.Btn_PersonCE_Reader_Add);
        pick(Person_CE_Reader_Select_Activity.class, R.id.Recycle_PersonCE_ReaderSelect_List, R.id.Btn_PersonCE_Access_Reader_Select, 2);
        RecyclerView readers = form.findViewById(R.id.Recycle_PersonCEAccess_List);
        tap(row(readers, 0), R.id.Btn_PersonCE_ReaderRelay_Add);
        pick(Person_CE_Reader_Relay_Select_Activity.class, R.id.Recycle_PersonCE_ReaderRelaySelect_List, R.id.Btn_PersonCE_Access_ReaderRelay_Select, 0);

        tap(form, R.id.Btn_PersonCE_Save);
        // Saving first asks for confirmation. The message begins with the card count.
        AlertDialog confirm = dialogAfter(null);
        String message = message(confirm);
        assertTrue(message, message.startsWith(shell.getString(R.string.toplam_kart_etiket_sayisi) + ": 3\n"));
        yes(confirm);
        // Visitors holds 2 and has one person already: the server's filter error comes as a toast.
        assertEquals("Filter Visitors is full (capacity 2).", toast());

        // After the refusal only the filter is changed and the save repeated. The earlier dialog
        // is passed in so the wait finds the new confirmation.
        choose(form, R.id.Spinner_PersonCE_Filter1, "Staff");
        tap(form, R.id.Btn_PersonCE_Save);
        yes(dialogAfter(confirm));
        assertEquals(shell.getString(R.string.islem_basariyla_tamamlandi), toast());
        // The middle card of the range was created with the switch's state, the chosen filter and
        // the picked relay. The end card exists too.
        PersonCreateEditDto added = PersonService.Get(personWithCard("0005001").Id).execute().body().Data;
        assertTrue(added.State);
        assertEquals(1, added.Filter_One_Id);
        assertEquals("Barrier Arm", added.PersonAccessReaders.get(0).PersonAccessReaderRelays.get(0).DeviceRelay.RelayName);
        assertTrue(personWithCard("0005002") != null);
    }

    @Test
    public void multiRecordRangeIsChecked() {
        logIn("operator@example.com", "Operator123");
        View form = open(R.id.Nav_PersonMulti_Record, Person_Multi_Record_Fragment.class);
        // Each case holds start, end, the field expected to show the error and the message. 10 to
        // 510 is 510 - 10 + 1 = 501 cards, one over the limit.
        String[][] cases = {
                {"", "10", "start", shell.getString(R.string.kart_etiket_numarasi_en_az_1_karakter_olmalidir)},
                {"10", "10", "end", shell.getString(R.string.kart_etiket_no_baslangic_ve_bitis_esit_olamaz)},
                {"11", "10", "start", shell.getString(R.string.kart_etiket_no_baslangic_bitisten_buyuk_olamaz)},
                {"10", "510", "start", shell.getString(R.string.kaydedilecek_kart_etiket_sayisi_maksimum_500_olabilir)},
        };
        for (String[] c : cases) {
            type(form, R.id.Txt_MultiRecord_Card_Start, c[0]);
            type(form, R.id.Txt_MultiRecord_Card_End, c[1]);
            tap(form, R.id.Btn_PersonCE_Save);
            assertEquals(c[3], error(form, c[2].equals("start") ? R.id.Txt_MultiRecord_Card_Start : R.id.Txt_MultiRecord_Card_End));
            // No confirmation dialog may appear, because each check stops the save before the
            // question.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        // 499 apart is allowed (500 cards); the server puts its range error on the start field.
        type(form, R.id.Txt_MultiRecord_Card_Start, "999999");
        type(form, R.id.Txt_MultiRecord_Card_End, "1000498");
        tap(form, R.id.Btn_PersonCE_Save);
        AlertDialog confirm = dialogAfter(null);
        assertTrue(message(confirm).contains(": 500\n"));
        yes(confirm);
        // The range covers cards that already exist. The server's list of them ends up on the
        // start field, and the wait polls for it.
        idleUntil(() -> "Cards already registered: 1000001, 1000002, 1000003".equals(error(form, R.id.Txt_MultiRecord_Card_Start)));
    }

    // ------------------------------------------------------------------ job 25

    @Test
    public void personFiltersAreListedByTypeAddedAndEdited() throws Exception {
        logIn("admin@example.com", "Admin123");
        View list = open(R.id.Nav_Filter_List, PersonFilter_List_Screen_Fragment.class);
        // The filter list opens on the type position reset in setUp. Choosing the second type
        // shows one filter.
        assertEquals(2, count(list, R.id.Recycle_PersonFilter_List));
        choose(list, R.id.Spinner_Person_Filter_Type, shell.getString(R.string.filtre_2));
        assertEquals("1", text(list, R.id.Txt_PersonFilter_List_Count));

        // A new filter of type 2 with a capacity: the ignore switch is left off.
        tap(list, R.id.Btn_PersonFilter_AddNew);
        idleUntil(() -> screen() instanceof PersonFilter_Create_Edit_Fragment && screen().getView() != null);
        View form = screen().requireView();
        type(form, R.id.Txt_FilterName, "Block A");
        type(form, R.id.Txt_FilterCapacity, "3");
        tap(form, R.id.Btn_PersonFilter_Save);
        // The server refuses a name already used, and the error is shown on the name field. The
        // wait polls for it because the answer arrives asynchronously.
        idleUntil(() -> !Loading.IsOpened && error(form, R.id.Txt_FilterName) != null);
        assertEquals("A filter named Block A already exists.", error(form, R.id.Txt_FilterName));
        type(form, R.id.Txt_FilterName, "Block B");
        tap(form, R.id.Btn_PersonFilter_Save);
        idleUntil(() -> screen() instanceof PersonFilter_List_Screen_Fragment && !Loading.IsOpened);
        list = screen().requireView();
        // The view is fetched again because saving replaced the fragment, so the old view no
        // longer shows the list.
        assertEquals(2, count(list, R.id.Recycle_PersonFilter_List));
        // The new filter is read back by name from the company's filters to check the type,
        // capacity and ignore flag sent.
        FilterDto blockB = FilterService.GetCompanyPersonFilters(1).execute().body().stream().filter(f -> f.Name.equals("Block B")).findFirst().get();
        assertEquals(2, blockB.FilterDataType);
        assertEquals(3, blockB.Capacity);
        assertFalse(blockB.IgnoreCapacityControl);

        // Staff (type 1) is used by two persons: turning its capacity control on at 1 is refused.
        choose(list, R.id.Spinner_Person_Filter_Type, shell.getString(R.string.filtre_1));
        tap(row(list.findViewById(R.id.Recycle_PersonFilter_List), 0), R.id.Btn_PersonFilter_Edit);
        idleUntil(() -> screen() instanceof PersonFilter_Create_Edit_Fragment && !Loading.IsOpened && screen().getView() != null
                && ((EditText) screen().getView().findViewById(R.id.Txt_FilterName)).getText().length() > 0);
        View edit = screen().requireView();
        SwitchCompat ignore = edit.findViewById(R.id.Sw_PersonFilter_IgnoreCapacity);
        // The ignore switch hides the capacity field while on. Turning it off shows the field so a
        // capacity can be typed.
        assertTrue(ignore.isChecked());
        assertEquals(View.GONE, edit.findViewById(R.id.Txt_FilterCapacity).getVisibility());
        ignore.setChecked(false);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.Txt_FilterCapacity).getVisibility());
        type(edit, R.id.Txt_FilterCapacity, "1");
        // The server refuses a capacity below the number of persons already using the filter. Two
        // persons with capacity 1 gives the message below.
        tap(edit, R.id.Btn_PersonFilter_Save);
        idleUntil(() -> !Loading.IsOpened && error(edit, R.id.Txt_FilterCapacity) != null);
        assertEquals("2 persons already use this filter; capacity cannot be lower.", error(edit, R.id.Txt_FilterCapacity));
        // A capacity equal to the current use (two) is accepted and saved with the ignore flag
        // off.
        type(edit, R.id.Txt_FilterCapacity, "2");
        tap(edit, R.id.Btn_PersonFilter_Save);
        idleUntil(() -> screen() instanceof PersonFilter_List_Screen_Fragment && !Loading.IsOpened);
        FilterDto staff = FilterService.Get(1).execute().body().Data;
        assertEquals(2, staff.Capacity);
        assertFalse(staff.IgnoreCapacityControl);
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void personListQueryCombinesEveryCriterionAsTheServerReadsIt() throws Exception {
        logIn("admin@example.com", "Admin123"); // of two companies: the company criterion counts
        PersonList_Filter_Model model = new PersonList_Filter_Model();
        // Upper-case text with an apostrophe still finds the name, so the match ignores case and
        // keeps the apostrophe.
        model.NameSurname = "O'NEIL";
        assertEquals(List.of("Mehmet O'Neil"), names(persons(model)));

        model = new PersonList_Filter_Model();
        // The two State values split this company's three persons: 0 returns one and 1 returns the
        // other two.
        model.State = 0;
        assertEquals(List.of("Mehmet O'Neil"), names(persons(model)));
        model.State = 1;
        assertEquals(List.of("Ali Yilmaz", "Ayse Demir"), names(persons(model)));

        // Every criterion at once, joined by and: only Ali passes them all.
        model.PlateNumber = "34";
        model.NameSurname = "ali";
        model.EmCardId = "00001";
        model.Filter_OneId = 1;
        model.Filter_TwoId = 3;
        model.Filter_ThreeId = 4;
        model.Filter_FourId = 5;
        // Changing only the first filter id empties the result. A person must therefore meet every
        // criterion at once.
        assertEquals(List.of("Ali Yilmaz"), names(persons(model)));
        model.Filter_OneId = 2;
        assertEquals(List.of(), names(persons(model)));

        // Company 1's filter list holds five filters, and none belongs to the admin's other
        // company.
        List<FilterDto> filters = FilterService.GetCompanyPersonFilters(1).execute().body();
        assertEquals(5, filters.size());
        assertTrue(filters.stream().allMatch(f -> f.CompanyId == 1));
    }

    @Test
    public void userWithoutPermissionIsToldSo() {
        logIn("operator@example.com", "Operator123");
        // The operator's delete tap is refused with a toast before any confirmation dialog is
        // built.
        tap(detailOf(open(R.id.Nav_Person_List, Person_List_Screen_Fragment.class), 0), R.id.Btn_PersonDetail_Delete);
        assertEquals(shell.getString(R.string.user_acces_not), toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        View filters = open(R.id.Nav_Filter_List, PersonFilter_List_Screen_Fragment.class);
        // Adding and editing filters are refused the same way, and the list stays on screen.
        tap(filters, R.id.Btn_PersonFilter_AddNew);
        assertEquals(shell.getString(R.string.user_acces_not), toast());
        tap(row(filters.findViewById(R.id.Recycle_PersonFilter_List), 0), R.id.Btn_PersonFilter_Edit);
        assertEquals(shell.getString(R.string.user_acces_not), toast());
        assertTrue(screen() instanceof PersonFilter_List_Screen_Fragment);
    }

    @Test
    public void personRowOpensThePersonTappedThoughItsViewWasReused() {
        logIn("operator@example.com", "Operator123");
        RecyclerView persons = open(R.id.Nav_Person_List, Person_List_Screen_Fragment.class).findViewById(R.id.Recycle_Person_List);
        View first = row(persons, 0);
        String tapped = text(first, R.id.Txt_PersonList_Item_NameSurname);
        // The access check is still on its way when a scroll binds the row to the next person.
        tap(first, R.id.Img_PersonList_ListItem_Detail);
        // Rebinding view holder 0 to position 1 imitates a scroll while the tapped row's access
        // check is in flight. The detail must still show the person shown at tap time, not whoever
        // the row holds when the answer arrives.
        persons.getAdapter().onBindViewHolder(persons.findViewHolderForAdapterPosition(0), 1);
        idleUntil(() -> screen() instanceof Person_Detail_Fragment && !Loading.IsOpened && screen().getView() != null
                && !text(screen().getView(), R.id.Txt_PersonDetail_NameSurname).isEmpty());
        assertEquals(tapped, text(screen().requireView(), R.id.Txt_PersonDetail_NameSurname));
    }

    // ------------------------------------------------------------------ screens left or re-created

    /** A rotation: the shell and its screens are re-created from their saved state. */
    private void rotate() {
        // recreate destroys the shell and builds a new one from saved state, restoring its
        // fragments. The old instance must not be used afterwards.
        shellController.recreate();
        shell = shellController.get();
    }

    /** Runs the main looper a while, so that the answers to a screen already left arrive. */
    private static void idleAWhile() {
        // Uses wall-clock time: the looper runs for about 300 ms, so responses still on their way
        // are delivered to screens that are gone.
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void personScreensLeftBeforeTheirAnswersStayQuiet() throws Exception {
        logIn("admin@example.com", "Admin123");
        // The wait dialog keeps Back away from a loading list, but a rotation re-creates the list.
        for (int navId : new int[]{R.id.Nav_Person_List, R.id.Nav_Filter_List}) {
            ((NavigationView) shell.findViewById(R.id.activity_base_logined_global_navigation_view)).getMenu().performIdentifierAction(navId, 0);
            shell.getSupportFragmentManager().executePendingTransactions();
            rotate();
            idleAWhile();
        }
        // The detail screen and the edit form load their first data without the dialog: Back
        // leaves them, opened as their rows' buttons open them.
        PersonListDto ali = personWithCard("1000001");
        // The fragments are built directly with the arguments their rows' buttons pass, then left
        // with Back before their data arrives.
        for (Fragment screen : new Fragment[]{new Person_Detail_Fragment(ali), new Person_Create_Edit_Fragment(ali.Id, false)}) {
            shell.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_content_logined_global, screen).addToBackStack(null).commit();
            shell.getSupportFragmentManager().executePendingTransactions();
            shell.onBackPressed();
            idleAWhile();
        }

        // A person and a filter, rotated while they are saved: both are saved.
        View form = newPersonForm();
        type(form, R.id.Txt_PersonCE_CardId, "1000010");
        type(form, R.id.Txt_PersonCE_NameSurname, "Can Kaya");
        // The form is rotated right after save is tapped. The later server check shows the request
        // still completed.
        tap(form, R.id.Btn_PersonCE_Save);
        rotate();
        idleAWhile();
        tap(open(R.id.Nav_Filter_List, PersonFilter_List_Screen_Fragment.class), R.id.Btn_PersonFilter_AddNew);
        idleUntil(() -> screen() instanceof PersonFilter_Create_Edit_Fragment && screen().getView() != null);
        type(screen().requireView(), R.id.Txt_FilterName, "Block B");
        tap(screen().requireView(), R.id.Btn_PersonFilter_Save);
        rotate();
        idleAWhile();
        // Both records are checked on the server, not on screen, since the screens that saved them
        // were re-created.
        assertTrue(personWithCard("1000010") != null);
        assertTrue(FilterService.GetCompanyPersonFilters(1).execute().body().stream().anyMatch(f -> f.Name.equals("Block B")));
    }

    @Test
    public void personScreensOfOneRecordComeBackAfterRotation() {
        logIn("admin@example.com", "Admin123");
        // The card number shown before rotation is the value the re-created detail and edit
        // screens must show again.
        String card = text(detailOf(open(R.id.Nav_Person_List, Person_List_Screen_Fragment.class), 0), R.id.Txt_PersonDetail_CardId);
        rotate();
        idleUntil(() -> screen() instanceof Person_Detail_Fragment && screen().getView() != null && count(screen().getView(), R.id.Recycle_PersonDetailAccess_List) >= 0);
        assertEquals(card, text(screen().requireView(), R.id.Txt_PersonDetail_CardId));

        // The same readiness check is used before and after rotation, so the edit form is compared
        // only once its access list has been set up.
        BooleanSupplier formLoaded = () -> screen() instanceof Person_Create_Edit_Fragment && !Loading.IsOpened && screen().getView() != null
                && count(screen().getView(), R.id.Recycle_PersonCEAccess_List) >= 0;
        tap(screen().requireView(), R.id.Btn_PersonDetail_Edit);
        idleUntil(formLoaded);
        rotate();
        idleUntil(formLoaded);
        assertEquals(card, text(screen().requireView(), R.id.Txt_PersonCE_CardId));

        // The filter edit screen, opened on row 0, must keep its record after rotation. The loaded
        // name proves the data was restored or fetched again.
        tap(row(open(R.id.Nav_Filter_List, PersonFilter_List_Screen_Fragment.class).findViewById(R.id.Recycle_PersonFilter_List), 0), R.id.Btn_PersonFilter_Edit);
        idleUntil(() -> screen() instanceof PersonFilter_Create_Edit_Fragment && !Loading.IsOpened && screen().getView() != null);
        rotate();
        idleUntil(() -> screen() instanceof PersonFilter_Create_Edit_Fragment && !Loading.IsOpened && screen().getView() != null);
        assertEquals("Staff", text(screen().requireView(), R.id.Txt_FilterName));
    }
}
