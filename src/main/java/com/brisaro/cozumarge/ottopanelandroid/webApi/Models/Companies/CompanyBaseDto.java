/*
 * Describes a company by its shared Id, display name and a boolean state flag.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Companies;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;

public class CompanyBaseDto extends BaseApiEntityModel {
    public String CompanyName;
    public boolean CompanyState;
}
