/*
 * Serializable display descriptor with a target, type, value, label and a nested asker.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class DisplayEntity implements Serializable {
    public String target;

    public String type;

    public AskerEntity asker;

    /**
     * Inner rather than static, so each asker holds a hidden reference to its enclosing
     * DisplayEntity.
     */
    public class AskerEntity implements Serializable {
        public String target;

        public String type;
    }

    public String value;

    public String label;
}
