/*
 * Person model for list display, extending PersonBaseDto with card, contact and description text,
 * plus the full FilterDto for each of the four filter slots instead of only their ids.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

public class PersonListDto extends PersonBaseDto {
    public String EmCardId;
    public String NameSurName;
    public String PlateNumber;
    public String EmailAddress;
    public String PhoneNumber;
    public String Description;
    public FilterDto Filter_One;
    public FilterDto Filter_Two;
    public FilterDto Filter_Three;
    public FilterDto Filter_Four;
}
