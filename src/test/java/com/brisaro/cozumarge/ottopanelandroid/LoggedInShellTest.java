/*
 * Robolectric tests of the logged-in navigation activity, each run against a fresh local ApiServer
 * after a real login through AppTestSupport. Screens are opened through the drawer's menu. The
 * main looper is then idled so fragment transactions and server callbacks finish, and the tests
 * check which fragment fills the nav host container. Session data lives in static StaticData
 * fields (the auth token and the main-screen device list), so the tests assert on those fields as
 * well as on views, started intents and toasts. Two tests serve an APK: one from the ApiServer and
 * one from a slow local HttpServer that trickles bytes, to check the install intent and that a
 * long download is not cut off.
 */
package com.brisaro.cozumarge.ottopanelandroid;

import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.idleUntil;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.logInToShell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Startup_Login_Navigation_Activity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_List_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Main_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.MobileApp.MobileAppVersionInfo_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.PersonFilter_List_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_List_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_Multi_Record_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import stubs.api.ApiServer;

/** Jobs 9, 10, 11 and 26: the logged-in shell, logout and session end, the main screen, the app version. */
@RunWith(RobolectricTestRunner.class)
public class LoggedInShellTest {

    /**
     * Created before and stopped after every test, so no server state carries from one test to the
     * next.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads whatever fragment the nav host container holds now, including the one brought back by
     * a back-stack pop.
     */
    private static Fragment shown(Base_Logined_Global_NavigationActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_logined_global);
    }

    private static void navigate(Base_Logined_Global_NavigationActivity shell, int itemId) {
        NavigationView navigationView = shell.findViewById(R.id.activity_base_logined_global_navigation_view);
        // Goes through the menu's item-selected handling the way a tap would, without opening the
        // drawer; flag 0 asks for no extra behaviour.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        // Runs the posted fragment transaction, so shown() sees the new screen straight after this
        // helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertBackToLogin(Base_Logined_Global_NavigationActivity shell) {
        // Logout can finish asynchronously, so this waits for the finish before checking the
        // queued intent; getNextStartedActivity removes the intent it returns.
        idleUntil(shell::isFinishing);
        assertEquals(Base_Startup_Login_Navigation_Activity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", StaticData.AuthTokenData);
    }

    @Test
    public void drawerShowsCompanyUserAndEachScreenWithBackStack() {
        Base_Logined_Global_NavigationActivity shell = logInToShell("operator@example.com", "Operator123");
        NavigationView navigationView = shell.findViewById(R.id.activity_base_logined_global_navigation_view);
        TextView company = navigationView.getHeaderView(0).findViewById(R.id.Txt_HeaderCompanyName);
        TextView user = navigationView.getHeaderView(0).findViewById(R.id.Txt_Header_UserName);
        assertEquals(shell.getString(R.string.firma_format, "ACME PARKING"), company.getText().toString());
        assertEquals(shell.getString(R.string.user_format, "operator@example.com"), user.getText().toString());
        assertTrue(shown(shell) instanceof Main_Screen_Fragment);

        // items and screens are parallel arrays: the menu item at index i must open the fragment
        // class at the same index, so both arrays change together.
        int[] items = {R.id.Nav_DeviceList, R.id.Nav_Person_List, R.id.Nav_PersonMulti_Record, R.id.Nav_Filter_List, R.id.Nav_App_Info};
        Class<?>[] screens = {Device_List_Screen_Fragment.class, Person_List_Screen_Fragment.class, Person_Multi_Record_Fragment.class, PersonFilter_List_Screen_Fragment.class, MobileAppVersionInfo_Fragment.class};
        for (int i = 0; i < items.length; i++) {
            navigate(shell, items[i]);
            // Screens load their data behind the shared loading indicator; waiting for it to close
            // lets each load finish before the next navigation.
            idleUntil(() -> !com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading.IsOpened);
            assertEquals(screens[i], shown(shell).getClass());
        }

        // This item starts an ACTION_VIEW intent instead of a fragment, so the screen shown and
        // the back stack stay on the app-info screen.
        navigate(shell, R.id.Nav_Logined_Manuel_Update);
        assertEquals(Intent.ACTION_VIEW, shadowOf(shell).getNextStartedActivity().getAction());

        DrawerLayout drawer = shell.findViewById(R.id.activitiy_base_logined_global_drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        shell.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The first Back only closes the drawer: the screen stays.
        assertTrue(shown(shell) instanceof MobileAppVersionInfo_Fragment);
        drawer.closeDrawer(GravityCompat.START, false); // ends the close animation, which nothing draws here
        // The drawer is closed now, so Back pops the stack: app info was opened after the filter
        // list (index 3), so the filter list comes back.
        shell.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(shell) instanceof PersonFilter_List_Screen_Fragment);
    }

    @Test
    public void logoutAsksThenEndsTokenAndOpensLogin() throws Exception {
        Base_Logined_Global_NavigationActivity shell = logInToShell("operator@example.com", "Operator123");
        // Kept before logout because assertBackToLogin expects StaticData.AuthTokenData to be
        // emptied, and the old token is needed afterwards.
        String token = StaticData.AuthTokenData;
        Toolbar toolbar = shell.findViewById(R.id.appbar_base_logined_global_toolbar);
        // Calls the toolbar's click handler directly with the logout item, the same path a tap
        // takes.
        shell.onMenuItemClick(toolbar.getMenu().findItem(R.id.Tool_LogOut));
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The question text is in the dialog's custom message view, so it is read through that
        // view's id.
        assertEquals(shell.getString(R.string.logout_question), ((TextView) question.findViewById(R.id.Txt_Dialog_Content_Message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertBackToLogin(shell);
        // A protected endpoint now refuses the old token, which shows the logout reached the
        // server and did not only clear local state.
        assertEquals(401, statusOf("odata/Device/GetBase", token));
    }

    @Test
    public void mainScreenListsCompanyDevicesRefreshesAndA401EndsTheSession() throws Exception {
        Base_Logined_Global_NavigationActivity shell = logInToShell("operator@example.com", "Operator123");
        RecyclerView devices = shell.findViewById(R.id.Recycle_MainScreen_Devices);
        // This user's company has 2 devices: the adapter, the count label and the shared list all
        // agree, and the first device carries 2 relays.
        assertEquals(2, devices.getAdapter().getItemCount());
        assertEquals("2", ((TextView) shell.findViewById(R.id.Txt_MainScreenDeviceCount)).getText().toString());
        assertEquals(2, StaticData.DeviceMainScreenDtoList.get(0).DeviceRelays.size());

        // A refresh replaces the list object instead of filling it, so the wait below compares
        // references, not contents.
        Object before = StaticData.DeviceMainScreenDtoList;
        SwipeRefreshLayout swipe = shell.findViewById(R.id.Sw_Main_Device_List);
        AppTestSupport.swipeToRefresh(swipe);
        idleUntil(() -> StaticData.DeviceMainScreenDtoList != before);
        assertNotSame(before, StaticData.DeviceMainScreenDtoList);
        // A refresh answered after another screen was opened is still kept for the main screen.
        Object refreshed = StaticData.DeviceMainScreenDtoList;
        // A second refresh is started and another screen opened at once;
        // executePendingTransactions commits that navigation before the refresh answer can arrive.
        AppTestSupport.swipeToRefresh(swipe);
        ((NavigationView) shell.findViewById(R.id.activity_base_logined_global_navigation_view)).getMenu().performIdentifierAction(R.id.Nav_App_Info, 0);
        shell.getSupportFragmentManager().executePendingTransactions();
        idleUntil(() -> StaticData.DeviceMainScreenDtoList != refreshed);

        // The device list asks the server twice (create and resume); both 401s end the session once.
        assertEquals(200, statusOf("odata/User/LogOut/", StaticData.AuthTokenData));
        navigate(shell, R.id.Nav_DeviceList);
        idleUntil(shell::isFinishing);
        // After the finish, a further second of wall time gives the second 401 answer room to
        // start another login screen or toast if it were going to.
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        int loginScreens = 0;
        // Drains every queued intent until null and counts only explicit ones aimed at the login
        // activity; implicit intents have no component.
        for (Intent started; (started = shadowOf(shell).getNextStartedActivity()) != null; )
            if (started.getComponent() != null && started.getComponent().getClassName().equals(Base_Startup_Login_Navigation_Activity.class.getName()))
                loginScreens++;
        assertEquals(1, loginScreens);
        assertEquals("", StaticData.AuthTokenData);
        String expired = shell.getString(R.string.oturum_suresi_doldu);
        // Exactly one toast may show the expired-session text, read from the custom toast layout's
        // text view, so a duplicate would fail here.
        assertEquals(1, shadowOf(shell.getApplication()).getShownToasts().stream()
                .filter(t -> expired.equals(((TextView) t.getView().findViewById(R.id.Txt_OttoToastText)).getText().toString())).count());
    }

    @Test
    public void newerServerVersionDownloadsApkAndStartsInstall() {
        // The download address comes from a system property, set before login.
        System.setProperty("app.download.url", server.baseUrl() + "LatestRelease.apk");
        Base_Logined_Global_NavigationActivity shell = logInToShell("operator@example.com", "Operator123");
        // Overwritten after login so the app-info screen sees server version 1.5 against the
        // installed 1.4 shown below.
        StaticData.Global_Data.AppVersionInfo.VersionCode = "1.5";
        navigate(shell, R.id.Nav_App_Info);
        assertEquals("1.4", ((TextView) shell.findViewById(R.id.Txt_AppVersion)).getText().toString());
        assertEquals("1.5", ((TextView) shell.findViewById(R.id.Txt_ServerAppVersion)).getText().toString());

        // Makes sure the public downloads directory exists before the download is saved there.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        shell.findViewById(R.id.Btn_Guncelle).performClick();
        // The success toast text begins with download_success and may carry more after it, so only
        // the prefix is matched.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(shell.getString(R.string.download_success)));
        Intent install;
        // Skips other queued intents, such as the shell's own, until the install's ACTION_VIEW
        // intent is reached.
        do {
            install = shadowOf(shell).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(install.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    private int statusOf(String path, String authorization) throws Exception {
        // Calls the server directly, not through the app; the raw token is the Authorization
        // value, and getResponseCode sends the request.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", authorization);
        return connection.getResponseCode();
    }

    @Test
    public void downloadTakingOverAMinuteIsNotCutOff() throws Exception {
        // A slow line: the package's 31 bytes come one every 2 s, 62 s in all.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/LatestRelease.apk", exchange -> {
            // Announces all 31 bytes up front, then writes one byte, flushes and sleeps 2 s each
            // time: 31 × 2 s = 62 s, over a minute in total.
            exchange.sendResponseHeaders(200, 31);
            try (OutputStream body = exchange.getResponseBody()) {
                for (int i = 0; i < 31; i++) {
                    body.write('x');
                    body.flush();
                    Thread.sleep(2_000);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the server thread can still see it was
                // interrupted.
                Thread.currentThread().interrupt();
            }
        });
        slow.start();
        try {
            // Port 0 gave a free port when the server was created; it is read back here to build
            // the address.
            System.setProperty("app.download.url", "http://127.0.0.1:" + slow.getAddress().getPort() + "/LatestRelease.apk");
            Base_Logined_Global_NavigationActivity shell = logInToShell("operator@example.com", "Operator123");
            StaticData.Global_Data.AppVersionInfo.VersionCode = "1.5";
            navigate(shell, R.id.Nav_App_Info);
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
            // Clears earlier toasts so none of them can end the wait loop below.
            ShadowToast.reset();
            shell.findViewById(R.id.Btn_Guncelle).performClick();
            // Waits for the download's own answer: saved, or the error that a cut-off call shows.
            String saved = shell.getString(R.string.download_success), failed = shell.getString(R.string.process_error);
            // The 90 s limit covers the 62 s transfer with room to spare.
            long end = System.currentTimeMillis() + 90_000;
            String toast = "";
            // Idles the main looper by hand because the toast is posted from the download's
            // thread; the loop stops on the success prefix, on the exact error text, or at the
            // deadline.
            while (!toast.startsWith(saved) && !toast.equals(failed) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                toast = String.valueOf(ShadowToast.getTextOfLatestToast());
            }
            // The last toast text is the failure message, so a failed run shows what actually
            // appeared.
            assertTrue(toast, toast.startsWith(saved));
        } finally {
            // Stops at once, with no wait for open exchanges, whether the test passed or failed.
            slow.stop(0);
        }
    }

    @Test
    public void versionScreenComparesVersionsPartByPart() {
        Base_Logined_Global_NavigationActivity shell = logInToShell("operator@example.com", "Operator123");
        // With parts compared one by one, 1,10 against the installed 1.4 gives 1 = 1 and then 10 >
        // 4, so the server version is newer and the button must show.
        StaticData.Global_Data.AppVersionInfo.VersionCode = "1,10";
        navigate(shell, R.id.Nav_App_Info);
        assertEquals(View.VISIBLE, shell.findViewById(R.id.Btn_Guncelle).getVisibility());
    }
}
