/*
 * Retrofit contract for filter records. The two GETs take a fully built URL from FilterService,
 * while POST and PUT send a FilterDto body to the same fixed path.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.FilterDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface IFilterService {

    @GET
    Call<ResponseModel<FilterDto>> Get(@Url String url);

    @GET
    Call<List<FilterDto>> GetCompanyEntities(@Url String url);

    @POST("/odata/Filter/")
    Call<ResponseModel<Boolean>> AddNewFilter(@Body FilterDto filterDto);

    @PUT("/odata/Filter/")
    Call<ResponseModel<Boolean>> UpdateFilter(@Body FilterDto filterDto);
}
