/*
 * Robolectric tests that log a user into the app against a local API server and drive the main
 * screen's device rows against simulated panels. They check the commands each panel receives, the
 * view state and what the server stores. setUp starts a fresh server, grants Bluetooth permissions
 * and switches the shadow adapter on. It then waits until both seeded devices are in
 * StaticData.DeviceMainScreenDtoList, which the helpers read by position. Because Retrofit
 * callbacks and panel answers arrive on the main looper, the tests keep idling it until a
 * condition holds. tearDown releases the shell's connection before stopping the panels and the
 * server.
 */
package com.brisaro.cozumarge.ottopanelandroid;

import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_AdvancedSetting_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Setting_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Main_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Person_Sync_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.RelayOpenTypeEnum;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonCreateEditDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonDeviceDataSyncStateDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonSyncDataDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.PersonService;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stubs.api.ApiServer;
import stubs.panel.PanelStandIn;

/** Jobs 12 to 17: the phone's Bluetooth and the panels of the main screen's rows, played by PanelStandIn. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPanelTest {

    /**
     * Replaced in every setUp by a fresh server with the seed data, so one test's saves don't
     * reach the next.
     */
    private ApiServer server;
    /**
     * The Robolectric default adapter; tests switch it on and off through its shadow and turn MAC
     * addresses into remote devices with it.
     */
    private BluetoothAdapter adapter;
    private Base_Logined_Global_NavigationActivity shell;
    private final List<PanelStandIn> panels = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The list is static and outlives a test; clearing it means the wait below only succeeds
        // on rows loaded by this login.
        StaticData.DeviceMainScreenDtoList.clear();
        // Granted up front so the app's Bluetooth connect and scan calls are permitted under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth starts on in every test, so the main screen's button first offers to turn it
        // off.
        shadowOf(adapter).setEnabled(true);
        // One company with two panels: Main Gate (relays 1 OpenClose, 2 Toggle), Parking Barrier (relay 3 PressOnOpen).
        shell = AppTestSupport.logInToShell("operator@example.com", "Operator123");
        // The rows load asynchronously after login, and the helpers index this list by position 0
        // and 1, so both must be present before any test runs.
        idleUntil(() -> StaticData.DeviceMainScreenDtoList.size() == 2);
    }

    @After
    public void tearDown() {
        // shell stays null when setUp fails before login finishes; otherwise the app's link is
        // released before its panels are stopped.
        if (shell != null)
            shell.Release_Connection();
        panels.forEach(PanelStandIn::stop);
        server.stop();
    }

    // ------------------------------------------------------------------ helpers

    private static DeviceMainScreenDto device(int position) {
        // Position 0 is the Main Gate and 1 the Parking Barrier, as seeded.
        return StaticData.DeviceMainScreenDtoList.get(position);
    }

    private View find(int id) {
        return shell.findViewById(id);
    }

    private Fragment shown() {
        // The fragment currently in the logged-in shell's navigation host; tests use it to tell
        // which screen is showing.
        return shell.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_logined_global);
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) find(R.id.Recycle_MainScreen_Devices);
        // A row may be off screen and not yet bound, so the list is scrolled to it and the looper
        // idled until a holder exists; the holder is then looked up again because the lambda can't
        // hand it out.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean toastIs(String text) {
        // String.valueOf turns a missing toast into "null", so this gives false instead of
        // throwing when no toast has been shown.
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    private boolean toastIs(int text) {
        return toastIs(shell.getString(text));
    }

    private PanelStandIn panel(int position, String serial) throws Exception {
        PanelStandIn panel = PanelStandIn.start(adapter.getRemoteDevice(device(position).DeviceMacAddress), serial);
        panels.add(panel);
        return panel;
    }

    private void tapConnect(int position) {
        // Clearing toasts first means later toastIs checks only see toasts that follow this tap.
        ShadowToast.reset();
        row(position).findViewById(R.id.Fab_Bluetooth_Connection_MainScreen).performClick();
    }

    /** Connects the row to a panel with the device's serial; the server's last connection date is then set. */
    private PanelStandIn connected(int position) throws Exception {
        PanelStandIn panel = panel(position, device(position).SerialNumber);
        tapConnect(position);
        // The last-connection-date toast only comes after the handshake has succeeded and the
        // server has been updated.
        idleUntil(() -> toastIs(R.string.son_baglanti_zamani_gncellendi));
        // The rows' connected flag lives on the shared DTO, so it is checked there.
        assertTrue(device(position).Device_BlueTooth_Is_Connected);
        return panel;
    }

    private static String last(PanelStandIn panel) {
        List<String> received = panel.received();
        // The most recent command the panel received; throws when there is none.
        return received.get(received.size() - 1);
    }

    private static DeviceRelayMainScreenDto relay(int position, RelayOpenTypeEnum type) {
        // Returns the first relay of that type; the seeded panels have at most one relay of each
        // type.
        for (DeviceRelayMainScreenDto relay : device(position).DeviceRelays)
            if (relay.RelayOpenType() == type)
                return relay;
        throw new AssertionError("no " + type + " relay");
    }

    private ImageButton relayButton(int position, DeviceRelayMainScreenDto relay) {
        RecyclerView relays = row(position).findViewById(R.id.Recycle_MainScreen_Device_Relays);
        // The relay list binds asynchronously, so the wait for one child per relay ensures every
        // button can be found. Buttons are matched by their tag, which holds the relay Id, not by
        // their child position.
        idleUntil(() -> relays.getChildCount() == device(position).DeviceRelays.size());
        for (int i = 0; i < relays.getChildCount(); i++) {
            ImageButton button = relays.getChildAt(i).findViewById(R.id.Btn_Relay_Open_Close);
            if (Integer.valueOf(relay.Id).equals(button.getTag()))
                return button;
        }
        throw new AssertionError("no button for relay " + relay.Id);
    }

    private static void touch(View view, int action) {
        // A single-pointer event at (1,1) with the given action; down and up are sent separately
        // because the press-to-open relay acts on each.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        // A tap is sent as raw down and up events, as a finger would send them.
        touch(view, MotionEvent.ACTION_UP);
    }

    private static void confirm() {
        // Accepts the latest alert dialog through its positive button and drains the looper so
        // that the work it starts runs before the test goes on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openRowScreen(int position, int button, Class<? extends Fragment> screen) {
        row(position).findViewById(button).performClick();
        // Waits until the target fragment has replaced the main screen, has its view and the
        // loading indicator has closed, so its fields are filled.
        idleUntil(() -> screen.isInstance(shown()) && shown().getView() != null && !Loading.IsOpened);
    }

    private String syncListCount() {
        // Opens the gate's sync screen and reads its count label; the caller must be on the main
        // screen, since the button is in a row.
        openRowScreen(0, R.id.Btn_MainScreen_PersonSync, Person_Sync_Fragment.class);
        return ((TextView) find(R.id.Txt_PersonSyncList_Count)).getText().toString();
    }

    // ------------------------------------------------------------------ 12. phone Bluetooth

    @Test
    public void bluetoothButtonTurnsPhoneBluetoothOffAndOn() {
        Button button = (Button) find(R.id.Btn_MainScreen_Open_Close_BlueTooth);
        assertEquals(shell.getString(R.string.bluetooth_u_kapat), button.getText().toString());

        // With the adapter on, a click turns it off at once and relabels the button.
        button.performClick();
        assertFalse(adapter.isEnabled());
        assertEquals(shell.getString(R.string.bluetooth_u_ac), button.getText().toString());

        // Turning it on goes through the system enable request; the test plays the user's consent
        // by enabling the shadow adapter and returning RESULT_OK.
        button.performClick();
        Intent request = shadowOf(shell).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(adapter).setEnabled(true);
        shadowOf(shell).receiveResult(request, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shell.getString(R.string.bluetooth_u_kapat), button.getText().toString());
        // The loading indicator must be closed once the result has been handled.
        assertFalse(Loading.IsOpened);
    }

    // ------------------------------------------------------------------ 13. connect, disconnect

    @Test
    public void connectShowsRelaysAndButtonsThenDisconnects() throws Exception {
        PanelStandIn gate = connected(0);
        // The connect handshake is the single command "C"; nothing else is sent on connect.
        assertEquals(List.of("C"), gate.received());
        assertTrue(gate.connected());
        // The relay, process and detail sections only show once the row is connected.
        idleUntil(() -> row(0).findViewById(R.id.Layout_MainScreenDevice_Relays).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.Layout_MainScreenDevice_Process).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.Layout_MainScreen_Device_Detail).getVisibility());

        // A second tap on the same connect button disconnects the row.
        tapConnect(0);
        assertFalse(device(0).Device_BlueTooth_Is_Connected);
        idleUntil(() -> row(0).findViewById(R.id.Layout_MainScreenDevice_Relays).getVisibility() == View.GONE);
        idleUntil(() -> !gate.connected());
        // Nothing is connected: the settings button tells so and shows no screen.
        row(0).findViewById(R.id.Btn_MainScreen_Device_Setting).performClick();
        assertTrue(toastIs(R.string.not_connected));
        assertTrue(shown() instanceof Main_Screen_Fragment);
    }

    @Test
    public void connectRefusesOtherSerialAndSilentPanel() throws Exception {
        PanelStandIn other = panel(0, "2023999999");
        tapConnect(0);
        // A panel that reports another serial is refused: the toast names that serial and the link
        // is dropped.
        idleUntil(() -> toastIs(shell.getString(R.string.panel_bilgileri_eslesmiyor_seri_no_s, "2023999999")));
        assertFalse(device(0).Device_BlueTooth_Is_Connected);
        idleUntil(() -> !other.connected());

        PanelStandIn silent = panel(0, device(0).SerialNumber);
        silent.setAnswering(false);
        tapConnect(0);
        // The silent panel receives "C" but never answers. Idling 11 seconds of looper time lets
        // the app's pending wait run out, so it gives up with the connection-failed toast.
        idleUntil(() -> silent.received().contains("C"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(toastIs(R.string.panel_baglantisi_yapilamadi));
        assertFalse(device(0).Device_BlueTooth_Is_Connected);
        // The loading indicator must not be left open after the failure.
        assertFalse(Loading.IsOpened);
    }

    // ------------------------------------------------------------------ 14. relays

    @Test
    public void relaysOpenByTheirTypeAndAllAtOnce() throws Exception {
        PanelStandIn gate = connected(0);
        DeviceRelayMainScreenDto lock = relay(0, RelayOpenTypeEnum.OpenClose);
        DeviceRelayMainScreenDto turnstile = relay(0, RelayOpenTypeEnum.Toggle);

        // Open, then closed by the panel after the relay's time.
        tap(relayButton(0, lock));
        // Waits for both the model flag and the button image to switch to the opened drawable.
        idleUntil(() -> lock.RelayIsOpened && shadowOf(relayButton(0, lock).getDrawable()).getCreatedFromResId() == R.drawable.relay_opened_48_48);
        // An OpenClose relay is sent RX and its number padded to two digits, for example RX01 for
        // relay 1.
        assertEquals(String.format("RX%02d", lock.RelayNumber), last(gate));
        // Advancing looper time by the relay's RelayTimeMs is enough for its flag to drop back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lock.RelayTimeMs));
        assertFalse(lock.RelayIsOpened);

        // Toggle: a tap opens, the next one closes.
        tap(relayButton(0, turnstile));
        idleUntil(() -> turnstile.RelayIsOpened);
        assertEquals(String.format("RO%02d", turnstile.RelayNumber), last(gate));
        assertTrue(gate.relayOpen(turnstile.RelayNumber));
        tap(relayButton(0, turnstile));
        idleUntil(() -> !turnstile.RelayIsOpened);
        assertEquals(String.format("RC%02d", turnstile.RelayNumber), last(gate));
        assertFalse(gate.relayOpen(turnstile.RelayNumber));

        row(0).findViewById(R.id.Btn_MainScreen_Open_All_Relays).performClick();
        idleUntil(() -> lock.RelayIsOpened && turnstile.RelayIsOpened);
        // Open-all is the single command RXA, and it marks both relays opened.
        assertEquals("RXA", last(gate));

        // Press to open: open while pressed. One link at a time, so the gate is let go.
        PanelStandIn barrier = connected(1);
        // Connecting the barrier must have disconnected the gate.
        assertFalse(device(0).Device_BlueTooth_Is_Connected);
        DeviceRelayMainScreenDto arm = relay(1, RelayOpenTypeEnum.PressOnOpen);
        ImageButton armButton = relayButton(1, arm);
        touch(armButton, MotionEvent.ACTION_DOWN);
        idleUntil(() -> arm.RelayIsOpened);
        assertTrue(barrier.relayOpen(arm.RelayNumber));
        touch(armButton, MotionEvent.ACTION_UP);
        idleUntil(() -> !arm.RelayIsOpened);
        assertFalse(barrier.relayOpen(arm.RelayNumber));
        // The barrier got exactly the handshake, one open on press and one close on release;
        // holding the button sends nothing more.
        assertEquals(List.of("C", "RO01", "RC01"), barrier.received());
    }

    // ------------------------------------------------------------------ 15. settings

    @Test
    public void settingsAreSavedOnServerAndSentToPanel() throws Exception {
        PanelStandIn gate = connected(0);
        openRowScreen(0, R.id.Btn_MainScreen_Device_Setting, Device_Setting_Fragment.class);
        ((EditText) find(R.id.Txt_DeviceSetting_BuzzerOkTime)).setText("250");
        ((EditText) find(R.id.Txt_DeviceSetting_BuzzerAlarm_Time)).setText("1200");
        RecyclerView relays = (RecyclerView) find(R.id.Recyle_DeviceRelaySetting);
        idleUntil(() -> relays.findViewHolderForAdapterPosition(0) != null);
        ((EditText) relays.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Txt_DeviceSetting_RelayTimeMs)).setText("1500");
        // The first relay's DTO is read after the typing, so its number and Id can be checked
        // against the panel and the server.
        DeviceRelayMainScreenDto first = device(0).DeviceRelays.get(0);

        ShadowToast.reset();
        find(R.id.Btn_Save_And_Send_Setting_To_Device).performClick();
        // Saving asks for confirmation first, and confirm() accepts it.
        confirm();
        idleUntil(() -> toastIs(R.string.ayarlar_panele_kaydedildi));
        // The settings command is SS, then the serial, then each buzzer time padded to four
        // digits: 250 gives 0250 and 1200 stays 1200. More data may follow.
        assertTrue(last(gate).startsWith("SS" + device(0).SerialNumber + "02501200"));
        assertEquals(250, gate.buzzerOkMs());
        assertEquals(1200, gate.buzzerAlarmMs());
        assertEquals(1500, gate.relayTimeMs(first.RelayNumber));
        // After sending, the app goes back to the main screen.
        idleUntil(() -> shown() instanceof Main_Screen_Fragment);

        // Synchronous Retrofit calls check that the server stored the same values, including the
        // first relay's time, fetched by its Id.
        DeviceDto saved = DeviceService.Get(device(0).Id).execute().body().Data;
        assertEquals(250, saved.Buzzer_Ok_Time_Ms);
        assertEquals(1200, saved.Buzzer_Alarm_Time_Ms);
        assertEquals(1500, DeviceService.GetRelay(first.Id).execute().body().Data.RelayTimeMs);
    }

    // ------------------------------------------------------------------ 16. person sync

    @Test
    public void personSyncSendsEveryPendingPersonAndClearsServerRows() throws Exception {
        // The server queues every active person with access to the gate's readers: two persons.
        assertTrue(PersonService.ClearPersonDeviceStateAndPopulateSyncData(1).execute().body());
        PanelStandIn gate = connected(0);
        // The count label shows one entry per queued person.
        assertEquals("2", syncListCount());

        ShadowToast.reset();
        find(R.id.Btn_Send_Person_To_Device).performClick();
        confirm();
        idleUntil(() -> toastIs(R.string.islem_basariyla_tamamlandi));
        // Cards 1000001 and 1000002 in hex; reader 1 grants relays 1 and 2 to the first, relay 1 to the second.
        assertEquals(Set.of("000F4241", "000F4242"), gate.cards().keySet());
        // Each card's data holds 48 two-digit slots, with the granted relay numbers first and 00
        // filling the rest: 0102 followed by 46 pairs of zeros.
        assertEquals("0102" + "00".repeat(46), gate.cards().get("000F4241"));
        assertEquals("01" + "00".repeat(47), gate.cards().get("000F4242"));
        // Three commands: the handshake and one for each card.
        assertEquals(3, gate.received().size());

        idleUntil(() -> shown() instanceof Main_Screen_Fragment);
        // Once sent, the server no longer lists the sync rows.
        assertEquals("0", syncListCount());
    }

    // ------------------------------------------------------------------ 17. SD format

    @Test
    public void sdFormatEmptiesPanelAndRepopulatesServerSyncList() throws Exception {
        // This panel already holds one card and reports its SD card as inactive.
        PanelStandIn gate = panel(0, device(0).SerialNumber);
        gate.putCard("000F4241", "01" + "00".repeat(47));
        gate.setSdActive(false);
        tapConnect(0);
        idleUntil(() -> toastIs(R.string.son_baglanti_zamani_gncellendi));
        // Before any format, the server lists one pending entry for the gate.
        assertEquals("1", syncListCount());
        // Back to the main screen, because openRowScreen clicks a button in a row.
        shell.onBackPressed();
        openRowScreen(0, R.id.Btn_MainScreen_Device_Advanced_Process, Device_AdvancedSetting_Fragment.class);

        // A panel without an active SD card answers SN: nothing changes on the server.
        ShadowToast.reset();
        find(R.id.Btn_AdvSet_Format_Sd_Card).performClick();
        confirm();
        idleUntil(() -> toastIs(R.string.islem_basarisiz));
        // A failed format leaves the stored card in place.
        assertEquals(1, gate.cards().size());

        gate.setSdActive(true);
        find(R.id.Btn_AdvSet_Format_Sd_Card).performClick();
        confirm();
        idleUntil(() -> toastIs(R.string.islem_basarili_lutfen_kullanicilari_senkronize_ediniz));
        assertTrue(gate.cards().isEmpty());
        // Both format attempts sent SF, but only the second cleared the panel.
        assertEquals(List.of("C", "SF", "SF"), gate.received());

        idleUntil(() -> shown() instanceof Main_Screen_Fragment);
        // After a successful format, the server again lists both persons for the gate, and every
        // device state is marked to be added.
        assertEquals("2", syncListCount());
        for (PersonSyncDataDto person : StaticData.PersonSyncDataList)
            for (PersonDeviceDataSyncStateDto state : person.PersonDeviceSyncStates)
                assertTrue(state.AddToDevice);
    }

    // ------------------------------------------------------------------ 15, 16. recycled rows

    @Test
    public void recycledRowsKeepTheirOwnRelayTimeAndColour() throws Exception {
        // Sync rows of the gate: Ali's card to be sent; Ayse's too, then, made passive, to be removed.
        assertTrue(PersonService.ClearPersonDeviceStateAndPopulateSyncData(1).execute().body());
        PersonCreateEditDto ayse = PersonService.Get(2).execute().body().Data;
        ayse.State = false;
        assertTrue(PersonService.UpdatePerson(ayse).execute().body().Data);
        connected(0);

        // Settings: the first relay's row is bound to the second relay, as on a scroll, then typed in.
        openRowScreen(0, R.id.Btn_MainScreen_Device_Setting, Device_Setting_Fragment.class);
        RecyclerView relays = (RecyclerView) find(R.id.Recyle_DeviceRelaySetting);
        idleUntil(() -> relays.findViewHolderForAdapterPosition(0) != null);
        int firstTime = device(0).DeviceRelays.get(0).RelayTimeMs;
        RecyclerView.ViewHolder relayRow = relays.findViewHolderForAdapterPosition(0);
        // Rebinding the first holder to position 1 imitates recycling; the typed time must reach
        // the relay the holder is now bound to.
        relays.getAdapter().onBindViewHolder(relayRow, 1);
        ((EditText) relayRow.itemView.findViewById(R.id.Txt_DeviceSetting_RelayTimeMs)).setText("1500");
        // So the first relay keeps its old time and only the second one gets 1500.
        assertEquals(firstTime, device(0).DeviceRelays.get(0).RelayTimeMs);
        assertEquals(1500, device(0).DeviceRelays.get(1).RelayTimeMs);
        shell.onBackPressed();

        // Sync: Ayse's removal entry's card shows her entry to be sent, then her passive card shows Ali.
        openRowScreen(0, R.id.Btn_MainScreen_PersonSync, Person_Sync_Fragment.class);
        RecyclerView persons = (RecyclerView) find(R.id.Recyle_Person_Sync_List);
        idleUntil(() -> persons.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder ayseCard = persons.findViewHolderForAdapterPosition(1);
        assertEquals("Ayse Demir", ((TextView) ayseCard.itemView.findViewById(R.id.Txt_PersonSync_NameSurname)).getText().toString());
        ayseCard.itemView.findViewById(R.id.Btn_PersonSync_Detail).performClick();
        RecyclerView states = ayseCard.itemView.findViewById(R.id.Recyle_PersonSync_StateData);
        idleUntil(() -> states.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder removal = states.findViewHolderForAdapterPosition(1);
        // The background is checked after rebinding, so a colour left over from the previously
        // bound entry would fail the assert.
        states.getAdapter().onBindViewHolder(removal, 0);
        int white = shell.getColor(R.color.whiteBackgroundColor);
        assertEquals(white, ((CardView) removal.itemView).getCardBackgroundColor().getDefaultColor());
        // The same check for the outer person card rebound to position 0.
        persons.getAdapter().onBindViewHolder(ayseCard, 0);
        assertEquals(white, ((CardView) ayseCard.itemView).getCardBackgroundColor().getDefaultColor());
    }

    // ------------------------------------------------------------------ screens left early, settings checks

    @Test
    public void mainSettingsAndSyncScreensLeftBeforeTheirAnswersDoNotCrash() throws Exception {
        // Each screen is shown and left at once, before its request is answered.
        connected(0);
        row(0).findViewById(R.id.Btn_MainScreen_Device_Setting).performClick();
        // Running the transaction at once creates the screen and sends its request before the back
        // press removes it.
        shell.getSupportFragmentManager().executePendingTransactions();
        shell.onBackPressed();
        row(0).findViewById(R.id.Btn_MainScreen_PersonSync).performClick();
        shell.getSupportFragmentManager().executePendingTransactions();
        shell.onBackPressed();
        ((NavigationView) find(R.id.activity_base_logined_global_navigation_view)).getMenu().performIdentifierAction(R.id.Nav_ProcessScreen, 0);
        shell.getSupportFragmentManager().executePendingTransactions();
        AppTestSupport.swipeToRefresh((SwipeRefreshLayout) find(R.id.Sw_Main_Device_List));
        shell.onBackPressed();

        // Then the answers come.
        idleUntil(() -> !Loading.IsOpened);
        // The answers only arrive after every screen is gone. Fifty rounds of 5 ms looper time and
        // 10 ms real sleep give late callbacks time to run. The test passes if none of them throws
        // and the main screen is still showing.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            Thread.sleep(10);
        }
        assertTrue(shown() instanceof Main_Screen_Fragment);
    }

    @Test
    public void settingsRefuseAnEmptyBuzzerTimeOnItsField() throws Exception {
        connected(0);
        // Kept so the test can show that a refused save leaves the DTO's alarm time unchanged,
        // even though 1234 was typed.
        int alarm = device(0).Buzzer_Alarm_Time_Ms;
        openRowScreen(0, R.id.Btn_MainScreen_Device_Setting, Device_Setting_Fragment.class);
        ((EditText) find(R.id.Txt_DeviceSetting_BuzzerAlarm_Time)).setText("1234");
        ((EditText) find(R.id.Txt_DeviceSetting_BuzzerOkTime)).setText("");
        find(R.id.Btn_Save_And_Send_Setting_To_Device).performClick();
        // An empty OK time puts the field's label on it as its error, and no confirmation dialog
        // or save follows.
        assertEquals(shell.getString(R.string.onay_sesi_suresi_ms), String.valueOf(((EditText) find(R.id.Txt_DeviceSetting_BuzzerOkTime)).getError()));
        assertEquals(alarm, device(0).Buzzer_Alarm_Time_Ms);
        // The settings screen stays open.
        assertTrue(shown() instanceof Device_Setting_Fragment);
    }
}
