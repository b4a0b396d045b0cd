/*
 * Names the kinds of change recorded when a person's data is synced to a device reader. Numeric
 * codes 0 to 4 from the API map to constants, and constants map to display labels.
 * PersonDeviceDataSyncStateDto.UpdateType decodes its DataSyncUpdateType through GetEnum, and
 * GetEnumString reads the label string resource through the supplied Context.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import android.content.Context;

import com.brisaro.cozumarge.ottopanelandroid.R;

public enum PersonDataSyncUpdateTypeEnum {
    /**
     * Codes start at 0 here, unlike FilterDataTypeEnum, which starts at 1; getValue returns these
     * codes.
     */
    NewPersonCreated(0),
    CardIdUpdated(1),
    StateUpdated(2),
    AccessGroupUpdated(3),
    Deleted(4);
    private final int value;

    PersonDataSyncUpdateTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code outside 0 to 4, such as -1 or 5, falls back to NewPersonCreated, so a bad code
     * reads as a new record instead of failing.
     */
    public static PersonDataSyncUpdateTypeEnum GetEnum(int value) {
        switch (value) {
            case 0:
                return PersonDataSyncUpdateTypeEnum.NewPersonCreated;
            case 1:
                return PersonDataSyncUpdateTypeEnum.CardIdUpdated;
            case 2:
                return PersonDataSyncUpdateTypeEnum.StateUpdated;
            case 3:
                return PersonDataSyncUpdateTypeEnum.AccessGroupUpdated;
            case 4:
                return PersonDataSyncUpdateTypeEnum.Deleted;
            default:
                return PersonDataSyncUpdateTypeEnum.NewPersonCreated;
        }
    }

    public static String GetEnumString(Context baseContext, PersonDataSyncUpdateTypeEnum updateType) {
        switch (updateType) {
            case NewPersonCreated:
                return baseContext.getString(R.string.yeni_kayit);
            case CardIdUpdated:
                return baseContext.getString(R.string.kart_no_degisti);
            case StateUpdated:
                return baseContext.getString(R.string.durum_degisti);
            case AccessGroupUpdated:
                return baseContext.getString(R.string.yetki_degisti);
            case Deleted:
                return baseContext.getString(R.string.silindi);
            default:
                // Not reached for any of the five constants; a null updateType throws
                // NullPointerException at the switch instead.
                return "";
        }
    }
}
