/*
 * Data model for one app version, holding its version code text, a description and a build date,
 * plus the shared API entity fields.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.MobileApp;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;

import java.util.Date;

//region Uygulama versiyonları bilgisi
public class MobileAppVersionDto extends BaseApiEntityModel {
    public String VersionCode;
    public String Description;
    public Date BuildDate;
}
//endregion
