/*
 * Exposes the server ping endpoint as a static call: it asks ServiceGenerator for an
 * ICommonService proxy and returns its unexecuted Call.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Common;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.ServiceGenerator;

import retrofit2.Call;

public class CommonService
{
    public static Call<ResponseModel<Boolean>> Ping()
    {
        return ServiceGenerator.Create(ICommonService.class).Ping();
    }
}
