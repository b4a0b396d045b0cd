/*
 * Retrofit contract for the token request: it posts a LoginModel as the request body and expects a
 * ResponseModel wrapping User_Token_Data_Dto.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.LoginModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.User_Token_Data_Dto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ILoginService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path of
     * the base URL.
     */
    @POST("/Api/Token/Create")
    Call<ResponseModel<User_Token_Data_Dto>> LoginApiServices(@Body LoginModel model);
}
