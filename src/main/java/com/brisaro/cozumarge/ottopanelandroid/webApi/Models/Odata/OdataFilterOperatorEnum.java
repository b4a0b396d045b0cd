/*
 * Operators that join one OData filter condition to the next, each with a numeric code. GetEnum
 * turns a code back into a constant, and GetFilterText gives the text that OdataFilterBuilder
 * appends after a condition.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata;

//region filtreler arasındaki operatör (and, or gibi)
public enum OdataFilterOperatorEnum{
    Empty(0),
    And(1),
    Or(2);


    private final int value;
    OdataFilterOperatorEnum(int value) { this.value = value; }
    public int getValue() { return value; }

    /**
     * Any code other than 0, 1 or 2, for example 5, falls back to Empty.
     */
    public static OdataFilterOperatorEnum GetEnum(int OdataFilterType) {
        switch (OdataFilterType) {
            case 0:
                return Empty;
            case 1:
                return And;
            case 2:
                return Or;
        }
        return Empty;
    }

    /**
     * And and Or are padded with spaces on both sides so the builder can concatenate conditions
     * directly. A null argument throws in the switch.
     */
    public static String GetFilterText(OdataFilterOperatorEnum filterOperator) {
        switch (filterOperator) {
            case And:
                return " and ";
            case Empty:
                return "";
            case Or:
                return " or ";
        }
        return "";
    }
}
//endregion
