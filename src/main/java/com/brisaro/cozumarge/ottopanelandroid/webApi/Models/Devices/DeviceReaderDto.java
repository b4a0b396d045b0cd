/*
 * Describes one reader of a device by number, name and direction; Direction stays the raw code,
 * and ReaderDirection maps it through ReaderDirectionEnum.GetEnum, so unknown codes become InOut.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;

public class DeviceReaderDto extends BaseApiEntityModel
{
    public int DeviceId;
    public DeviceBaseDto Device;
    public int ReaderNumber;
    public String ReaderName;
    public int Direction;

    public ReaderDirectionEnum ReaderDirection()
    {
        return ReaderDirectionEnum.GetEnum(this.Direction);
    }
}
