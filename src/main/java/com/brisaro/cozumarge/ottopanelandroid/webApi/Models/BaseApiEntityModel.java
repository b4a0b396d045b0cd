package com.brisaro.cozumarge.ottopanelandroid.webApi.Models;

/**
 * Base of these API models; subclasses share this integer Id.
 */
public class BaseApiEntityModel
{
    public int Id;
}
