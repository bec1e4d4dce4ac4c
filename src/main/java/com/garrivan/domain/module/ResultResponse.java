/*
 * Response shape that carries only a success flag, with no code or payload.
 */
package com.garrivan.domain.module;

public class ResultResponse {
    public boolean success;
}
