/*
 * Robolectric tests drive the logged-in shell through the device screens against a stub API server
 * that is started fresh for each test. They cover the device list search, creating and editing
 * devices, readers and relays, and each form's own checks followed by the server's field errors.
 * They also cover permission toasts, the server-side filters of DeviceService, and screens that
 * are left early, recreated or given no device. The helpers share the shell and controller fields,
 * so each test first sets `shell` through adminDeviceList or logInToShell. Every wait polls a
 * condition built from the fragment in the nav host, the global Loading.IsOpened flag and, for
 * lists, the attached adapter.
 */
package com.brisaro.cozumarge.ottopanelandroid;

import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.idleUntil;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.logInToShell;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.startShell;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.typeLogin;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.waitForNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Company.Company_Select_Fragment_Main;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Create_Edit_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_List_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Reader_Create_Edit_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Reader_List_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Relay_Create_Edit_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Relay_List_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import stubs.api.ApiServer;

/** Jobs 18, 19 and 20: the device list, device create/edit, and a device's readers and relays. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server; the tests reach
     * it only through the app and DeviceService.
     */
    private ApiServer server;
    /**
     * Reassigned by recreatedShowing after a recreate, so helpers must read this field rather than
     * keep an old reference.
     */
    private Base_Logined_Global_NavigationActivity shell;
    /**
     * Set only by adminDeviceList; the operator test gets its shell from logInToShell and leaves
     * this unset, so recreatedShowing works only after adminDeviceList.
     */
    private ActivityController<Base_Logined_Global_NavigationActivity> shellController;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // StaticData fields are static and outlive each test's activities, so this value is
        // cleared before every test to start from the same state.
        StaticData.DeviceList_DeviceName = "";
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next setUp can start a new one.
        server.stop();
    }

    // ------------------------------------------------------------ helpers

    /** The admin (every permission, two companies) in the shell of ACME PARKING, on the device list. */
    private RecyclerView adminDeviceList() {
        // The login screen is driven by hand: typeLogin fills and submits it, and the intent it
        // starts builds the company screen on the next line.
        Activity start = startShell();
        typeLogin(start, "admin@example.com", "Admin123");
        Company_Select_Fragment_Main select = Robolectric.buildActivity(Company_Select_Fragment_Main.class, waitForNextScreen(start)).setup().get();
        // Tapping the first company row starts the shell; getNextStartedActivity takes that
        // intent, so it can be read only once.
        row(select.findViewById(R.id.Recycle_Company_Select_List), 0).findViewById(R.id.Btn_Company_Select_Button).performClick();
        shellController = Robolectric.buildActivity(Base_Logined_Global_NavigationActivity.class, shadowOf(select).getNextStartedActivity()).setup();
        shell = shellController.get();
        // The shell's first loads must finish before the drawer is used, or the device list could
        // open under a loading dialog that is still up.
        idleUntil(() -> !Loading.IsOpened);
        return deviceList();
    }

    /**
     * Opens the list through the drawer menu item, the same path a user takes, and is called again
     * whenever a test needs the list afresh.
     */
    private RecyclerView deviceList() {
        NavigationView nav = shell.findViewById(R.id.activity_base_logined_global_navigation_view);
        nav.getMenu().performIdentifierAction(R.id.Nav_DeviceList, 0);
        return listOf(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList);
    }

    private Fragment shown() {
        // The nav host holds the current screen; before any screen is committed this is null, and
        // isInstance(null) is false, so waits simply keep going.
        return shell.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_logined_global);
    }

    /** Waits for the screen, then for its loads, and gives its list. */
    private RecyclerView listOf(Class<? extends Fragment> screen, int listId) {
        // The isInstance check comes first so that the cast and getAdapter run only once the
        // screen's view is attached; the adapter check covers a list view that exists before its
        // adapter is set.
        idleUntil(() -> screen.isInstance(shown()) && !Loading.IsOpened && ((RecyclerView) shell.findViewById(listId)).getAdapter() != null);
        return shell.findViewById(listId);
    }

    /** Waits for the screen to show its list again with count rows (after a save goes back to it). */
    private RecyclerView listWith(Class<? extends Fragment> screen, int listId, int count) {
        // The row count matters after a save: the list screen can come back showing its old rows,
        // and waiting for count rows, such as 3 after adding a third device, makes sure the
        // reloaded data is shown.
        idleUntil(() -> screen.isInstance(shown()) && !Loading.IsOpened && ((RecyclerView) shell.findViewById(listId)).getAdapter() != null
                && ((RecyclerView) shell.findViewById(listId)).getAdapter().getItemCount() == count);
        return shell.findViewById(listId);
    }

    private String shownText(int id) {
        // Looks in the whole window, so it finds a view of whichever screen is current; an id that
        // is absent makes the cast or getText throw.
        return text(shell.getWindow().getDecorView(), id);
    }

    private <T extends Fragment> T open(Class<T> screen) {
        // Waits for Loading to close too, so the form's fields exist and its first loads are done
        // before a test types into them.
        idleUntil(() -> screen.isInstance(shown()) && !Loading.IsOpened);
        return screen.cast(shown());
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out by hand at 1000 by 2000 pixels so it creates and binds
        // view holders; a position outside that area gives no holder, and itemView then throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's listeners at once; this is why the device search shows its
     * filtered count right after typing, with no wait.
     */
    private void type(int id, String value) {
        ((EditText) shell.findViewById(id)).setText(value);
    }

    private CharSequence errorOf(int id) {
        return ((EditText) shell.findViewById(id)).getError();
    }

    /** Taps Save and gives the error the screen then shows on the field. */
    private String saveAndErrorOn(int saveId, int fieldId) {
        // Errors are cleared on the fields of all three forms; ids not on the current screen give
        // null and are skipped. Without this, an error left by the previous save would end the
        // wait at once.
        for (int f : new int[]{R.id.Txt_Device_CE_Name, R.id.Txt_Device_Ce_SeriNo, R.id.Txt_Device_Ce_Mac, R.id.Txt_Device_Card_Capacity,
                R.id.Txt_DeviceReader_Ce_ReaderNum, R.id.Txt_DeviceReader_Ce_Name, R.id.Txt_DeviceRelay_Ce_RelayNum, R.id.Txt_DeviceRelay_Ce_RelayName}) {
            EditText e = shell.findViewById(f);
            if (e != null) e.setError(null);
        }
        shell.findViewById(saveId).performClick();
        // One wait covers both cases: a screen check sets the error at once, and a server error
        // sets it only after the request ends and Loading closes.
        idleUntil(() -> !Loading.IsOpened && errorOf(fieldId) != null);
        return errorOf(fieldId).toString();
    }

    /**
     * Runs the Retrofit call synchronously on the test thread and gathers each item's Id into a
     * sorted set, so the assertions do not depend on the server's order.
     */
    private static <T extends BaseApiEntityModel> TreeSet<Integer> ids(Call<List<T>> call) throws Exception {
        TreeSet<Integer> ids = new TreeSet<>();
        for (T item : call.execute().body()) ids.add(item.Id);
        return ids;
    }

    private void assertToast(int message) {
        // Waits for any toast, then compares the latest one; reset clears it so the next call
        // cannot pass on this same toast.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(shell.getString(message), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    // ------------------------------------------------------------ job 18

    @Test
    public void deviceListSearchesByNameAndAddsAndEditsADevice() {
        RecyclerView list = adminDeviceList();
        // The admin's company starts with two devices.
        assertEquals(2, list.getAdapter().getItemCount());
        // Typing filters the list in place: only the name containing "Barrier" is left, and the
        // count label follows.
        type(R.id.Txt_DeviceName_Find, "Barrier");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Parking Barrier", text(row(list, 0), R.id.Txt_DeviceName_List));
        assertEquals("1", shownText(R.id.Txt_DeviceList_Count));
        // The filter is cleared so the new device can show as the third row, at position 2.
        type(R.id.Txt_DeviceName_Find, "");

        shell.findViewById(R.id.Fab_AddDevice).performClick();
        open(Device_Create_Edit_Fragment.class);
        type(R.id.Txt_Device_CE_Name, "Back Door");
        type(R.id.Txt_Device_Ce_SeriNo, "2024000009");
        // The MAC is typed in lower case; when the device is opened for edit it comes back in
        // upper case.
        type(R.id.Txt_Device_Ce_Mac, "a4:c1:38:00:00:09");
        type(R.id.Txt_Device_Card_Capacity, "300");
        shell.findViewById(R.id.Btn_Device_Ce_Save).performClick();
        list = listWith(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList, 3);
        assertEquals("Back Door", text(row(list, 2), R.id.Txt_DeviceName_List));

        row(list, 2).findViewById(R.id.Btn_Device_Edit).performClick();
        open(Device_Create_Edit_Fragment.class);
        // The edit form fills its fields after it opens, so the test waits for the name before
        // reading the other fields.
        idleUntil(() -> "Back Door".equals(shownText(R.id.Txt_Device_CE_Name)));
        assertEquals("A4:C1:38:00:00:09", shownText(R.id.Txt_Device_Ce_Mac));
        assertEquals("300", shownText(R.id.Txt_Device_Card_Capacity));
        type(R.id.Txt_Device_CE_Name, "Rear Door");
        shell.findViewById(R.id.Btn_Device_Ce_Save).performClick();
        // Still three rows after the edit, so saving an edit replaces the device rather than
        // adding one.
        assertEquals("Rear Door", text(row(listWith(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList, 3), 2), R.id.Txt_DeviceName_List));
    }

    @Test
    public void deviceFormChecksFieldsThenShowsServerErrorsOnThem() {
        adminDeviceList();
        shell.findViewById(R.id.Fab_AddDevice).performClick();
        open(Device_Create_Edit_Fragment.class);
        // Each step breaks one field, checks its message, then fixes it, so each save stops at the
        // next check in turn.
        int save = R.id.Btn_Device_Ce_Save;
        type(R.id.Txt_Device_CE_Name, "");
        assertEquals(shell.getString(R.string.cihaz_adi_en_az_1_karakter_olmalidir), saveAndErrorOn(save, R.id.Txt_Device_CE_Name));
        type(R.id.Txt_Device_CE_Name, "Main Gate");
        // Nine characters, one short of the ten the serial check wants.
        type(R.id.Txt_Device_Ce_SeriNo, "202400001");
        assertEquals(shell.getString(R.string.seri_no_10_karakter_olmalidir), saveAndErrorOn(save, R.id.Txt_Device_Ce_SeriNo));
        type(R.id.Txt_Device_Ce_SeriNo, "2023000001");
        type(R.id.Txt_Device_Card_Capacity, "");
        assertEquals(shell.getString(R.string.kart_etiket_kapasitesi_giriniz), saveAndErrorOn(save, R.id.Txt_Device_Card_Capacity));
        // Zero passes the screen's check, which only catches an empty field, and is left for the
        // server to refuse.
        type(R.id.Txt_Device_Card_Capacity, "0");
        // Sixteen characters, one short of the seventeen the MAC check wants.
        type(R.id.Txt_Device_Ce_Mac, "A4:C1:38:00:00:1");
        assertEquals(shell.getString(R.string.mac_adresi_17_karakter_olmalidir), saveAndErrorOn(save, R.id.Txt_Device_Ce_Mac));

        // Passes the screen's checks; the server refuses every field, each shown on its own.
        type(R.id.Txt_Device_Ce_Mac, "A4:C1:38:00:00:01");
        // The wait is on the MAC field only; the other three errors are read without waiting
        // because they arrive in the same answer.
        assertEquals("MAC address A4:C1:38:00:00:01 is already registered.", saveAndErrorOn(save, R.id.Txt_Device_Ce_Mac));
        assertEquals("Another device of this company is already named Main Gate.", errorOf(R.id.Txt_Device_CE_Name).toString());
        assertEquals("Serial number 2023000001 is already registered.", errorOf(R.id.Txt_Device_Ce_SeriNo).toString());
        assertEquals("Card capacity must be between 1 and 100000.", errorOf(R.id.Txt_Device_Card_Capacity).toString());
        // A refused save keeps the form open with its errors.
        assertTrue(shown() instanceof Device_Create_Edit_Fragment);
    }

    // ------------------------------------------------------------ job 19

    @Test
    public void readersOfADeviceAreListedAddedAndEdited() {
        RecyclerView devices = adminDeviceList();
        // Row 1 is Parking Barrier, which has one reader.
        row(devices, 1).findViewById(R.id.Btn_Device_ReaderList).performClick();
        RecyclerView readers = listOf(Device_Reader_List_Fragment.class, R.id.Recycle_DeviceReader);
        assertEquals("Parking Barrier", shownText(R.id.Txt_DeviceReader_DeviceName));
        assertEquals(1, readers.getAdapter().getItemCount());
        assertEquals("Barrier Reader", text(row(readers, 0), R.id.Txt_DeviceReaderList_Name));

        shell.findViewById(R.id.Fab_AddDeviceReader).performClick();
        open(Device_Reader_Create_Edit_Fragment.class);
        type(R.id.Txt_DeviceReader_Ce_ReaderNum, "2");
        type(R.id.Txt_DeviceReader_Ce_Name, "Barrier Exit");
        shell.findViewById(R.id.Btn_DeviceReader_Ce_Save).performClick();
        readers = listWith(Device_Reader_List_Fragment.class, R.id.Recycle_DeviceReader, 2);
        // The new reader shows its number in the second row.
        assertEquals("2", text(row(readers, 1), R.id.Txt_DeviceReaderList_ReaderNo));

        row(readers, 1).findViewById(R.id.Btn_DeviceReaderList_Edit).performClick();
        open(Device_Reader_Create_Edit_Fragment.class);
        // Waits for the edit form to load the reader before changing its name.
        idleUntil(() -> "Barrier Exit".equals(shownText(R.id.Txt_DeviceReader_Ce_Name)));
        type(R.id.Txt_DeviceReader_Ce_Name, "Barrier Out");
        shell.findViewById(R.id.Btn_DeviceReader_Ce_Save).performClick();
        // Two readers after the edit: the save replaced the reader and added none.
        assertEquals("Barrier Out", text(row(listWith(Device_Reader_List_Fragment.class, R.id.Recycle_DeviceReader, 2), 1), R.id.Txt_DeviceReaderList_Name));
    }

    @Test
    public void readerFormChecksNumberAndNameThenShowsServerErrors() {
        row(adminDeviceList(), 1).findViewById(R.id.Btn_Device_ReaderList).performClick();
        listOf(Device_Reader_List_Fragment.class, R.id.Recycle_DeviceReader);
        shell.findViewById(R.id.Fab_AddDeviceReader).performClick();
        open(Device_Reader_Create_Edit_Fragment.class);
        int save = R.id.Btn_DeviceReader_Ce_Save;
        type(R.id.Txt_DeviceReader_Ce_ReaderNum, "");
        // Empty and zero numbers get different messages from the screen.
        assertEquals(shell.getString(R.string.okuyucu_no_giriniz), saveAndErrorOn(save, R.id.Txt_DeviceReader_Ce_ReaderNum));
        type(R.id.Txt_DeviceReader_Ce_ReaderNum, "0");
        assertEquals(shell.getString(R.string.okuyucu_no_0_olamaz), saveAndErrorOn(save, R.id.Txt_DeviceReader_Ce_ReaderNum));
        type(R.id.Txt_DeviceReader_Ce_ReaderNum, "1");
        type(R.id.Txt_DeviceReader_Ce_Name, "");
        assertEquals(shell.getString(R.string.okuyucu_adi_bos_olamaz), saveAndErrorOn(save, R.id.Txt_DeviceReader_Ce_Name));
        // Number 1 passes the screen's checks but is already taken by Barrier Reader, so the
        // server's error lands on the number field.
        type(R.id.Txt_DeviceReader_Ce_Name, "Second");
        assertEquals("This device already has reader number 1.", saveAndErrorOn(save, R.id.Txt_DeviceReader_Ce_ReaderNum));
        assertTrue(shown() instanceof Device_Reader_Create_Edit_Fragment);
    }

    // ------------------------------------------------------------ job 20

    @Test
    public void relaysOfADeviceAreListedAddedAndEdited() {
        RecyclerView devices = adminDeviceList();
        // Row 0 is Main Gate, which has two relays; the second is Turnstile.
        row(devices, 0).findViewById(R.id.Btn_Device_RelayList).performClick();
        RecyclerView relays = listOf(Device_Relay_List_Fragment.class, R.id.Recycle_DeviceRelay);
        assertEquals("Main Gate", shownText(R.id.Txt_DeviceRelay_DeviceName));
        assertEquals("2", shownText(R.id.Txt_DeviceRelay_Count));
        assertEquals("Turnstile", text(row(relays, 1), R.id.Txt_DeviceRelayList_Name));

        // The id's spelling is as the layout declares it.
        shell.findViewById(R.id.Fab_AddDviceRelay).performClick();
        open(Device_Relay_Create_Edit_Fragment.class);
        type(R.id.Txt_DeviceRelay_Ce_RelayNum, "3");
        type(R.id.Txt_DeviceRelay_Ce_RelayName, "Side Door");
        shell.findViewById(R.id.Btn_DeviceRelay_Save).performClick();
        relays = listWith(Device_Relay_List_Fragment.class, R.id.Recycle_DeviceRelay, 3);
        assertEquals("Side Door", text(row(relays, 2), R.id.Txt_DeviceRelayList_Name));

        // This button opens the relay edit form despite its name.
        row(relays, 2).findViewById(R.id.Btn_DeviceRelayList_Name).performClick();
        open(Device_Relay_Create_Edit_Fragment.class);
        idleUntil(() -> "Side Door".equals(shownText(R.id.Txt_DeviceRelay_Ce_RelayName)));
        type(R.id.Txt_DeviceRelay_Ce_RelayName, "Side Gate");
        shell.findViewById(R.id.Btn_DeviceRelay_Save).performClick();
        assertEquals("Side Gate", text(row(listWith(Device_Relay_List_Fragment.class, R.id.Recycle_DeviceRelay, 3), 2), R.id.Txt_DeviceRelayList_Name));
    }

    @Test
    public void relayFormChecksNumberAndNameThenShowsServerErrors() {
        row(adminDeviceList(), 0).findViewById(R.id.Btn_Device_RelayList).performClick();
        listOf(Device_Relay_List_Fragment.class, R.id.Recycle_DeviceRelay);
        shell.findViewById(R.id.Fab_AddDviceRelay).performClick();
        open(Device_Relay_Create_Edit_Fragment.class);
        int save = R.id.Btn_DeviceRelay_Save;
        type(R.id.Txt_DeviceRelay_Ce_RelayNum, "");
        // An empty relay number gives the same message as zero.
        assertEquals(shell.getString(R.string.role_no_0_olamaz), saveAndErrorOn(save, R.id.Txt_DeviceRelay_Ce_RelayNum));
        type(R.id.Txt_DeviceRelay_Ce_RelayNum, "0");
        assertEquals(shell.getString(R.string.role_no_0_olamaz), saveAndErrorOn(save, R.id.Txt_DeviceRelay_Ce_RelayNum));
        // 25 passes the screen, which checks only for zero; the server enforces the 1 to 24 range.
        type(R.id.Txt_DeviceRelay_Ce_RelayNum, "25");
        type(R.id.Txt_DeviceRelay_Ce_RelayName, "");
        assertEquals(shell.getString(R.string.role_adi_bos_olamaz), saveAndErrorOn(save, R.id.Txt_DeviceRelay_Ce_RelayName));
        type(R.id.Txt_DeviceRelay_Ce_RelayName, "Too Far");
        assertEquals("Relay number must be between 1 and 24.", saveAndErrorOn(save, R.id.Txt_DeviceRelay_Ce_RelayNum));
        assertTrue(shown() instanceof Device_Relay_Create_Edit_Fragment);
    }

    // ------------------------------------------------------------ permissions and filters

    @Test
    public void userWithoutCreatePermissionGetsAccessNot() {
        // The operator may view devices but not create them; logInToShell leaves shellController
        // unset.
        shell = logInToShell("operator@example.com", "Operator123");
        RecyclerView devices = deviceList();
        shell.findViewById(R.id.Fab_AddDevice).performClick();
        // The add button only shows a toast, and the list stays shown.
        assertToast(R.string.user_acces_not);
        assertTrue(shown() instanceof Device_List_Screen_Fragment);

        row(devices, 0).findViewById(R.id.Btn_Device_ReaderList).performClick();
        listOf(Device_Reader_List_Fragment.class, R.id.Recycle_DeviceReader);
        shell.findViewById(R.id.Fab_AddDeviceReader).performClick();
        assertToast(R.string.user_acces_not);

        // Back from the reader list returns to the device list.
        shell.onBackPressed();
        devices = listOf(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList);
        row(devices, 0).findViewById(R.id.Btn_Device_RelayList).performClick();
        listOf(Device_Relay_List_Fragment.class, R.id.Recycle_DeviceRelay);
        shell.findViewById(R.id.Fab_AddDviceRelay).performClick();
        assertToast(R.string.user_acces_not);
        assertTrue(shown() instanceof Device_Relay_List_Fragment);
    }

    @Test
    public void deviceServiceFiltersAreAppliedByTheServer() throws Exception {
        // Logs in as admin and opens the device list before calling the service directly.
        adminDeviceList();
        // The expected ids follow the stub server's data; comparing sorted lists checks which rows
        // each filter keeps.
        assertEquals(List.of(3), List.copyOf(ids(DeviceService.GetCompanyDeviceBases(2))));
        assertEquals(List.of(1, 2), List.copyOf(ids(DeviceService.GetDeviceReaders(1, 1))));
        assertEquals(List.of(3), List.copyOf(ids(DeviceService.GetDeviceRelays(1, 2))));
        // A null list leaves that filter off.
        assertEquals(List.of(2, 3), List.copyOf(ids(DeviceService.GetReaders(1, List.of(1), null))));
        assertEquals(List.of(3), List.copyOf(ids(DeviceService.GetReaders(1, null, List.of(3, 4)))));
        // Given both lists, only 2 is kept: the one id in both the {2,3} of the first filter alone
        // and the list {1,2}.
        assertEquals(List.of(2), List.copyOf(ids(DeviceService.GetReaders(1, List.of(1), List.of(1, 2)))));
        assertEquals(List.of(1, 2), List.copyOf(ids(DeviceService.GetRelays(1, 1, null, null))));
        assertEquals(List.of(2), List.copyOf(ids(DeviceService.GetRelays(1, 1, List.of(1), null))));
        // With both lists given, only relay 1 is left.
        assertEquals(List.of(1), List.copyOf(ids(DeviceService.GetRelays(1, 1, List.of(2), List.of(1, 2, 3)))));
    }

    // ------------------------------------------------------------ screens left early, recreated, or given no device

    /** Runs the main looper one task at a time until the screen is shown: its requests are sent, none is answered yet. */
    private void justOpened(Class<? extends Fragment> screen) throws InterruptedException {
        // Fails after ten seconds if the screen never shows.
        long end = System.currentTimeMillis() + 10_000;
        while (!screen.isInstance(shown())) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Runs one task at a time so the loop can stop right after the task that shows the
            // screen; when the looper is idle it sleeps 5 ms, since the server's answers are
            // posted from another thread.
            if (shadowOf(Looper.getMainLooper()).isIdle())
                Thread.sleep(5);
            else
                shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Opens the screen and leaves it at once; its answers come while the test waits for the next screen. */
    private void leaveAtOnce(Class<? extends Fragment> screen, Runnable open) throws InterruptedException {
        open.run();
        justOpened(screen);
        // The screen is popped while its calls are still running, so their answers arrive after it
        // has gone.
        shell.onBackPressed();
    }

    /** Waits for the screen to show the text, recreates the shell as a rotation does, and waits for it again. */
    private void recreatedShowing(Class<? extends Fragment> screen, int id, String text) {
        // Loading must be closed too, so the check is not met while the recreated screen is still
        // loading.
        BooleanSupplier showing = () -> screen.isInstance(shown()) && text.equals(shownText(id)) && !Loading.IsOpened;
        idleUntil(showing);
        // recreate destroys the activity and builds a new one with its fragments restored, so
        // `shell` must point to the new instance.
        shell = shellController.recreate().get();
        idleUntil(showing);
    }

    @Test
    public void deviceScreensLeftBeforeTheirAnswersDoNotCrash() throws InterruptedException {
        // The list while the right to add is checked, and while its devices load.
        adminDeviceList();
        // Tapping add and going back at once leaves the list while the right to add is still being
        // checked.
        shell.findViewById(R.id.Fab_AddDevice).performClick();
        shell.onBackPressed();
        leaveAtOnce(Device_List_Screen_Fragment.class, () -> ((NavigationView) shell.findViewById(R.id.activity_base_logined_global_navigation_view)).getMenu().performIdentifierAction(R.id.Nav_DeviceList, 0));
        // Each screen a device row opens, while it loads.
        View device = row(deviceList(), 1);
        leaveAtOnce(Device_Create_Edit_Fragment.class, () -> device.findViewById(R.id.Btn_Device_Edit).performClick());
        View readersOf = row(listOf(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList), 1);
        leaveAtOnce(Device_Reader_List_Fragment.class, () -> readersOf.findViewById(R.id.Btn_Device_ReaderList).performClick());
        View relaysOf = row(listOf(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList), 0);
        leaveAtOnce(Device_Relay_List_Fragment.class, () -> relaysOf.findViewById(R.id.Btn_Device_RelayList).performClick());
        row(listOf(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList), 1).findViewById(R.id.Btn_Device_ReaderList).performClick();
        View reader = row(listOf(Device_Reader_List_Fragment.class, R.id.Recycle_DeviceReader), 0);
        leaveAtOnce(Device_Reader_Create_Edit_Fragment.class, () -> reader.findViewById(R.id.Btn_DeviceReaderList_Edit).performClick());
        // Back from the reader list to the device list.
        shell.onBackPressed();
        row(listOf(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList), 0).findViewById(R.id.Btn_Device_RelayList).performClick();
        View relay = row(listOf(Device_Relay_List_Fragment.class, R.id.Recycle_DeviceRelay), 0);
        leaveAtOnce(Device_Relay_Create_Edit_Fragment.class, () -> relay.findViewById(R.id.Btn_DeviceRelayList_Name).performClick());
        // After leaving the relay form, the relay list shows again; back returns to the device
        // list.
        listOf(Device_Relay_List_Fragment.class, R.id.Recycle_DeviceRelay);
        shell.onBackPressed();

        // A new device saved, the form left before the server answers: the device is still added.
        listOf(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList);
        shell.findViewById(R.id.Fab_AddDevice).performClick();
        open(Device_Create_Edit_Fragment.class);
        type(R.id.Txt_Device_CE_Name, "Back Door");
        type(R.id.Txt_Device_Ce_SeriNo, "2024000009");
        type(R.id.Txt_Device_Ce_Mac, "A4:C1:38:00:00:09");
        type(R.id.Txt_Device_Card_Capacity, "300");
        shell.findViewById(R.id.Btn_Device_Ce_Save).performClick();
        // Back is pressed right after Save, before the server answers.
        shell.onBackPressed();
        // Three rows show that the save still reached the server after the form was gone.
        listWith(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList, 3);
    }

    @Test
    public void screensWithArgumentsShowAgainWhenTheShellIsRecreated() {
        row(adminDeviceList(), 1).findViewById(R.id.Btn_Device_ReaderList).performClick();
        row(listOf(Device_Reader_List_Fragment.class, R.id.Recycle_DeviceReader), 0).findViewById(R.id.Btn_DeviceReaderList_Edit).performClick();
        // The reader form restored by recreate must show the same reader, so the screen's
        // arguments survive the recreate.
        recreatedShowing(Device_Reader_Create_Edit_Fragment.class, R.id.Txt_DeviceReader_Ce_Name, "Barrier Reader");
        shell.onBackPressed();
        // The reader list restored under the form still knows its device: one reader, under
        // Parking Barrier.
        assertEquals(1, listOf(Device_Reader_List_Fragment.class, R.id.Recycle_DeviceReader).getAdapter().getItemCount());
        assertEquals("Parking Barrier", shownText(R.id.Txt_DeviceReader_DeviceName));

        shell.onBackPressed();
        row(listOf(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList), 0).findViewById(R.id.Btn_Device_RelayList).performClick();
        row(listOf(Device_Relay_List_Fragment.class, R.id.Recycle_DeviceRelay), 1).findViewById(R.id.Btn_DeviceRelayList_Name).performClick();
        // Turnstile is the second relay of Main Gate.
        recreatedShowing(Device_Relay_Create_Edit_Fragment.class, R.id.Txt_DeviceRelay_Ce_RelayName, "Turnstile");
        shell.onBackPressed();
        assertEquals(2, listOf(Device_Relay_List_Fragment.class, R.id.Recycle_DeviceRelay).getAdapter().getItemCount());
        assertEquals("Main Gate", shownText(R.id.Txt_DeviceRelay_DeviceName));

        shell.onBackPressed();
        row(listOf(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList), 1).findViewById(R.id.Btn_Device_Edit).performClick();
        // The device form restored by recreate shows Parking Barrier again.
        recreatedShowing(Device_Create_Edit_Fragment.class, R.id.Txt_Device_CE_Name, "Parking Barrier");
    }

    @Test
    public void readerAndRelayListsGivenNoDeviceGoBack() {
        adminDeviceList();
        // Each screen is built with no device and pushed onto the back stack; the test expects it
        // to go back on its own to the device list with both devices.
        for (Fragment screen : new Fragment[]{new Device_Reader_List_Fragment(null), new Device_Relay_List_Fragment(null)}) {
            shell.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_content_logined_global, screen).addToBackStack(null).commit();
            assertEquals(2, listOf(Device_List_Screen_Fragment.class, R.id.Recycle_DeviceList).getAdapter().getItemCount());
        }
    }
}
