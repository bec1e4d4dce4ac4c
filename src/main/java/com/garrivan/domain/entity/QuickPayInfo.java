/*
 * Wraps a QuickPayRecord with a Style and a selection flag; equality and hashing use only the
 * record's id, ignoring style and selection.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.TextUtils;

import java.io.Serializable;

public class QuickPayInfo implements Serializable {

    public QuickPayRecord quickpayRecord;
    public Style style;
    public boolean isSelected;

    /**
     * Returns true only when both records exist and carry the same non-empty id; with a null
     * record or an empty id the result is false, even when an object is compared with itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof QuickPayInfo))
            return false;
        QuickPayInfo rule = (QuickPayInfo) obj;
        if (rule == null) return false;
        if (rule.quickpayRecord == null)
            return false;
        if (TextUtils.isEmpty(rule.quickpayRecord.id))
            return false;
        if (quickpayRecord == null || TextUtils.isEmpty(quickpayRecord.id))
            return false;
        return quickpayRecord.id.equals(rule.quickpayRecord.id);
    }

    /**
     * Returns 0 in the same missing-record or empty-id case that equals rejects, otherwise the
     * id's hash, so equal wrappers always hash alike.
     */
    @Override
    public int hashCode() {
        if (quickpayRecord == null || TextUtils.isEmpty(quickpayRecord.id))
            return 0;
        return quickpayRecord.id.hashCode();
    }
}
