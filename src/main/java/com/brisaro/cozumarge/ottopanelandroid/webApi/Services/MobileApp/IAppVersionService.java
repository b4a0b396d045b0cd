/*
 * Retrofit contract with a single GET that takes its whole target from the @Url argument instead
 * of a fixed path.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.MobileApp;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface IAppVersionService {

    @GET
    Call<ResponseBody> DownloadFileWithDynamicUrlSync(@Url String fileUrl);
}
