/*
 * Maps the integer result code of an API response to a named outcome, and getValue gives the code
 * back.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models;

public enum ApiResultType {
    Success(0),
    Error(1),
    ValidationError(2),
    NotFound(3);

    private final int value;
    ApiResultType(int v) { this.value = v; }
    public int getValue() { return value; }

    public static ApiResultType GetEnum(int index) {
        switch (index)
        {
            case 0: return Success;
            case 1: return Error;
            case 2: return ValidationError;
            case 3: return NotFound;
            // Any code outside 0 to 3, such as 7 or -1, is treated as NotFound.
            default: return NotFound;
        }
    }
}
