/*
 * One filter group: a field name and title, an optional price range, sort options and its
 * selections. The constructor starts all three lists empty, and isNew reports whether any
 * selection is marked new.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterItemEntity implements Serializable {
    public List<String> sortBy;

    public String iconUrl;

    public String fieldName;

    public String title;

    public String startPrice;
    public String endPrice;
    public List<FilterSelectionEntity> selections;

    public List<FilterSelectionEntity> selectionEntity;

    public boolean isDisplay;

    public boolean isMultiSelect;

    public boolean booleanSize;

    //是否有新的选项
    public boolean isNew() {
        // Returns on the first selection flagged isNew; null or empty selections give false.
        if (null != selections && selections.size() != 0) {
            for (FilterSelectionEntity it : selections) {
                if (it.isNew) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A separately stored flag, not computed from selections, and set to false by the constructor.
     */
    public boolean isNewAll;

    public FilterItemEntity() {
        this.sortBy = new ArrayList<>();
        this.selections = new ArrayList<>();
        this.selectionEntity = new ArrayList<>();
        this.booleanSize = false;
        this.isNewAll = false;
    }

    @Override
    public String toString() {
        return "FilterItem{" +
                "iconUrl='" + iconUrl + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", title='" + title + '\'' +
                ", selections=" + selections +
                ", multiSelect=" + isMultiSelect +
                '}';
    }
}
