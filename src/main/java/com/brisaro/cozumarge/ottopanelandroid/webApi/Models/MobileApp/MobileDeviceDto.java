package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.MobileApp;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;

import java.util.Date;

//region Mobile Device Dto Model
public class MobileDeviceDto extends BaseApiEntityModel {

    public String DeviceIMEI;
    public String DeviceSerialNumber;
    public String DeviceMake;
    public String DeviceModel;
    public String LastPushToken;
    /**
     * java.util.Date is mutable, so callers holding this object can change it in place.
     */
    public Date LastActiveDate;
    /// <summary>
    /// Uygulamayı indirip kurmuş olan kullanıcı ID
    /// </summary>
    public int UserId;
    /**
     * Uses the same text form as MobileAppVersionDto.VersionCode.
     */
    public String AppVersionCode;
}
//endregion
