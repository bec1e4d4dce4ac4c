/*
 * Holds one process-wide session, created eagerly and reached through getInstance(). It keeps
 * login flags, the access token, the cookie, the signed-in customer, wishlist data, cart and
 * unread counts, and config objects. Most fields are public and are read and written directly;
 * only the token, cookie and login flags go through accessors. hasLogin() needs both the login
 * flag and a customer, and clear() resets only the login-related part of this state.
 */
package com.dalvitro.dalvitro.view.session;

import com.garrivan.domain.entity.AppConfigEntity;
import com.garrivan.domain.entity.ConfigInfoEntity;
import com.garrivan.domain.entity.CustomerEntity;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.NormalDictionary;
import com.garrivan.domain.entity.ShareMessageEntity;
import com.garrivan.domain.entity.WannaListEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MSession implements Serializable {

    public long minLimitedPurchaseTime;//限时抢购的结束时间,时间戳
    public CustomerEntity customer;//当前登录用户
    public ArrayList<String> allWannalistIds = new ArrayList<>();//当前登录用户的心愿单id

    /**
     * setLiked updates only allWannalistIds and never this list, so the two can disagree until
     * this list is reloaded.
     */
    public List<WannaListEntity> allWannaLists = new ArrayList<>();
    public HashMap<String, MessageEntity> allMessages = new HashMap<>();

    public int shoppingCartItemCount;//购物车数量
    public int noReadNotificationCount;//系统消息数量
    public String lotteryToken;

    private String accessToken;
    public String cookie;

    private boolean isLogin = false;

    private boolean absolutelyLogin = true;
    public AppConfigEntity appConfig;
    public ConfigInfoEntity configInfo;
    public NormalDictionary oversea;
    public HashMap<String, ShareMessageEntity> shareMessage = new HashMap<>();

    /**
     * The class is Serializable and has no readResolve, so deserializing a saved copy yields a
     * separate object, not the one getInstance() returns.
     */
    private static MSession mSession = new MSession();

    private MSession() {

    }

    public static MSession getInstance() {
        return mSession;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Example: after setCurrentLoginState(true) but before customer is assigned, this still
     * returns false.
     */
    public boolean hasLogin() {
        return isLogin && customer != null;
    }

    public void setCookies(String cookies) {
        cookie = cookies;
    }


    public String getCookies() {
        return cookie;
    }

    public void setCurrentLoginState(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isAbsolutelyLogin() {
        return absolutelyLogin;
    }

    public void setAbsolutelyLogin(boolean absolutelyLogin) {
        this.absolutelyLogin = absolutelyLogin;
    }

    /**
     * A confirmed like or unlike sets the product's membership in allWannalistIds; an id is held
     * once.
     */
    public void setLiked(String id, boolean like) {
        if (!like) {
            allWannalistIds.remove(id);
        } else if (!allWannalistIds.contains(id)) {
            allWannalistIds.add(id);
        }
    }

    public void clear() {
        // cookie, lotteryToken, allWannaLists, allMessages, noReadNotificationCount, shareMessage
        // and the config fields are left as they were, and the token becomes an empty string
        // rather than null.
        accessToken = "";
        isLogin = false;
        absolutelyLogin = true;
        allWannalistIds.clear();
        shoppingCartItemCount = 0;
        customer = null;
    }

}
