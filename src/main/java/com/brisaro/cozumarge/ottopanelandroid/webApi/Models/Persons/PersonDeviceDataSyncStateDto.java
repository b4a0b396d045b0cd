/*
 * API model of one sync change for a person on one reader, with the raw change-type code, card id
 * and add-to-device flag; UpdateType decodes the code through
 * PersonDataSyncUpdateTypeEnum.GetEnum.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;

public class PersonDeviceDataSyncStateDto extends BaseApiEntityModel {
    public int PersonId;
    public int ReaderId;
    public int DataSyncUpdateType;
    public String EmCardId;
    public boolean AddToDevice;
    public PersonBaseDto Person;
    public DeviceReaderDto Reader;
    public PersonDataSyncUpdateTypeEnum UpdateType() {
        return PersonDataSyncUpdateTypeEnum.GetEnum(DataSyncUpdateType);
    }

    // İstemci Metadataları
    public boolean Processed = false;
    /**
     * Not set by this class, so it stays 0 until client code assigns it; Processed likewise starts
     * false.
     */
    public int Order;
}
