/*
 * Holds person-list search criteria, where -1 in an int field and blank text mean a criterion is
 * unused; the two methods report whether any criterion is set.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;

public class PersonList_Filter_Model {
    public String PlateNumber = "";
    public String NameSurname = "";
    /**
     * Starts null, unlike the other two text fields, which start empty.
     */
    public String EmCardId;
    public int State = -1;
    public int Filter_OneId = -1;
    public int Filter_TwoId = -1;
    public int Filter_ThreeId = -1;
    public int Filter_FourId = -1;

    public boolean FilterIsActive() {
        // Any id of 0 or more counts, so Filter_TwoId = 0 makes this true, while all four at -1
        // makes it false.
        return Filter_OneId > -1 || Filter_TwoId > -1 || Filter_ThreeId > -1 || Filter_FourId > -1;
    }

    /**
     * Extends FilterIsActive with the text fields and State; State = 0 already counts as active.
     */
    public boolean FullFilterIsActive() {
        return FilterIsActive() ||
                !NsValidation.StringIsNull(PlateNumber, 1)
                || !NsValidation.StringIsNull(NameSurname, 1)
                || !NsValidation.StringIsNull(EmCardId, 1)
                || State > -1;
    }
}
