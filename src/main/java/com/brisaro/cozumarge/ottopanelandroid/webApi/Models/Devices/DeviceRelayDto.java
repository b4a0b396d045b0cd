/*
 * Describes one relay of a device with its number, name, type code and time in milliseconds;
 * RelayOpenType maps RelayType through RelayOpenTypeEnum.GetEnum.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;

public class DeviceRelayDto extends BaseApiEntityModel
{
    public int DeviceId;
    public DeviceBaseDto Device;
    public int RelayNumber;
    public String RelayName;
    public int RelayType;
    public int RelayTimeMs;

    public RelayOpenTypeEnum RelayOpenType()
    {
        return RelayOpenTypeEnum.GetEnum(this.RelayType);
    }
}
