package com.dalvitro.dalvitro.modules;

import android.graphics.Bitmap;

import com.garrivan.domain.entity.TicketReplyEntity;

import java.util.List;

/**
 * One message of a support ticket as shown in the chat list. sender is "buyers", "seller" or
 * "ticket" (the rating prompt); bitmap holds a photo the buyer has just sent; rate is the rating
 * chosen in the prompt.
 */
public class TicketReplyModule {
    public String sender;
    public String message;
    public List<String> imageUrls;
    public Bitmap bitmap;
    public long date;
    public int rate;

    public TicketReplyModule mapper(TicketReplyEntity entity) {
        sender = entity.sender;
        message = entity.message;
        imageUrls = entity.imageUrls;
        date = entity.date;
        return this;
    }
}
