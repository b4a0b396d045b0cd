/*
 * API model of one filter with its name, capacity and capacity-control flag; FilterType decodes
 * the raw FilterDataType through FilterDataTypeEnum.GetEnum, so any value outside 1 to 4 reads as
 * One.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiCompanyEntityModel;

public class FilterDto extends BaseApiCompanyEntityModel {
    public String Name;
    public int Capacity;
    public int FilterDataType;
    public boolean IgnoreCapacityControl;

    public FilterDataTypeEnum FilterType() {
        return FilterDataTypeEnum.GetEnum(FilterDataType);
    }
}
