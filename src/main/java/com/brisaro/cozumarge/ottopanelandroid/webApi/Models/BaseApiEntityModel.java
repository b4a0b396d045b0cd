package com.brisaro.cozumarge.ottopanelandroid.webApi.Models;

import java.io.Serializable;

/**
 * Base of these API models; subclasses share this integer Id. Serializable, so a screen can keep
 * the model it was opened with in its arguments.
 */
public class BaseApiEntityModel implements Serializable
{
    public int Id;
}
