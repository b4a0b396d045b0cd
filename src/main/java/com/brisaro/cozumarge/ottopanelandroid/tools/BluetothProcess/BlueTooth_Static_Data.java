/*
 * Holds Bluetooth values that the manager and its threads share through static import, including
 * the state and the single manager and adapter; these two start unset and must be assigned before
 * any connection thread is created.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess;

import android.bluetooth.BluetoothAdapter;

import java.util.UUID;

public class BlueTooth_Static_Data {

    // Debbuging
    public static final String BT_LOG_TAG = "BluetoothService";
    // Service record names
    public static final String NAME_SECURE = "BluetoothSecure";
    public static final String NAME_INSECURE = "BluetoothInsecure";
    // Service record UUIDs
    public static final UUID BL_MY_UUID_SECURE = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    /**
     * Same value as the secure UUID, so both socket kinds use one service record UUID.
     */
    public static final UUID BL_MY_UUID_INSECURE = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    // BL Current State
    public static BlueTooth_State_Enum Current_State = BlueTooth_State_Enum.NONE;
    public static BlueTooth_State_Enum Previous_State = BlueTooth_State_Enum.NONE;

    public static BlueTooth_Management_Service BL_Manager;
    public static BluetoothAdapter BL_Adapter;
}
