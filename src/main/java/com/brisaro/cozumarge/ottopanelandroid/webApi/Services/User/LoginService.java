/*
 * Static entry point that gets an ILoginService proxy from ServiceGenerator and returns the token
 * Call without running it; the caller must execute or enqueue it.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.LoginModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.User_Token_Data_Dto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.ServiceGenerator;

import retrofit2.Call;

public class LoginService {

    /**
     * A proxy is requested on every call, and a Retrofit Call can run only once, so a retry needs
     * a fresh call or clone().
     */
    public static Call<ResponseModel<User_Token_Data_Dto>> LoginApiServices(LoginModel model) {
        return ServiceGenerator.Create(ILoginService.class).LoginApiServices(model);
    }
}
