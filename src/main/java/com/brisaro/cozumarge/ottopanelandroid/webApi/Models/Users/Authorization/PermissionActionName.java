/*
 * String constants, one per action. Each value is the same text as its field name, and the class
 * holds no state, so it is only read through its static fields.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users.Authorization;

public class PermissionActionName {
    public static final String Mobile_List = "Mobile_List" ;
    public static final String Mobile_View = "Mobile_View" ;
    public static final String Mobile_Create = "Mobile_Create" ;
    public static final String Mobile_Edit = "Mobile_Edit" ;
    public static final String Mobile_Delete = "Mobile_Delete" ;
    public static final String Mobile_Export = "Mobile_Export" ;
    public static final String Mobile_Import = "Mobile_Import" ;
    public static final String Mobile_Change_Device_Serial_Number = "Mobile_Change_Device_Serial_Number" ;

}
