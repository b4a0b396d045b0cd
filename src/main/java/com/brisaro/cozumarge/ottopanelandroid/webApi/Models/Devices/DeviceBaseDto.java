/*
 * A minimal device record: the inherited Id and CompanyId plus a name.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiCompanyEntityModel;

public class DeviceBaseDto extends BaseApiCompanyEntityModel {
    public String Name;
}
