package com.brisaro.cozumarge.ottopanelandroid.tools.Extensions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateExtensions {

    public static Date Now() {
        return new Date();
    }

    /**
     * The server sends UTC times that Gson reads as local wall-clock times; this shifts such a time
     * by the local zone's offset so that it shows in local time.
     */
    public static Date GetLocaleDate(Date UtcDate) {
        if (UtcDate == null)
            return null;
        return new Date(UtcDate.getTime() + TimeZone.getDefault().getOffset(UtcDate.getTime()));
    }

    /**
     * Date and time without seconds, e.g. 17.12.2026 13:45; "" for no date.
     */
    public static String GetDateFullStringNoSecond(Date Date) {
        if (Date == null)
            return "";
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date);
    }
}
