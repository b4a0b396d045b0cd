/*
 * Maps the numeric filter type used in API models to four enum constants and to display labels.
 * GetEnum turns a stored int into a constant, and GetEnumString turns a constant into a string
 * resource read from the given Context.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import android.content.Context;

import com.brisaro.cozumarge.ottopanelandroid.R;

public enum FilterDataTypeEnum {
    One(1),
    Two(2),
    Three(3),
    Four(4);

    private final int value;

    FilterDataTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown values fall back to One instead of failing, so both 0 and 7 become One, and getValue
     * on the result then returns 1, not the input.
     */
    public static FilterDataTypeEnum GetEnum(int value) {
        switch (value) {
            case 1:
                return FilterDataTypeEnum.One;
            case 2:
                return FilterDataTypeEnum.Two;
            case 3:
                return FilterDataTypeEnum.Three;
            case 4:
                return FilterDataTypeEnum.Four;
            default:
                return FilterDataTypeEnum.One;
        }
    }

    public static String GetEnumString(Context baseContext, FilterDataTypeEnum filterType) {
        switch (filterType) {
            case One:
                return baseContext.getString(R.string.filtre_1);
            case Two:
                return baseContext.getString(R.string.filtre_2);
            case Three:
                return baseContext.getString(R.string.filtre_3);
            case Four:
                return baseContext.getString(R.string.filtre_4);
            default:
                // Not reached for any of the four constants; a null filterType throws
                // NullPointerException at the switch instead.
                return "";
        }
    }
}
