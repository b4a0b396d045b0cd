/*
 * Pairs one error name with its list of message strings.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models;

import java.util.List;

public class ResponseModelError
{
    public String ErrorName;
    public List<String> Errors;
}
