/*
 * Holds token text, its scheme text and a TokenExpire_Min integer.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users;

public class User_Token_Data_Dto {
    public String Token_Scheme ;
    public String Token ;
    public int TokenExpire_Min;
}
