/*
 * Carries one string field, result, which stays null until assigned.
 */
package com.garrivan.domain.entity;

/**
 * 推荐好友返回的对象
 */

public class ReferfriendModle {

    public String result;
}
