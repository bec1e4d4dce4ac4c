/*
 * Carries one boolean field, result, which defaults to false until set.
 */
package com.garrivan.domain.entity;

/**
 * 使用邀请码返回的对象
 */

public class RegisterCodeModule {

    public boolean result;
}
