/*
 * Groups user, company list, app version and device data. It also keeps a current company behind a
 * getter and setter, and that company is null until Set_Current_Company is called.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Companies.CompanyBaseDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.MobileApp.MobileAppVersionDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.MobileApp.MobileDeviceDto;

import java.util.List;

public class Login_User_First_DataDto {

    public UserInfoDto UserInfo ;
    public List<CompanyBaseDto> CompanyLists;
    public MobileAppVersionDto AppVersionInfo;
    public MobileDeviceDto MobileDeviceInfo;

    private  CompanyBaseDto Current_Company;


    public  CompanyBaseDto Get_Current_Company(){
        return  Current_Company;
    }
    public void Set_Current_Company(CompanyBaseDto company){
        Current_Company = company;
    }

}
