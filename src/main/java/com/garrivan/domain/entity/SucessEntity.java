/*
 * Holds a success flag with integer result and code fields.
 */
package com.garrivan.domain.entity;

public class SucessEntity{
                public boolean success;
                public int result;
                public int code;
}
