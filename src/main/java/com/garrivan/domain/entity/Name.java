/*
 * Serializable first and last name.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.TextUtils;

import java.io.Serializable;

public class Name implements Serializable {

    public String firstName;

    public String lastName;

    /**
     * Returns only one part: firstName when it is non-empty, else a space followed by lastName,
     * else an empty string.
     */
    public String getName() {

        if (!TextUtils.isEmpty(firstName)) {
            return firstName;
        } else if (!TextUtils.isEmpty(lastName)) {
            return " " + lastName;
        } else {
            return "";
        }
    }

    @Override
    public String toString() {
        // Concatenates directly, so a null part prints as "null".
        return firstName + " " + lastName;
    }
}
