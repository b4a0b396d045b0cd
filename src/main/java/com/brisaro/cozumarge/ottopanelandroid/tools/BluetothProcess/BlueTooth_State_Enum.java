/*
 * Lists the connection states with integer codes 0 to 3, which is how a state travels in a parcel;
 * GetEnum maps any unmatched code back to NONE.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools.BluetothProcess;

public enum BlueTooth_State_Enum {
    NONE(0),
    LISTEN(1),
    CONNECTING(2),
    CONNECTED(3);

    private final int value;

    BlueTooth_State_Enum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static BlueTooth_State_Enum GetEnum(int value){

        switch(value){

            case 0:
                return NONE;
            case 1:
                return LISTEN;
            case 2:
                return CONNECTING;
            case 3:
                return CONNECTED;

        }

        return NONE;

    }
}
