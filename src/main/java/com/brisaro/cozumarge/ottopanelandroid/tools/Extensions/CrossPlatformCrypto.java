package com.brisaro.cozumarge.ottopanelandroid.tools.Extensions;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding) with this app's own key. A cipher text is Base64, without line breaks,
 * of a random 16-byte IV followed by the encrypted bytes, so it never contains '|'.
 */
public class CrossPlatformCrypto {

    private static final String KeyText = "OttoPanelAndroid.LocalUserInfo.Key";

    private static SecretKeySpec GetKey() throws Exception {
        byte[] Key = MessageDigest.getInstance("SHA-256").digest(KeyText.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Key, "AES");
    }

    public static String EncrypData(String PlainText) {
        try {
            byte[] Iv = new byte[16];
            new SecureRandom().nextBytes(Iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, GetKey(), new IvParameterSpec(Iv));
            byte[] Encrypted = cipher.doFinal((PlainText == null ? "" : PlainText).getBytes(StandardCharsets.UTF_8));
            byte[] All = new byte[Iv.length + Encrypted.length];
            System.arraycopy(Iv, 0, All, 0, Iv.length);
            System.arraycopy(Encrypted, 0, All, Iv.length, Encrypted.length);
            return Base64.encodeToString(All, Base64.NO_WRAP);
        } catch (Exception Ex) {
            return "";
        }
    }

    /**
     * The plain text, or "" for text that this key can't decrypt.
     */
    public static String DecrypData(String CipherText) {
        try {
            byte[] All = Base64.decode(CipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, GetKey(), new IvParameterSpec(All, 0, 16));
            return new String(cipher.doFinal(All, 16, All.length - 16), StandardCharsets.UTF_8);
        } catch (Exception Ex) {
            return "";
        }
    }
}
