/*
 * Serializable first and last name that start as empty strings, so toString yields a single space
 * when neither is set.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class NameEntity implements Serializable{
    public String firstName = "";
    public String lastName = "";

    @Override
    public String toString() {
        return firstName + " " + lastName;
    }

}
