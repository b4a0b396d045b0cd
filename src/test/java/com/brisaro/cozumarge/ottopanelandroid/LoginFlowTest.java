/*
 * Robolectric tests of the login activity against a local ApiServer restarted for each test, whose
 * answers (ping result, app version) are changed before the activity acts. A test opens the login
 * screen with startShell, submits credentials with typeLogin, then waits either for a toast (a
 * refused login) or for the next started intent through waitForNextScreen. They check which screen
 * follows (the shell for one company, the company picker for several) and the shared StaticData
 * state: the current company and the auth token.
 */
package com.brisaro.cozumarge.ottopanelandroid;

import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.idleUntil;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.startShell;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.typeLogin;
import static com.brisaro.cozumarge.ottopanelandroid.AppTestSupport.waitForNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Startup_Login_Navigation_Activity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Company.Company_Select_Fragment_Main;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;

/** Jobs 1 (server state), 5, 6 and 8 against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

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
     * The server-status icon is the first item of the toolbar menu, so this depends on the menu's
     * item order.
     */
    private static MenuItem serverIcon(Base_Startup_Login_Navigation_Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.appbar_base_startup_login_toolbar)).getMenu().getItem(0);
    }

    /**
     * Any toast ends the wait, so callers reset toasts between calls; a refused login must leave
     * the activity open and the loading indicator closed.
     */
    private static String toastAfterLogin(String email, String password) {
        Base_Startup_Login_Navigation_Activity activity = startShell();
        typeLogin(activity, email, password);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());
        assertFalse(Loading.IsOpened);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void serverIconShowsLiveRefusedAndDown() {
        Base_Startup_Login_Navigation_Activity activity = startShell();
        MenuItem icon = serverIcon(activity);
        // The startup ping sets the icon; the drawable is identified by the resource it was
        // created from.
        idleUntil(() -> shadowOf(icon.getIcon()).getCreatedFromResId() == R.drawable.server_connection_live_0);

        // A refused ping must give both the refusal toast and the not-live icon.
        server.setPingAnswer(false);
        activity.onMenuItemClick(icon);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.sunucuya_erisim_reddedildi), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.server_connection_not_live, shadowOf(icon.getIcon()).getCreatedFromResId());

        // Ping answers are restored before stopping, so the not-live icon that follows comes from
        // a lost connection, not a refusal.
        server.setPingAnswer(true);
        server.stop();
        activity.onMenuItemClick(icon);
        idleUntil(() -> shadowOf(icon.getIcon()).getCreatedFromResId() == R.drawable.server_connection_not_live);
    }

    @Test
    public void loginOutcomesAreToldApart() {
        Base_Startup_Login_Navigation_Activity activity = startShell();
        assertEquals(activity.getString(R.string.hesab_n_z_kapal_l_tfen_destek_ekibimizle_g_r_n), toastAfterLogin("blocked@example.com", "Blocked123"));
        ShadowToast.reset();
        assertEquals(activity.getString(R.string.user_not_macthing), toastAfterLogin("admin@example.com", "wrong"));
        ShadowToast.reset();
        // A server version above the app's makes valid credentials fail with the update message.
        server.setAppVersion("1.5");
        assertEquals(activity.getString(R.string.please_update_app), toastAfterLogin("admin@example.com", "Admin123"));
    }

    @Test
    public void oneCompanyOpensShellAndSavedLoginIsFilledNextTime() {
        Base_Startup_Login_Navigation_Activity activity = startShell();
        typeLogin(activity, "operator@example.com", "Operator123");
        Intent next = waitForNextScreen(activity);
        assertEquals(Base_Logined_Global_NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ACME PARKING", StaticData.Global_Data.Get_Current_Company().CompanyName);

        // A second login screen is filled from the credentials saved by the successful login
        // above.
        Base_Startup_Login_Navigation_Activity again = startShell();
        assertEquals("operator@example.com", ((EditText) again.findViewById(R.id.Txt_LoginUserName)).getText().toString());
        assertEquals("Operator123", ((EditText) again.findViewById(R.id.Txt_LoginPassword)).getText().toString());
    }

    @Test
    public void severalCompaniesAreSearchedAndChosenAndBackLogsOut() {
        Base_Startup_Login_Navigation_Activity activity = startShell();
        typeLogin(activity, "admin@example.com", "Admin123");
        Intent next = waitForNextScreen(activity);
        assertEquals(Company_Select_Fragment_Main.class.getName(), next.getComponent().getClassName());

        // Built from the intent the login screen started, so whatever that intent carries reaches
        // the picker.
        Company_Select_Fragment_Main select = Robolectric.buildActivity(Company_Select_Fragment_Main.class, next).setup().get();
        RecyclerView list = select.findViewById(R.id.Recycle_Company_Select_List);
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) select.findViewById(R.id.Txt_CompanySelect_FindCompany)).setText("harbor");
        // Lowercase "harbor" leaves one of the 2 companies, the uppercase one chosen below.
        assertEquals(1, list.getAdapter().getItemCount());
        // Measure and layout make the RecyclerView create view holders; without them
        // findViewHolderForAdapterPosition finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Btn_Company_Select_Button).performClick();
        assertEquals("HARBOR RESIDENCES", StaticData.Global_Data.Get_Current_Company().CompanyName);
        assertEquals(Base_Logined_Global_NavigationActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        // Back from the picker returns to login and empties the token.
        select.onBackPressed();
        assertEquals(Base_Startup_Login_Navigation_Activity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", StaticData.AuthTokenData);
    }

    @Test
    public void loginAnswerAfterRotationLeavesTheNewScreenWorking() {
        ActivityController<Base_Startup_Login_Navigation_Activity> controller = Robolectric.buildActivity(Base_Startup_Login_Navigation_Activity.class).setup();
        typeLogin(controller.get(), "operator@example.com", "Operator123");
        // Recreated while the login answer is still pending; after a second's wait the new
        // instance must stay open and still be able to log in.
        controller.recreate();
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertFalse(controller.get().isFinishing());
        typeLogin(controller.get(), "operator@example.com", "Operator123");
        assertEquals(Base_Logined_Global_NavigationActivity.class.getName(), waitForNextScreen(controller.get()).getComponent().getClassName());
    }

    @Test
    public void serverVersionIsComparedPartByPart() {
        // Parts compared one by one: 1 = 1 and then 3 < 4 against the installed 1.4, so the server
        // version is older and login goes through.
        server.setAppVersion("1,3,9");
        Base_Startup_Login_Navigation_Activity activity = startShell();
        typeLogin(activity, "operator@example.com", "Operator123");
        assertEquals(Base_Logined_Global_NavigationActivity.class.getName(), waitForNextScreen(activity).getComponent().getClassName());
    }
}
