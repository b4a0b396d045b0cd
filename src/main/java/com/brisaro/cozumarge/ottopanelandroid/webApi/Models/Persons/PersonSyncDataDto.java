/*
 * Person model used for syncing to device readers, combining card, name and plate with the
 * person's reader access list and per-reader sync states; Processed starts false and
 * CommandDataList starts as an empty list, so commands can be added without a null check.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;

import java.util.ArrayList;
import java.util.List;

public class PersonSyncDataDto extends PersonBaseDto {
    public String EmCardId;
    public String NameSurName;
    public String PlateNumber;
    public List<PersonAccessReaderDto> PersonAccessReaders;
    public List<PersonDeviceDataSyncStateDto> PersonDeviceSyncStates;

    public boolean Processed = false;
    public List<PersonSyncCommandData> CommandDataList = new ArrayList<>();
}
