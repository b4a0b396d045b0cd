package com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess;

import android.util.Log;

import java.io.IOException;

import static com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Static_Data.*;

/**
 * Server side: waits for an incoming RFCOMM connection and passes the accepted socket to
 * Device_Connected().
 */
public class BlueTooth_Connection_Accept_Thread extends Thread {

    /**
     * A listen failure is only logged. The server socket keeps its previous value, and the state
     * still becomes LISTEN; with no server socket run() ends at once.
     */
    public BlueTooth_Connection_Accept_Thread() {

        try {
            // Create a new listening server socket
            if (BL_Manager.Socket_Is_Secure) {
                BL_Manager.Current_BL_ServerSocket = BL_Adapter.listenUsingRfcommWithServiceRecord(NAME_SECURE, BL_MY_UUID_SECURE);
            } else {
                BL_Manager.Current_BL_ServerSocket = BL_Adapter.listenUsingInsecureRfcommWithServiceRecord(NAME_INSECURE, BL_MY_UUID_INSECURE);
            }
        } catch (IOException e) {
            Log.e(BT_LOG_TAG, "Socket Type: " + BL_Manager.Socket_Type_Name + "listen() failed", e);
        }

        Current_State = BlueTooth_State_Enum.LISTEN;
    }

    public void run() {
        Log.d(BT_LOG_TAG, "Socket Type: " + BL_Manager.Socket_Type_Name + "BEGIN mAcceptThread" + this);
        setName("AcceptThread" + BL_Manager.Socket_Type_Name);

        // Listen to the server socket if we're not connected
        while (Current_State != BlueTooth_State_Enum.CONNECTED) {
            try {
                // This is a blocking call and will only return on a
                // successful connection or an exception
                if (BL_Manager.Current_BL_ServerSocket != null) {
                    BL_Manager.Current_BL_Socket = BL_Manager.Current_BL_ServerSocket.accept();
                }else{
                    break;
                }
            } catch (IOException e) {
                Log.e(BT_LOG_TAG, "Socket Type: " + BL_Manager.Socket_Type_Name + "accept() failed", e);
                break;
            }

            // If a connection was accepted
            if (BL_Manager.Current_BL_Socket != null) {
                synchronized (this) {
                    // The current state decides what happens to the accepted socket. In LISTEN or
                    // CONNECTING it is used; in NONE or CONNECTED it is closed.
                    switch (Current_State) {
                        case LISTEN:
                        case CONNECTING:
                            // Situation normal. Start the connected thread.
                            BL_Manager.Device_Connected();
                            break;
                        case NONE:
                        case CONNECTED:
                            // Either not ready or already connected. Terminate new socket.
                            try {
                                BL_Manager.Current_BL_Socket.close();
                            } catch (IOException e) {
                                Log.e(BT_LOG_TAG, "Could not close unwanted socket", e);
                            }
                            break;
                    }
                }
            }
        }
        Log.i(BT_LOG_TAG, "END mAcceptThread, socket Type: " + BL_Manager.Socket_Type_Name);
    }

}
