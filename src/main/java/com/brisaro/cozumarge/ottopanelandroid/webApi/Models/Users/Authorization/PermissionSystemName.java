/*
 * String constants, one per system. Each value is its field name with "Manage" in front, for
 * example Devices is "ManageDevices".
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.Authorization;

public class PermissionSystemName {
    public static final String Companies = "ManageCompanies" ;
    public static final String Devices = "ManageDevices" ;
    public static final String DeviceReaders = "ManageDeviceReaders" ;
    public static final String DeviceRelays = "ManageDeviceRelays" ;
    public static final String PersonFilters = "ManagePersonFilters" ;
    public static final String Persons = "ManagePersons" ;
}
