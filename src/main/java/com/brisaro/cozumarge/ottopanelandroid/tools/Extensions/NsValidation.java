package com.brisaro.cozumarge.ottopanelandroid.tools.Extensions;

import android.content.Context;
import android.util.Patterns;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModelError;

import java.util.List;

public class NsValidation {

    /**
     * True when the text is null, blank or shorter than MinLength (10 for a serial, 17 for a MAC).
     */
    public static boolean StringIsNull(String Text, int MinLength) {
        return Text == null || Text.trim().isEmpty() || Text.length() < MinLength;
    }

    public static boolean IsValidEmail(String Email) {
        return !StringIsNull(Email, 1) && Patterns.EMAIL_ADDRESS.matcher(Email).matches();
    }

    /**
     * The messages of one field error, one a line.
     */
    public static String Get_Errors_ToString(ResponseModelError ModelError) {
        if (ModelError == null || ModelError.Errors == null)
            return "";
        return String.join("\n", ModelError.Errors);
    }

    /**
     * The messages of every error left in the list, one a line; "" when there is none.
     */
    public static String Get_Api_ValiDationErrors(List<ResponseModelError> ModelErrors, Context CurrentContext) {
        StringBuilder Result = new StringBuilder();
        if (ModelErrors != null) {
            for (ResponseModelError ModelError : ModelErrors) {
                String Errors = Get_Errors_ToString(ModelError);
                if (Errors.isEmpty())
                    continue;
                if (Result.length() > 0)
                    Result.append("\n");
                Result.append(Errors);
            }
        }
        return Result.toString();
    }
}
