package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Odata;

//region Odata filtresi için alan değeri modeli
public class OdataFilterFieldValue<T> {

    /**
     * Stores all five parts exactly as given, with no null checks. AfterFilterOperator joins this
     * item to the next one in the list.
     */
    public OdataFilterFieldValue(OdataFilterTypeEnum theFilterType,
                                 String theFieldName,
                                 T theValue,
                                 OdataFilterOperatorEnum theAfterFilterOperator,
                                 OdataFieldTypeEnum theOdataFieldType
    ){
        this.FilterType = theFilterType;
        this.FieldName = theFieldName;
        // The value may be a single value or a List. OdataFilterBuilder checks which one it is at
        // run time.
        this.Value = theValue;
        this.AfterFilterOperator = theAfterFilterOperator;
        this.OdataFieldType = theOdataFieldType;
    }
    /// <summary>
    /// Filtre ifadesinin tipi (>,=,<.... şeklinde)
    /// </summary>
    public OdataFilterTypeEnum FilterType;
    /// <summary>
    /// filtre için uygulanacak kısıt uygulanacak property adı
    /// </summary>
    public String FieldName;
    /// <summary>
    /// Property için gerekli filtre değeri
    /// </summary>
    public T Value ;
    /// <summary>
    /// Filtre uygulandıktan sonra burada belirtilen operatör uygulanır (And,Or gibi)
    /// </summary>
    public OdataFilterOperatorEnum AfterFilterOperator;
    /// <summary>
    /// Filtre uygulanacak field tipi (String,Int,Date vs gibi)
    /// </summary>
    public OdataFieldTypeEnum OdataFieldType;
}
//endregion
