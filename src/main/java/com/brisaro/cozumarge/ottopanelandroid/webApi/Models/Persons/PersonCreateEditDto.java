/*
 * API model for creating or editing one person. It carries card, name, plate, contact and
 * description text, the state flag, one selected filter id for each of the four filter slots, and
 * the person's reader access list.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiCompanyEntityModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;

import java.util.List;

public class PersonCreateEditDto extends BaseApiCompanyEntityModel {
    public String EmCardId;
    public String NameSurName;
    public String PlateNumber;
    public String PhoneNumber;
    public String EmailAddress;
    public String Description;
    public boolean State;
    public int Filter_One_Id;
    public int Filter_Two_Id;
    public int Filter_Three_Id;
    public int Filter_Four_Id;
    public List<PersonAccessReaderDto> PersonAccessReaders;
}
