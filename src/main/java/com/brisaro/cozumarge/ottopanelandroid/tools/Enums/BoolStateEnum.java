package com.brisaro.cozumarge.ottopanelandroid.tools.Enums;

import android.content.Context;

import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * All is -1, the value PersonList_Filter_Model keeps for "no state filter"; Passive and Active are
 * the server's false and true.
 */
public enum BoolStateEnum
{
    All(-1),
    Passive(0),
    Active(1);

    private final int value;

    BoolStateEnum(int Int_Value)
    {
        this.value = Int_Value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Unknown codes become All, so GetEnum never returns null.
     */
    public static BoolStateEnum GetEnum(int Int_Value)
    {
        switch (Int_Value)
        {
            case 0:
                return BoolStateEnum.Passive;
            case 1:
                return BoolStateEnum.Active;
            default:
                return BoolStateEnum.All;
        }
    }

    public static String GetEnumString(Context CurrentContext, BoolStateEnum boolStateEnum)
    {
        switch (boolStateEnum)
        {
            case Active:
                return CurrentContext.getString(R.string.aktif);
            case Passive:
                return CurrentContext.getString(R.string.pasif);
            default:
                return CurrentContext.getString(R.string.tumu);
        }
    }
}
