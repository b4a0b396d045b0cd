/*
 * Plain holder of an email and password, with no checks.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users;

public class LoginModel {
    public String Email;
    public String Password;
}
