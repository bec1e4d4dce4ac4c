/*
 * Checks DateUtils' four formats against one fixed instant, TextUtils' empty test, and TextUtils'
 * form encoding of an object's fields.
 */
package com.garrivan.domain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

public class UtilsTest {

    private TimeZone saved;

    @Before
    public void utc() {
        // The formats use the JVM default time zone, so it is set to UTC for the fixed instant and
        // restored afterwards so later tests see the original zone.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    // 2021-03-05 14:07 UTC: month, minute and hour are all different numbers.
    private static final long T = 1614953220000L;

    @Test
    public void datesKeepMonthMinuteAndHourApart() {
        assertEquals("Mar 05, 2021 14:07", DateUtils.formatDate(T));
        assertEquals("Mar 05, 2021", DateUtils.formatDate2(T));
        assertEquals("Mar 05", DateUtils.formatDateMonth(T));
        assertEquals("14:07", DateUtils.formatDateTime(T));
    }

    @Test
    public void isEmptyOnlyForNullAndEmpty() {
        assertTrue(TextUtils.isEmpty(null));
        assertTrue(TextUtils.isEmpty(""));
        // A single space is not empty, since nothing is trimmed.
        assertFalse(TextUtils.isEmpty(" "));
    }

    /** Non-static like the payment params classes, so it carries a hidden outer reference. */
    class Params {
        /**
         * The space becomes +, & becomes %26 and @ becomes %40; the null remark is left out, the
         * hidden outer reference is absent, and email comes before orderNo, not in declaration
         * order.
         */
        String orderNo = "A 1&2";
        String email = "a@b.c";
        String remark = null;
    }

    @Test
    public void acapayPostEncodesSetFieldsOnly() {
        assertEquals("email=a%40b.c&orderNo=A+1%262", TextUtils.getUrlAcapayPost(new Params()));
    }
}
