/*
 * Adds an Email field to the fields inherited from BaseApiEntityModel.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models.Users;

import com.brisaro.cozumarge.ottopanelandroid.webApi.Models.BaseApiEntityModel;

public class UserInfoDto  extends BaseApiEntityModel {
    public String Email;
}
