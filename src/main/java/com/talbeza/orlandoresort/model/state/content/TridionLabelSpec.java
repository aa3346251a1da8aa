package com.talbeza.orlandoresort.model.state.content;

import com.talbeza.orlandoresort.model.layouthelper.MarketingBanner;
import com.talbeza.orlandoresort.model.layouthelper.TextGradient;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardItem;

import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Triple;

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

    public String getTitle() {
        return labels.get("title");
    }

    public String getDescription() {
        return labels.get("description");
    }

    public String getImage() {
        return labels.get("image");
    }

    public String getTeaser() {
        return labels.get("teaser");
    }

    public String getTileImage() {
        return labels.get("tileImage");
    }

    public String getTaxLabel() {
        return labels.get("taxLabel");
    }

    public String getAboutSectionSummary() {
        return labels.get("aboutSectionSummary");
    }

    public String getAboutSectionSummaryNote() {
        return labels.get("aboutSectionSummaryNote");
    }

    public String getDateSectionSummary() {
        return labels.get("dateSectionSummary");
    }

    public String getDateSelectorHeading() {
        return labels.get("dateSelectorHeading");
    }

    public String getTimeSectionSummary() {
        return labels.get("timeSectionSummary");
    }

    public String getTimeSelectorHeading() {
        return labels.get("timeSelectorHeading");
    }

    public String getTypeSectionSummary() {
        return labels.get("typeSectionSummary");
    }

    public String getTypeSelectorHeading() {
        return labels.get("typeSelectorHeading");
    }

    public String getParkSelectorHeading() {
        return labels.get("parkSelectorHeading");
    }

    public String getSkuSelectorHeading() {
        return labels.get("skuSelectorHeading");
    }

    public String getQuantitySelectorHeading() {
        return labels.get("quantitySelectorHeading");
    }

    public String getQuantitySelectorNote() {
        return labels.get("quantitySelectorNote");
    }

    public String getQuantitySelectorImage() {
        return labels.get("quantitySelectorImage");
    }

    public String getQuantitySelectorBelowLabel1() {
        return labels.get("quantitySelectorBelowLabel1");
    }

    public String getQuantitySelectorBelowLabel2() {
        return labels.get("quantitySelectorBelowLabel2");
    }

    public String getPriceTextAbove() {
        return labels.get("priceTextAbove");
    }

    public String getPriceTextBelowPrimary() {
        return labels.get("priceTextBelowPrimary");
    }

    public String getPriceTextBelowSecondary() {
        return labels.get("priceTextBelowSecondary");
    }

    public String getPrimaryAddonLabel() {
        return labels.get("primaryAddonLabel");
    }

    public String getSecondaryAddonLabel() {
        return labels.get("secondaryAddonLabel");
    }

    public String getPurchaseOptionPrimaryPurchaseTypeOfferLabel() {
        return labels.get("purchaseOptionPrimaryPurchaseTypeOfferLabel");
    }

    public String getPurchaseOptionSecondaryPurchaseTypeOfferLabel() {
        return labels.get("purchaseOptionSecondaryPurchaseTypeOfferLabel");
    }

    public String getPurchaseOptionCalendarDescription() {
        return labels.get("purchaseOptionCalendarDescription");
    }

    public String getPurchaseOptionCalendarLink() {
        return labels.get("purchaseOptionCalendarLink");
    }

    public String getPurchaseOptionAlternateProductTitle() {
        return labels.get("purchaseOptionAlternateProductTitle");
    }

    public String getPurchaseOptionAlternateProductDescription() {
        return labels.get("purchaseOptionAlternateProductDescription");
    }

    public String getPurchaseOptionAlternateProductImage() {
        return labels.get("purchaseOptionAlternateProductImage");
    }

    public String getSkuSeasonalityLabel() {
        return labels.get("skuSeasonalityLabel");
    }

    public String getSkuSeasonalityDetailsLabel() {
        return labels.get("skuSeasonalityDetailsLabel");
    }

    public String getPromoCodeTeaserImage() {
        return labels.get("promoCodeTeaserImage");
    }

    public String getPromoCodeTeaserTitle() {
        return labels.get("promoCodeTeaserTitle");
    }

    public String getPromoCodeTeaserMobileText() {
        return labels.get("promoCodeTeaserMobileText");
    }

    public String getPromoCodeTeaserInputLabel() {
        return labels.get("promoCodeTeaserInputLabel");
    }

    public String getSkuSpecificMessageTitle() {
        return labels.get("skuSpecificMessageTitle");
    }

    public String getSkuSpecificMessageCopy() {
        return labels.get("skuSpecificMessageCopy");
    }

    public String getSkuSpecificMessageConfirmButtonText() {
        return labels.get("skuSpecificMessageConfirmButtonText");
    }

    public String getSkuSpecificMessageCancelButtonText() {
        return labels.get("skuSpecificMessageCancelButtonText");
    }

    public String getSKUSeasonalityDetailsLink() {
        return labels.get("skuSeasonalityDetailsLink");
    }

    /**
     * Whether the sku's message lets the guest cancel ("true" or "Y").
     */
    public boolean getSkuSpecificMessageAllowsCancellation() {
        String value = labels.get("skuSpecificMessageAllowsCancellation");
        return "true".equalsIgnoreCase(value) || "Y".equalsIgnoreCase(value);
    }

    public Date getSkuSpecificMessageProductStartDate() {
        return parseLabelDate("skuSpecificMessageProductStartDate");
    }

    public Date getSkuSpecificMessageProductEndDate() {
        return parseLabelDate("skuSpecificMessageProductEndDate");
    }

    public Date getSkuSpecificMessagePurchaseStartDate() {
        return parseLabelDate("skuSpecificMessagePurchaseStartDate");
    }

    public Date getSkuSpecificMessagePurchaseEndDate() {
        return parseLabelDate("skuSpecificMessagePurchaseEndDate");
    }

    /**
     * A date label written yyyy-MM-dd; null when absent or not a date.
     */
    private Date parseLabelDate(String name) {
        return DateUtils.parseDate("yyyy-MM-dd", labels.get(name));
    }

    /**
     * {0} takes the price of one ticket over the days it covers (none when days is -1 or less).
     */
    public String getPurchaseOptionCalendarHeading(Integer days) {
        return format("purchaseOptionCalendarHeading", days != null && days > 0 ? days : null);
    }

    /**
     * {0} takes the first day of use, {1} the last, {2} the number of days.
     */
    public String getPurchaseOptionValidityText(Calendar from, Calendar to, Integer days) {
        return format("purchaseOptionValidityText", formatDay(from), formatDay(to), days);
    }

    private static String formatDay(Calendar day) {
        return day != null ? DateUtils.formatDate("MMM d, yyyy", day.getTime()) : null;
    }

    /**
     * {0} takes the count of tickets.
     */
    public String getPurchaseOptionPrimaryTicket(String count) {
        return format("purchaseOptionPrimaryTicket", count);
    }

    public String getPurchaseOptionPrimaryTicketPlural(String count) {
        return format("purchaseOptionPrimaryTicketPlural", count);
    }

    public String getPurchaseOptionSecondaryTicket(String count) {
        return format("purchaseOptionSecondaryTicket", count);
    }

    public String getPurchaseOptionSecondaryTicketPlural(String count) {
        return format("purchaseOptionSecondaryTicketPlural", count);
    }

    /**
     * The flex ticket's points, one per line of the label; {0} takes the last day it may be used
     * on, {1} the days it is good for.
     */
    public List<String> getPurchaseOptionAlternateProductBulletPoints(Calendar endDate, int usageWindow) {
        List<String> points = new ArrayList<>();
        String text = format("purchaseOptionAlternateProductBulletPoints", formatDay(endDate), usageWindow);
        if (text != null) {
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    points.add(line.trim());
                }
            }
        }
        return points;
    }

    /**
     * {0} takes the quantity of the ticket.
     */
    public String getTypeAlternativeHeaderLine1(Ticket ticket) {
        return format("typeAlternativeHeaderLine1", quantityOf(ticket));
    }

    public String getTypeAlternativeHeaderLine2(Ticket ticket) {
        return format("typeAlternativeHeaderLine2", quantityOf(ticket));
    }

    public String getTypeAlternativeHeaderLine1(ExpressPassTicketGroups groups) {
        return format("typeAlternativeHeaderLine1", quantityOf(groups));
    }

    public String getTypeAlternativeHeaderLine2(ExpressPassTicketGroups groups) {
        return format("typeAlternativeHeaderLine2", quantityOf(groups));
    }

    /**
     * {0} takes the price of one ticket, {1} the quantity.
     */
    public String getPricePerUnitPrimaryString(Ticket ticket) {
        return format("pricePerUnitPrimary", ticket != null ? CurrencyUtils.formatCurrency(ticket.getUnitPrice()) : null, quantityOf(ticket));
    }

    public String getPricePerUnitSecondaryString(Ticket ticket) {
        return format("pricePerUnitSecondary", ticket != null ? CurrencyUtils.formatCurrency(ticket.getUnitPrice()) : null, quantityOf(ticket));
    }

    /**
     * {0} takes the price of one pass (the groups' total over their quantity), {1} the quantity.
     */
    public String getPricePerUnitPrimaryString(ExpressPassTicketGroups groups) {
        int quantity = quantityOf(groups);
        java.math.BigDecimal unit = groups.getTotalPrice() != null && quantity > 0
                ? groups.getTotalPrice().divide(java.math.BigDecimal.valueOf(quantity), 2, java.math.RoundingMode.HALF_UP) : null;
        return format("pricePerUnitPrimary", CurrencyUtils.formatCurrency(unit), quantity);
    }

    public String getTypeAlternativeHeaderLine3(Ticket ticket) {
        return format("typeAlternativeHeaderLine3", quantityOf(ticket));
    }

    public String getTypeAlternativeHeaderLine3(ExpressPassTicketGroups groups) {
        return format("typeAlternativeHeaderLine3", quantityOf(groups));
    }

    // The shopping list's card and group texts. Labels that describe an item take its number of
    // days in {0}; a card put in the list for an offer reads the specialOffer variant of its
    // banner and ribbons. A gradient label's colours are the labels of its name with PrimaryColor
    // and SecondaryColor added.

    private TextGradient gradient(String name, Object... values) {
        TextGradient gradient = new TextGradient();
        gradient.setText(format(name, values));
        gradient.setGradientPrimaryColor(labels.get(name + "PrimaryColor"));
        gradient.setGradientSecondaryColor(labels.get(name + "SecondaryColor"));
        return gradient;
    }

    private static String offerVariant(String name, boolean injected) {
        return injected ? "specialOffer" + Character.toUpperCase(name.charAt(0)) + name.substring(1) : name;
    }

    private static Integer daysOf(CommerceCardItem item) {
        return item != null ? item.getNumDays() : null;
    }

    public TextGradient getHorizontalBanner(CommerceCardItem item, boolean injected) {
        return gradient(offerVariant("horizontalBanner", injected), daysOf(item));
    }

    public TextGradient getHorizontalCardRibbon(CommerceCardItem item, boolean injected) {
        return gradient(offerVariant("horizontalCardRibbon", injected), daysOf(item));
    }

    public TextGradient getHorizontalGroupRibbon(CommerceCardItem item, boolean injected) {
        return gradient(offerVariant("horizontalGroupRibbon", injected), daysOf(item));
    }

    /**
     * The three lines of a card's header.
     */
    public Triple<String, String, String> getHeaderData(CommerceCardItem item) {
        return Triple.of(format("headerLine1", daysOf(item)), format("headerLine2", daysOf(item)), format("headerLine3", daysOf(item)));
    }

    /**
     * The teaser under a card: its text, colours, background image (left or right) and side image.
     */
    public MarketingBanner getMarketingTeaser() {
        String position = labels.get("marketingTeaserImagePosition");
        return new MarketingBanner(labels.get("marketingTeaserText"), labels.get("marketingTeaserPrimaryColor"),
                labels.get("marketingTeaserSecondaryColor"), labels.get("marketingTeaserImage"),
                position != null ? position : "left", labels.get("marketingTeaserSideImage"));
    }

    public String getPurchaseOptionGroupTitle(CommerceCardItem item) {
        return format("purchaseOptionGroupTitle", daysOf(item));
    }

    public String getPurchaseOptionGroupDescription(CommerceCardItem item) {
        return format("purchaseOptionGroupDescription", daysOf(item));
    }

    public String getPurchaseOptionPrimaryPurchaseTypeListLabel() {
        return labels.get("purchaseOptionPrimaryPurchaseTypeListLabel");
    }

    public String getPurchaseOptionSecondaryPurchaseTypeListLabel() {
        return labels.get("purchaseOptionSecondaryPurchaseTypeListLabel");
    }

    public String getPurchaseOptionPurchaseOptionPriceLabel() {
        return labels.get("purchaseOptionPurchaseOptionPriceLabel");
    }

    public String getPurchaseOption1SecondaryPurchaseTypeOfferLabel() {
        return labels.get("purchaseOption1SecondaryPurchaseTypeOfferLabel");
    }

    public String getPurchaseOption1Title() {
        return labels.get("purchaseOption1Title");
    }

    public String getPurchaseOption1Teaser() {
        return labels.get("purchaseOption1Teaser");
    }

    public String getPurchaseOption1PrimaryPriceLabel() {
        return labels.get("purchaseOption1PrimaryPriceLabel");
    }

    /**
     * How a purchase option is paid, by its payment type label: FLEXPAY or PAYINFULL.
     */
    public boolean isPurchaseOptionFlexPay() {
        return "FLEXPAY".equalsIgnoreCase(labels.get("purchaseOptionPaymentType"));
    }

    public boolean isPurchaseOptionPayInFull() {
        return "PAYINFULL".equalsIgnoreCase(labels.get("purchaseOptionPaymentType"));
    }

    public boolean isPurchaseOption1FlexPay() {
        return "FLEXPAY".equalsIgnoreCase(labels.get("purchaseOption1PaymentType"));
    }

    public boolean isPurchaseOption1PayInFull() {
        return "PAYINFULL".equalsIgnoreCase(labels.get("purchaseOption1PaymentType"));
    }

    /**
     * The logo set of a group's parks (see TridionConfig.generateLogoImage).
     */
    public String getGroupImageSet() {
        return labels.get("groupImageSet");
    }
}
