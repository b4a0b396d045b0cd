package com.brisaro.cozumarge.ottopanelandroid.tools.Extensions;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool.OttoToast;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;

import retrofit2.Response;

public class ServiceExtensions {

    /**
     * True for a 2xx answer. A 401 means the session has ended: the user is told and sent back to
     * the login screen, once: a later 401, of a call sent before the session ended, only gives false.
     * Other codes (403 among them) are left to the caller.
     */
    public static boolean HttpClient_Code_Control(Response<?> response, Context CurrentContext) {
        if (response.isSuccessful())
            return true;
        if (response.code() == 401 && CurrentContext != null && !NsValidation.StringIsNull(StaticData.AuthTokenData, 1)) {
            OttoToast.makeText(CurrentContext, R.string.oturum_suresi_doldu, Toast.LENGTH_LONG).show();
            StaticData.LogOutProcess_SetValues_And_Open_Login_Form(CurrentContext instanceof Activity ? (Activity) CurrentContext : null, CurrentContext);
        }
        return false;
    }
}
