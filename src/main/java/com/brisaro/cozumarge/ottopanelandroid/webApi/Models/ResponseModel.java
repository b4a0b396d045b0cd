/*
 * Wraps an API reply's result code, typed payload and errors; ResultEnum decodes the code through
 * ApiResultType.GetEnum.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Models;

import java.util.List;

public class ResponseModel<T>
{
    public int ResultType;
    public T Data;
    public List<ResponseModelError> ModelErrors;
    public ApiResultType ResultEnum()
    {
        return ApiResultType.GetEnum(this.ResultType);
    }
}
