/*
 * Response shape with a numeric code and a plain string result, unlike BaseResponse's typed
 * payload.
 */
package com.garrivan.domain.module;

public class ErrResponse {
    public int code;
    public String result;
}
