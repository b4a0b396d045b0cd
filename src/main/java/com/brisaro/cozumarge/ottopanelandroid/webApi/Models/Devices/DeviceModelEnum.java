/*
 * Names device models and maps them to stored integer codes and display strings.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices;

import android.content.Context;

public enum DeviceModelEnum
{
    One_2023_1(1);

    private final int value;

    DeviceModelEnum(int Int_Value)
    {
        this.value = Int_Value;
    }

    public int getValue()
    {
        return value;
    }

    public static DeviceModelEnum GetEnum(int Int_Value)
    {
        // Every input, including unknown codes such as 0 or 5, maps to One_2023_1, the only
        // constant.
        switch (Int_Value)
        {
            case 1:
                return DeviceModelEnum.One_2023_1;
            default:
                return DeviceModelEnum.One_2023_1;
        }
    }

    public static String GetEnumString(Context CurrentContext, DeviceModelEnum modelEnum)
    {
        switch (modelEnum)
        {
            case One_2023_1:
                // The label is the constant's name written out literally, not a string resource.
                return "One_2023_1";
            default:
                return "";
        }
    }
}
