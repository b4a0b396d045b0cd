/*
 * Links a person to one reader, holding both ids and their nested objects. It also carries the
 * list of relays allowed through that reader, which the create/edit reader adapter hands to its
 * nested relay adapter to edit in place.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Devices.DeviceReaderDto;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons.PersonBaseDto;

import java.util.List;

//region Kişi için tanımlı olan reader bilgileri Dto
public class PersonAccessReaderDto extends BaseApiEntityModel {
    //region addition Properties
    public int PersonId;
    public PersonBaseDto Person;
    //endregion
    public int ReaderId;
    public DeviceReaderDto Reader;
    public List<PersonAccessReaderRelayDto> PersonAccessReaderRelays;
}
//endregion
