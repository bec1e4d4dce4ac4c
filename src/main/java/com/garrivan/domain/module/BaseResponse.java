/*
 * Generic response envelope: a numeric code, a success flag and a typed result payload.
 */
package com.garrivan.domain.module;

public class BaseResponse<T> {
    public int code;
    public boolean success;
    public T result;
}
