/*
 * Hosts the start-up and login screens in a drawer layout under a toolbar, and shows internet and
 * server reachability as two toolbar icons. onCreate builds the toolbar before the drawer, because
 * the drawer toggle is bound to that toolbar. Creating the options menu captures the two icon
 * items and starts a repeating connection check on a Handler; each run reads device connectivity
 * and, when online, pings the server asynchronously and sets the server icon from the reply.
 * Drawer items open external links, switch language by restarting this activity, or swap a
 * fragment into the content host. Each onStart asks in one batch for whichever listed permissions
 * are not yet granted.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.activity.MobileApp.DeviceHardwareInfo_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.tools.Connections.InternetUtility;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Common.CommonService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Base_Startup_Login_Navigation_Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //UI Objects
    public DrawerLayout Navigation_Drawer;                       //UI of The Navigation Drawer
    /**
     * Its listener is this activity, so drawer clicks arrive in onNavigationItemSelected.
     */
    public NavigationView Navigation_Drawer_View;                //UI of the Navigation View
    /**
     * Ties the toolbar's navigation icon to the drawer's open and closed state; CloseDrawer
     * re-syncs it after closing.
     */
    public ActionBarDrawerToggle Navigation_Drawer_Toggle_Button; //UI of  The Toggle Button Of The Navigation Drawer

    private Toolbar Top_Nav_Bar;                                  //UI Of The Top Nav BAR

    /**
     * Both icon items stay null until onCreateOptionsMenu runs; the connection check touches them,
     * which is why that check is first scheduled from there and not from onCreate.
     */
    private MenuItem Img_WifiLive;                                //UI Of The Top Nav Bar Menu Items
    private MenuItem Img_ServerLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied to the window before the layout is set.
        ScreenManager.SetFullScreen(this, getWindow());

        setContentView(R.layout.activity_base_startup_login_navigation_layout);
        // Must follow setContentView because it looks the toolbar up in that layout, and must
        // precede SetupNavigation because the drawer toggle needs Top_Nav_Bar.
        SetupToolBar();
        SetupNavigation();
    }

    private void SetupToolBar() {
        //UI Initialize To Toolbar
        Top_Nav_Bar = findViewById(R.id.appbar_base_startup_login_toolbar);
        setSupportActionBar(Top_Nav_Bar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.brisaro_name);
        }

        // Both connection icons route here to a manual re-check.
        Top_Nav_Bar.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    private void SetupNavigation() {
        //UI Initialize To Navigation Drawer
        Navigation_Drawer = findViewById(R.id.activity_base_startup_login_drawer_layout);

        //UI Initialize To Navigation View
        Navigation_Drawer_View = findViewById(R.id.activity_base_startup_login_navigation_view);
        Navigation_Drawer_View.setNavigationItemSelectedListener(this);

        // The header is the first view of the navigation view; its company and user name lines are
        // hidden on these pre-login screens.
        View Drawer_Header = Navigation_Drawer_View.getHeaderView(0);
        TextView Header_Company_Name = Drawer_Header.findViewById(R.id.Txt_HeaderCompanyName);
        TextView Header_User_Name = Drawer_Header.findViewById(R.id.Txt_Header_UserName);
        Header_Company_Name.setVisibility(View.GONE);
        Header_User_Name.setVisibility(View.GONE);

        // The two string resources are the accessibility descriptions the toggle announces on open
        // and close.
        Navigation_Drawer_Toggle_Button = new ActionBarDrawerToggle(this, Navigation_Drawer, Top_Nav_Bar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        //Add Drawer Toggle To Drawer
        Navigation_Drawer.addDrawerListener(Navigation_Drawer_Toggle_Button);

        //Synchronize the drawer toggle
        Navigation_Drawer_Toggle_Button.syncState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("Activity lifecycle", "onStop");
    }

    @Override
    protected void onDestroy() {
        // The connection check reschedules itself, so it is removed with the activity.
        ConnectionControlTimer.removeCallbacks(ConnectionControlRunnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open drawer; only when nothing was closed does the system
        // handle it, such as leaving the activity or popping a fragment.
        if (!CloseDrawer()) {
            super.onBackPressed(); //Giveback to System
        }
    }

    /**
     * Returns true when it closed the drawer, so callers know the event was consumed.
     */
    private boolean CloseDrawer() {
        if (Navigation_Drawer.isDrawerOpen(GravityCompat.START)) {
            Navigation_Drawer.closeDrawer(GravityCompat.START);
            Navigation_Drawer_Toggle_Button.syncState();
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tool_menu_with_startup_login, menu);

        // Items are taken by position: index 0 must be the server icon and index 1 the internet
        // icon, matching the order in the menu resource.
        Img_ServerLive = menu.getItem(0);
        Img_WifiLive = menu.getItem(1);

        // The first check runs almost at once; the runnable then reschedules itself. The menu can
        // be created again, which posts the runnable another time.
        ConnectionControlTimer.postDelayed(ConnectionControlRunnable, 1);

        return true;
    }

    /**
     * Bound to the looper of the thread that builds the activity, so the runnable and its icon
     * updates run on that thread.
     */
    Handler ConnectionControlTimer = new Handler(Looper.myLooper());
    // Re-checks internet and server connection once a minute
    Runnable ConnectionControlRunnable = new Runnable() {
        @Override
        public void run() {
            CheckInternetAndServerConnection();
            // Posting again after each check is what makes the check periodic; removing the
            // callback in onDestroy ends the loop.
            ConnectionControlTimer.postDelayed(this, 60 * 1000);
        }
    };

    /**
     * The internet icon is set from the device's own connectivity; the server check is still
     * called with false so the server icon is also shown as down when offline.
     */
    protected void CheckInternetAndServerConnection(){
        try {
            if (InternetUtility.IsConnectedInternet(this)) {
                Img_WifiLive.setIcon(R.drawable.internet_connection_live_2);
                CheckServerConnection(true);
            } else {
                Img_WifiLive.setIcon(R.drawable.internet_connection_notlive);
                CheckServerConnection(false);
            }
        }catch (Exception Ex){
            // The catch covers only the synchronous part; the ping reply arrives later in the
            // callback, outside this try.
            Log.e("CheckInternetConnection", Ex.getMessage());
        }
    }

    /**
     * Without internet no request is made and the server icon goes straight to down.
     */
    protected void CheckServerConnection(boolean HasDeviceInternet) {
        try {
            if (HasDeviceInternet) {
                // The call is queued asynchronously; the icon changes only when onResponse or
                // onFailure fires.
                CommonService.Ping().enqueue(new Callback<ResponseModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                        // The server counts as live only when all three hold: a body exists, the
                        // call succeeded and the status is exactly 200. For example a 204 or a 500
                        // reply sets the icon to down.
                        if (response.body() != null && response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                            // A reachable server that answers Data false is shown as down and also
                            // raises a long toast, unlike the other down cases, which stay silent.
                            if (!response.body().Data) {
                                OttoToast.makeText(getWindow().getContext(), R.string.sunucuya_erisim_reddedildi, Toast.LENGTH_LONG).show();
                                SetServiceState(false);
                            }else {
                                SetServiceState(true);
                            }
                        }else {
                            SetServiceState(false);
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                        // Network errors and timeouts land here and show the server as down.
                        SetServiceState(false);
                    }
                });
            } else {
                SetServiceState(false);
            }
        }catch (Exception Ex){
            Log.e("CheckServerConnection", Ex.getMessage());
        }
    }

    /**
     * Sets only the server icon; the internet icon is handled in CheckInternetAndServerConnection.
     */
    private void SetServiceState(boolean ServiceState){
        if (ServiceState) {
            Img_ServerLive.setIcon(R.drawable.server_connection_live_0);
        } else {
            Img_ServerLive.setIcon(R.drawable.server_connection_not_live);
        }
    }

    public boolean onMenuItemClick(@NonNull MenuItem menuItem) {
        // Handle item selection
        if (menuItem.getItemId() == R.id.Tool_Main_ServerLive) {
            CheckInternetAndServerConnection();
        } else if (menuItem.getItemId() == R.id.Tool_Main_WifiLive) {
            CheckInternetAndServerConnection();
        }
        // Returns true for every item, marking any toolbar click as handled.
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Stays null for link and language items, so only the hardware info item reaches the
        // fragment transaction.
        Fragment selectedFragment = null;
        try {
            //Navigation Selected Activity
            if (id == R.id.Nav_Main_AppInfo) {
                // Each link opens in whatever app handles a view intent for that address, leaving
                // this activity in the back stack.
                Intent Main_Intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-vendor.example/mobile-access-app"));
                Main_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Main_Intent);
            } else if (id == R.id.Nav_Main_Help) {
                Intent Main_Intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-vendor.example/help"));
                Main_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Main_Intent);
            } else if (id == R.id.Nav_Main_Manuel_Update) {
                Intent Main_Intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brisaro.cozumarge.ottopanelandroid&hl=tr&gl=US"));
                Main_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Main_Intent);
            } else if (id == R.id.Nav_Main_Social) {
                Intent Main_Intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@ExampleVendorChannel"));
                Main_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Main_Intent);
            } else if (id == R.id.nav_lang_tr) {
                // SetLang finishes this activity; the CloseDrawer call below still runs on the
                // finishing instance.
                SetLang("tr");
            } else if (id == R.id.nav_lang_en) {
                SetLang("en");
            } else if (id == R.id.Nav_Main_HardwareInfo) {
                selectedFragment = new DeviceHardwareInfo_Fragment();
            }

            CloseDrawer();

            //Navigation Selected Fragment
            if (selectedFragment != null) {
                // The fragment replaces whatever is in the content host, and the back stack entry
                // is named by the item id as text, so a back press restores the previous content.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.nav_host_fragment_content_startup_login, selectedFragment)
                        .addToBackStack(String.valueOf(id))
                        .commit();
                // Only fragment items are marked checked and return true; link and language items
                // fall through to false and stay unchecked.
                item.setChecked(true);
                return true;
            }
        } catch (Exception Ex) {
            Log.e("MainNavSelected", Ex.getMessage());
        }

        // Also reached when any step above throws, after the message is logged.
        return false;
    }

    /**
     * Changes the locale of this activity's resources, then restarts the activity so its layout
     * and strings are loaded again in that language.
     */
    private void SetLang(String languageCode) {
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The code is used bare, so "tr" and "en" give locales with no country part.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        Intent intent = new Intent(this, Base_Startup_Login_Navigation_Activity.class);
        // The old instance is finished before the new one starts; its onDestroy stops the old
        // connection timer, and the new instance starts its own when its menu is created.
        finish();
        startActivity(intent);

    }

    /**
     * Runs on every start, so permissions that are still not granted are asked for again each time
     * the activity returns to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Below API 23 permissions are granted at install and no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // API 23
            List<String> requestPermissions = new ArrayList<>();
            int checkSelfInphonestatePermission = PackageManager.PERMISSION_GRANTED;
            // From API 30 too READ_PHONE_STATE is asked for: the precise phone state permission is
            // granted to system apps only, and the app reads no precise phone state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                checkSelfInphonestatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
                if (checkSelfInphonestatePermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
                }
            } else {
                checkSelfInphonestatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
                if (checkSelfInphonestatePermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
                }
            }
            int checkSelfInternetPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
            int checkSelfAccessNetworkStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
            int checkSelfWriteFilePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkSelfReadFilePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int checkSelfBT = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH);
            int checkSelfBTA = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN);
            // Defaults to granted so that below API 31 these two never enter the list; the version
            // guards on the add steps below keep the same rule.
            int checkSelfBTC = PackageManager.PERMISSION_GRANTED;
            int checkSelfBTS = PackageManager.PERMISSION_GRANTED;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                checkSelfBTC = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
                checkSelfBTS = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN);
            }

            int checkSelfVibration = ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE);
            int checkSelfWakeLoock = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);



            if (checkSelfInternetPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.INTERNET);
            }
            if (checkSelfAccessNetworkStatePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
            }
            if (checkSelfWriteFilePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfReadFilePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfBT != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.BLUETOOTH);
            }
            if (checkSelfBTA != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.BLUETOOTH_ADMIN);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && checkSelfBTC != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && checkSelfBTS != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
            }



            if (checkSelfVibration != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.VIBRATE);
            }

            if (checkSelfWakeLoock != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.WAKE_LOCK);
            }


            // An empty list means everything is granted and no dialog is shown.
            if (!requestPermissions.isEmpty()) {
                // Request code 110 must match the check in onRequestPermissionsResult, or the
                // results are passed on to the superclass instead.
                requestPermissions(requestPermissions.toArray(new String[0]), 110);
            }
        }
    }

    /**
     * Only logs each result; nothing in this class changes behaviour when a permission is denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 110)
            for (int i = 0; i < permissions.length; i++) {
                // The two arrays are parallel, so index i gives both the permission name and its
                // result; any other result value is left unlogged.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Grant Indecates 0
                    System.out.println("Permissions --> Permission Granted: " + permissions[i]);
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // Permission Denied Indecates -1
                    System.out.println("Permissions --> Permission Denied: " + permissions[i]);
                }
            }
        else {
            // Results for other request codes, such as those made by fragments, go to the default
            // handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
