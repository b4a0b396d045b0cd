/*
 * Gives each Bluetooth command a fixed integer code from 0x00 to 0x0B and converts between the
 * two: getValue yields the code to send, and GetEnum turns a received code back into a constant.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess;

public enum BlueTooth_Command_Type {

    NO_COMMAND(0x00),
    CONNECT_DEVICE(0x01),
    DISCONNECT_DEVICE(0x02),
    SD_CARD_FORMAT(0x03),
    SD_SAVE_CARD_DATA(0x04),
    RELAY_OPEN_CLOSE_ALL(0x05),
    RELAY_OPEN_CLOSE(0x06),
    RELAY_OPEN(0x07),
    RELAY_CLOSE(0x08),
    RELAY_PROCESS_GET_STATE(0x09),
    SAVE_SETTING(0x0A),
    GET_FREE_RAM(0x0B);

    private final int value;

    BlueTooth_Command_Type(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Decodes with one explicit case per constant rather than values(), so a new constant also
     * needs a new case here; for example 0x07 returns RELAY_OPEN.
     */
    public static BlueTooth_Command_Type GetEnum(int value){

        switch(value){

            case 0x00:
                return NO_COMMAND;
            case 0x01:
                return CONNECT_DEVICE;
            case 0x02:
                return DISCONNECT_DEVICE;
            case 0x03:
                return SD_CARD_FORMAT;
            case 0x04:
                return SD_SAVE_CARD_DATA;
            case 0x05:
                return RELAY_OPEN_CLOSE_ALL;
            case 0x06:
                return RELAY_OPEN_CLOSE;
            case 0x07:
                return RELAY_OPEN;
            case 0x08:
                return RELAY_CLOSE;
            case 0x09:
                return RELAY_PROCESS_GET_STATE;
            case 0x0A:
                return SAVE_SETTING;
            case 0x0B:
                return GET_FREE_RAM;

        }

        // Any code with no case, such as 0x0C or -1, decodes as NO_COMMAND instead of throwing.
        return NO_COMMAND;

    }
}
