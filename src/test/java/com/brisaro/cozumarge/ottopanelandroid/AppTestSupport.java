package com.brisaro.cozumarge.ottopanelandroid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Logined_Global_NavigationActivity;
import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Startup_Login_Navigation_Activity;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

/** Starts the API stand-in for a test and drives the app the way a user does. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** A fresh server with the seed data, which the app's services and downloads point at. */
    public static ApiServer startServer() throws Exception {
        Loading.Stop();
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    /** Runs the main looper (where Retrofit delivers its callbacks) until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** What a pull-down on the list does: SwipeRefreshLayout hands it to its refresh listener. */
    public static void swipeToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    public static Base_Startup_Login_Navigation_Activity startShell() {
        Base_Startup_Login_Navigation_Activity activity = Robolectric.buildActivity(Base_Startup_Login_Navigation_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return activity;
    }

    /** Types the user name and password into the login screen and taps Login. */
    public static void typeLogin(Activity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.Txt_LoginUserName)).setText(email);
        ((EditText) activity.findViewById(R.id.Txt_LoginPassword)).setText(password);
        activity.findViewById(R.id.Btn_Login).performClick();
    }

    /** Waits until the activity has finished, or a toast has been shown, and gives the next screen's intent. */
    public static Intent waitForNextScreen(Activity activity) {
        idleUntil(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        assertTrue("no next screen; toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs a one-company user in through the login screen and opens the logged-in shell. */
    public static Base_Logined_Global_NavigationActivity logInToShell(String email, String password) {
        Base_Startup_Login_Navigation_Activity start = startShell();
        typeLogin(start, email, password);
        Intent next = waitForNextScreen(start);
        Base_Logined_Global_NavigationActivity shell = Robolectric.buildActivity(Base_Logined_Global_NavigationActivity.class, next).setup().get();
        idleUntil(() -> !Loading.IsOpened);
        return shell;
    }
}
