/*
 * Turns shopping events and cart orders into analytics calls: each public track method fills a map
 * of string variables and hands it to an AnalyticsTracker as an action or a page view. Checkout,
 * purchase and remove share buildOrderParams, which reads the order's pricing and shipping and
 * joins its ticket groups into one products string through buildProductList. The class holds no
 * state. Order data comes from the argument or, for removal and offers, from the CartManager
 * singleton, and the guest id from AccountState. The catalog-name helpers fall back to fixed names
 * when the data layer has none.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping;

import android.text.TextUtils;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.analytics.constants.AnalyticsVariable;
import com.solranex.coredatalayer.model.state.DataLayerState;
import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.AddOnTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartOffer;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketGroupOrder;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketOrderResponse;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.CatalogSubcategoryResult;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShoppingAnalyticsTracker {

    /**
     * Builds the products string as entries of "category;partNumber;quantity;totalPrice" joined by
     * commas, taking park tickets first, then express passes, then add-ons; a null order or null
     * item groups gives "". Example: an adult park ticket P1 with quantity 2 and total 100, then
     * an express pass E1 with quantity 1 and total 50, gives "<category>;P1;2;100, uep;E1;1;50".
     * The category comes from formatTicketItemType.
     */
    private static String buildProductList(TicketGroupOrder ticketGroupOrder){
        StringBuilder productListBuilder = new StringBuilder();
        if(ticketGroupOrder != null && ticketGroupOrder.getOrderItemGroups() != null){

            final List<ParkTicketGroups> parkTicketGroups = ticketGroupOrder.getOrderItemGroups().getParkTicketGroups();
            if(parkTicketGroups != null) {
                for (ParkTicketGroups parkTicketGroup : parkTicketGroups) {
                    if (parkTicketGroup == null) {
                        continue;
                    }
                    // A comma goes before each non-null park group once anything precedes it, even
                    // if the group then adds no ticket. The check at the ticket step avoids a
                    // second comma straight after this one.
                    if(productListBuilder.length() > 0){
                        productListBuilder.append(",");
                    }
                    // Adult goes before child, and only tickets whose item is present are kept.
                    // Quantity is checked in the loop, so zero-quantity tickets are left out of
                    // the string.
                    final List<Ticket> ticketList = new ArrayList<>();
                    if(parkTicketGroup.getAdultTickets() != null && parkTicketGroup.getAdultTickets().getItem() != null){
                        ticketList.add(parkTicketGroup.getAdultTickets());
                    }
                    if(parkTicketGroup.getChildTickets() != null && parkTicketGroup.getChildTickets().getItem() != null){
                        ticketList.add(parkTicketGroup.getChildTickets());
                    }
                    if(!ticketList.isEmpty()) {
                        for (int i = 0;i < ticketList.size();i++) {
                            Ticket ticket = ticketList.get(i);
                            if (ticket != null && ticket.getItem() != null && ticket.getQuantity() > 0) {
                                // Separates two tickets of the same group, and is skipped when the
                                // group separator already ends the string.
                                if(productListBuilder.length() > 0 && productListBuilder.charAt(productListBuilder.length() - 1) != ','){
                                    productListBuilder.append(",");
                                }
                                productListBuilder.append(formatTicketItemType(ticket));
                                productListBuilder.append(";");
                                productListBuilder.append(ticket.getItem().getPartNumber());
                                productListBuilder.append(";");
                                productListBuilder.append(Integer.toString(ticket.getQuantity()));
                                productListBuilder.append(";");
                                productListBuilder.append(ticket.getTotalPrice());
                            }
                        }
                    }
                }
            }
            final List<ExpressPassTicketGroups> expressPassGroups = ticketGroupOrder.getOrderItemGroups().getExpressPassGroups();
            if(expressPassGroups != null){
                for (ExpressPassTicketGroups expressPassTicketGroup : expressPassGroups) {
                    // Express groups carry their item and quantity directly, so a group without an
                    // item, or with quantity 0 or less, is skipped before any separator is
                    // written.
                    if (expressPassTicketGroup == null
                            || expressPassTicketGroup.getItem() == null
                            || expressPassTicketGroup.getQuantity() <= 0) {
                        continue;
                    }
                    if(productListBuilder.length() > 0){
                        // This separator has a space after the comma, unlike the park and add-on
                        // separators.
                        productListBuilder.append(", ");
                    }
                    // Express passes use the fixed category "uep" instead of formatTicketItemType.
                    productListBuilder.append("uep");
                    productListBuilder.append(";");
                    productListBuilder.append(expressPassTicketGroup.getItem().getPartNumber());
                    productListBuilder.append(";");
                    productListBuilder.append(expressPassTicketGroup.getQuantity());
                    productListBuilder.append(";");
                    productListBuilder.append(expressPassTicketGroup.getTotalPrice());
                }
            }
            final List<AddOnTicketGroups> addOnTicketGroups = ticketGroupOrder.getOrderItemGroups().getAddOnTicketGroups();
            // A null add-on list is walked as an empty one, so the method still returns what the
            // park and express parts built.
            for (AddOnTicketGroups addOnTicketGroup : addOnTicketGroups != null ? addOnTicketGroups : new ArrayList<AddOnTicketGroups>()) {
                if (addOnTicketGroup == null) {
                    continue;
                }
                if(productListBuilder.length() > 0){
                    productListBuilder.append(",");
                }
                // Add-on tickets go in the order all, adult, child, under the same item and
                // quantity checks as park tickets.
                List<Ticket> ticketList = new ArrayList<>();
                if(addOnTicketGroup.getAllAddOns() != null && addOnTicketGroup.getAllAddOns().getItem() != null){
                    ticketList.add(addOnTicketGroup.getAllAddOns());
                }
                if(addOnTicketGroup.getAdultAddOns() != null && addOnTicketGroup.getAdultAddOns().getItem() != null){
                    ticketList.add(addOnTicketGroup.getAdultAddOns());
                }
                if(addOnTicketGroup.getChildAddOns() != null && addOnTicketGroup.getChildAddOns().getItem() != null){
                    ticketList.add(addOnTicketGroup.getChildAddOns());
                }
                if(!ticketList.isEmpty()) {
                    for (int i = 0;i < ticketList.size();i++) {
                        Ticket ticket = ticketList.get(i);
                        if (ticket != null && ticket.getItem() != null && ticket.getQuantity() > 0) {
                            if(productListBuilder.length() > 0 && productListBuilder.charAt(productListBuilder.length() - 1) != ','){
                                productListBuilder.append(",");
                            }
                            productListBuilder.append(formatTicketItemType(ticket));
                            productListBuilder.append(";");
                            productListBuilder.append(ticket.getItem().getPartNumber());
                            productListBuilder.append(";");
                            productListBuilder.append(ticket.getQuantity());
                            productListBuilder.append(";");
                            productListBuilder.append(ticket.getTotalPrice());
                        }
                    }
                }
            }
        }
        return productListBuilder.toString();
    }

    /**
     * Upper-cases the item type in Locale.US, so the key does not depend on the device language,
     * then maps it through CommerceAttributes.getCategoryKey. A missing ticket, item or type is
     * looked up as the empty string.
     */
    private static String formatTicketItemType(Ticket ticket){
        final String itemType;
        if(ticket != null && ticket.getItem() != null && ticket.getItem().getItemType() != null){
            itemType = ticket.getItem().getItemType().toUpperCase(Locale.US);
        }else{
            itemType = "";
        }
        return CommerceAttributes.getCategoryKey(itemType);
    }

    /**
     * Every key is always put, with "" for values the order lacks, so a null order still yields
     * all seven keys and an empty products string.
     */
    private static Map<String, String> buildOrderParams(TicketGroupOrder ticketGroupOrder){
        Map<String, String> map = new HashMap<>();

        String subTotal = "";
        String shippingValue = "";
        String taxValue = "";
        String totalValue = "";
        String deliveryMethod = "";
        if(ticketGroupOrder != null){
            if(ticketGroupOrder.getPricing() != null) {
                subTotal = ticketGroupOrder.getPricing().getTotalProductPrice() != null ? ticketGroupOrder.getPricing().getTotalProductPrice().toString() : "";
                BigDecimal shipping = BigDecimal.ZERO;
                BigDecimal tax = BigDecimal.ZERO;
                // A missing shipping charge or shipping tax counts as zero, so the BigDecimal sums
                // never see null.
                if(ticketGroupOrder.getPricing().getShippingCharge() != null){
                    shipping = ticketGroupOrder.getPricing().getShippingCharge();
                }
                if(ticketGroupOrder.getPricing().getShippingTax() != null){
                    tax = ticketGroupOrder.getPricing().getShippingTax();
                }
                // The reported shipping amount includes shipping tax, and the same tax is also
                // added into the taxes amount below. With a charge of 10.00, shipping tax 0.70 and
                // sales tax 5.00, shipping is "10.70" and taxes "5.70".
                shipping = shipping.add(tax);
                shippingValue = shipping.toString();

                BigDecimal salesTax = BigDecimal.ZERO;
                if(ticketGroupOrder.getPricing().getSalesTax() != null){
                    salesTax = ticketGroupOrder.getPricing().getSalesTax();
                }
                salesTax = salesTax.add(tax);
                taxValue = salesTax.toString();

                // The grand total stays "" when absent rather than being recomputed from the
                // parts.
                if(ticketGroupOrder.getPricing().getGrandTotal() != null){
                    totalValue = ticketGroupOrder.getPricing().getGrandTotal().toString();
                }
            }

            if(ticketGroupOrder.getShipping() != null){
                deliveryMethod = ticketGroupOrder.getShipping().getDescription();
            }
        }

        map.put("user_subtotalamount", subTotal);
        map.put("user_shippingamount", shippingValue);
        map.put("user_taxesamount", taxValue);
        map.put("user_totalamount", totalValue);
        map.put("user_deliverymethod", deliveryMethod);

        String productList = buildProductList(ticketGroupOrder);
        // The same products string goes under both product keys.
        map.put("s.products", productList);
        map.put("user_product", productList);

        return map;
    }

    /**
     * Builds the shared variable set for a purchase-flow call: the event string, an "m.purchase"
     * flag of "1" only when isPurchase is true, and fixed values under keys made by appending a
     * number to an AnalyticsVariable prefix. For example, the ENVIRONMENT_VARIABLE prefix plus 3
     * carries "General". addOnSelection goes under the PROPERTY prefix plus 14 and may be null.
     * The map is returned for the caller to send.
     */
    public static Map<String, String> buildPurchaseParams(boolean isPurchase, String event, String addOnSelection){
        Map<String, String> params = new HashMap<>();
        params.put("&&events", event);
        if(isPurchase){
            String key = "m.purchase";
            params.put(key, "1");
        }
        String key;
        key = AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + 3;
        params.put(key, "General");
        key = AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + 11;
        params.put(key, "Park Admission");
        key = AnalyticsVariable.PROPERTY.getStringVal() + 13;
        params.put(key, "Sell Products");
        key = AnalyticsVariable.PROPERTY.getStringVal() + 14;
        params.put(key, addOnSelection);
        key = AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + 18;
        params.put(key, "s.getNewRepeat()");
        key = AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + 19;
        params.put(key, "s.getNewRepeat()");
        key = AnalyticsVariable.PROPERTY.getStringVal() + 21;
        params.put(key, "Park Admission");
        key = AnalyticsVariable.PROPERTY.getStringVal() + 39;
        params.put(key, "s.getNewRepeat()");
        return params;
    }

    public static String getTicketCatalogName(DataLayerState dataLayerState) {
        return getTicketCatalogNameOrDefault(dataLayerState);
    }

    /**
     * Returns the data layer's ticket sub-catalog name, or a fixed catalog name when that is null
     * or empty; dataLayerState must not be null.
     */
    private static String getTicketCatalogNameOrDefault(DataLayerState dataLayerState) {
        String catalogName = dataLayerState.getTicketSubCatalogName();

        if (TextUtils.isEmpty(catalogName)) {
            catalogName = "Tickets_Horizontal_SC_Android";
        }

        return catalogName;
    }

    public static String getExpressCatalogName(DataLayerState dataLayerState) {
        return getExpressCatalogNameOrDefault(dataLayerState);
    }

    /**
     * Applies the same fallback rule to the express sub-catalog name.
     */
    private static String getExpressCatalogNameOrDefault(DataLayerState dataLayerState) {
        String catalogName = dataLayerState.getExpressSubCatalogName();

        if (TextUtils.isEmpty(catalogName)) {
            catalogName = "Express_Horizontal_SC_Android";
        }

        return catalogName;
    }

    /**
     * Reports the picked category and the comma-joined names of the non-null categories shown. The
     * shown list is only filled when selectedCategory is non-null, so with no selection the shown
     * value is sent as "" and the selection key is left out.
     */
    public static void trackCategorySelection(List<CatalogSubcategoryResult> categories, CatalogSubcategoryResult selectedCategory, AnalyticsTracker analyticsTracker) {
        Map<String, String> map = new HashMap<>();
        StringBuilder displayedCategoriesBuilder = new StringBuilder();
        if(categories != null) {
            for (CatalogSubcategoryResult category : categories) {
                if (category == null) {
                    continue;
                }
                String categoryName = category.getName();
                if(selectedCategory != null){
                    if(displayedCategoriesBuilder.length() > 0){
                        displayedCategoriesBuilder.append(",");
                    }
                    displayedCategoriesBuilder.append(categoryName);
                }
            }
        }
        if(selectedCategory != null){
            String categoryName = selectedCategory.getName();
            // A null or empty selected name is not put, leaving only the shown list.
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(categoryName)){
                map.put("slider_selection_addonfilter", categoryName);
            }
        }
        map.put("slider_extras-displayed", displayedCategoriesBuilder.toString());

        analyticsTracker.trackAction(null, "Extras - Category Selection", new int[] {153}, null, map);
    }

    /**
     * Sends "<name> SELECT button" as the event name, or "" when the item, its extras product or
     * the product name is missing.
     */
    public static void trackProductSelection(AddOnsShoppingProductItem shoppingProductItem, AnalyticsTracker analyticsTracker){
        String productName = "";
        if(shoppingProductItem != null){
            final PersonalizationExtrasProduct extrasProduct = shoppingProductItem.getExtrasProduct();
            if(extrasProduct != null){
                String extrasProductName = extrasProduct.getName();
                if(!TextUtils.isEmpty(extrasProductName)){
                    productName = String.format("%s SELECT button", extrasProductName);
                }
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("event_name", productName);
        analyticsTracker.trackAction(null, "Extras - Product Selection", new int[] {38}, null, map);
    }

    /**
     * The pair must be non-null: its first value is the SKU and its second the products string
     * sent as "&&products". The session id comes from the guest id in AccountState.
     */
    public static void trackAddToCart(Date selectedDate, androidx.core.util.Pair<String, String> skuAndProductsStringPair, AnalyticsTracker analyticsTracker){
        Map<String, String> map = new HashMap<>();
        String events = "scAdd;event124";
        map.put("&&events", events);
        map.put("Product_sku", skuAndProductsStringPair.first);
        map.put("&&products", skuAndProductsStringPair.second);
        map.put("session_id", AccountState.getGuestId());
        if(selectedDate != null){
            // No Locale is passed, so the day and month names follow the device's default locale.
            String ticketDate = new SimpleDateFormat("EEE MMM dd yyyy").format(selectedDate);
            map.put("date-selected", ticketDate);
        }
        analyticsTracker.trackAction(null, "ADD TO CART button", null, null, map);
    }

    public static void trackBrowseTickets(AnalyticsTracker analyticsTracker, String parkName, String ticketCatalogName) {
        // ticketCatalogName must be non-null. "Tickets_Horizontal_SC_Android" becomes
        // "Tickets_Horizontal_SC_Android Click", and that text is both the action name and the
        // value of two variables.
        ticketCatalogName = ticketCatalogName.concat(" Click");
        Map<String, String> map = new HashMap<>();
        map.put("event124", ticketCatalogName);
        map.put("eVar84", ticketCatalogName);

        analyticsTracker.trackAction("Browse Tickets", ticketCatalogName, new int[]{124}, parkName, map);
    }

    /**
     * Records the tickets store page view, passing the sub-catalog name in two argument positions;
     * the other optional arguments are null and the flag is false.
     */
    public static void trackTicketsPageView(AnalyticsTracker analyticsTracker, String subCatalogName) {
        analyticsTracker.trackPageView(
            "Tickets",
            "Tickets",
            "App Tickets Store",
            null,
            null,
            subCatalogName,
            null,
            null,
            null,
            false,
            subCatalogName);
    }


    /**
     * Sends the order variables from buildOrderParams plus the guest id and the checkout events. A
     * null order still sends every order key, with empty values.
     */
    public static void trackCheckout(TicketGroupOrder ticketGroupOrder, AnalyticsTracker analyticsTracker){
        Map<String, String> map = buildOrderParams(ticketGroupOrder);
        map.put("session_id", AccountState.getGuestId());
        map.put("&&events", "scCheckout,event148");
        analyticsTracker.trackAction(null, "Checkout button", null, null, map);
    }

    public static void trackContinueShopping(AnalyticsTracker analyticsTracker){
        Map<String, String> map = new HashMap<>();
        map.put("session_id", AccountState.getGuestId());
        analyticsTracker.trackAction(null, "CONTINUE SHOPPING", new int[]{38}, null, map);
    }

    /**
     * The fixed event and two PROPERTY variables are put first, then the order variables are
     * merged with putAll, so on any equal key the order's value wins.
     */
    public static void trackPurchase(TicketGroupOrder ticketGroupOrder, AnalyticsTracker analyticsTracker){
        Map<String, String> map = new HashMap<>();
        map.put("&&events", "event2");
        map.put(AnalyticsVariable.PROPERTY.getStringVal() + 4, "App Tickets Store");
        map.put(AnalyticsVariable.PROPERTY.getStringVal() + 5, "Shopping Cart");
        Map<String, String> orderParams = buildOrderParams(ticketGroupOrder);
        map.putAll(orderParams);
        analyticsTracker.trackPageView("Sales", "Checkout", "Shopping Cart", null, null, null, null, null, map,true, null);

    }
    /**
     * Reads the current order from the CartManager singleton rather than taking a parameter, so
     * the products string reflects the cart as it stands at the time of the call.
     */
    public static void trackRemove(AnalyticsTracker analyticsTracker) {
        Map<String, String> map = buildOrderParams(CartManager.getInstance().getOrder());
        map.put("&&events", "scRemove,event147");
        map.put("session_id", AccountState.getGuestId());
        analyticsTracker.trackAction(null, "Remove button", new int[]{38}, null, map);
    }

    /**
     * orderResponse must be non-null. The method returns without tracking when there is no order
     * or no item groups, and the offer code defaults to "" when absent.
     */
    public static void trackAddToCartOffer(TicketOrderResponse orderResponse, String productName, AnalyticsTracker analyticsTracker){
        if(orderResponse.getOrder() == null || orderResponse.getOrder().getOrderItemGroups() == null){
            return;
        }
        final CartOffer offer = orderResponse.getOrder().getOffer();
        String travelOfferCode = "";
        if(offer != null && offer.getCode() != null){
            travelOfferCode = offer.getCode();
        }

        // The cart id from the singleton, not a string built from the order, fills both product
        // keys below.
        String cartId = CartManager.getInstance().getCartId();

        Map<String, String> map = new HashMap<>();
        String key;
        key = AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + 3;
        map.put(key, "General");
        key = AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + 11;
        map.put(key, "Park Admission");
        key = AnalyticsVariable.PROPERTY.getStringVal() + 13;
        map.put(key, "Sell Products");
        key = AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + 18;
        map.put(key, "s.getNewRepeat()");
        key = AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + 19;
        map.put(key, "s.getNewRepeat()");
        key = AnalyticsVariable.PROPERTY.getStringVal() + 21;
        map.put(key, "Park Admission");
        key = AnalyticsVariable.PROPERTY.getStringVal() + 39;
        map.put(key, "s.getNewRepeat()");
        map.put("session_id", AccountState.getGuestId());
        map.put("Offer Code", travelOfferCode);
        map.put("event_name", "ADD TO CART");
        map.put("&&events", "event2,event5,scAdd");
        key = "purchase";
        map.put(key, "1");
        key = "s.products";
        map.put(key, cartId);
        key = "user_product";
        map.put(key, cartId);
        key = "productname";
        // productName is sent on its own key and may be null, since HashMap accepts null values.
        map.put(key, productName);

        analyticsTracker.trackPageView("AppTickets.UO", "Parks/Resorts","App Tickets Store", "Add To Cart", "Parks/Resorts", null, null, null, map,true, null);
    }


    /**
     * A page of the store, by its name.
     */
    public static void trackPage(AnalyticsTracker analyticsTracker, String pageName) {
        Map<String, String> map = new HashMap<>();
        // The page name goes both under the USER_PAGE_NAME variable and as the fourth argument of
        // the page view.
        map.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(), pageName);
        analyticsTracker.trackPageView("Sales", "Tickets", "App Tickets Store", pageName, null, null, null, null, map, true, null);
    }

    /**
     * A choice made on a ticket details page (its label), e.g. the variable-pricing selection.
     */
    public static void trackTicketDetails(AnalyticsTracker analyticsTracker, String pageName, String selection) {
        Map<String, String> map = new HashMap<>();
        map.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(), pageName);
        map.put(AnalyticsVariable.USER_ACTION_CLICK.getStringVal(), selection);
        // The selection label is both the action name and the click variable, and pageName fills
        // the fourth argument as well as the page-name variable.
        analyticsTracker.trackAction(null, selection, null, pageName, map);
    }

    /**
     * A modal of the store opened, by its name.
     */
    public static void trackModalView(AnalyticsTracker analyticsTracker, String modalName) {
        // A modal view is reported exactly as a page view under the modal's name.
        trackPage(analyticsTracker, modalName);
    }

    /**
     * A link clicked in a modal of the store.
     */
    public static void trackModalLinkClick(AnalyticsTracker analyticsTracker, String modalName, String linkName) {
        Map<String, String> map = new HashMap<>();
        map.put(AnalyticsVariable.USER_ACTION_CLICK.getStringVal(), linkName);
        // The modal name fills the same argument position that trackTicketDetails fills with a
        // page name.
        analyticsTracker.trackAction(null, linkName, null, modalName, map);
    }
}
