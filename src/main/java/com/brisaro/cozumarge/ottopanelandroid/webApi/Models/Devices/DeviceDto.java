/*
 * Adds hardware details to the base device record; Model stays a raw integer, and DeviceModel
 * converts it through DeviceModelEnum.GetEnum.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices;

import java.util.Date;

public class DeviceDto extends DeviceBaseDto
{
    public int DeviceCardCapacity;
    public String DeviceMacAddress;
    public String SerialNumber;
    public int Model;
    public Date ProductionDate;
    public int Buzzer_Ok_Time_Ms;
    public int Buzzer_Alarm_Time_Ms;

    public DeviceModelEnum DeviceModel()
    {
        return DeviceModelEnum.GetEnum(this.Model);
    }
}
