/*
 * Retrofit contract for the device API that DeviceService calls. Create and update methods carry
 * fixed paths under /odata/Device and send their DTO as the body. Lookups and list queries instead
 * take their whole path and query string through @Url, built by DeviceService. Single-item and
 * write results are wrapped in ResponseModel, while list queries return a bare List.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.Devices;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceBaseDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceMainScreenDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceRelayDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface IDeviceService
{
    @POST("/odata/Device/")
    Call<ResponseModel<Boolean>> AddNewDevice(@Body DeviceDto deviceDto);

    @PUT("/odata/Device/")
    Call<ResponseModel<Boolean>> UpdateDevice(@Body DeviceDto deviceDto);

    @PUT("/odata/Device/UpdateDeviceSetting")
    Call<ResponseModel<Boolean>> UpdateDeviceSetting(@Body DeviceMainScreenDto deviceMainScreenDto);



    @POST("/odata/Device/AddReader/")
    Call<ResponseModel<Boolean>> AddReader(@Body DeviceReaderDto deviceReaderDto);

    @PUT("/odata/Device/UpdateReader/")
    Call<ResponseModel<Boolean>> UpdateReader(@Body DeviceReaderDto deviceReaderDto);

    @POST("/odata/Device/AddRelay/")
    Call<ResponseModel<Boolean>> AddRelay(@Body DeviceRelayDto deviceRelayDto);

    @PUT("/odata/Device/UpdateRelay/")
    Call<ResponseModel<Boolean>> UpdateRelay(@Body DeviceRelayDto deviceRelayDto);


    /**
     * Leading-slash values passed here replace the base URL's path, just as the fixed annotations
     * above do.
     */
    @GET
    Call<ResponseModel<DeviceDto>> Get(@Url String serviceUrl);

    @GET
    Call<ResponseModel<DeviceReaderDto>> GetReader(@Url String serviceUrl);

    @GET
    Call<ResponseModel<DeviceRelayDto>> GetRelay(@Url String serviceUrl);

    @PUT
    Call<ResponseModel<Boolean>> UpdateLastConnectionDate(@Url String serviceUrl);




    /**
     * Each list method receives the string built by OdataFilterBuilder.OdataFilter; GetReaders and
     * GetRelays are each shared by two DeviceService methods.
     */
    @GET
    Call<List<DeviceDto>> GetCompanyEntities(@Url String serviceUrl);

    @GET
    Call<List<DeviceBaseDto>> GetCompanyDeviceBases(@Url String serviceUrl);

    @GET
    Call<List<DeviceMainScreenDto>> GetDeviceMainScreenDtos(@Url String serviceUrl);

    @GET
    Call<List<DeviceReaderDto>> GetReaders(@Url String serviceUrl);

    @GET
    Call<List<DeviceRelayDto>> GetRelays(@Url String serviceUrl);
}
