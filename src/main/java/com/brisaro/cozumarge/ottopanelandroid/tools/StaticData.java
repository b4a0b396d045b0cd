/*
 * Process-wide static state shared across screens: login and session data, the device list and its
 * adapter, the person sync queue with its counters, list filters and the last push token.
 * LogOutProcess_SetValues_And_Open_Login_Form resets the session fields and opens the login
 * screen. The device and relay lookups do linear scans of DeviceMainScreenDtoList.
 * Get_Current_PersonSyncCommandData hands out queued sync commands one per call and marks each one
 * processed as it goes.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brisaro.cozumarge.ottopanelandroid.activity.Base_Startup_Login_Navigation_Activity;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.StringExtensions;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters.Device_MainScreen_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.Adapters.Device_MainScreen_Relay_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.MobileApp.MobileAppVersionDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.MobileApp.MobileDeviceDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.Adapters.PersonSyncDto_List_DataAdapter;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonList_Filter_Model;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonSyncCommandData;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonSyncDataDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.Login_User_First_DataDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.UserInfoDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StaticData
{
    public static Date LastLoginDate;
    /**
     * The logout routine sets this to -1.
     */
    public static int TokenMaxMinute;
    public static String AuthTokenData = "";
    /**
     * Logout replaces this with new, empty sub-objects rather than null, so null checks such as
     * the one in SignalRPushService.UpdateDeviceConnectionId pass afterwards.
     */
    public static Login_User_First_DataDto Global_Data;

    public static Device_MainScreen_List_DataAdapter DeviceListAdapter;
    /**
     * Created once and cleared on logout, never replaced, so code holding this list sees it empty.
     */
    public static List<DeviceMainScreenDto> DeviceMainScreenDtoList = new ArrayList<>();
    /**
     * Stays null until assigned; Get_Current_PersonSyncCommandData iterates it without a null
     * check.
     */
    public static List<PersonSyncDataDto> PersonSyncDataList;

    public static int Processed_Data_Count = 0;
    public static int Total_Process_Data_Count = 0;
    public static PersonSyncDto_List_DataAdapter PersonSyncDtoAdapter;

    public static String BACKBUTTONPRESSED = "BACKBUTTONPRESSED";
    public static String DeviceList_DeviceName = "";
    public static int Person_Filter_Data_Type_Position = 0;
    public static String LastPushToken = "";

    public static PersonList_Filter_Model Person_List_Model_Get_Filter;
    public static boolean Google_Vision_Is_Ready = false;






    /**
     * Opens the login screen from the activity when one is given, otherwise from the context; if
     * both are null, only the state is reset.
     */
    public static void LogOutProcess_SetValues_And_Open_Login_Form(Activity CurrentActivity, Context CurrentContext)
    {
        StaticData.Global_Data = new Login_User_First_DataDto();
        StaticData.Global_Data.MobileDeviceInfo = new MobileDeviceDto();
        StaticData.Global_Data.AppVersionInfo = new MobileAppVersionDto();

        Global_Data.CompanyLists = new ArrayList<>();
        Global_Data.UserInfo = new UserInfoDto();

        // Clears the list in place so the same list instance stays shared.
        StaticData.DeviceMainScreenDtoList.clear();
        StaticData.LastLoginDate = null;
        StaticData.TokenMaxMinute = -1;
        StaticData.AuthTokenData = "";

        Intent ActivityIntent=null;
        if (CurrentActivity != null)
        {
            ActivityIntent = new Intent(CurrentActivity, Base_Startup_Login_Navigation_Activity.class);
            CurrentActivity.startActivity(ActivityIntent);
            // Finishing the current activity takes it out of the back stack, so Back does not
            // return to it after logout.
            CurrentActivity.finish();
        }
        else
            if(CurrentContext != null)
            {
                ActivityIntent = new Intent(CurrentContext, Base_Startup_Login_Navigation_Activity.class);
                CurrentContext.startActivity(ActivityIntent);
            }


    }



    /**
     * Walks the data items and their command lists in order, marks the first unprocessed command
     * and returns its bytes. For items holding [a, b] and [c], successive calls return a, b, c and
     * then null.
     */
    public static byte[] Get_Current_PersonSyncCommandData()
    {
        for (PersonSyncDataDto PersonSyncDataItem:
                PersonSyncDataList)
        {
            for (PersonSyncCommandData Item:
                    PersonSyncDataItem.CommandDataList)
            {
                if (!Item.IsProcessed)
                {
                    Item.IsProcessed = true;
                    return StringExtensions.GetBytes(Item.CommandString);
                }

            }
        }

        return null;
    }

    /**
     * Returns the first device whose Id matches, or null when none does; with duplicate ids, later
     * matches are ignored.
     */
    public static DeviceMainScreenDto Get_Device_From_Id(int DeviceId)
    {
        DeviceMainScreenDto ResultDevice = null;

        for (DeviceMainScreenDto DeviceMainScreenDtoItem:
            StaticData.DeviceMainScreenDtoList)
        {
            if (DeviceMainScreenDtoItem.Id == DeviceId)
            {
                ResultDevice = DeviceMainScreenDtoItem;
                break;
            }
        }

        return ResultDevice;
    }

    /**
     * Searches the relays of every device and returns the first match, or null. Each device's
     * DeviceRelays list must be non-null.
     */
    public static DeviceRelayMainScreenDto Get_Relay_From_Id(int RelayId)
    {
        DeviceRelayMainScreenDto ResultRelay = null;

        for (DeviceMainScreenDto DeviceMainScreenDtoItem:
                StaticData.DeviceMainScreenDtoList)
        {

            for (DeviceRelayMainScreenDto DeviceRelayMainScreenDtoItem:
                    DeviceMainScreenDtoItem.DeviceRelays)
            {
                if (DeviceRelayMainScreenDtoItem.Id == RelayId)
                {

                    ResultRelay = DeviceRelayMainScreenDtoItem;
                    return ResultRelay;
                }
            }

        }

        return ResultRelay;
    }

    /**
     * Returns the index of the first relay with this Id in the adapter's list, or -1 when there is
     * none. Adapter must not be null.
     */
    public static int Get_Relay_Position_From_Id(int RelayId, Device_MainScreen_Relay_List_DataAdapter Adapter)
    {
        int ResultPosition =-1;

            for (int i = 0; i <  Adapter.DeviceRelayMainScreenDtoList.size(); i++)
            {
                if ( Adapter.DeviceRelayMainScreenDtoList.get(i).Id == RelayId)
                {
                    ResultPosition = i;
                    break;
                }
            }

        return ResultPosition;
    }





}
