/*
 * Joins two values into one String; with an int operand, connect(3, "a") gives "3a".
 */
package com.dalvitro.dalvitro.mapper;

public class ConstantsMapper {


    public static String connect(String one, String two) {
        return one + two;
    }

    public static String connect(int one, String two) {
        return one + two;
    }

    public static String connect(String one, int two) {
        return one + two;
    }
}
