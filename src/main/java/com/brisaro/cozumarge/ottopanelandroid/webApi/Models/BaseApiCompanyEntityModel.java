/*
 * Extends the shared Id base with the owning company's integer Id.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models;

public class BaseApiCompanyEntityModel extends BaseApiEntityModel
{
    public int CompanyId;
}
