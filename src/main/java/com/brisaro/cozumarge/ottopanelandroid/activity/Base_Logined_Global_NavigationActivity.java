/*
 * After login, this activity shows the drawer's screens one at a time in a single content
 * container, checks internet and server reachability once a minute into two toolbar icons, and
 * logs out behind a yes/no dialog. It also runs the one Bluetooth link to a panel. A connect click
 * builds a fresh handler and BlueTooth_Management_Service, and every command is guarded by a
 * timeout on Panel_Timer. Incoming bytes are cut into newline-ended answers, which
 * Panel_Answer_Received routes by the device's Last_Command_Type after clearing that command and
 * its timeout. Rows, relays and sync data are shared through StaticData lists indexed by device
 * position. Release_Connection resets the link state on timeouts, failed or lost links, refused
 * answers, disconnect clicks and logout.
 */
package com.brisaro.cozumarge.ottopanelandroid.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_AdvancedSetting_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_List_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Device_Setting_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Main_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Devices.Person_Sync_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.MobileApp.MobileAppVersionInfo_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.PersonFilter_List_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_List_Screen_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.activity.Persons.Person_Multi_Record_Fragment;
import com.brisaro.cozumarge.ottopanelandroid.databinding.ActivityBaseLoginedGlobalNavigationLayoutBinding;
import com.brisaro.cozumarge.ottopanelandroid.databinding.NavigationDrawerMenuHeaderBinding;
import com.brisaro.cozumarge.ottopanelandroid.deviceManagement.Panel_Commands;
import com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Command_Type;
import com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Handler_Data;
import com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Management_Service;
import com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Static_Data;
import com.brisaro.cozumarge.ottopanelandroid.tools.Connections.InternetUtility;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.ServiceExtensions;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.Loading;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.ScreenManager;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ApiResultType;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters.Device_MainScreen_Relay_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonDeviceDataSyncStateDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonSyncDataDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Common.CommonService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices.DeviceService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons.PersonService;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User.UserService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The navigation shell after login: the drawer opens the company's screens in
 * nav_host_fragment_content_logined_global, the toolbar reports internet and server state and logs
 * out. It also owns the Bluetooth link to the panels that the main screen's rows use.
 */
