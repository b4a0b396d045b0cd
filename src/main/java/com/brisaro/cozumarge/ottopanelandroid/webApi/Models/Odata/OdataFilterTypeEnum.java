/*
 * Comparison kinds for OData filter conditions, each carrying a numeric code from 0 to 11. GetEnum
 * maps a code back to its constant, and GetFilterText gives the keyword OdataFilterBuilder writes
 * into a condition. The builder, not this enum, decides whether the keyword is used infix or as a
 * function call and adds any extra wrapping.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata;

//region Odata filtre tipi enum
public enum OdataFilterTypeEnum{

    Equals(0),
    NotEquals(1),
    Contains(2),
    GreaterThan(3),
    GreaterThanOrEqual(4),
    LessThan(5),
    LessThanOrEqual(6),
    EndsWith(7),
    NotEndsWith(8),
    Has(9),
    In(10),
    NotIn(11);

    private final int value;

    OdataFilterTypeEnum(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code outside 0 to 11, for example 12 or -1, silently returns Equals.
     */
    public static OdataFilterTypeEnum GetEnum(int OdataFilterType) {
        switch (OdataFilterType) {
            case 0:
                return Equals;
            case 1:
                return NotEquals;
            case 2:
                return Contains;
            case 3:
                return GreaterThan;
            case 4:
                return GreaterThanOrEqual;
            case 5:
                return LessThan;
            case 6:
                return LessThanOrEqual;
            case 7:
                return EndsWith;
            case 8:
                return NotEndsWith;
            case 9:
                return Has;
            case 10:
                return In;
            case 11:
                return NotIn;
        }
        return Equals;
    }

    /**
     * A null filterType throws in the switch.
     */
    public static String GetFilterText(OdataFilterTypeEnum filterType) {
        switch (filterType) {
            case Equals:
                return "eq";
            case Has:
                return "has";
            case NotEquals:
                return "ne";
            case Contains:
                return "contains";
            case EndsWith:
                return "endswith";
            case NotEndsWith:
                // The builder places this text before the parentheses, giving "not
                // endswith(Field,'x')".
                return "not endswith";
            case GreaterThan:
                return "gt";
            case GreaterThanOrEqual:
                return "ge";
            case In:
                return "in";
            case LessThanOrEqual:
                return "le";
            case LessThan:
                return "lt";
            case NotIn:
                // NotIn shares "in" with In; the builder tells them apart by appending "eq false"
                // for NotIn.
                return "in";
        }
        return "";
    }
}
//endregion
