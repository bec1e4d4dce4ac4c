/*
 * Serializable login result that bundles an access token, the customer profile, an invite URL,
 * wanna lists and a flag.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public  class LoginInEntity implements Serializable{
        public String accessToken;

       public CustomerEntity customer;

        public String inviteFriendUrl;

        public List<WannaListEntity> wannaLists;

        public boolean needShowPickUp;//是否需要弹出自提点弹窗
}
