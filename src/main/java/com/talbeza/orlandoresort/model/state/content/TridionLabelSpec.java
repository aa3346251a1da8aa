package com.talbeza.orlandoresort.model.state.content;

import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The labels of one content item, by label name. Labels with values to show are templates whose
 * {0}, {1}, ... places take them (a ticket's quantity, a date), as the content service writes
 * them. A missing label reads as null.
 */
public class TridionLabelSpec {

    HashMap<String, String> labels;

    public TridionLabelSpec() {
        labels = new HashMap<>();
    }

    public TridionLabelSpec(Map<String, String> labels) {
        this.labels = new HashMap<>(labels);
    }

    public String getLabel(String name) {
        return labels.get(name);
    }

    private String format(String name, Object... values) {
        String template = labels.get(name);
        if (template == null) {
            return null;
        }
        for (int i = 0; i < values.length; i++) {
            template = template.replace("{" + i + "}", values[i] != null ? String.valueOf(values[i]) : "");
        }
        return template;
    }

    private static int quantityOf(Ticket ticket) {
        return ticket != null ? ticket.getQuantity() : 0;
    }

    private static int quantityOf(ExpressPassTicketGroups groups) {
        return groups.getQuantity() != null ? groups.getQuantity() : 0;
    }

    public String getDetails() {
        return labels.get("details");
    }

    public String getRestrictions() {
        return labels.get("restrictions");
    }

    public String getTypeAssignNamesAlternativeHeaderLine1(Ticket ticket) {
        return format("typeAssignNamesAlternativeHeaderLine1", quantityOf(ticket));
    }

    public String getTypeAssignNamesAlternativeHeaderLine2(Ticket ticket) {
        return format("typeAssignNamesAlternativeHeaderLine2", quantityOf(ticket));
    }

    public String getTypeAssignNamesAlternativeHeaderLine3(Ticket ticket) {
        return format("typeAssignNamesAlternativeHeaderLine3", quantityOf(ticket));
    }

    public String getTypeAssignNamesAlternativeHeaderLine1(ExpressPassTicketGroups groups) {
        return format("typeAssignNamesAlternativeHeaderLine1", quantityOf(groups));
    }

    public String getTypeAssignNamesAlternativeHeaderLine2(ExpressPassTicketGroups groups) {
        return format("typeAssignNamesAlternativeHeaderLine2", quantityOf(groups));
    }

    public String getTypeAssignNamesAlternativeHeaderLine3(ExpressPassTicketGroups groups) {
        return format("typeAssignNamesAlternativeHeaderLine3", quantityOf(groups));
    }

    /**
     * The third header line over several tickets: {0} takes the first ticket's quantity, {1} the
     * second's, and so on; a missing ticket counts 0.
     */
    public String getTypeAlternativeHeaderLine3(List<Ticket> tickets) {
        Object[] quantities = new Object[tickets.size()];
        for (int i = 0; i < tickets.size(); i++) {
            quantities[i] = quantityOf(tickets.get(i));
        }
        return format("typeAlternativeHeaderLine3", quantities);
    }

    /**
     * The validity of a variable-priced ticket: {0} takes the day of use, {1} the number of days
     * from it that the ticket is good for (its item's usage window).
     */
    public String getMdvpValidityText(String useDate, Ticket ticket) {
        String usageWindow = ticket.getItem() != null
                ? CommerceAttributes.getUsageWindow(ticket.getItem().getAttributeMap()) : null;
        return format("mdvpValidityText", useDate, usageWindow);
    }
}
