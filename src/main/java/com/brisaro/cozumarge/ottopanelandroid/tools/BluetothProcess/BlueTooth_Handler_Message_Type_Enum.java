/*
 * Lists the kinds of message sent to the UI handler, each with an integer code from 0x01 to 0x06
 * that is used when the message data is parceled.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess;

public enum BlueTooth_Handler_Message_Type_Enum {

    MESSAGE_STATE_CHANGE(0x01),
    MESSAGE_READ(0x02),
    MESSAGE_WRITE(0x03),
    MESSAGE_CONNECTED(0x04),
    MESSAGE_CONNECTION_LOST(0x05),
    MESSAGE_CONNECTION_FAILED(0x06);

    private final int value;

    BlueTooth_Handler_Message_Type_Enum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * There is no code 0x00; it and any other unmatched code decode as MESSAGE_STATE_CHANGE, so a
     * bad code reads as a plain state change.
     */
    public static BlueTooth_Handler_Message_Type_Enum GetEnum(int value){

        switch(value){

            case 0x01:
                return MESSAGE_STATE_CHANGE;
            case 0x02:
                return MESSAGE_READ;
            case 0x03:
                return MESSAGE_WRITE;
            case 0x04:
                return MESSAGE_CONNECTED;
            case 0x05:
                return MESSAGE_CONNECTION_LOST;
            case 0x06:
                return MESSAGE_CONNECTION_FAILED;
        }

        return MESSAGE_STATE_CHANGE;
    }
}
