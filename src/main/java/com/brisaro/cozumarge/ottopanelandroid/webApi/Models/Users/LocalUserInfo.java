/*
 * Saves and loads a login name and password in one file. SetLocalUserInfo encrypts each value with
 * CrossPlatformCrypto and writes them joined by "||". GetLocalUserInfo splits the file text and
 * decrypts each part. A missing or malformed file gives both fields as empty strings, never null.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users;

import android.content.Context;

import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.CrossPlatformCrypto;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsUtils;

import java.util.StringTokenizer;

/**
 * Saved login details, kept in BrisaRo.dat as two encrypted values joined by "||".
 */
public class LocalUserInfo {
    public String UserName;
    public String Password;

    private static final String LocalUserInfoFileName = "BrisaRo.dat" ;

    public static  LocalUserInfo GetLocalUserInfo(Context context){
        LocalUserInfo userInfo = new LocalUserInfo();
        userInfo.UserName = "" ;
        userInfo.Password = "" ;

        String allText = NsUtils.readFromFile(context , LocalUserInfoFileName);

        // Text of 30 characters or fewer counts as no saved login, so the empty defaults are
        // returned.
        if(allText != null && allText.isEmpty() == false && allText.length() > 30){
            if(allText.contains("||")) {
                // StringTokenizer treats each '|' as a delimiter and skips empty runs, so "a||b"
                // gives exactly the two tokens a and b.
                StringTokenizer userInfoTokens = new StringTokenizer(allText, "||");
                if(userInfoTokens.countTokens() == 2) {
                    userInfo.UserName = userInfoTokens.nextToken();
                    userInfo.UserName = CrossPlatformCrypto.DecrypData(userInfo.UserName);

                    userInfo.Password = userInfoTokens.nextToken();
                    userInfo.Password = CrossPlatformCrypto.DecrypData(userInfo.Password);
                }


            }

        }

        return  userInfo ;
    }

    public static void SetLocalUserInfo(Context context ,LocalUserInfo userInfo){
        NsUtils.deleteToFile(LocalUserInfoFileName);

        // The caller's object is overwritten with the encrypted values, so after this call its
        // fields no longer hold plain text.
        userInfo.UserName = CrossPlatformCrypto.EncrypData(userInfo.UserName);
        userInfo.Password = CrossPlatformCrypto.EncrypData(userInfo.Password);

        String allText = userInfo.UserName +"||"+userInfo.Password;
        NsUtils.writeToFile(allText ,context , LocalUserInfoFileName);
    }
}
