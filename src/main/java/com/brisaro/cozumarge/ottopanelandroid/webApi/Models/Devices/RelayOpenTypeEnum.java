/*
 * Converts relay opening modes between integer codes 0 to 2 and enum constants, and gives each
 * mode a display label.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices;

import android.content.Context;

public enum RelayOpenTypeEnum
{
    OpenClose(0),
    Toggle(1),
    PressOnOpen(2);

    private final int value;

    RelayOpenTypeEnum(int Int_Value)
    {
        this.value = Int_Value;
    }

    public int getValue()
    {
        return value;
    }

    public static RelayOpenTypeEnum GetEnum(int Int_Value)
    {
        switch (Int_Value)
        {
            case 0:
                return RelayOpenTypeEnum.OpenClose;
            case 1:
                return RelayOpenTypeEnum.Toggle;
            case 2:
                return RelayOpenTypeEnum.PressOnOpen;
            default:
                // Unknown codes, such as 3 or -1, fall back to OpenClose, the same constant as
                // code 0.
                return RelayOpenTypeEnum.OpenClose;
        }
    }

    public static String GetEnumString(Context CurrentContext, RelayOpenTypeEnum relayOpenTypeEnum)
    {
        // Labels are fixed Turkish literals, not string resources; a null mode throws from the
        // switch.
        switch (relayOpenTypeEnum)
        {
            case OpenClose:
                return "Aç-Otomatik Kapat";
            case Toggle:
                return "Bas-Aç-Bas-Kapat";
            case PressOnOpen:
                return "Basılı Oldukça Açık";
            default:
                return "";
        }
    }
}
