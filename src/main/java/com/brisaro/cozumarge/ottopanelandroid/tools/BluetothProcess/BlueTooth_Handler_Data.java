/*
 * Packs one Bluetooth event for the UI thread: the state at send time, the message type, the
 * device list position and an optional byte payload. The object puts itself into a Bundle under
 * DATA_BUNDLE_KEY and attaches that Bundle to a Message taken from the target Handler. The
 * receiver reads it back with the same key, and the two enums travel as their integer codes.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

public class BlueTooth_Handler_Data implements Parcelable{

    public static final String DATA_BUNDLE_KEY = "BLUETOOTH_HANDLER_DATA";

    public BlueTooth_State_Enum BluetoothState;
    public BlueTooth_Handler_Message_Type_Enum BluetoothMessageType;
    public int DevicePosition;
    public byte[] Read_Or_Write_Data;

    public BlueTooth_Handler_Data(){ }

    public BlueTooth_Handler_Data(BlueTooth_State_Enum bluetoothState, BlueTooth_Handler_Message_Type_Enum bluetoothMessageType, int devicePosition, byte[] read_or_write_data) {
        BluetoothState = bluetoothState;
        BluetoothMessageType = bluetoothMessageType;
        DevicePosition = devicePosition;
        Read_Or_Write_Data = read_or_write_data;
    }


    public Bundle GetBundle(){
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA_BUNDLE_KEY, this);
        return bundle;
    }

    /**
     * Only the data Bundle is set and what keeps its default, so receivers must tell messages
     * apart by BluetoothMessageType inside the bundle.
     */
    public Message GetHandlerMessage(Handler handler){
        Message message = handler.obtainMessage();
        message.setData(GetBundle());
        return message;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: state, message type,
     * position, then the byte array. Changing one side without the other shifts every later field.
     */
    protected BlueTooth_Handler_Data(Parcel in) {
        BluetoothState = BlueTooth_State_Enum.GetEnum(in.readInt());
        BluetoothMessageType = BlueTooth_Handler_Message_Type_Enum.GetEnum(in.readInt());
        DevicePosition = in.readInt();
        Read_Or_Write_Data = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(BluetoothState.getValue());
        dest.writeInt(BluetoothMessageType.getValue());
        dest.writeInt(DevicePosition);
        dest.writeByteArray(Read_Or_Write_Data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BlueTooth_Handler_Data> CREATOR = new Parcelable.Creator<BlueTooth_Handler_Data>() {
        @Override
        public BlueTooth_Handler_Data createFromParcel(Parcel in) {
            return new BlueTooth_Handler_Data(in);
        }

        @Override
        public BlueTooth_Handler_Data[] newArray(int size) {
            return new BlueTooth_Handler_Data[size];
        }
    };
}
