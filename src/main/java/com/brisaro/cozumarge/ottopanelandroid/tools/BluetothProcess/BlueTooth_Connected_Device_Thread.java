package com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import static com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess.BlueTooth_Static_Data.*;

/**
 * Owns the streams of the connected socket. It reads until Current_State leaves CONNECTED and
 * forwards each read to the UI as MESSAGE_READ.
 */
public class BlueTooth_Connected_Device_Thread extends Thread {

    private InputStream BL_InStream;
    private OutputStream BL_OutStream;

    /**
     * If the streams cannot be obtained, the state stays NONE, so run() exits at once without
     * reading.
     */
    public BlueTooth_Connected_Device_Thread() {
        Log.d(BT_LOG_TAG,"create BlueToot_Connected_Device_Thread: " + BL_Manager.Socket_Type_Name);

        // Get the BluetoothSocket input and output streams
        try {
            BL_InStream = BL_Manager.Current_BL_Socket.getInputStream();
            BL_OutStream = BL_Manager.Current_BL_Socket.getOutputStream();
        } catch (IOException e) {
            Log.e(BT_LOG_TAG, "temp sockets not created", e);
            Current_State = BlueTooth_State_Enum.NONE;
            return;
        }

        Current_State = BlueTooth_State_Enum.CONNECTED;
    }

    public void run() {
        Log.i(BT_LOG_TAG, "BEGIN mConnectedThread");
        byte[] Incoming_Buffer = new byte[1024];
        // Keep listening to the InputStream while connected
        while (Current_State == BlueTooth_State_Enum.CONNECTED) {

            try {
                // Read from the InputStream
                if (BL_Manager.Current_BL_Socket != null && BL_InStream != null) {
                    // The UI receives only the bytes read. At the end of the stream nothing more can
                    // come, so reading stops instead of sending empty reads in a loop.
                    int Read_Length = BL_InStream.read(Incoming_Buffer);
                    if (Read_Length < 0) {
                        break;
                    }
                    // Send the obtained bytes to the UI Activity
                    BL_Manager.Send_Handler_Message_To_UI(BlueTooth_Handler_Message_Type_Enum.MESSAGE_READ, Arrays.copyOf(Incoming_Buffer, Read_Length));
                    // reset
                    Incoming_Buffer = new byte[1024];
                }else{
                    BL_Manager.Device_Connection_Lost();
                    break;
                }
            } catch (IOException e) {
                Log.e(BT_LOG_TAG, "disconnected", e);
                BL_Manager.Device_Connection_Lost();
                break;
            }
        }
    }

    /**
     * Write to the connected OutStream.
     * @param buffer  The bytes to write
     */
    public void Write_Data_To_BlueTooth(byte[] buffer) {
        // Write failures are only logged; the caller gets no error and the state is not changed.
        try {
            BL_OutStream.write(buffer);
        } catch (IOException e) {
            Log.e(BT_LOG_TAG, "Exception during Send_Data_To_Device", e);
        }
    }

}
