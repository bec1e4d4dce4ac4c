/*
 * Groups a support ticket with its order, the customer name, the selectable subjects, and a review
 * flag and prompt text.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class OrderTicket implements Serializable {
    public List<NormalDictionary> subjectSelections;
    public NameEntity cusomerName;
    public TicketEntity ticket;
    public OrderHistoryEntity order;
    public String reviewFlag;
    public String reviewPrompt;
}
