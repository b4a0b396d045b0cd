package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata;

//region Odata filtre alan tipi enum
/**
 * How OdataFilterBuilder writes a value: Str and Date in single quotes, the others bare.
 */
public enum OdataFieldTypeEnum {
    Str,
    Int,
    Bool,
    Date
}
//endregion
