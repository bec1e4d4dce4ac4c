/*
 * Serializable filter option with a value, a label and selection flags. Equality compares only
 * value, so options with the same value but different labels are equal.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class FilterSelectionEntity implements Serializable {
    public String value;

    public String label;

    public boolean hasSelected;
    public boolean isNew;

    /**
     * 是否选中
     */
    public boolean isSelected;
    @Override
    public String toString() {
        return "FilterSelection{" +
                "value='" + value + '\'' +
                ", label='" + label + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FilterSelectionEntity))
            return false;
        FilterSelectionEntity selection = (FilterSelectionEntity) obj;
        // A null argument fails the instanceof check and returns false, but the compared object's
        // value must be non-null or a NullPointerException follows.
        return selection.value.equals(value);
    }
}
