package com.brisaro.cozumarge.ottopanelandroid.tools.Extensions;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class StringExtensions {

    /**
     * The bytes that go to the panel for a command text.
     */
    public static byte[] GetBytes(String Text) {
        return Text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Pads Text on the left with PadText until it is TotalLength long; longer text stays as it is.
     */
    public static String padLeft(String Text, String PadText, int TotalLength) {
        StringBuilder Result = new StringBuilder(Text == null ? "" : Text);
        while (Result.length() < TotalLength)
            Result.insert(0, PadText);
        return Result.toString();
    }

    /**
     * A decimal card number in upper-case hex, e.g. "255" gives "FF"; callers pad it to 8.
     */
    public static String ConvertCardIdToHex(String CardId) {
        return new BigInteger(CardId.trim()).toString(16).toUpperCase();
    }

    /**
     * Compares two versions part by part, e.g. "1.10" is newer than "1.4" and "1.3.9" older; a
     * comma or any other non-digit parts them like a dot. Below zero when Version is the older.
     */
    public static int CompareVersion(String Version, String OtherVersion) {
        Scanner Parts = new Scanner(Version).useDelimiter("\\D+"), OtherParts = new Scanner(OtherVersion).useDelimiter("\\D+");
        int Result = 0;
        while (Result == 0 && (Parts.hasNextLong() || OtherParts.hasNextLong()))
            Result = Long.compare(Parts.hasNextLong() ? Parts.nextLong() : 0, OtherParts.hasNextLong() ? OtherParts.nextLong() : 0);
        return Result;
    }

    public static String StrToBase64(String Text) {
        return Base64.encodeToString(GetBytes(Text), Base64.NO_WRAP);
    }
}
