package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Ticket reply entity.
 *
 */
public class TicketReplyEntity implements Serializable {
    /**
     * Ticket图片url
     */
    public List<String> imageUrls;
    /**
     * sender
     */
    public String sender;
    /**
     * 消息的内容
     */
    public String message;
    /**
     * 回复内容的发布时间
     */
    public long date;
    /**
     * 评分提示文字
     */
    public String reviewPrompt;
    /**
     * 评分的状态
     */
    public String reviewFlag;
}
