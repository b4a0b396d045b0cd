/*
 * Retrofit contract for person endpoints under /odata/Person. Most methods put an integer id into
 * the path. The list GET instead takes a complete URL whose OData filter query PersonService
 * composes. Create and update share one path and differ only by HTTP verb. The sync methods work
 * per device id rather than per person.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Persons;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonCreateEditDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonDeviceDataStateDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonListDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonMultiRecordDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonSyncDataDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface IPersonService {

    /**
     * No path is declared, so the caller must supply the full relative URL, including any query
     * string.
     */
    @GET
    Call<List<PersonListDto>> GetCompanyEntities(@Url String url);

    @GET("/odata/Person/{personId}")
    Call<ResponseModel<PersonCreateEditDto>> Get(@Path("personId") int personId);

    @GET("/odata/Person/GetAccessReaders/{personId}")
    Call<List<PersonAccessReaderDto>> GetAccessReaders(@Path("personId") int personId);

    @GET("/odata/Person/GetDeviceStates/{personId}")
    Call<List<PersonDeviceDataStateDto>> GetDeviceStates(@Path("personId") int personId);

    @POST("/odata/Person/")
    Call<ResponseModel<Boolean>> AddNewPerson(@Body PersonCreateEditDto personDto);

    @POST("/odata/Person/AddMultiPerson")
    Call<ResponseModel<Boolean>> AddMultiPerson(@Body PersonMultiRecordDto personMultiRecordDto);

    @PUT("/odata/Person/")
    Call<ResponseModel<Boolean>> UpdatePerson(@Body PersonCreateEditDto personDto);

    @DELETE("/odata/Person/{personId}")
    Call<ResponseModel<Boolean>> DeletePerson(@Path("personId") int personId);

    /**
     * The ids travel in the request body rather than in the URL.
     */
    @PUT("/odata/Person/SetSyncDataSuccess")
    Call<ResponseModel<Boolean>> SetSyncDataSuccess(@Body List<Integer> syncStateIds);

    @GET("/odata/Person/GetPersonSyncDataDevices/{deviceId}")
    Call<List<PersonSyncDataDto>> GetPersonSyncDataDevices(@Path("deviceId") int deviceId);

    /**
     * Unlike the other calls, the result is a bare Boolean rather than being wrapped in
     * ResponseModel.
     */
    @GET("/odata/Person/ClearPersonDeviceStateAndPopulateSyncData/{deviceId}")
    Call<Boolean> ClearPersonDeviceStateAndPopulateSyncData(@Path("deviceId") int deviceId);
}
