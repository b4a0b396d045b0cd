package com.brisaro.cozumarge.ottopanelandroid.tools.Extensions;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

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

    public static String StrToBase64(String Text) {
        return Base64.encodeToString(GetBytes(Text), Base64.NO_WRAP);
    }
}
