/*
 * Holds one comment on a showing: the comment text, its author, a follow flag and a creation date
 * string.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class ShowingComment implements Serializable {

    public String id;
    public String customerId;
//    string Tweet的 id
    public String showingId;
//    string Tweet内容
    public String comments;
    //    是否关注该用户
    public boolean followed;
    public Name customerName;

    public String createDate;
}
