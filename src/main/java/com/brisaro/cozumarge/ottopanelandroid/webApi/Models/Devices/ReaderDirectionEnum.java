/*
 * Converts reader directions between their integer codes 1 to 3 and enum constants, and gives each
 * constant a label taken from the string resources of the supplied Context.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices;

import android.content.Context;

import com.brisaro.cozumarge.ottopanelandroid.R;

public enum ReaderDirectionEnum
{
    In(1),
    Out(2),
    InOut(3);

    private final int value;

    ReaderDirectionEnum(int Int_Value)
    {
        this.value = Int_Value;
    }

    public int getValue()
    {
        return value;
    }

    public static ReaderDirectionEnum GetEnum(int Int_Value)
    {
        switch (Int_Value)
        {
            case 1:
                return ReaderDirectionEnum.In;
            case 2:
                return ReaderDirectionEnum.Out;
            case 3:
                return ReaderDirectionEnum.InOut;
            // Codes outside 1 to 3, such as 0, fall back to InOut.
            default:
                return ReaderDirectionEnum.InOut;
        }
    }

    public static String GetEnumString(Context CurrentContext, ReaderDirectionEnum readerDirectionEnum)
    {
        // A null argument throws from the switch; the empty default is reached only by a constant
        // without a case here.
        switch (readerDirectionEnum)
        {
            case In:
                return CurrentContext.getString(R.string.giris);
            case Out:
                return CurrentContext.getString(R.string.cikis);
            case InOut:
                return CurrentContext.getString(R.string.giris_cikis);
            default:
                return "";
        }
    }
}
