package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Ticket detail entity.
 *
 */
public class TicketEntity implements Serializable {

    /**
     * 工单ID
     */
    public String id;
    /**
     * 客户ID
     */
    public String customerId;
    /**
     * 开启时间
     */
    public long openDate;
    /**
     * 更新时间
     */
    public long updateDate;
    /**
     * 状态
     */
    public int state;
    /**
     * 类型
     */
    public int type;
    /**
     * 工单回复列表
     */
    public List<TicketReplyEntity> ticketReplies;
    /**
     * 是否可做评分
     */
    public boolean canBeRated;
    /**
     * 标题
     */
    public String subject;
    /**
     * 评分提示文字
     */
    public String reviewPrompt;
    /**
     * 评分的状态
     */
    public String reviewFlag;
}
