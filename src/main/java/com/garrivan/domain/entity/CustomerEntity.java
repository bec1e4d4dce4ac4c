/*
 * Serializable customer profile holding social login ids, a name, contact emails, points, coupon
 * usage, preferences and currency. The name and currency fields are nested NameEntity and
 * NormalDictionary objects, which are serialized along with the profile.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class CustomerEntity implements Serializable {
    public String id;
    public String fbId;
    public String googleId;
    public NameEntity name;
    public String email;
    public String invitationCode;
    public int points;
    public int gender;
    public String birthday;
    public int useCouponCount;
    public boolean isConfirmEmail;
    public List<String> favouriteCategoryIds;
    public String oceamQuickpayId;
    public  NormalDictionary currency;
    public String networkStarStatus;
    public String communicationEmail;
    public String payCpf;
    public  String document;
    public boolean isNotRemindComment;
    public String deepLink;
}
