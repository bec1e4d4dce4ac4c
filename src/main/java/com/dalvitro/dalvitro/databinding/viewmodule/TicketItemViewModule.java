/*
 * Adapts one ticket reply for data binding, formatting its date through DateUtils and building an
 * avatar URL from the customer id given at construction.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import androidx.databinding.BaseObservable;

import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.modules.TicketReplyModule;
import com.garrivan.domain.utils.DateUtils;

public class TicketItemViewModule extends BaseObservable {

    private TicketReplyModule ticketReplyModule;

    private final String customId;
    public TicketReplyModule getTicketReplyModule() {
        return ticketReplyModule;
    }

    public TicketItemViewModule(TicketReplyModule ticketReplyModule, String customId) {
        this.ticketReplyModule = ticketReplyModule;
        this.customId = customId;
    }

    public String getDate(){
        return DateUtils.formatDate(ticketReplyModule.date);
    }

    /**
     * Uses the constructor's id, not the reply, so every item created with the same id shows the
     * same avatar.
     */
    public String getCustomImage(){
        return  UrlMapper.getFaceImageUrl(customId);
    }

}
