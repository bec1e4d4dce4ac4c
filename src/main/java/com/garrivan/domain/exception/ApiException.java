/*
 * Unchecked exception that carries a numeric status code and a result string, both public and
 * fixed at construction.
 */
package com.garrivan.domain.exception;

/**
 * 自定义ApiException exception
 */

public class ApiException extends RuntimeException {
    /**
     * Status value 200; nothing in this class compares code against it.
     */
    public static final int STATUS_CODE_SUCCESS = 200;

    public final int code;
    public final String result;

    public ApiException(int code, String result) {
        this.code = code;
        this.result = result;
    }
}
