/*
 * Retrofit contract for user-session calls. It fetches first data for a user from device details,
 * checks one permission, and logs out; each reply comes wrapped in ResponseModel.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.MobileApp.MobileDeviceDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.Login_User_First_DataDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IUserService {
    /**
     * The device DTO is serialized as the POST body by the converter Retrofit was built with.
     */
    @POST("/odata/User/GetLogin_User_First_Data/")
    Call<ResponseModel<Login_User_First_DataDto>> Get_Login_User_First_Data(@Body MobileDeviceDto mobileDeviceDto);

    /**
     * Both names go into the query string, and Retrofit leaves out any parameter whose value is
     * null.
     */
    @GET("/odata/User/AuthorizeAction/")
    Call<ResponseModel<Boolean>> CheckUserAccess(@Query("permissionSystemName") String permissionSystemName, @Query("permissionActionName") String permissionActionName);

    @GET("/odata/User/LogOut/")
    Call<ResponseModel<Boolean>> LogOut();

}
