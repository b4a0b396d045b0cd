/*
 * API model recording when a person's data was sent to one device reader, with both ids, the send
 * time in UTC as a Date, and the linked person and reader models.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;

import java.util.Date;

public class PersonDeviceDataStateDto extends BaseApiEntityModel {
    public int PersonId;
    public int ReaderId;
    public Date DataSendDateUtc;
    public PersonBaseDto Person;
    public DeviceReaderDto Reader;
}
