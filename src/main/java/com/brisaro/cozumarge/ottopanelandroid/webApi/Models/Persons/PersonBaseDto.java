/*
 * Base person model that adds an active-state flag to the company entity fields; the list and sync
 * person models extend it.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Persons;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiCompanyEntityModel;

public class PersonBaseDto extends BaseApiCompanyEntityModel {
    public boolean State;
}
