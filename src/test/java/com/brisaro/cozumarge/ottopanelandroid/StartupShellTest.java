/*
 * Robolectric tests for the shell activity that runs before login. start() builds the activity
 * through its whole startup and runs the main looper briefly so that posted work settles.
 * navigate() fires a drawer item by its id and idles the looper so the fragment swap or intent
 * start that follows has finished. Each test makes its own activity, then checks one thing: the
 * shown fragment, the toolbar menu, the started intents, the language restart, the login field
 * errors, what stays scheduled after destroy, or the requested permissions.
 */
package com.brisaro.cozumarge.ottopanelandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Startup_Login_Navigation_Activity;
import com.brisaro.cozumarge.ottopanelandroid.activity.MobileApp.DeviceHardwareInfo_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.User.Login_Fragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Jobs 1 to 4 and 7: the startup shell before login. */
@RunWith(RobolectricTestRunner.class)
public class StartupShellTest {

    /**
     * setup() takes the activity through create, start and resume. idleFor then moves the paused
     * main looper clock ahead by 10 ms, so tasks posted with a short delay run before any
     * assertion.
     */
    private Base_Startup_Login_Navigation_Activity start() {
        ActivityController<Base_Startup_Login_Navigation_Activity> controller = Robolectric.buildActivity(Base_Startup_Login_Navigation_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return controller.get();
    }

    /**
     * performIdentifierAction with flags 0 runs the item's selection handling as a tap would.
     * idle() then runs the tasks that are already due, without moving the clock.
     */
    private static void navigate(Base_Startup_Login_Navigation_Activity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.activity_base_startup_login_navigation_view);
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsLoginFragmentAndInternetIcon() {
        Base_Startup_Login_Navigation_Activity activity = start();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_startup_login);
        assertTrue(shown instanceof Login_Fragment);
        Menu menu = ((Toolbar) activity.findViewById(R.id.appbar_base_startup_login_toolbar)).getMenu();
        // The first toolbar item must be the server-live action. The second item's icon must come
        // from internet_connection_live_2, which the Robolectric drawable shadow records as its
        // source resource id.
        assertEquals(R.id.Tool_Main_ServerLive, menu.getItem(0).getItemId());
        assertEquals(R.drawable.internet_connection_live_2, shadowOf(menu.getItem(1).getIcon()).getCreatedFromResId());
    }

    @Test
    public void drawerLinksStartViewIntents() {
        Base_Startup_Login_Navigation_Activity activity = start();
        // Each of the four drawer items must start an ACTION_VIEW intent with an https URI.
        // getNextStartedActivity removes the intent it returns, so each pass reads only that
        // item's intent. An item that starts nothing gives null, and the test then fails with a
        // NullPointerException.
        for (int item : new int[]{R.id.Nav_Main_AppInfo, R.id.Nav_Main_Help, R.id.Nav_Main_Manuel_Update, R.id.Nav_Main_Social}) {
            navigate(activity, item);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertTrue(started.getData().toString().startsWith("https://"));
        }
    }

    @Test
    public void languageItemRestartsShellInEnglish() {
        Base_Startup_Login_Navigation_Activity activity = start();
        navigate(activity, R.id.nav_lang_en);
        // Choosing English must finish this activity and start a new instance of the same class.
        // The test builds that instance from the captured intent to check that the English locale
        // and English texts are in force.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(Base_Startup_Login_Navigation_Activity.class.getName(), restart.getComponent().getClassName());
        Base_Startup_Login_Navigation_Activity english = Robolectric.buildActivity(Base_Startup_Login_Navigation_Activity.class, restart).setup().get();
        assertEquals("en", english.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Log in", ((TextView) english.findViewById(R.id.Btn_Login)).getText().toString());
        // Switching back to Turkish on the restarted instance must make its getString return the
        // Turkish login text.
        navigate(english, R.id.nav_lang_tr);
        assertEquals("Giriş yap", english.getString(R.string.user_login));
    }

    @Test
    public void hardwareInfoShowsMakeModelSerialAndImei() {
        Base_Startup_Login_Navigation_Activity activity = start();
        navigate(activity, R.id.Nav_Main_HardwareInfo);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_startup_login);
        assertTrue(shown instanceof DeviceHardwareInfo_Fragment);
        assertEquals(Build.MANUFACTURER, ((TextView) activity.findViewById(R.id.Txt_Deviace_Make_HI)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) activity.findViewById(R.id.Txt_Deviace_Model_HI)).getText().toString());
        // Make and model are compared with the Build values. Serial number and IMEI are only
        // required to be non-null, whatever their value.
        assertNotNull(((TextView) activity.findViewById(R.id.Txt_Deviace_SerialNo_HI)).getText());
        assertNotNull(((TextView) activity.findViewById(R.id.Txt_Deviace_IMEI_HI)).getText());
    }

    @Test
    public void callSupportDials() {
        Base_Startup_Login_Navigation_Activity activity = start();
        activity.findViewById(R.id.Btn_CallPhone).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void loginRefusesBadEmailAndEmptyPassword() {
        Base_Startup_Login_Navigation_Activity activity = start();
        EditText user = activity.findViewById(R.id.Txt_LoginUserName);
        EditText password = activity.findViewById(R.id.Txt_LoginPassword);
        // The first case expects "a@b", given with a non-empty password, to set the user-name
        // error. The second case expects a full address with an empty password to set the password
        // error.
        user.setText("a@b");
        password.setText("secret");
        activity.findViewById(R.id.Btn_Login).performClick();
        assertEquals(activity.getString(R.string.username_input_error), user.getError().toString());

        user.setText("admin@one.test");
        password.setText("");
        activity.findViewById(R.id.Btn_Login).performClick();
        assertEquals(activity.getString(R.string.password_input_error), password.getError().toString());
    }

    @Test
    public void closedShellStopsItsMinutelyConnectionCheck() {
        // The controller is built here rather than through start() because the test needs it to
        // pause, stop and destroy the activity.
        ActivityController<Base_Startup_Login_Navigation_Activity> controller = Robolectric.buildActivity(Base_Startup_Login_Navigation_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        controller.pause().stop().destroy();
        // Idling for two minutes runs every task that falls due in that span.
        // getNextScheduledTaskTime is zero only when nothing is left queued, so a check that posts
        // itself again after destroy would fail the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void startAsksForPhoneStateANormalAppCanGet() {
        Base_Startup_Login_Navigation_Activity activity = start();
        // The permissions of the activity's last permission request must include READ_PHONE_STATE
        // and must not include READ_PRECISE_PHONE_STATE.
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.READ_PHONE_STATE));
        assertFalse(asked.contains(Manifest.permission.READ_PRECISE_PHONE_STATE));
    }
}
