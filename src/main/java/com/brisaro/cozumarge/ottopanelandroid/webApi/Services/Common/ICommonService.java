/*
 * Retrofit declaration of the ping GET; its path has no leading slash, so Retrofit resolves it
 * against the configured base URL.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Common;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ICommonService
{
    @GET("Api/Common/Ping/")
    Call<ResponseModel<Boolean>> Ping();

}
