package com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess;

import android.util.Log;

import java.io.IOException;

import static com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Static_Data.*;

/**
 * Client side: opens an RFCOMM socket to BL_Manager.Current_BL_Device and, once connect()
 * succeeds, hands the socket to BL_Manager.Device_Connected().
 */
public class BlueTooth_Connect_To_Device_Thread extends  Thread{

    /**
     * The socket is created here rather than in run(), so Current_BL_Device and Socket_Is_Secure
     * must already be set. If creation throws, Current_BL_Socket keeps its previous value, and the
     * state still becomes CONNECTING; run() then reports the connection as failed.
     */
    public BlueTooth_Connect_To_Device_Thread() {

        try {
            // Get a BluetoothSocket for a connection with the
            // given BluetoothDevice
            if(BL_Manager.Socket_Is_Secure){
                BL_Manager.Current_BL_Socket = BL_Manager.Current_BL_Device.createRfcommSocketToServiceRecord(BL_MY_UUID_SECURE);
            }else{
                BL_Manager.Current_BL_Socket = BL_Manager.Current_BL_Device.createInsecureRfcommSocketToServiceRecord(BL_MY_UUID_INSECURE);
            }
        } catch (IOException e) {
            Log.e(BT_LOG_TAG, "Socket Type: " + BL_Manager.Socket_Type_Name + "create() failed", e);
        }
        Current_State = BlueTooth_State_Enum.CONNECTING;
    }

    public void run() {
        Log.i(BT_LOG_TAG, "BEGIN mConnectThread SocketType:" + BL_Manager.Socket_Type_Name);
        setName("BlueTooth_Connect_To_Device_Thread" + BL_Manager.Socket_Type_Name);

        // Always cancel discovery because it will slow down a connection
        BL_Adapter.cancelDiscovery();

        // Make a connection to the BluetoothSocket
        try {
            if(BL_Manager.Current_BL_Socket == null) throw new IOException("Socket Type: " + BL_Manager.Socket_Type_Name + " not created");
            // This is a blocking call and will only return on a
            // successful connection or an exception
            BL_Manager.Current_BL_Socket.connect();
        } catch (IOException e) {
            // Close the socket
            BL_Manager.Close_Socket_Connection();

            // This sets the state to NONE, tells the UI, and restarts listening through
            // Start_Device_Connection().
            BL_Manager.Device_Connection_Failed();
            return;
        }

        // Reset the ConnectThread because we're done
        synchronized (this) {
            BL_Manager.Connect_To_Device_Thread = null;
        }

        // Start the connected thread
        BL_Manager.Device_Connected();
    }

}
