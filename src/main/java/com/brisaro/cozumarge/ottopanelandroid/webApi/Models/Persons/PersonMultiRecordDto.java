/*
 * API model for creating person records over a card id range given by start and end strings, with
 * one shared state, one filter id for each of the four slots, and one reader access list.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiCompanyEntityModel;
import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.PersonAccessControls.PersonAccessReaderDto;

import java.util.List;

public class PersonMultiRecordDto extends BaseApiCompanyEntityModel {
    public String EmCardId_Start;
    public String EmCardId_End;
    public boolean State;
    public int Filter_One_Id;
    public int Filter_Two_Id;
    public int Filter_Three_Id;
    public int Filter_Four_Id;
    public List<PersonAccessReaderDto> PersonAccessReaders;
}
