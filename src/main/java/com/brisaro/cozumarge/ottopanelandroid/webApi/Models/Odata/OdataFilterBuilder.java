/*
 * Builds an OData query URL from an endpoint name and a list of filter field values. For each item
 * in list order, the first switch writes one condition from the field name, the operator text from
 * OdataFilterTypeEnum and the value from FormatValue. The second switch then appends the item's
 * joining operator from OdataFilterOperatorEnum. FormatValue quotes and escapes values by field
 * type and joins list values with commas for the in and not-in forms. The finished condition
 * string goes after the endpoint name and the filter parameter.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata;

import java.util.List;

//region Odata sorgusu için filtre oluşturma
public class OdataFilterBuilder {

    //odata filtre sorguları eklenirken kullanılan parametre
    private static final String OdataFilter = "?$filter= ";

    /**
     * Items are joined in list order, and each one supplies the operator that links it to the next
     * one. Example: [Name Equals "Ali" with And, Age GreaterThan 30 with Empty] gives "Name eq
     * 'Ali' and Age gt 30". The endpoint name is returned with that query appended.
     */
    public static String OdataFilter(String oDataEndpointName, List<OdataFilterFieldValue> FilterFieldValueList) {

        StringBuilder oDataFilterQuery = new StringBuilder();
        for (OdataFilterFieldValue item : FilterFieldValueList) {
            // A null FilterType throws NullPointerException here.
            switch (item.FilterType) {

                // The infix form "Field op Value" is shared by eq, ne, gt, ge, lt and le. For
                // example, Age LessThan 18 becomes "Age lt 18".
                case Equals: {
                    oDataFilterQuery.append(String.format("%s %s %s",item.FieldName, OdataFilterTypeEnum.GetFilterText(item.FilterType), FormatValue(item)));

                } break;
                case NotEquals:
                {
                    oDataFilterQuery.append(String.format("%s %s %s",item.FieldName, OdataFilterTypeEnum.GetFilterText(item.FilterType), FormatValue(item)));
                } break;
                // The function-call form "op(Field,Value)" is shared by contains, endswith and not
                // endswith. For example, Name Contains "ab" as Str becomes "contains(Name,'ab')".
                case Contains:
                {
                    oDataFilterQuery.append(String.format("%s(%s,%s)", OdataFilterTypeEnum.GetFilterText(item.FilterType), item.FieldName, FormatValue(item)));
                } break;
                case GreaterThan:
                {
                    oDataFilterQuery.append(String.format("%s %s %s",item.FieldName, OdataFilterTypeEnum.GetFilterText(item.FilterType), FormatValue(item)));
                } break;
                case GreaterThanOrEqual: {
                    oDataFilterQuery.append(String.format("%s %s %s",item.FieldName, OdataFilterTypeEnum.GetFilterText(item.FilterType), FormatValue(item)));
                } break;
                case LessThan: {
                    oDataFilterQuery.append(String.format("%s %s %s",item.FieldName, OdataFilterTypeEnum.GetFilterText(item.FilterType), FormatValue(item)));
                } break;
                case LessThanOrEqual: {
                    oDataFilterQuery.append(String.format("%s %s %s",item.FieldName, OdataFilterTypeEnum.GetFilterText(item.FilterType), FormatValue(item)));
                } break;
                case EndsWith: {
                    oDataFilterQuery.append(String.format("%s(%s,%s)", OdataFilterTypeEnum.GetFilterText(item.FilterType), item.FieldName, FormatValue(item)));
                } break;
                case NotEndsWith: {
                    oDataFilterQuery.append(String.format("%s(%s,%s)", OdataFilterTypeEnum.GetFilterText(item.FilterType), item.FieldName, FormatValue(item)));
                } break;
                case Has: {
                    // Infix like eq: Field has Value, the value formatted by its field type.
                    oDataFilterQuery.append(String.format("%s %s %s",item.FieldName, OdataFilterTypeEnum.GetFilterText(item.FilterType), FormatValue(item)));
                } break;
                case In:
                {
                    // The value is wrapped in parentheses, so a list [1,2,3] of an unquoted type
                    // becomes "Id in (1,2,3)".
                    oDataFilterQuery.append(String.format("%s %s (%s)",item.FieldName, OdataFilterTypeEnum.GetFilterText(item.FilterType), FormatValue(item)));
                } break;
                case NotIn:
                {
                    // GetFilterText returns "in" for NotIn, and this template adds the negation as
                    // a trailing comparison. For example, [1,2] becomes "Id in (1,2) eq false".
                    oDataFilterQuery.append(String.format("%s %s (%s) eq false",item.FieldName, OdataFilterTypeEnum.GetFilterText(item.FilterType), FormatValue(item)));
                } break;
            }

            // The operator text already carries its surrounding spaces, so nothing else is added
            // between conditions. Empty adds nothing, a null operator throws here, and an And or
            // Or on the last item is left at the end of the query.
            switch (item.AfterFilterOperator) {
                case And: {
                    oDataFilterQuery.append(String.format("%s", OdataFilterOperatorEnum.GetFilterText(item.AfterFilterOperator)));
                    break;
                }
                case Or: {
                    oDataFilterQuery.append(String.format("%s", OdataFilterOperatorEnum.GetFilterText(item.AfterFilterOperator)));
                    break;
                }
            }
        }

        // The template puts one more space after the filter parameter's own trailing space.
        // "Persons" with the example above becomes "Persons?$filter=  Name eq 'Ali' and Age gt
        // 30". An empty item list gives "Persons?$filter=  " with nothing after it.
        oDataEndpointName = String.format("%s%s %s", oDataEndpointName, OdataFilter, oDataFilterQuery.toString());

        return oDataEndpointName;
    }

    //region liste tipinde değer var ise onu birleştiriyoruz string cinsinden
    @SuppressWarnings("unchecked")
    private static String FormatValue(OdataFilterFieldValue item){
        String outP;
        // Only a java.util.List value takes the comma-joined path; arrays and other collections
        // fall through to String.valueOf.
        boolean IsList = (item.Value instanceof List<?>);
        StringBuilder joinedValues = new StringBuilder();
        String quoteSign = "";
        /*
            Tip string veya tarih ise deger icin tek duz tırnak kullanilir
         */
        switch(item.OdataFieldType)
        {
            // A null OdataFieldType throws here. Every type other than Str and Date is written
            // without quotes.
            case Str:
            case Date:
                quoteSign = "'";
                break;
            default:
                quoteSign = "";
                break;
        }

        //değer içindeki tek tırnaklar OData kuralına göre iki katına çıkarılır
        if (IsList){
            // The element type is not checked, so each element is only turned into text with
            // String.valueOf.
            List<Object> ValueList = (List<Object>) item.Value;
            for (Object lineItem : ValueList) {
                joinedValues.append(String.format("%s%s%s,", quoteSign, String.valueOf(lineItem).replace("'", "''"), quoteSign));
            }
            outP = joinedValues.toString();
            // Each element was written with a trailing comma, and this strips only the last one.
            // An empty list yields an empty string, so In produces "Field in ()".
            if(outP.endsWith(","))
            {
                outP = outP.substring(0,outP.length() - 1);
            }
        }else{
            // A null value becomes the text null, which is quoted for Str and Date, for example
            // 'null'.
            outP = String.format("%s%s%s", quoteSign, String.valueOf(item.Value).replace("'", "''"), quoteSign);
        }

        return outP;
    }
    //endregion

}
//endregion
