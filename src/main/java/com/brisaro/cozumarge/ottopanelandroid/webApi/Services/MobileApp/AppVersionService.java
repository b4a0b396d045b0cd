/*
 * Fetches a file from a caller-supplied address through the download client, and returns an
 * unexecuted Retrofit call that the caller must run.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.MobileApp;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.ServiceGenerator;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class AppVersionService {

    public static Call<ResponseBody> DownloadLastVersion(String fileUrl) {
        return ServiceGenerator.CreateDownload(IAppVersionService.class).DownloadFileWithDynamicUrlSync(fileUrl);
    }

}
