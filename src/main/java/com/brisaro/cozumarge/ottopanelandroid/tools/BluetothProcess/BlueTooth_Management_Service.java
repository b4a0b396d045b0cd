package com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import static com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Static_Data.*;

/**
 * Coordinates the accept, connect and connected threads. Those threads reach it only through the
 * static BL_Manager, so this instance must be stored there before any thread starts. Connection
 * state is static, so only one instance can be active at a time.
 */
public class BlueTooth_Management_Service {

    // Variables
    public BlueTooth_Connection_Accept_Thread Connection_Accept_Thread;
    public BlueTooth_Connect_To_Device_Thread Connect_To_Device_Thread;
    public BlueTooth_Connected_Device_Thread Connected_Device_Thread;
    private final Handler UI_Message_Send_Handler;
    // bluetooth list, adapter, device
    public int DeviceListPosition = -1;
    public BluetoothDevice Current_BL_Device;
    public BluetoothSocket Current_BL_Socket;
    public BluetoothServerSocket Current_BL_ServerSocket;
    public String Socket_Type_Name;
    public boolean Socket_Is_Secure = false;

    /**
     * Constructor. Prepares a new Bluetooth connection session.
     * @param handler  A Handler to send messages back to the UI Activity
     */
    public BlueTooth_Management_Service(Handler handler, int deviceListPosition, BluetoothDevice currentBluetoothDevice, boolean isSecureConnection) {
        // Current_State and Previous_State are static, so constructing an instance resets the
        // state seen by every thread.
        Current_State = BlueTooth_State_Enum.NONE;
        Previous_State = Current_State;
        Current_BL_Device = currentBluetoothDevice;
        UI_Message_Send_Handler = handler;
        DeviceListPosition = deviceListPosition;
        Socket_Is_Secure = isSecureConnection;
        Socket_Type_Name = Socket_Is_Secure ? "Secure Socket" : "InSecure Socket";
    }

    /**
     * Send Log Message and Handler Message to UI
     * @param BT_Message_Type The kind of message, a BlueTooth_Handler_Message_Type_Enum
     * @param data Data read from or written to the device
     * */
    public synchronized void Send_Handler_Message_To_UI(BlueTooth_Handler_Message_Type_Enum BT_Message_Type, byte[] data) {

        Log.d(BT_LOG_TAG,"Send_Handler_Message_To_UI() " + Previous_State + " -> " + Current_State);
        Previous_State = Current_State;

        BlueTooth_Handler_Data handler_data = new BlueTooth_Handler_Data(Current_State, BT_Message_Type, DeviceListPosition, data);

        // Send the message back to the UI Activity
        UI_Message_Send_Handler.sendMessage(handler_data.GetHandlerMessage(UI_Message_Send_Handler));

    }

    /**
     * Closes any client and server sockets first, so the blocking calls of the old threads throw
     * and those threads end. Then it starts listening again.
     */
    public synchronized void Start_Device_Connection() {

        Log.d(BT_LOG_TAG, "Start_Device_Connection");

        Close_Socket_Connection();
        Close_ServerSocket_Connection();
        Dispose_Threads();

        // Start the thread to listen on a BluetoothServerSocket
        if (Connection_Accept_Thread == null) {
            Connection_Accept_Thread = new BlueTooth_Connection_Accept_Thread();
            Connection_Accept_Thread.start();
        }

        Send_Handler_Message_To_UI(BlueTooth_Handler_Message_Type_Enum.MESSAGE_STATE_CHANGE, null);

    }

    /**
     * Closing the server socket first stops any accept thread before the outgoing connection
     * begins.
     */
    public synchronized void Connect_To_Device() {

        Log.d(BT_LOG_TAG, "connect to: " + BL_Manager.Current_BL_Device);

        Close_Socket_Connection();
        Close_ServerSocket_Connection();
        Dispose_Threads();


        // Start the thread to connect with the given device
        Connect_To_Device_Thread = new BlueTooth_Connect_To_Device_Thread();
        Connect_To_Device_Thread.start();

        Send_Handler_Message_To_UI(BlueTooth_Handler_Message_Type_Enum.MESSAGE_STATE_CHANGE, null);

    }

