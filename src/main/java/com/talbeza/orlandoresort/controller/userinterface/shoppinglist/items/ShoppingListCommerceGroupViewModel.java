/*
 * Builds the display state for one commerce group card in a horizontal shopping list, and turns
 * the chosen quantities into add-to-cart order lines. The full constructor reads the group, its
 * card and a content label spec resolved from an item id. It then fills labels, price texts,
 * button flags, availability, logos and visibility in a fixed order, because later steps read
 * fields set by earlier ones. Setters raise property-change notifications and getters feed the
 * item layout. An ActionCallback given at construction receives ribbon, visibility and
 * description-click events, and the package-private fields are read and written directly by the
 * Parcelable wrapper.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterState;
import com.talbeza.orlandoresort.controller.userinterface.link.ClickableLinkSpan;
import com.talbeza.orlandoresort.controller.userinterface.link.LinkClickListener;
import com.talbeza.orlandoresort.model.layouthelper.TextGradient;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCard;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommercePricingAndInventory;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShoppingListCommerceGroupViewModel extends BaseBindingItem {

    /**
     * Holds one logo item per park name; setupGroupLogos fills it and getGroupLogoAdapter exposes
     * it.
     */
    private ItemAdapter groupLogoAdapter;
    /**
     * This callback is not parcelled, so it is null on an instance rebuilt from a parcel.
     * getGroupDescription's click listener checks for that.
     */
    private ActionCallback actionCallback;

    boolean showSelectButton;
    String seeDetailsLabel;
    CommerceGroup commerceGroup;
    boolean showSeeDetailsButton;
    boolean buyable;
    String primaryPurchaseLabel;
    boolean groupVisibility;
    String groupDescriptionString;
    boolean showAddToCartButton;
    boolean groupAvailability;
    boolean enabled;
    /**
     * This typeface is not parcelled; it styles the trailing more label in getGroupDescription.
     */
    private Typeface fontTypeface;
    String selectLabel;
    boolean addToCartEnabled;
    ShoppingListCommerceGroupLogoItemViewModel[] logoViewModel;
    String secondaryPurchaseLabel;
    boolean hasBuyableItems;
    String groupTitle;
    String taxLabel;
    String primaryPurchasePriceText;
    String addtoCartLabel;
    String secondaryPurchasePriceText;
    String cardId;
    TextGradient groupRibbon;

    /**
     * Used directly by the Parcelable read and first by the full constructor. It always starts
     * with an empty logo adapter.
     */
    ShoppingListCommerceGroupViewModel() {
        setGroupLogoAdapter(new ItemAdapter(null));
    }

    /**
     * Set actionCallback and commerceGroup before the steps that need them. setGroupRibbon may
     * call the callback, and the date helpers match groups by identity against this.commerceGroup.
     */
    ShoppingListCommerceGroupViewModel(ActionCallback actionCallback, CommerceGroup commerceGroup,
                                              CommerceCard commerceCard, String cardId, boolean isFlexPayCard,
                                              boolean allowChosenCalendar, Typeface fontTypeface) {
        this();

        this.setActionCallback(actionCallback);

        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        this.fontTypeface = fontTypeface;

        this.commerceGroup = commerceGroup;
        this.cardId = cardId;
        // These defaults are all a null group or a group with no card items ever gets. In that
        // case visibility stays false, logos stay empty and the labels stay null.
        this.hasBuyableItems = commerceCard.hasBuyableItems();
        this.addToCartEnabled = false;
        this.groupAvailability = true;

        if (commerceGroup != null && !commerceGroup.getCardItems().isEmpty()) {

            CommerceCardItem adultCardItem = commerceGroup.getAdultItem();
            String tcmId = getTcmidForMdvpGroup(commerceGroup);
            // A VARIABLE_PRICED adult item's id takes precedence as the content key. Otherwise the
            // adult item's own id is used.
            tcmId = tcmId == null ? adultCardItem.getIdForTridion() : tcmId;

            TridionLabelSpec labelSpec = ContentLabelResolver.getLabelSpec(tcmId);

            this.buyable = adultCardItem.isBuyable();
            this.taxLabel = labelSpec.getTaxLabel();
            this.addtoCartLabel = tridionConfig.getAddToCartLabel();
            this.selectLabel = tridionConfig.getSelectLabel();
            this.seeDetailsLabel = tridionConfig.getSeeDetailsLabel();

            // This mutates the shared CommerceGroup, setting the earliest start and latest end
            // date found across its items.
            commerceGroup.setStartDate(getStartDate(commerceCard));
            commerceGroup.setEndDate(getEndDate(commerceCard));
            this.setGroupRibbon(labelSpec.getHorizontalGroupRibbon(adultCardItem, commerceCard.isInjected()));

            //Determine how to render the price of this sku
            boolean hasAdultCalendar = CommerceAttributes.hasVariableCalendarItem(commerceGroup);

            CommercePricingAndInventory pricingAndInventory = commerceGroup.getAdultPricingAndInventory();
            // Without adult pricing this whole block is skipped, so price texts stay null and
            // every button flag stays false.
            if (pricingAndInventory != null) {
                if (commerceGroup.isAnnualPass() && commerceGroup.isFlexPayGroup()) {
                    // An annual flex-pay group shows its down payment as the primary price, and
                    // the tax label is replaced by the option-1 offer label.
                    this.setPrimaryPurchasePriceText(tridionConfig.getFormattedPrice(commerceGroup.getDownPaymentValue()));
                    taxLabel = labelSpec.getPurchaseOption1SecondaryPurchaseTypeOfferLabel();
                } else {
                    // In chosen-calendar mode a Select button replaces Add to Cart. The price
                    // comes from list prices rather than offer prices.
                    if (allowChosenCalendar) {
                        this.primaryPurchaseLabel = labelSpec.getPurchaseOptionPrimaryPurchaseTypeListLabel();
                        this.secondaryPurchaseLabel = labelSpec.getPurchaseOptionSecondaryPurchaseTypeListLabel();
                        if (hasAdultCalendar) {
                            selectLabel = tridionConfig.getMdvpSelectLabel();
                        }
                        BigDecimal price = getLeastPriceFromAdultMdvp();
                        // The lowest adult VARIABLE_PRICED list price is preferred. It falls back
                        // to the lowest list price among all adult-or-unspecified items.
                        price = price == null ? getLeastAdultPrice() : price;
                        // The per-day price divides by the adult item's day count. For example, a
                        // 150.00 price over 2 days formats 75.00.
                        String formattedPerDayPrice = price != null ? getLeastPriceForMDVPTicketLabel(price, adultCardItem.getNumDays()) : null;
                        if (hasAdultCalendar) {
                            this.setPrimaryPurchasePriceText(formattedPerDayPrice + " " + labelSpec.getPurchaseOptionPurchaseOptionPriceLabel());
                        } else {
                            this.setPrimaryPurchasePriceText(tridionConfig.getFormattedPrice(price));
                        }
                        this.setShowAddToCartButton(false);
                        this.setShowSelectButton(true);
                        this.setAddToCartEnabled(false);
                    } else {
                        this.primaryPurchaseLabel = labelSpec.getPurchaseOptionPrimaryPurchaseTypeOfferLabel();
                        this.secondaryPurchaseLabel = labelSpec.getPurchaseOptionSecondaryPurchaseTypeOfferLabel();
                        this.setPrimaryPurchasePriceText(tridionConfig.getFormattedPrice(commerceGroup.getAdultPricingAndInventory().getOfferPrice()));
                        this.setShowAddToCartButton(true);
                        this.setShowSelectButton(false);
                        // Add to Cart is enabled only when the group reports valid inventory.
                        this.setAddToCartEnabled(commerceGroup.hasValidInventory());
                    }
                    // See Details is shown only for annual-pass cards, and is set only on this
                    // non-flex-pay annual path.
                    this.setShowSeeDetailsButton(commerceCard.isAnnualPass() ? true : false);
                }
            }

            //Use the first purchase option when it, and not the main option, matches the group's payment type
            if (commerceGroup.isAnnualPass()) {
                // For flex-pay groups, a flex-pay main option keeps the main labels and a flex-pay
                // option 1 switches to option-1 labels. If neither matches, the caller's
                // isFlexPayCard stands. Pay-in-full groups follow the same pattern.
                if (commerceGroup.isFlexPayGroup()) {
                    if (labelSpec.isPurchaseOptionFlexPay()) {
                        isFlexPayCard = false;
                    } else if (labelSpec.isPurchaseOption1FlexPay()) {
                        isFlexPayCard = true;
                    }
                } else {
                    if (labelSpec.isPurchaseOptionPayInFull()) {
                        isFlexPayCard = false;
                    } else if (labelSpec.isPurchaseOption1PayInFull()) {
                        isFlexPayCard = true;
                    }
                }
            }

            StringBuilder description = new StringBuilder();
            // With option-1 labels, the title, teaser and primary label come from option 1 and no
            // secondary price is set.
            if (isFlexPayCard) {
                this.groupTitle = labelSpec.getPurchaseOption1Title();
                description.append(labelSpec.getPurchaseOption1Teaser());
                this.primaryPurchaseLabel = labelSpec.getPurchaseOption1PrimaryPriceLabel();
            } else {
                this.groupTitle = labelSpec.getPurchaseOptionGroupTitle(adultCardItem);
                // Returns the first adult-or-unspecified item, in card order, that reports itself
                // as an MDVP item. It does not compare prices.
                CommerceCardItem mdvpAdultCardItem = getLeastMdvpAdultPriceCardItem();
                //If there is an adult MDVP item use that in place of the adult item for the description
                description.append(labelSpec.getPurchaseOptionGroupDescription(mdvpAdultCardItem != null ? mdvpAdultCardItem : adultCardItem));

                //Determine the secondary purchase price
                if (allowChosenCalendar) {
                    BigDecimal secondaryPrice = getLeastPriceFromChildMdvp();
                    secondaryPrice = secondaryPrice != null ? secondaryPrice : getLeastChildPrice();
                    // The child per-day price is divided by the adult item's day count, not a
                    // child item's.
                    String formattedPerDayPrice = secondaryPrice != null ? getLeastPriceForMDVPTicketLabel(secondaryPrice, adultCardItem.getNumDays()) : null;
                    String secondaryPurchasePriceText = null;
                    if (hasAdultCalendar) {
                        // With an adult calendar and no child price, the secondary text stays
                        // null, so getSecondaryPurchasePriceVisibility hides it.
                        if (formattedPerDayPrice != null) {
                            secondaryPurchasePriceText = formattedPerDayPrice + " " + labelSpec.getPurchaseOptionPurchaseOptionPriceLabel();
                        }
                    } else {
                        secondaryPurchasePriceText = tridionConfig.getFormattedPrice(secondaryPrice);
                    }
                    this.setSecondaryPurchasePriceText(secondaryPurchasePriceText);
                } else {
                    if (commerceGroup.getChildPricingAndInventory() != null) {
                        this.setSecondaryPurchasePriceText(tridionConfig.getFormattedPrice(commerceGroup.getChildPricingAndInventory().getOfferPrice()));
                    }
                }
            }

            if (!commerceGroup.isAnnualPass()) {
                // Annual passes get no trailing more label. The later trim removes the leading
                // space when the description is empty.
                description.append(" ").append(tridionConfig.getMoreLabel());
            }
            this.groupDescriptionString = description.toString().trim();
            // This value is provisional. setAvailability reads it and may overwrite it.
            this.enabled = commerceGroup.hasValidInventory();

            // This must run after buyable and enabled are set, because it reads both. It sets
            // groupAvailability, which the logo and visibility steps below depend on.
            setAvailability(allowChosenCalendar, tridionConfig, commerceGroup);

            //Setup group logos
            Pair<String[], Character> parkNamesAndSplitter = adultCardItem.getParkNamesAndSplitter();
            String groupImageSet = labelSpec.getGroupImageSet();
            setupGroupLogos(parkNamesAndSplitter, groupImageSet, tridionConfig, this.groupAvailability);
            // A group is hidden only when it is unavailable and its adult item's
            // HIDE_SKU_IF_NO_INV attribute parses as true. onGroupVisible fires only for shown
            // groups.
            if (!this.groupAvailability && org.apache.commons.lang3.BooleanUtils.toBoolean(adultCardItem.getAttributeValue("HIDE_SKU_IF_NO_INV"))) {
                this.setGroupVisibility(false);
            } else {
                this.setGroupVisibility(true);
                actionCallback.onGroupVisible();
            }

        }

    }

    /**
     * Returns the original string of the latest parseable end date among this group's items. It
     * returns an empty string if the card does not contain this exact group instance or no date
     * parses.
     */
    private String getEndDate(CommerceCard commerceCard) {
        String endDate = "";
        Date theEnd = null;
        if (commerceCard != null && commerceCard.getGroups() != null) {
            for (CommerceGroup commerceGroup : commerceCard.getGroups()) {
                if (this.commerceGroup == commerceGroup) {
                    for (CommerceCardItem item : commerceGroup.getCardItems()) {
                        String currentDateStr = item.getEndDate();
                        Date currentDate = DateUtils.parseDate("EEE MMM dd HH:mm:ss zzz yyyy",
                                currentDateStr);
                        // The first parseable date seeds the search. Unparseable dates are skipped
                        // rather than treated as earliest or latest.
                        if (theEnd == null && currentDate != null) {
                            theEnd = currentDate;
                            endDate = currentDateStr;
                        } else if (currentDate != null && currentDate.after(theEnd)) {
                            theEnd = currentDate;
                            endDate = currentDateStr;
                        }
                    }
                }
            }
        }
        return endDate;
    }

    /**
     * Returns the lowest list price among adult-or-unspecified items, or null when none exist.
     * Collections.min compares BigDecimals by value, so 10.0 and 10.00 tie.
     */
    private BigDecimal getLeastAdultPrice() {
        List<BigDecimal> prices = new ArrayList<>();
        for (CommerceCardItem item : commerceGroup.getCardItems()) {
            if (CommerceAttributes.isAdultOrUnspecified(item.getAttributeMap())) {
                prices.add(item.getPricingAndInventory().getListPrice());
            }
        }
        return prices.isEmpty() ? null : Collections.min(prices);
    }

    /**
     * Same as the adult version, but limited to child items.
     */
    private BigDecimal getLeastChildPrice() {
        List<BigDecimal> prices = new ArrayList<>();
        for (CommerceCardItem item : commerceGroup.getCardItems()) {
            if (CommerceAttributes.isChild(item.getAttributeMap())) {
                prices.add(item.getPricingAndInventory().getListPrice());
            }
        }
        return prices.isEmpty() ? null : Collections.min(prices);
    }

    private CommerceCardItem getLeastMdvpAdultPriceCardItem() {
        for (CommerceCardItem item : commerceGroup.getCardItems()) {
            if (CommerceAttributes.isAdultOrUnspecified(item.getAttributeMap())) {
                if (item.isMdvpItem(item.getAttributeMap())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Divides to two decimal places, rounding up. For example, 100 over 3 days gives 33.34. A zero
     * day count makes BigDecimal.divide throw ArithmeticException.
     */
    private String getLeastPriceForMDVPTicketLabel(BigDecimal price, int numDays) {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        return tridionConfig.getFormattedPrice(price.divide(BigDecimal.valueOf(numDays),
                2, RoundingMode.CEILING), false);
    }

    /**
     * Like getLeastAdultPrice, but only counts items whose UI-defining attribute is
     * VARIABLE_PRICED. It returns null when there are none.
     */
    private BigDecimal getLeastPriceFromAdultMdvp() {
        List<BigDecimal> prices = new ArrayList<>();
        for (CommerceCardItem item : commerceGroup.getCardItems()) {
            if (CommerceAttributes.isAdultOrUnspecified(item.getAttributeMap())) {
                if ("VARIABLE_PRICED".equals(CommerceAttributes.getUiDefiningAttribute(item.getAttributeMap()))) {
                    prices.add(item.getPricingAndInventory().getListPrice());
                }
            }
        }
        return prices.isEmpty() ? null : Collections.min(prices);
    }

    /**
     * The child counterpart of getLeastPriceFromAdultMdvp, using the same VARIABLE_PRICED filter.
     */
    private BigDecimal getLeastPriceFromChildMdvp() {
        List<BigDecimal> prices = new ArrayList<>();
        for (CommerceCardItem item : commerceGroup.getCardItems()) {
            if (CommerceAttributes.isChild(item.getAttributeMap())) {
                if ("VARIABLE_PRICED".equals(CommerceAttributes.getUiDefiningAttribute(item.getAttributeMap()))) {
                    prices.add(item.getPricingAndInventory().getListPrice());
                }
            }
        }
        return prices.isEmpty() ? null : Collections.min(prices);
    }

    /**
     * Quantities come from the shared TicketFilterState singleton, not from this model. Adults 2
     * and children 0 yield a single adult line with quantity 2, and zero counts yield an empty
     * list.
     */
    private List<AddItemRequestOrderItem> getOrderItemForParkTickets() {
        List<AddItemRequestOrderItem> orderItems = new ArrayList<>();
        if (commerceGroup != null) {
            int adultCount = TicketFilterState.getInstance().getAdultCount();
            int childCount = TicketFilterState.getInstance().getChildCount();

            if (adultCount > 0) {
                AddItemRequestOrderItem adultItem = new AddItemRequestOrderItem();
                adultItem.setPartNumber(commerceGroup.getAdultPartNumber());
                adultItem.setQuantity(adultCount);
                if (!TextUtils.isEmpty(cardId)) {
                    adultItem.setCardIdAttribute(cardId);
                }
                // Both the adult and child lines carry the flex-pay attribute when the group is a
                // flex-pay group.
                if (commerceGroup.isFlexPayGroup()) {
                    adultItem.setFlexPayAttribute();
                }
                orderItems.add(adultItem);
            }
            if (childCount > 0) {
                AddItemRequestOrderItem childItem = new AddItemRequestOrderItem();
                childItem.setPartNumber(commerceGroup.getChildPartNumber());
                childItem.setQuantity(childCount);
                if (!TextUtils.isEmpty(cardId)) {
                    childItem.setCardIdAttribute(cardId);
                }
                if (commerceGroup.isFlexPayGroup()) {
                    childItem.setFlexPayAttribute();
                }
                orderItems.add(childItem);
            }
        }
        return orderItems;
    }

    /**
     * Produces at most one line, using the express part number and the group's event and resource
     * ids, and only when the general admission count is positive.
     */
    private List<AddItemRequestOrderItem> getOrderItemForUEPPasses() {
        List<AddItemRequestOrderItem> orderItems = new ArrayList<>();
        if (commerceGroup != null) {
            int generalAdmissionCount = TicketFilterState.getInstance().getGeneralAdmissionCount();
            if(generalAdmissionCount > 0) {
                AddItemRequestOrderItem adultItem = new AddItemRequestOrderItem();
                adultItem.setPartNumber(commerceGroup.getExpressPartNumber());
                adultItem.setQuantity(generalAdmissionCount);
                adultItem.setInvEventIdAttribute(commerceGroup.getGroupEventId());
                adultItem.setInvResourceIdAttribute(commerceGroup.getGroupResourceId());
                if (!TextUtils.isEmpty(cardId)) {
                    adultItem.setCardIdAttribute(cardId);
                }
                orderItems.add(adultItem);
            }
        }
        return orderItems;
    }

    /**
     * Mirrors getEndDate but keeps the earliest parseable start date. It returns an empty string
     * if nothing parses or the group is not found.
     */
    private String getStartDate(CommerceCard commerceCard) {
        String startDate = "";
        Date theStart = null;
        if (commerceCard != null && commerceCard.getGroups() != null) {
            for (CommerceGroup commerceGroup : commerceCard.getGroups()) {
                if (this.commerceGroup == commerceGroup) {
                    for (CommerceCardItem item : commerceGroup.getCardItems()) {
                        String currentDateStr = item.getStartDate();
                        Date currentDate = DateUtils.parseDate("EEE MMM dd HH:mm:ss zzz yyyy",
                                currentDateStr);
                        if (theStart == null && currentDate != null) {
                            theStart = currentDate;
                            startDate = currentDateStr;
                        } else if (currentDate != null && currentDate.before(theStart)) {
                            theStart = currentDate;
                            startDate = currentDateStr;
                        }
                    }
                }
            }
        }
        return startDate;
    }

    /**
     * Returns the content id of the first adult-or-unspecified VARIABLE_PRICED item, or null so
     * the caller falls back to the adult item's id.
     */
    private String getTcmidForMdvpGroup(CommerceGroup commerceGroup) {
        for (CommerceCardItem commerceCardItem : commerceGroup.getCardItems()) {
            if (CommerceAttributes.isAdultOrUnspecified(commerceCardItem.getAttributeMap())) {
                if ("VARIABLE_PRICED".equals(CommerceAttributes.getUiDefiningAttribute(commerceCardItem.getAttributeMap()))) {
                    return commerceCardItem.getIdForTridion();
                }
            }
        }
        return null;
    }

    private void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Chosen-calendar mode always leaves the item enabled and buyable, and groupAvailability keeps
     * its constructor value of true. Otherwise, missing inventory shows the sold-out text, and the
     * item is unavailable if it is not buyable or the first item's list or offer price is zero or
     * less. For example, an offer price of 0.00 with inventory is shown as unavailable.
     */
    private void setAvailability(boolean allowSelected, TridionConfig tridionConfig, CommerceGroup commerceGroup) {
        // Prices are taken only from the first card item, even when the group has several.
        BigDecimal listPrice = commerceGroup.getFirstCardItem().getPricingAndInventory().getListPrice();
        BigDecimal offerPrice = commerceGroup.getFirstCardItem().getPricingAndInventory().getOfferPrice();
        boolean hasValidInventory = enabled || allowSelected;
        boolean hasValidListPrice = listPrice.compareTo(BigDecimal.ZERO) > 0;
        boolean hasValidOfferPrice = allowSelected || offerPrice.compareTo(BigDecimal.ZERO) > 0;
        if (!allowSelected) {
            if (!hasValidInventory) {
                this.setPrimaryPurchasePriceText(tridionConfig.getVpsSoldOut());
                this.setSecondaryPurchasePriceText(tridionConfig.getVpsSoldOut());
                this.hasBuyableItems = false;
                this.enabled = false;
                this.groupAvailability = false;
            } else if (!buyable || !hasValidListPrice || !hasValidOfferPrice) {
                this.setPrimaryPurchasePriceText(tridionConfig.getUnavailableLabel());
                this.setSecondaryPurchasePriceText(tridionConfig.getUnavailableLabel());
                this.hasBuyableItems = false;
                this.enabled = false;
                this.groupAvailability = false;
            }
        } else {
            this.hasBuyableItems = true;
            this.enabled = true;
        }
    }

    private void setGroupLogoAdapter(ItemAdapter groupLogoAdapter) {
        this.groupLogoAdapter = groupLogoAdapter;
        // Each setter raises a property-change notification with its own id so bindings refresh.
        // The ids must match what the layout listens for.
        this.notifyPropertyChanged(483);
    }

    private void setGroupRibbon(TextGradient ribbon) {
        this.groupRibbon = ribbon;
        // A null ribbon raises no notifications. onRibbonShown fires only for non-empty text, so
        // actionCallback must be non-null by then.
        if (ribbon != null) {
            if (!TextUtils.isEmpty(ribbon.getText())) {
                actionCallback.onRibbonShown();
            }
            this.notifyPropertyChanged(484);
            this.notifyPropertyChanged(481);
            this.notifyPropertyChanged(482);
        }
    }

    private void setGroupVisibility(boolean groupVisibility) {
        // Unlike the other setters, this one raises no property-change notification.
        this.groupVisibility = groupVisibility;
    }

    private void setPrimaryPurchasePriceText(String primaryPurchasePriceText) {
        this.primaryPurchasePriceText = primaryPurchasePriceText;
        this.notifyPropertyChanged(878);
    }

    private void setSecondaryPurchasePriceText(String secondaryPurchasePriceText) {
        this.secondaryPurchasePriceText = secondaryPurchasePriceText;
        this.notifyPropertyChanged(1020);
    }

    private void setShowAddToCartButton(boolean showAddToCartButton) {
        this.showAddToCartButton = showAddToCartButton;
        notifyPropertyChanged(1069);
    }

    private void setShowSeeDetailsButton(boolean showSeeDetails) {
        this.showSeeDetailsButton = showSeeDetails;
        this.notifyPropertyChanged(1127);
    }

    private void setShowSelectButton(boolean showSelectButton) {
        this.showSelectButton = showSelectButton;
        this.notifyPropertyChanged(1128);
    }

    /**
     * A park name array of null yields zero logos. Each logo gets the splitter unless it closes a
     * group of three or is the last one. With four parks, items 0 and 1 get the splitter while
     * items 2 and 3 get none.
     */
    private void setupGroupLogos(Pair<String[], Character> parkNamesAndSplitter, String imageSet, TridionConfig tridionConfig, boolean inventory) {
        //setup the logos and their delimiters
        String[] parkNames = parkNamesAndSplitter.first;
        String splitter = String.valueOf(parkNamesAndSplitter.second);

        int numberOfImages = parkNames != null ? parkNames.length : 0;
        // Replaces the array but appends to the adapter, so calling this twice would leave the
        // earlier items in the adapter.
        logoViewModel = new ShoppingListCommerceGroupLogoItemViewModel[numberOfImages];
        for (int i = 0; i < numberOfImages; i++) {
            String image = tridionConfig.generateLogoImage(imageSet, parkNames[i]);
            String delimiterView = ((i + 1) % 3 == 0 || i + 1 == numberOfImages) ? "" : splitter;
            logoViewModel[i] = new ShoppingListCommerceGroupLogoItemViewModel(image, delimiterView, parkNames[i], inventory);
            groupLogoAdapter.insertItem(i, logoViewModel[i]);
        }
    }

    public void setAddToCartEnabled(boolean addToCartEnabled) {
        this.addToCartEnabled = addToCartEnabled;
        notifyPropertyChanged(21);

    }

    /**
     * ViewModel Getters
     */

    public String getAddtoCartLabel() {
        return addtoCartLabel;
    }

    public CommerceGroup getCommerceGroup() {
        return commerceGroup;
    }

    /**
     * A new span is built on each call. Only when the group is available does the more label get a
     * click listener, and that listener checks for a callback at click time.
     */
    public SpannableString getGroupDescription() {
        //Only make the more link clickable when the group is available
        String groupAvailableText;
        String moreLabel;
        Typeface moreTypeface;
        LinkClickListener onClickListener = null;
        if (groupAvailability) {
            groupAvailableText = groupDescriptionString;
            moreLabel = CartInventoryErrors.getTridionConfig().getMoreLabel();
            moreTypeface = fontTypeface;
            onClickListener = () -> {
                if (actionCallback != null) {
                    actionCallback.onGroupDescriptionClicked(commerceGroup);
                }
            };
        } else {
            groupAvailableText = groupDescriptionString;
            moreLabel = CartInventoryErrors.getTridionConfig().getMoreLabel();
            moreTypeface = fontTypeface;
        }
        return ClickableLinkSpan.create(groupAvailableText, moreLabel, moreTypeface, false, onClickListener);
    }

    public int getGroupGradientPrimaryColor() {
        // Returns 0 when there is no ribbon.
        return this.groupRibbon != null ? this.groupRibbon.getGradientPrimaryColor() : 0;
    }

    public int getGroupGradientSecondaryColor() {
        return this.groupRibbon != null ? this.groupRibbon.getGradientSecondaryColor() : 0;
    }

    public ItemAdapter getGroupLogoAdapter() {
        return groupLogoAdapter;
    }

    public String getGroupRibbonText() {
        return this.groupRibbon != null ? this.groupRibbon.getText() : null;
    }

    public boolean getGroupRibbonVisibility() {
        // The ribbon is visible only when it exists and its text is non-empty, the same test
        // setGroupRibbon uses before calling onRibbonShown.
        return this.groupRibbon != null && !TextUtils.isEmpty(this.groupRibbon.getText());
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public boolean getGroupVisibility() {
        return groupVisibility;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_horizontal_shopping_list_commerce_group;
    }

    /**
     * Shop item type 0 maps to park tickets and type 1 to passes. Any other type, or a null group,
     * returns a new empty list.
     */
    public List<AddItemRequestOrderItem> getOrderItems() {
        if(commerceGroup != null) {
            int shopItemType = commerceGroup.getShopItemType();
            if (shopItemType == 0) {
                return getOrderItemForParkTickets();
            } else if (shopItemType == 1) {
                return getOrderItemForUEPPasses();
            }
        }
        return new ArrayList<>();
    }

    public String getPrimaryPurchaseLabel() {
        return primaryPurchaseLabel;
    }

    public String getPrimaryPurchasePriceText() {
        return primaryPurchasePriceText;
    }

    public String getSecondaryPurchaseLabel() {
        return secondaryPurchaseLabel;
    }

    public String getSecondaryPurchasePriceText() {
        return secondaryPurchasePriceText;
    }

    public boolean getSecondaryPurchasePriceVisibility() {
        // The secondary price shows only when both its label and its text are non-empty.
        return !TextUtils.isEmpty(this.secondaryPurchaseLabel) && !TextUtils.isEmpty(this.secondaryPurchasePriceText);
    }

    public String getSeeDetailsLabel() {
        return seeDetailsLabel;
    }

    public String getSelectLabel() {
        return selectLabel;
    }

    public String getTaxLabel() {
        return taxLabel;
    }

    public boolean isAddToCartEnabled() {
        return addToCartEnabled;
    }

    public boolean isBuyable() {
        return buyable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHasBuyableItems() {
        return hasBuyableItems;
    }

    public boolean isShowAddToCartButton() {
        return showAddToCartButton;
    }

    public boolean isShowSeeDetailsButton() {
        return showSeeDetailsButton;
    }

    public boolean isShowSelectButton() {
        return showSelectButton;
    }

    /**
     * The constructor and getGroupDescription call onRibbonShown, onGroupVisible and
     * onGroupDescriptionClicked. The remaining methods are for the layout's buttons.
     */
    public interface ActionCallback extends ItemAdapter.Listener {
        void onSelectGroup(ShoppingListCommerceGroupViewModel viewModel);

        void onGroupDescriptionClicked(CommerceGroup commerceGroup);

        void onAddToCart(ShoppingListCommerceGroupViewModel viewModel);

        void onRibbonShown();

        void onSeeDetails(ShoppingListCommerceGroupViewModel groupViewModel);

        void onGroupVisible();
    }
}
