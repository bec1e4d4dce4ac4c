/*
 * Carries a string key and an optional payload as one event object. Senders and receivers match on
 * the static keys, and the two constructors differ only in whether option is set.
 */
package com.dalvitro.dalvitro.events;

import org.jetbrains.annotations.Nullable;

public class MessageEvent {
    public static final String EVENT_LOGIN_IN = "login_in";
    public static final String EVENT_LOGIN_OUT = "login_out";
    public static final String EVENT_BAG_COUNT_CHANGE = "bag_count";
    public static final String UPDATE_PROFILE = "update_profile";

    public static String EVENT_TAB_CHANGE = "change_tab";
    public static String BACK_VISIBLE = "back_VISIBLE";
    public static String BACK_GONE = "back_GONE";
    public static String BACK_COLOSE = "back_close";
    public static String HOME_COLOSE = "home_close";
    public static String HOME_OPEN = "home_open";
    public static String HOME_LISTEN = "home_listnen";
    @Nullable
    public static final String CHANGE_CURRENCY = "change_currency";


    @Nullable
    public static final String EVENT_ORDER_CONFIRMED = "order_confirmed";

    /**
     * Fixed at construction; receivers compare it against the keys above.
     */
    public final String message;
    /**
     * Left null by the one-argument constructor, and can be changed afterwards because it is not
     * final.
     */
    public Object option;

    public MessageEvent(String message){
        this.message = message;
    }

    public MessageEvent(String message, Object option) {
        this.message = message;
        this.option = option;
    }
}