public class Base_Logined_Global_NavigationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //UI Objects
    private ActivityBaseLoginedGlobalNavigationLayoutBinding Global_Binding;
    /**
     * Ties the toolbar's home button to the drawer; CloseDrawer resyncs its icon after closing the
     * drawer from code.
     */
    public ActionBarDrawerToggle Navigation_Drawer_Toggle_Button;

    /**
     * Both items stay null until onCreateOptionsMenu has run; the connection timer is first posted
     * there, so its checks find them set.
     */
    private MenuItem Img_ServerLive;
    private MenuItem Img_WifiLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenManager.SetFullScreen(this, getWindow());

        Global_Binding = ActivityBaseLoginedGlobalNavigationLayoutBinding.inflate(getLayoutInflater());
        setContentView(Global_Binding.getRoot());
        // SetupNavigation builds the drawer toggle on the toolbar that SetupToolBar has already
        // made the action bar, so this order is kept.
        SetupToolBar();
        SetupNavigation();

        // The adapter is null on a device without Bluetooth; Btn_Connect_DisConnect_Device_OnClick
        // checks for that before any connect.
        BlueTooth_Static_Data.BL_Adapter = BluetoothAdapter.getDefaultAdapter();

        // The main screen is the first screen; a recreated activity keeps its restored fragments.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_host_fragment_content_logined_global, new Main_Screen_Fragment())
                    .commit();
            // Marks the drawer entry that matches the screen just shown.
            Global_Binding.activityBaseLoginedGlobalNavigationView.setCheckedItem(R.id.Nav_ProcessScreen);
        }
    }

    private void SetupToolBar() {
        setSupportActionBar(Global_Binding.appbarBaseLoginedGlobalToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.brisaro_name);
        }

        // Toolbar item clicks (connection icons and logout) are routed to onMenuItemClick.
        Global_Binding.appbarBaseLoginedGlobalToolbar.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    private void SetupNavigation() {
        Global_Binding.activityBaseLoginedGlobalNavigationView.setNavigationItemSelectedListener(this);

        NavigationDrawerMenuHeaderBinding Header_Binding = NavigationDrawerMenuHeaderBinding.bind(Global_Binding.activityBaseLoginedGlobalNavigationView.getHeaderView(0));
        // The header reads the company and user from StaticData.Global_Data, so login must have
        // filled both before this activity starts.
        Header_Binding.TxtHeaderCompanyName.setText(getString(R.string.firma_format, StaticData.Global_Data.Get_Current_Company().CompanyName));
        Header_Binding.TxtHeaderUserName.setText(getString(R.string.user_format, StaticData.Global_Data.UserInfo.Email));

        Navigation_Drawer_Toggle_Button = new ActionBarDrawerToggle(this, Global_Binding.activitiyBaseLoginedGlobalDrawerLayout, Global_Binding.appbarBaseLoginedGlobalToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        Global_Binding.activitiyBaseLoginedGlobalDrawerLayout.addDrawerListener(Navigation_Drawer_Toggle_Button);
        // Makes the toggle icon match the drawer's current open or closed state.
        Navigation_Drawer_Toggle_Button.syncState();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, then pops the screens, then leaves. Once the session
        // has ended the shell is finishing and a popped screen would load with no company.
        if (!isFinishing() && !CloseDrawer()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns whether a drawer was open and has been closed, so onBackPressed knows the Back press
     * was used up.
     */
    private boolean CloseDrawer() {
        if (Global_Binding.activitiyBaseLoginedGlobalDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            Global_Binding.activitiyBaseLoginedGlobalDrawerLayout.closeDrawer(GravityCompat.START);
            Navigation_Drawer_Toggle_Button.syncState();
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tool_menu_with_logined_global, menu);
        Img_ServerLive = menu.findItem(R.id.Tool_ServerLive);
        Img_WifiLive = menu.findItem(R.id.Tool_WifiLive);

        // As in the startup shell: first check right after the menu exists, then once a minute.
        ConnectionControlTimer.removeCallbacks(ConnectionControlRunnable);
        // onCreateOptionsMenu can run more than once, so the pending check is removed first;
        // without that a second once-a-minute chain would start. The 1 ms delay runs the first
        // check right after the menu is in place.
        ConnectionControlTimer.postDelayed(ConnectionControlRunnable, 1);
        return true;
    }

    /**
     * Runs on the main looper so the icon updates happen on the UI thread.
     */
    Handler ConnectionControlTimer = new Handler(Looper.getMainLooper());
    Runnable ConnectionControlRunnable = new Runnable() {
        @Override
        public void run() {
            CheckInternetAndServerConnection();
            // The runnable reposts itself every 60 000 ms; only onDestroy ends the chain.
            ConnectionControlTimer.postDelayed(this, 60 * 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the loop so no later check touches the menu of a destroyed activity.
        ConnectionControlTimer.removeCallbacks(ConnectionControlRunnable);
        super.onDestroy();
    }

    /**
     * Any exception, such as the menu items still being null, is only logged; the icons then keep
     * their last state.
     */
    protected void CheckInternetAndServerConnection() {
        try {
            if (InternetUtility.IsConnectedInternet(this)) {
                Img_WifiLive.setIcon(R.drawable.internet_connection_live_2);
                CheckServerConnection();
            } else {
                Img_WifiLive.setIcon(R.drawable.internet_connection_notlive);
                // Without internet the server is shown as down and no ping is sent.
                SetServiceState(false);
            }
        } catch (Exception Ex) {
            Log.e("CheckInternetConnection", String.valueOf(Ex.getMessage()));
        }
    }

    private void CheckServerConnection() {
        CommonService.Ping().enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                // A body, a success status and exactly 200 are all needed; any other answer shows
                // the server as down.
                if (response.body() != null && response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    // Data false means the server answered but refused this client, so the user
                    // gets a toast as well as the down icon.
                    if (!response.body().Data) {
                        OttoToast.makeText(getWindow().getContext(), R.string.sunucuya_erisim_reddedildi, Toast.LENGTH_LONG).show();
                        SetServiceState(false);
                    } else {
                        SetServiceState(true);
                    }
                } else {
                    SetServiceState(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                SetServiceState(false);
            }
        });
    }

    private void SetServiceState(boolean ServiceState) {
        Img_ServerLive.setIcon(ServiceState ? R.drawable.server_connection_live_0 : R.drawable.server_connection_not_live);
    }

    /**
     * Returns true for every item, so each click counts as handled; ids not listed here do
     * nothing.
     */
    public boolean onMenuItemClick(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.Tool_ServerLive || id == R.id.Tool_WifiLive) {
            CheckInternetAndServerConnection();
        } else if (id == R.id.Tool_LogOut) {
            LogOut_Question();
        }
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Stays null for the update and logout entries, which act without changing the screen.
        Fragment selectedFragment = null;

        if (id == R.id.Nav_ProcessScreen) {
            selectedFragment = new Main_Screen_Fragment();
        } else if (id == R.id.Nav_DeviceList) {
            selectedFragment = new Device_List_Screen_Fragment();
        } else if (id == R.id.Nav_Person_List) {
            selectedFragment = new Person_List_Screen_Fragment();
        } else if (id == R.id.Nav_PersonMulti_Record) {
            selectedFragment = new Person_Multi_Record_Fragment();
        } else if (id == R.id.Nav_Filter_List) {
            selectedFragment = new PersonFilter_List_Screen_Fragment();
        } else if (id == R.id.Nav_App_Info) {
            selectedFragment = new MobileAppVersionInfo_Fragment();
        } else if (id == R.id.Nav_Logined_Manuel_Update) {
            // Opens the store page in another app; no screen of this activity changes.
            Intent Main_Intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brisaro.cozumarge.ottopanelandroid&hl=tr&gl=US"));
            Main_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(Main_Intent);
        } else if (id == R.id.Nav_LogOut) {
            LogOut_Question();
        }

        // The drawer closes after any selection, including update and logout.
        CloseDrawer();

        if (selectedFragment != null) {
            // The menu id, as text, names the back stack entry; only fragment entries are marked
            // checked and return true.
            Show_Fragment(selectedFragment, String.valueOf(id));
            item.setChecked(true);
            return true;
        }
        return false;
    }

    /**
     * Shows the screen in the content area; Back (and a fragment's own onBackPressed) returns to
     * the one before.
     */
    private void Show_Fragment(Fragment fragment, String BackStackName) {
        // replace keeps one screen in the container; the replaced screen comes back from the back
        // stack on Back.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.nav_host_fragment_content_logined_global, fragment)
                .addToBackStack(BackStackName)
                .commit();
    }

    private void LogOut_Question() {
        // LogOut runs only if the user answers yes.
        Ask_Process_Question(R.string.logout_question, this::LogOut);
    }

    private void Ask_Process_Question(int Question, Runnable Process) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.islem_onayi);
        // The content view is inflated with no parent because the dialog attaches it itself.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.design_otto_dialog_content_view, null);
        ((TextView) dialogView.findViewById(R.id.Txt_Dialog_Content_Message)).setText(Question);
        builder.setView(dialogView);
        // Process runs on the UI thread from the dialog's yes button; no just dismisses.
        builder.setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> Process.run());
        builder.setNegativeButton(getString(R.string.no), (dialogInterface, i) -> dialogInterface.dismiss());
        builder.show();
    }

    /**
     * The server ends the token; whatever it answers, the app's session ends here too.
     */
    private void LogOut() {
        // The panel link is released before the server call, so no Bluetooth answer or timeout
        // fires while the session ends.
        Release_Connection();
        Loading.ChangeMessage(this, R.string.please_wait);
        UserService.LogOut().enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                Loading.Stop();
                // The same ending on success and on failure, so the user always gets back to the
                // login form.
                StaticData.LogOutProcess_SetValues_And_Open_Login_Form(Base_Logined_Global_NavigationActivity.this, null);
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                Loading.Stop();
                StaticData.LogOutProcess_SetValues_And_Open_Login_Form(Base_Logined_Global_NavigationActivity.this, null);
            }
        });
    }

    //region Bluetooth panel
    /**
     * A panel that does not answer a command in this time is taken as lost; SF (SD format) is the
     * slowest command.
     */
    private static final int PANEL_ANSWER_TIMEOUT_MS = 10000;
    // Mesajları alan handler; bırakılan bağlantının geç gelen mesajları için null'lanır
    private Handler BlueTooth_UI_Handler = null;
    // Cevap zaman aşımı ve otomatik kapanan rölelerin zamanlayıcısı
    private final Handler Panel_Timer = new Handler(Looper.getMainLooper());
    // Panelden gelen, henüz satır sonu gelmemiş cevap parçası
    private final StringBuilder Panel_Answer_Buffer = new StringBuilder();
    // Son dokunulan röle butonu; cevap gelince yalnızca o röle yeniden çizilir
    private View Process_Relay_View = null;

    // No answer in time, a failed connect or a refused C: the link is dropped
    private final Runnable Panel_Connection_Failed = () -> {
        // Loading is stopped before the toast so the message is not hidden behind it.
        Loading.Stop();
        OttoToast.makeText(this, R.string.panel_baglantisi_yapilamadi, Toast.LENGTH_LONG).show();
        Release_Connection();
    };

    private Handler Create_BlueTooth_UI_Handler() {
        // A new handler is made for each connect. handleMessage compares itself with the current
        // BlueTooth_UI_Handler, so messages from a released or replaced link, whose handler no
        // longer matches, are dropped; a message without data is dropped too.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                BlueTooth_Handler_Data Data = msg.getData().getParcelable(BlueTooth_Handler_Data.DATA_BUNDLE_KEY);
                if (this == BlueTooth_UI_Handler && Data != null) {
                    BlueTooth_Message_Received(Data);
                }
            }
        };
    }

    private DeviceMainScreenDto Device_At(int DevicePosition) {
        // Gives null for -1 or a position past the list's end, for example position 5 when only 3
        // devices are listed.
        return DevicePosition >= 0 && DevicePosition < StaticData.DeviceMainScreenDtoList.size() ? StaticData.DeviceMainScreenDtoList.get(DevicePosition) : null;
    }

    private int Connected_Device_Position() {
        // Gives -1 before any connect. Release_Connection leaves BL_Manager set, so this can name
        // the last panel; Is_Device_Connected's other checks decide whether that link is live.
        return BlueTooth_Static_Data.BL_Manager == null ? -1 : BlueTooth_Static_Data.BL_Manager.DeviceListPosition;
    }

    /**
     * True when this row's panel holds the link; otherwise the user is told.
     */
    private boolean Is_Device_Connected(int DevicePosition) {
        DeviceMainScreenDto Device = Device_At(DevicePosition);
        // All four checks are needed. The handler is null once the link is released, and the
        // position check stops a tap on row 0 from acting while row 2 holds the link.
        if (Device != null && Device.Device_BlueTooth_Is_Connected && BlueTooth_UI_Handler != null && Connected_Device_Position() == DevicePosition) {
            return true;
        }
        OttoToast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
        return false;
    }

    private void Refresh_Device_Row(int DevicePosition) {
        // Skipped when no adapter exists yet or the position no longer points at a device.
        if (StaticData.DeviceListAdapter != null && Device_At(DevicePosition) != null) {
            StaticData.DeviceListAdapter.notifyItemChanged(DevicePosition);
        }
    }

    /**
     * Rebinds only the touched relay, in place: rebinding the whole row would replace the pressed
     * button and cancel a press-to-open touch.
     */
    private void Refresh_Relay_View(View RelayView, int RelayId) {
        ViewParent Parent = RelayView == null ? null : RelayView.getParent();
        // Walks up from the button to the nearest RecyclerView, which is the row's own relay list,
        // not the outer device list.
        while (Parent != null && !(Parent instanceof RecyclerView)) {
            Parent = Parent.getParent();
        }
        if (Parent != null && ((RecyclerView) Parent).getAdapter() instanceof Device_MainScreen_Relay_List_DataAdapter) {
            Device_MainScreen_Relay_List_DataAdapter Adapter = (Device_MainScreen_Relay_List_DataAdapter) ((RecyclerView) Parent).getAdapter();
            // Gives -1 when the relay is not in that adapter, and then nothing is redrawn.
            int Position = StaticData.Get_Relay_Position_From_Id(RelayId, Adapter);
            if (Position > -1) {
                // Passing the relay id as a payload lets the adapter bind the item partially
                // rather than fully.
                Adapter.notifyItemChanged(Position, RelayId);
            }
        }
    }

    private void Send_Panel_Command(int DevicePosition, BlueTooth_Command_Type CommandType, byte[] Command) {
        // Set before sending so the answer can be matched to this command; the caller must pass a
        // valid position, as get is used directly.
        StaticData.DeviceMainScreenDtoList.get(DevicePosition).Last_Command_Type = CommandType;
        // Each command gets a fresh 10 s window; an earlier pending timeout is removed first so it
        // cannot fire during this one.
        Panel_Timer.removeCallbacks(Panel_Connection_Failed);
        Panel_Timer.postDelayed(Panel_Connection_Failed, PANEL_ANSWER_TIMEOUT_MS);
        // BL_Manager must already exist; callers check Is_Device_Connected first.
        BlueTooth_Static_Data.BL_Manager.Send_Data_To_Device(Command);
    }

    /**
     * After the work of a row's screen is done, that screen is closed if it is still shown.
     */
    private void Close_Device_Screen(Class<? extends Fragment> ScreenClass) {
        // Pops only when the shown screen is of this class, so a user who has moved to another
        // screen is not sent back.
        if (ScreenClass.isInstance(getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_logined_global))) {
            getSupportFragmentManager().popBackStack();
        }
    }

    private void Show_Service_Error(Response<?> response) {
        Loading.Stop();
        // 403 gets the access message, 401 shows nothing here, and any other code gets the general
        // error.
        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            OttoToast.makeText(this, R.string.user_acces_not, Toast.LENGTH_LONG).show();
        } else if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
            OttoToast.makeText(this, R.string.process_error, Toast.LENGTH_LONG).show();
        }
    }

    public void Btn_Connect_DisConnect_Device_OnClick(int DevicePosition) {
        DeviceMainScreenDto Device = Device_At(DevicePosition);
        if (Device == null) {
            return;
        }
        // A tap on the connected row's button disconnects it instead.
        if (Device.Device_BlueTooth_Is_Connected) {
            Release_Connection();
            return;
        }
        if (BlueTooth_Static_Data.BL_Adapter == null) {
            OttoToast.makeText(this, R.string.bluetooth_notfound, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BlueTooth_Static_Data.BL_Adapter.isEnabled()) {
            OttoToast.makeText(this, R.string.bluetooth_kapali, Toast.LENGTH_SHORT).show();
            return;
        }
        // Trimmed and uppercased because checkBluetoothAddress accepts only uppercase hex in colon
        // form; a null address becomes empty and fails the check.
        String MacAddress = Device.DeviceMacAddress == null ? "" : Device.DeviceMacAddress.trim().toUpperCase(Locale.ROOT);
        if (!BluetoothAdapter.checkBluetoothAddress(MacAddress)) {
            OttoToast.makeText(this, R.string.panele_ait_mac_adresi_hatali_lutfen_panelin_bluetooth_mac_adresini_dogru_giriniz, Toast.LENGTH_LONG).show();
            return;
        }
        // Tek bağlantı var: başka bir panel bağlıysa önce o bırakılır
        Release_Connection();
        Loading.ChangeMessage(this, R.string.panele_baglaniyor_lutfen_bekleyin);
        try {
            // The handler is created before the manager, so the manager posts to the handler that
            // is current now.
            BlueTooth_UI_Handler = Create_BlueTooth_UI_Handler();
            // Paneller eşleştirilmiş SPP cihazlarıdır: güvenli RFCOMM soketi
            BlueTooth_Static_Data.BL_Manager = new BlueTooth_Management_Service(BlueTooth_UI_Handler, DevicePosition, BlueTooth_Static_Data.BL_Adapter.getRemoteDevice(MacAddress), true);
            // Set before connecting so a stray answer during the connect is matched against
            // CONNECT_DEVICE; MESSAGE_CONNECTED sets it again when it sends C.
            Device.Last_Command_Type = BlueTooth_Command_Type.CONNECT_DEVICE;
            // The wait covers the socket connect and the panel's answer to C alike.
            Panel_Timer.postDelayed(Panel_Connection_Failed, PANEL_ANSWER_TIMEOUT_MS);
            // The outcome arrives later as a handler message: connected, failed or lost.
            BlueTooth_Static_Data.BL_Manager.Connect_To_Device();
        } catch (SecurityException Ex) {
            Log.e("BlueToothConnect", String.valueOf(Ex.getMessage()));
            Panel_Connection_Failed.run();
        }
    }

    private void BlueTooth_Message_Received(BlueTooth_Handler_Data Data) {
        DeviceMainScreenDto Device = Device_At(Data.DevicePosition);
        switch (Data.BluetoothMessageType) {
            case MESSAGE_CONNECTED:
                // A fresh link starts with an empty buffer so no leftover bytes join the first
                // answer.
                Panel_Answer_Buffer.setLength(0);
                Loading.ChangeMessage(this, R.string.bluetooth_baglandi_panel_baglaniyor);
                // The socket is open; the panel is now asked for its session, and its answer goes
                // to Connect_Answer_Received.
                Send_Panel_Command(Data.DevicePosition, BlueTooth_Command_Type.CONNECT_DEVICE, Panel_Commands.Connect_Command(Data.DevicePosition));
                break;
            case MESSAGE_READ:
                Panel_Data_Received(Data.DevicePosition, Data.Read_Or_Write_Data);
                break;
            case MESSAGE_CONNECTION_FAILED:
                Panel_Connection_Failed.run();
                break;
            case MESSAGE_CONNECTION_LOST:
                Loading.Stop();
                // The device's name goes into the message, or an empty text when the row is gone.
                OttoToast.makeText(this, getString(R.string.s_panel_baglantisi_koptu, Device == null ? "" : Device.Name), Toast.LENGTH_LONG).show();
                Release_Connection();
                break;
            default:
                // Other messages, such as state changes, are only logged.
                Log.d(BlueTooth_Static_Data.BT_LOG_TAG, "State: " + Data.BluetoothState);
                break;
        }
    }

    /**
     * Reads arrive in pieces of any size; each newline-ended line is one answer of the panel.
     */
    private void Panel_Data_Received(int DevicePosition, byte[] Read_Data) {
        if (Read_Data == null) {
            return;
        }
        int Length = 0;
        // The read buffer can be larger than the data, with zero bytes after it; only the bytes
        // before the first zero are kept. For 'O', '\n', 0, 0 the length is 2.
        while (Length < Read_Data.length && Read_Data[Length] != 0) {
            Length++;
        }
        Panel_Answer_Buffer.append(new String(Read_Data, 0, Length, StandardCharsets.UTF_8));
        int LineEnd;
        // Handles several answers in one read and keeps a trailing piece. Buffer "O\nE" gives the
        // answer "O" and keeps "E" until its newline arrives.
        while ((LineEnd = Panel_Answer_Buffer.indexOf("\n")) > -1) {
            String Answer = Panel_Answer_Buffer.substring(0, LineEnd).trim();
            Panel_Answer_Buffer.delete(0, LineEnd + 1);
            // Blank lines, such as a lone "\r", are skipped after trim. A null handler means an
            // earlier answer in this read released the link, so the remaining lines are dropped.
            if (!Answer.isEmpty() && BlueTooth_UI_Handler != null) {
                Panel_Answer_Received(DevicePosition, Answer);
            }
        }
    }

    /**
     * The answer belongs to the device's last command; it goes to the screen that sent it.
     */
    private void Panel_Answer_Received(int DevicePosition, String Answer) {
        DeviceMainScreenDto Device = Device_At(DevicePosition);
        // An answer with no pending command, such as a second answer to the same command, is
        // ignored.
        if (Device == null || Device.Last_Command_Type == BlueTooth_Command_Type.NO_COMMAND) {
            return;
        }
        BlueTooth_Command_Type CommandType = Device.Last_Command_Type;
        // Clearing the command and the timeout before dispatch means each command gets one answer,
        // and the timeout cannot drop the link while the answer is handled.
        Device.Last_Command_Type = BlueTooth_Command_Type.NO_COMMAND;
        Panel_Timer.removeCallbacks(Panel_Connection_Failed);

        switch (CommandType) {
            case CONNECT_DEVICE:
                Connect_Answer_Received(DevicePosition, Device, Answer);
                break;
            case RELAY_OPEN_CLOSE:
            case RELAY_OPEN:
            case RELAY_CLOSE:
                DeviceRelayMainScreenDto Relay = StaticData.Get_Relay_From_Id(Device.Process_Relay_Id);
                // The error text follows the direction: a close command shows the could-not-close
                // message, the others the could-not-open message.
                if (Panel_Answer_Is_Ok(Answer, CommandType == BlueTooth_Command_Type.RELAY_CLOSE ? R.string.role_kapatilamadi : R.string.role_acilamadi) && Relay != null) {
                    // Open and open-close mark the relay open, close marks it closed.
                    Relay.RelayIsOpened = CommandType != BlueTooth_Command_Type.RELAY_CLOSE;
                    if (CommandType == BlueTooth_Command_Type.RELAY_OPEN_CLOSE) {
                        // Only open-close gets a timed close; Toggle and PressOnOpen relays stay
                        // as they are until the next command.
                        Post_Relay_Auto_Close(DevicePosition, Relay);
                    }
                    // Process_Relay_View is the button touched last; only that relay is redrawn.
                    Refresh_Relay_View(Process_Relay_View, Relay.Id);
                }
                break;
            case RELAY_OPEN_CLOSE_ALL:
                if (Panel_Answer_Is_Ok(Answer, R.string.role_acilamadi)) {
                    // Every relay of the row is marked open with its own timed close, then the
                    // whole row is rebound.
                    for (DeviceRelayMainScreenDto DeviceRelay : Device.DeviceRelays) {
                        DeviceRelay.RelayIsOpened = true;
                        Post_Relay_Auto_Close(DevicePosition, DeviceRelay);
                    }
                    Refresh_Device_Row(DevicePosition);
                }
                break;
            case SAVE_SETTING:
                if (Panel_Answer_Is_Ok(Answer, R.string.islem_basarisiz)) {
                    Loading.Stop();
                    OttoToast.makeText(this, R.string.ayarlar_panele_kaydedildi, Toast.LENGTH_LONG).show();
                    Close_Device_Screen(Device_Setting_Fragment.class);
                }
                break;
            case SD_SAVE_CARD_DATA:
                if (Panel_Answer_Is_Ok(Answer, R.string.islem_basarisiz)) {
                    // Each O answer counts one saved command and sends the next; any other answer
                    // stops the chain with an error.
                    StaticData.Processed_Data_Count++;
                    Send_Next_Person_Command(DevicePosition);
                }
                break;
            case SD_CARD_FORMAT:
                if (Panel_Answer_Is_Ok(Answer, R.string.islem_basarisiz)) {
                    // Only after the panel confirms the format is the server asked to rebuild the
                    // panel's sync data.
                    Populate_Person_Sync_Data(Device);
                }
                break;
            default:
                break;
        }
    }

    private void Connect_Answer_Received(int DevicePosition, DeviceMainScreenDto Device, String Answer) {
        // Any answer other than O or A, including E or N, ends the link.
        if (!Answer.startsWith(Panel_Commands.OK_CMD) && !Answer.startsWith(Panel_Commands.ALREADY_CONNECTED)) {
            Panel_Connection_Failed.run();
            return;
        }
        // The panel names its serial number after O (or A when it was already connected).
        String PanelSerialNumber = Answer.substring(1).trim();
        // A null serial on the device is compared as an empty text, so any named panel fails to
        // match it.
        if (!PanelSerialNumber.equals(Device.SerialNumber == null ? "" : Device.SerialNumber.trim())) {
            Loading.Stop();
            OttoToast.makeText(this, getString(R.string.panel_bilgileri_eslesmiyor_seri_no_s, PanelSerialNumber), Toast.LENGTH_LONG).show();
            Release_Connection();
            return;
        }
        Loading.Stop();
        // The row is marked connected only after the serial has matched.
        Device.Device_BlueTooth_Is_Connected = true;
        // Röleler ve işlem butonları satırın detayında görünür
        Device.Device_Process_Layout_Expanded = true;
        Refresh_Device_Row(DevicePosition);

        // Only records the connect time on the server; a failure is logged and the link stays up.
        DeviceService.UpdateLastConnectionDate(Device.Id).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                if (ServiceExtensions.HttpClient_Code_Control(response, Base_Logined_Global_NavigationActivity.this) && response.body() != null && Boolean.TRUE.equals(response.body().Data)) {
                    OttoToast.makeText(Base_Logined_Global_NavigationActivity.this, R.string.son_baglanti_zamani_gncellendi, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                Log.e("UpdateLastConnectionDate", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * O is the only good answer. N means the panel has dropped the session, so the link is
     * released; E, SN (SD card not active) and anything else show ErrorMessage.
     */
    private boolean Panel_Answer_Is_Ok(String Answer, int ErrorMessage) {
        // Exact match only; answers reach here already trimmed, so surrounding spaces do not
        // matter.
        if (Answer.equals(Panel_Commands.OK_CMD)) {
            return true;
        }
        // Every failure ends the loading screen, so the caller need not stop it.
        Loading.Stop();
        if (Answer.equals(Panel_Commands.NOT_CONNECTED)) {
            OttoToast.makeText(this, R.string.not_connected, Toast.LENGTH_LONG).show();
            Release_Connection();
        } else {
            OttoToast.makeText(this, ErrorMessage, Toast.LENGTH_LONG).show();
        }
        return false;
    }

    private void Post_Relay_Auto_Close(int DevicePosition, DeviceRelayMainScreenDto Relay) {
        // Panel röleyi süresi dolunca kendisi kapatır; ekran da aynı anda kapalı gösterir
        Panel_Timer.postDelayed(() -> {
            Relay.RelayIsOpened = false;
            Refresh_Device_Row(DevicePosition);
        }, Relay.RelayTimeMs);
    }

    /**
     * The tag is the relay id. OpenClose sends RX on release (the panel closes it after its time),
     * Toggle sends RO or RC on release, PressOnOpen sends RO on press and RC on release.
     */
    public boolean Btn_Open_Close_Relay_OnTouch(View view, MotionEvent event) {
        int Action = event.getActionMasked();
        // The button's tag must hold the relay id as an Integer.
        DeviceRelayMainScreenDto Relay = StaticData.Get_Relay_From_Id((Integer) view.getTag());
        if (Relay == null) {
            // Returning true consumes every touch, so the button never gets a separate click.
            return true;
        }
        BlueTooth_Command_Type CommandType = null;
        // The default branch covers OpenClose and any other open type.
        switch (Relay.RelayOpenType()) {
            case PressOnOpen:
                if (Action == MotionEvent.ACTION_DOWN) {
                    CommandType = BlueTooth_Command_Type.RELAY_OPEN;
                } else if (Action == MotionEvent.ACTION_UP || Action == MotionEvent.ACTION_CANCEL) {
                    CommandType = BlueTooth_Command_Type.RELAY_CLOSE;
                }
                break;
            case Toggle:
                if (Action == MotionEvent.ACTION_UP) {
                    CommandType = Relay.RelayIsOpened ? BlueTooth_Command_Type.RELAY_CLOSE : BlueTooth_Command_Type.RELAY_OPEN;
                }
                break;
            default:
                if (Action == MotionEvent.ACTION_UP) {
                    CommandType = BlueTooth_Command_Type.RELAY_OPEN_CLOSE;
                }
                break;
        }
        DeviceMainScreenDto Device = StaticData.Get_Device_From_Id(Relay.DeviceId);
        // indexOf gives -1 when the device is not listed, and Is_Device_Connected then refuses it.
        int DevicePosition = StaticData.DeviceMainScreenDtoList.indexOf(Device);
        // Moves and other actions give no command. A refused PressOnOpen touch shows the toast on
        // both press and release.
        if (CommandType == null || !Is_Device_Connected(DevicePosition)) {
            return true;
        }
        Process_Relay_View = view;
        // Read back in Panel_Answer_Received to find the relay the answer is for.
        Device.Process_Relay_Id = Relay.Id;
        // RO, RC or RX bytes are built from the relay by Panel_Commands.
        Send_Panel_Command(DevicePosition, CommandType, CommandType == BlueTooth_Command_Type.RELAY_OPEN ? Panel_Commands.Relay_Open(Relay)
                : CommandType == BlueTooth_Command_Type.RELAY_CLOSE ? Panel_Commands.Relay_Close(Relay) : Panel_Commands.Relay_Open_Close(Relay));
        return true;
    }

    public void Btn_OpenAllRelay_Device_OnClick(int DevicePosition) {
        if (Is_Device_Connected(DevicePosition)) {
            // Answered in the RELAY_OPEN_CLOSE_ALL case of Panel_Answer_Received.
            Send_Panel_Command(DevicePosition, BlueTooth_Command_Type.RELAY_OPEN_CLOSE_ALL, Panel_Commands.Relays_Open_Close_All(DevicePosition));
        }
    }

    public void Btn_DeviceSetting_OnClick(int DevicePosition) {
        // The settings, sync and advanced screens open only while this row holds the link; their
        // actions come back to the methods below.
        if (Is_Device_Connected(DevicePosition)) {
            Show_Fragment(new Device_Setting_Fragment(), "DeviceSetting");
        }
    }

    public void Btn_DevicePersonSync_OnClick(int DevicePosition) {
        if (Is_Device_Connected(DevicePosition)) {
            Show_Fragment(new Person_Sync_Fragment(), "PersonSync");
        }
    }

    public void Btn_MainScreenDevice_AdvancedProcess_OnClick(int DevicePosition) {
        if (Is_Device_Connected(DevicePosition)) {
            Show_Fragment(new Device_AdvancedSetting_Fragment(), "DeviceAdvancedSetting");
        }
    }

    /**
     * Drops the panel link, if any, and shows its row as not connected. Safe when nothing is
     * connected; late messages of the dropped link are ignored.
     */
    public void Release_Connection() {
        // Removes the answer timeout and every pending timed relay close.
        Panel_Timer.removeCallbacksAndMessages(null);
        // With the handler field null, messages still queued from this link fail the identity
        // check in handleMessage.
        BlueTooth_UI_Handler = null;
        Panel_Answer_Buffer.setLength(0);
        Process_Relay_View = null;
        // BL_Manager is null only before the first connect of the app.
        if (BlueTooth_Static_Data.BL_Manager == null) {
            return;
        }
        BlueTooth_Static_Data.BL_Manager.Stop_BlueTooh_Connection();
        // The row is found through the manager's own position, not through any caller's argument.
        DeviceMainScreenDto Device = Device_At(BlueTooth_Static_Data.BL_Manager.DeviceListPosition);
        if (Device != null) {
            Device.Device_BlueTooth_Is_Connected = false;
            // Clearing the command stops a late answer from being matched after a reconnect.
            Device.Last_Command_Type = BlueTooth_Command_Type.NO_COMMAND;
            Refresh_Device_Row(BlueTooth_Static_Data.BL_Manager.DeviceListPosition);
        }
    }

    /**
     * Device_Setting_Fragment has written its fields into the device; the server gets them
     * first, then the panel.
     */
    public void Btn_Save_And_Send_DeviceSetting_Click() {
        // Taken from the live link, since the settings screen acts on the connected row.
        int DevicePosition = Connected_Device_Position();
        if (Is_Device_Connected(DevicePosition)) {
            // The position is captured now; the lambda uses it after the user answers yes.
            Ask_Process_Question(R.string.ayarlar_kaydedip_cihaza_gondermek_stediginize_eminmisiniz, () -> Save_And_Send_DeviceSetting(DevicePosition));
        }
    }

    private void Save_And_Send_DeviceSetting(int DevicePosition) {
        Loading.ChangeMessage(this, R.string.ayarlar_kaydediliyor);
        DeviceService.UpdateDeviceSetting(StaticData.DeviceMainScreenDtoList.get(DevicePosition)).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                // HttpClient_Code_Control decides whether the response can be used; otherwise the
                // status-based error is shown.
                if (!ServiceExtensions.HttpClient_Code_Control(response, Base_Logined_Global_NavigationActivity.this)) {
                    Show_Service_Error(response);
                    return;
                }
                ResponseModel<Boolean> Result = response.body();
                if (Result != null && Result.ResultEnum() == ApiResultType.Success && Boolean.TRUE.equals(Result.Data)) {
                    // Checked again because the link can drop during the server call; in that case
                    // the server holds the settings but nothing is sent to the panel.
                    if (Is_Device_Connected(DevicePosition)) {
                        Loading.ChangeMessage(Base_Logined_Global_NavigationActivity.this, R.string.ayarlar_kaydedildi_cihaza_gonderiliyor);
                        Send_Panel_Command(DevicePosition, BlueTooth_Command_Type.SAVE_SETTING, Panel_Commands.Save_Setting(DevicePosition));
                    } else {
                        Loading.Stop();
                    }
                } else if (Result != null && Result.ResultEnum() == ApiResultType.ValidationError) {
                    Loading.Stop();
                    OttoToast.makeErrorText(Base_Logined_Global_NavigationActivity.this, NsValidation.Get_Api_ValiDationErrors(Result.ModelErrors, Base_Logined_Global_NavigationActivity.this), Toast.LENGTH_LONG).show();
                } else {
                    Show_Service_Error(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                Loading.Stop();
                OttoToast.makeText(Base_Logined_Global_NavigationActivity.this, R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends every SC/SD command of the listed persons, each after the panel's answer to the one
     * before, then tells the server that the sync rows are on the panel.
     */
    public void BtnSendPersonToDevice_OnClick(View view) {
        int DevicePosition = Connected_Device_Position();
        if (!Is_Device_Connected(DevicePosition)) {
            return;
        }
        if (StaticData.PersonSyncDataList == null || StaticData.PersonSyncDataList.isEmpty()) {
            OttoToast.makeText(this, R.string.islem_yapilacak_data_yok, Toast.LENGTH_LONG).show();
            return;
        }
        Ask_Process_Question(R.string.listedeki_bilgileri_panel_ile_senkronize_etmek_istediginize_eminmisiniz, () -> {
            Loading.ChangeMessage(this, R.string.cihaza_gonderilecek_datalar_hazirlaniyor);
            // Panel_Commands prepares the commands that Get_Current_PersonSyncCommandData will
            // give out, and the count it returns is the total shown in progress.
            StaticData.Total_Process_Data_Count = Panel_Commands.Sd_Prepate_Card_Sync_Data(DevicePosition);
            StaticData.Processed_Data_Count = 0;
            // Starts the chain; each O answer to SD_SAVE_CARD_DATA calls Send_Next_Person_Command
            // again.
            Send_Next_Person_Command(DevicePosition);
        });
    }

    private void Send_Next_Person_Command(int DevicePosition) {
        byte[] Command = StaticData.Get_Current_PersonSyncCommandData();
        // Null means every command has been answered, so the server is told.
        if (Command == null) {
            Save_Person_Sync_Success();
            return;
        }
        // Progress shows done and remaining; with a total of 3 after two answers it shows 2 and 1.
        Loading.ChangeMessage(this, getString(R.string.islem_basladi_data_sayisi_islem_yapilan_s_kalan_s, String.valueOf(StaticData.Processed_Data_Count), String.valueOf(StaticData.Total_Process_Data_Count - StaticData.Processed_Data_Count)));
        Send_Panel_Command(DevicePosition, BlueTooth_Command_Type.SD_SAVE_CARD_DATA, Command);
    }

    private void Save_Person_Sync_Success() {
        List<Integer> SyncStateIds = new ArrayList<>();
        // Every sync state id of every listed person is reported, since all commands were answered
        // with O.
        for (PersonSyncDataDto PersonSyncData : StaticData.PersonSyncDataList) {
            for (PersonDeviceDataSyncStateDto SyncState : PersonSyncData.PersonDeviceSyncStates) {
                SyncStateIds.add(SyncState.Id);
            }
        }
        Loading.ChangeMessage(this, R.string.islem_tamamlandi_kayit_yapiliyor);
        PersonService.SetSyncDataSuccess(SyncStateIds).enqueue(new Callback<ResponseModel<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseModel<Boolean>> call, Response<ResponseModel<Boolean>> response) {
                if (!ServiceExtensions.HttpClient_Code_Control(response, Base_Logined_Global_NavigationActivity.this) || response.body() == null) {
                    Show_Service_Error(response);
                    return;
                }
                Loading.Stop();
                // Data true means the server saved every state; anything else shows the
                // partial-error message.
                boolean AllSaved = Boolean.TRUE.equals(response.body().Data);
                OttoToast.makeText(Base_Logined_Global_NavigationActivity.this, AllSaved ? R.string.islem_basariyla_tamamlandi : R.string.bazi_hatalar_olustu, Toast.LENGTH_LONG).show();
                // The sync screen closes only if it is still the one shown.
                Close_Device_Screen(Person_Sync_Fragment.class);
            }

            @Override
            public void onFailure(Call<ResponseModel<Boolean>> call, Throwable t) {
                Loading.Stop();
                OttoToast.makeText(Base_Logined_Global_NavigationActivity.this, R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * SF empties the panel's SD card; the server then forgets what the panel held and queues
     * every person with access to it again.
     */
    public void BtnAdvSetFormatSdCard_OnClick(View view) {
        int DevicePosition = Connected_Device_Position();
        if (Is_Device_Connected(DevicePosition)) {
            Ask_Process_Question(R.string.panelde_bulunan_tum_kisi_datalarinin_silinip_tekrar_gonderilebilmesi_icin_panele_ait_kisi_bilgilerinin_hazirlanmasini_istediginize_eminmisiniz, () -> {
                Loading.ChangeMessage(this, R.string.cihazdaki_kart_datalari_siliniyor);
                // The O answer leads to Populate_Person_Sync_Data through the SD_CARD_FORMAT case.
                Send_Panel_Command(DevicePosition, BlueTooth_Command_Type.SD_CARD_FORMAT, Panel_Commands.Sd_Card_Format(DevicePosition));
            });
        }
    }

    private void Populate_Person_Sync_Data(DeviceMainScreenDto Device) {
        Loading.ChangeMessage(this, R.string.panel_formatlandi_panele_ait_kisi_bilgileri_senkronize_edilebilmesi_icin_hazirlaniyor);
        // This call's body is a plain Boolean, not a ResponseModel.
        PersonService.ClearPersonDeviceStateAndPopulateSyncData(Device.Id).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Anything but a usable response with a true body counts as an error.
                if (!ServiceExtensions.HttpClient_Code_Control(response, Base_Logined_Global_NavigationActivity.this) || !Boolean.TRUE.equals(response.body())) {
                    Show_Service_Error(response);
                    return;
                }
                Loading.Stop();
                OttoToast.makeText(Base_Logined_Global_NavigationActivity.this, R.string.islem_basarili_lutfen_kullanicilari_senkronize_ediniz, Toast.LENGTH_LONG).show();
                // The advanced screen closes only if it is still shown.
                Close_Device_Screen(Device_AdvancedSetting_Fragment.class);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Loading.Stop();
                OttoToast.makeText(Base_Logined_Global_NavigationActivity.this, R.string.process_error, Toast.LENGTH_LONG).show();
            }
        });
    }
    //endregion
}
