/*
 * Static façade over IUserService. Each method gets a proxy from ServiceGenerator and passes its
 * arguments on unchanged. The returned Call sends nothing until the caller executes or enqueues
 * it.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services.User;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.MobileApp.MobileDeviceDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.ResponseModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.Login_User_First_DataDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Services.ServiceGenerator;

import retrofit2.Call;

public class UserService {

    /**
     * Posts the device details; the first data arrives as the payload of ResponseModel.
     */
    public static Call<ResponseModel<Login_User_First_DataDto>> Get_Login_User_First_Data(MobileDeviceDto mobileDeviceDto) {
        return ServiceGenerator.Create(IUserService.class).Get_Login_User_First_Data(mobileDeviceDto);
    }

    /**
     * The permission answer is a Boolean inside ResponseModel, so callers unwrap it from the
     * response body.
     */
    public static Call<ResponseModel<Boolean>> CheckUserAccess(String permissionSystemName, String permissionActionName) {
        return ServiceGenerator.Create(IUserService.class).CheckUserAccess(permissionSystemName, permissionActionName);
    }

    /**
     * Takes no arguments, so this GET adds no query or body; the Boolean result comes inside
     * ResponseModel.
     */
    public static Call<ResponseModel<Boolean>> LogOut() {
        return ServiceGenerator.Create(IUserService.class).LogOut();
    }

}