    /**
     * Called from the accept or connect thread with Current_BL_Socket already connected.
     * Dispose_Threads() only drops references and does not close that socket.
     */
    public synchronized void Device_Connected() {
        Log.d(BT_LOG_TAG, "Device_Connected, Socket Type:" + Socket_Type_Name);

        Dispose_Threads();

        // Start the thread to manage the connection and perform transmissions
        Connected_Device_Thread = new BlueTooth_Connected_Device_Thread();
        Connected_Device_Thread.start();

        Send_Handler_Message_To_UI(BlueTooth_Handler_Message_Type_Enum.MESSAGE_CONNECTED, null);

    }

    /**
     * Only drops references; it does not interrupt or stop the threads. They end when their
     * sockets are closed or the state changes.
     */
    private void Dispose_Threads(){
        // Drop the reference to the thread attempting to make a connection
        if (Connect_To_Device_Thread != null) {
            Connect_To_Device_Thread = null;
        }

        // Drop the reference to the thread running a connection
        if (Connected_Device_Thread != null) {
            Connected_Device_Thread = null;
        }

        // Drop the reference to the accept thread
        if (Connection_Accept_Thread != null) {
            Connection_Accept_Thread = null;
        }

    }

    /**
     * Acts on BL_Manager's socket rather than this instance's field; a close failure is only
     * logged.
     */
    public void Close_Socket_Connection(){
        // client socket closed
        try {
            if (BL_Manager.Current_BL_Socket != null) {
                BL_Manager.Current_BL_Socket.close();
            }
        } catch (IOException e) {
            Log.e(BT_LOG_TAG, "close() of connect " + Socket_Type_Name + " socket failed", e);
        }
    }

    public void Close_ServerSocket_Connection(){
        // server socket closed
        try {
            if (BL_Manager.Current_BL_ServerSocket != null) {
                BL_Manager.Current_BL_ServerSocket.close();
            }
        } catch (IOException e) {
            Log.e(BT_LOG_TAG, "close() of connect " + Socket_Type_Name + " socket failed", e);
        }
    }

    public synchronized void Stop_BlueTooh_Connection() {
        Log.d(BT_LOG_TAG, "stop");

        Close_Socket_Connection();
        Close_ServerSocket_Connection();
        Dispose_Threads();

        Current_State = BlueTooth_State_Enum.NONE;
        Send_Handler_Message_To_UI(BlueTooth_Handler_Message_Type_Enum.MESSAGE_STATE_CHANGE, null);

    }

    /**
     * Data is silently dropped unless the state is CONNECTED. The thread reference is copied under
     * the lock so a blocking write does not hold the monitor.
     */
    public void Send_Data_To_Device(byte[] out) {
        // Create temporary object
        BlueTooth_Connected_Device_Thread connectedThread;
        // Synchronize a copy of the ConnectedThread
        synchronized (this) {
            if (Current_State != BlueTooth_State_Enum.CONNECTED) return;
            connectedThread = Connected_Device_Thread;
        }
        // Perform the write unsynchronized
        connectedThread.Write_Data_To_BlueTooth(out);
    }

    /**
     * Called from the connect thread after connect() fails; it moves back to listening mode.
     */
    public void Device_Connection_Failed() {
        // Send a failure message back to the Activity
        Current_State = BlueTooth_State_Enum.NONE;
        Send_Handler_Message_To_UI(BlueTooth_Handler_Message_Type_Enum.MESSAGE_CONNECTION_FAILED, null);

        // Start the service over to restart listening mode
        Start_Device_Connection();
    }

    /**
     * Called from the connected thread when a read fails or the socket or stream is gone.
     */
    public void Device_Connection_Lost() {
        // Send a failure message back to the Activity
        Current_State = BlueTooth_State_Enum.NONE;
        Send_Handler_Message_To_UI(BlueTooth_Handler_Message_Type_Enum.MESSAGE_CONNECTION_LOST, null);

        // Start the service over to restart listening mode
        Start_Device_Connection();
    }

}
