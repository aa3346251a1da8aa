/*
 * Holds a shopping cart for one stand and menu: the entries, delivery order data, fulfilment slot
 * and an optional cached total. Entries are checked by validation methods before addEntry and
 * replaceEntry change the list, and matching entries are merged by adding their quantities. Each
 * change to the entries resets the cached total to null and fires listener callbacks by
 * reflection. The cart is saved and restored through toJson and restoreFromJson, and getPostData
 * and toRecommendationsJson build request bodies from the entries, the menu, the order data and
 * the fulfilment.
 */
package com.cynetor.vnfmdata.data.cart;

import com.cynetor.vncore.error.VNError;
import com.cynetor.vncore.error.VNErrorCode;
import com.cynetor.vnfmdata.data.Menu;
import com.cynetor.vnfmdata.data.Product;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.utils.Utils;
import com.cynetor.vnlocationservice.Analytics;
import com.cynetor.vnlocationservice.stadium.Seat;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cart2 implements Serializable {
    private Stand stand;
    private Menu menu;
    /**
     * Carries serviceType and a data object whose subclass must match that type, because
     * addPTSTJSONData casts it by type.
     */
    private PTSTOrderData ptstOrderData;
    /**
     * Total from an outside source. Any change to the entries sets it to null, and the price and
     * tax getters then compute from the entries or return zero.
     */
    private Total total;
    private Fulfilment fulfilment;
    private String orderUuid;
    private List<Cart2Entry> entries;
    /**
     * Used as a set: listeners are keys with null values. Listener does not override equals, so
     * adding the same instance twice keeps one.
     */
    private Map<Listener, Void> listeners = new HashMap<>();

    /**
     * Copy constructor
     *
     * @param ca - Cart2
     */
    public Cart2(Cart2 ca) {
        // The entries list object is shared, not copied, because getEntries returns the field and
        // setEntries stores it. Listeners are not carried over; the new cart starts with an empty
        // map.
        this(ca.getOrderUuid(), ca.getPtstOrderData(), ca.getStand(), ca.getMenu(), ca.getTotal(), ca.getFulfilment(), ca.getEntries());
    }

    /**
     * The listeners map is set by its field initializer before this body runs, so the notification
     * from setTotal here finds an empty map and calls nothing.
     */
    public Cart2(String orderUuid, PTSTOrderData ptstOrderData, Stand stand, Menu menu, Total total, Fulfilment fulfilment, List<Cart2Entry> entries) {
        setOrderUuid(orderUuid);
        setPtstOrderData(ptstOrderData);
        setStand(stand);
        setMenu(menu);
        setTotal(total);
        setFulfilment(fulfilment);
        setEntries(entries);
    }

    public static Cart2 restoreFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        String orderUuid = com.cynetor.vncoredata.utils.Utils.JSON.optString(jsonObject, "orderUuid", null);
        Stand stand = Stand.restoreFromJson(jsonObject.optJSONObject("stand"));
        Menu menu = Menu.restoreFromJson(jsonObject.optJSONObject("menu"));
        PTSTOrderData ptstOrderData = PTSTOrderData.restoreFromJson(jsonObject.optJSONObject("ptstOrderData"));
        Total total = Total.restoreFromJson(jsonObject.optJSONObject("total"));
        Fulfilment fulfilment = Fulfilment.restoreFromJson(jsonObject.optJSONObject("fulfilment"));
        // The cart is built first with null entries, which become an empty list, so each entry can
        // be restored with a reference to its owning cart. The real list is set afterwards.
        Cart2 cart2 = new Cart2(orderUuid, ptstOrderData, stand, menu, total, fulfilment, null);
        List<Cart2Entry> entries = restoreFromJsonEntries(cart2, jsonObject.optJSONArray("entries"));
        cart2.setEntries(entries);
        return cart2;
    }

    /**
     * Picks the entry type from the "className" string. A missing array gives an empty list.
     */
    private static List<Cart2Entry> restoreFromJsonEntries(Cart2 cart2, JSONArray jsonEntries) {
        List<Cart2Entry> entriesList = new ArrayList<>();
        if (jsonEntries == null) return entriesList;
        for (int i = 0; i < jsonEntries.length(); i++) {
            JSONObject jsonEntry = jsonEntries.optJSONObject(i);
            Cart2Entry entry = null;
            String entryClassName = jsonEntry.optString("className");
            if ("Cart2ProductEntry".equals(entryClassName)) {
                entry = Cart2Entry.Cart2ProductEntry.restoreFromJson(cart2, jsonEntry);
            } else if ("Cart2ComboEntry".equals(entryClassName)) {
                entry = Cart2Entry.Cart2ComboEntry.restoreFromJson(cart2, jsonEntry);
            }
            entriesList.add(entry);
        }
        return entriesList;
    }

    /**
     * Adds fulfillment_date as a four-digit year, month and day joined by dashes, and
     * fulfillment_slot, each only when present. A missing fulfilment adds nothing.
     */
    private void addFulfilmentJSONData(JSONObject jsonObject) {
        if (jsonObject == null) return;
        if (fulfilment == null) return;
        try {
            Date date = fulfilment.getDate();
            if (date != null) {
                // Locale.US keeps the formatted digits the same whatever the device locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String fullfilmentDateStr = dateFormat.format(date);
                jsonObject.put("fulfillment_date", fullfilmentDateStr);
            }
            Utils.TimeSlots.TimeSlot timeSlot = fulfilment.getSlot();
            if (timeSlot != null) {
                jsonObject.put("fulfillment_slot", timeSlot.getSlot());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addPTSTJSONData(JSONObject jsonObject) {
        if (jsonObject == null) return;
        // Only types 2, 3 and 6 add keys; any other service type leaves the object unchanged. Each
        // case casts data to the subclass for that type.
        int serviceType = ptstOrderData.serviceType;
        try {
            switch (serviceType) {
                case 2: {
                    PTSTOrderData.DeliveryOrderData data = (PTSTOrderData.DeliveryOrderData) ptstOrderData.data;
                    Seat seat = data.seat;
                    jsonObject.put("seat", seat.toJSON());
                    jsonObject.put("order_location_uuid", seat.getSeatUuid());
                }
                break;
                case 3: {
                    PTSTOrderData.FriendDeliveryOrderData data = (PTSTOrderData.FriendDeliveryOrderData) ptstOrderData.data;
                    if (data.friendName != null)
                        jsonObject.put("friend_name", data.friendName);
                    if (data.friendPhone != null)
                        jsonObject.put("friend_phone", data.friendPhone);
                    // Without a friend seat the method returns after writing name and phone, so no
                    // seat or order_location_uuid keys are sent.
                    if (data.friendSeat == null) return;
                    jsonObject.put("seat", data.friendSeat.toJSON());
                    jsonObject.put("order_location_uuid", data.friendSeat.getSeatUuid());
                }
                break;

                case 6: {
                    PTSTOrderData.FindDeliveryOrderData data = (PTSTOrderData.FindDeliveryOrderData) ptstOrderData.data;
                    jsonObject.put("location", data.location);
                }
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the passed object, or a new one if it is null. Callers ignore the return value and
     * read the object they passed in.
     */
    private JSONObject buildMenuItemsJson(JSONObject jsonObject) {
        if (jsonObject == null)
            jsonObject = new JSONObject();
        try {
            JSONArray entriesJson = new JSONArray();
            for (Cart2Entry entry : entries) {
                JSONObject data = entry.getOrderJsonData();
                entriesJson.put(data);
            }

            // For menu service types 2 and 3, one service fee line with quantity 1 is added, but
            // only when the cart has entries and the fee product has a menu item uuid.
            int serviceType = menu.getServiceType();
            if (serviceType == 3 ||
                    serviceType == 2) {
                if (entriesJson.length() > 0) {
                    Product s = menu.getServiceFeeProduct();
                    if (s != null && s.getMenuItemUuid() != null) {
                        JSONObject serviceFeeJson = new JSONObject();
                        serviceFeeJson.put("menu_item_uuid", s.getMenuItemUuid());
                        serviceFeeJson.put("quantity", 1);
                        entriesJson.put(serviceFeeJson);
                    }
                }
            }

            // An empty cart adds neither key, so the request carries no menu uuid either.
            if (entriesJson.length() > 0) {
                jsonObject.put("stand_menu_uuid", menu.getStandMenuUuid());
                jsonObject.put("order_menu_items", entriesJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Produces a string such as {"type":"FM","uuid":"<menu item uuid>"}, or null when the entry or
     * its product group is null.
     */
    private String getAnalyticsJsonParam(Cart2Entry entry) {
        if (entry == null || entry.getProductGroup() == null) return null;
        return String.format("{\"type\":\"FM\",\"uuid\":\"%s\"}",
                entry.getProductGroup().getMenuItemUuid());
    }

    /**
     * Matches by entry identifier, not by reference, so an edited copy of an entry finds its slot.
     * Returns -1 when the entry is absent.
     */
    private int getEntryIndexInCart(Cart2Entry entry) {
        for (int i = 0; i < entries.size(); i++) {
            Cart2Entry ent = entries.get(i);
            if (ent.getEntryIdentifier().equals(entry.getEntryIdentifier())) {
                return i;
            }
        }
        return -1;
    }

    private void sendEntryAnalytics(Cart2Entry entry) {
        getAnalyticsJsonParam(entry);
        // The item name falls back from name to description to the product's marketing
        // description, and is null if none is available.
        String mealName = entry.getName();
        if (com.cynetor.vncoredata.utils.Utils.Str.isEmpty(mealName)) {
            mealName = entry.getDescription();
        }
        if (com.cynetor.vncoredata.utils.Utils.Str.isEmpty(mealName)) {
            if (entry.getProductGroup() != null && entry.getProductGroup().getProductInfo() != null) {
                mealName = entry.getProductGroup().getProductInfo().getMarketingDescription();
            } else {
                mealName = null;
            }
        }

        if (Analytics.getInstance() != null) {
            Analytics.getInstance().send(Analytics.Categories.MOBILE, Analytics.Actions.ADD_TO_CART,
                    new Analytics.Property(Analytics.Properties.ADD_TO_CART_ITEM_NAME, mealName),
                    new Analytics.Property(Analytics.Properties.ADD_TO_CART_ITEM_TYPE, "FM"),
                    new Analytics.Property(Analytics.Properties.ADD_TO_CART_ITEM_UUID,
                            (entry.getProductGroup() != null) ? entry.getProductGroup().getMenuItemUuid() : ""),
                    new Analytics.Property(Analytics.Properties.PRODUCT_TYPE,
                            Product.Type.toString(entry.cart != null && entry.cart.stand != null ? entry.cart.stand.getProductType() : 0)),
                    new Analytics.Property(Analytics.Properties.SERVICE_TYPE, (entry.cart != null && entry.cart.menu != null)
                            ? entry.cart.menu.getServiceTypeName() : "unknown")
            );
        }
    }

    private JSONArray toJsonEntries(List<Cart2Entry> entries) {
        JSONArray e = new JSONArray();
        for (Cart2Entry entry : entries) {
            JSONObject entryData = entry.toJson();
            e.put(entryData);
        }
        return e;
    }

    /**
     * Checks run in a fixed order and the first failure is returned: menu null or disabled,
     * outside the time window, alcohol limit, quantity, selection, max order amount, and last the
     * alcohol warning. A null result means the entry can be added.
     */
    private VNError validateCart2Entry(Cart2Entry entry) {
        String menuName = getMenu() != null ? getMenu().getDisplayName() : null;
        if (getMenu() == null || !getMenu().isOrdersEnabled()) {
            String msg = (!com.cynetor.vncoredata.utils.Utils.Str.isEmpty(menuName)) ?
                    String.format("%s is not available", menuName) :
                    "Orders are not available at the moment";
            return VNError.buildCartValidationError(VNErrorCode.Cart2ValidationError_OrdersDisabled, msg);
        } else if (!getMenu().isOrderNow() && !getMenu().isOrderAHead()) {
            String msg = (!com.cynetor.vncoredata.utils.Utils.Str.isEmpty(menuName)) ?
                    String.format("%s is available between %s", menuName, getMenu().getTimeWindow()) :
                    String.format("Orders are available between %s", getMenu().getTimeWindow());
            return VNError.buildCartValidationError(VNErrorCode.Cart2ValidationError_FulfillmentTime, msg);
        } else {
            int alcoholQty = entry.getAlcoholCount();
            int totalAlcoholQty = getTotalAlcoholQuantity();
            int alcoholLimit = getMenu().getAlcoholLimit();
            // Counts the cart's alcohol plus the new entry's. Example: limit 4, cart holds 3 and
            // the entry has 2, so 5 > 4 and the limit is reached. Entries with no alcohol skip
            // this check.
            boolean isAlcoholReached = alcoholQty > 0 && totalAlcoholQty + alcoholQty > alcoholLimit;

            if (isAlcoholReached) {
                String msg = "Alcohol limit reached";
                if (!com.cynetor.vncoredata.utils.Utils.Str.isEmpty(getStand().getAlcoholLimitMessage())) {
                    msg = getStand().getAlcoholLimitMessage();
                }
                return VNError.buildCartValidationError(VNErrorCode.Cart2ValidationError_AlcoholLimit, msg);
            } else if (entry.getQuantity() <= 0) {
                return VNError.buildCartValidationError(VNErrorCode.Cart2ValidationError_InvalidQuantity, "Pleases select quantity");
            } else if (!entry.isValid()) {
                return VNError.buildCartValidationError(VNErrorCode.Cart2ValidationError_InvalidSelection, "Pleases make a valid selection");
            } else {
                BigDecimal mop = getMenu().getMaxOrderAmountInDollars();
                float maxOrderPrice = mop.floatValue();
                float totalCartPrice = getTotalItemsPrice().floatValue();
                float totalEntryPrice = entry.getTotalPrice().floatValue();
                // A max amount of zero or less turns the check off. Example: max 50, cart 45 and
                // entry 10, so 55 > 50 and the check fails.
                boolean maxOrderReached = maxOrderPrice > 0 && maxOrderPrice < totalCartPrice + totalEntryPrice;
                if (maxOrderReached) {
                    String msg = String.format("Max order amount reached - $%s", mop);
                    return VNError.buildCartValidationError(VNErrorCode.Cart2ValidationError_MaxOrderAmount, msg);
                }

                String alcoholWarning = getStand().getAlcoholWarningMessage();
                // The warning fires only for the first alcoholic item, when the cart holds no
                // alcohol yet. addEntry treats it as a success.
                if (alcoholQty > 0 && totalAlcoholQty == 0 && !com.cynetor.vncoredata.utils.Utils.Str.isEmpty(alcoholWarning)) {
                    return VNError.buildCartValidationError(VNErrorCode.Cart2ValidationError_AlcoholWarning, alcoholWarning);
                }

                return null;
            }
        }
    }

    /**
     * Like validateCart2Entry, but it subtracts what the entry being replaced already adds.
     * Example: limit 4, cart alcohol 3 of which the old entry has 2, and the new version has 3, so
     * 3+3-2 = 4, which is not over the limit. Menu availability and quantity are not checked here.
     */
    private VNError validateEntryForUpdate(Cart2Entry entry, float existingEntryTotalPrice, int existingEntryAlcoholCount) {
        BigDecimal mop = getMenu().getMaxOrderAmountInDollars();
        float maxOrderPrice = mop.floatValue();
        float totalCartPrice = getTotalItemsPrice().floatValue();
        float totalEntryPrice = entry.getTotalPrice().floatValue();
        int alcoholQty = entry.getAlcoholCount();
        int totalAlcoholQty = getTotalAlcoholQuantity();
        int alcoholLimit = getMenu().getAlcoholLimit();
        boolean isAlcoholReached = alcoholQty > 0 && alcoholLimit < (totalAlcoholQty + alcoholQty - existingEntryAlcoholCount);

        if (isAlcoholReached) {
            String msg = "Alcohol limit reached";
            if (!com.cynetor.vncoredata.utils.Utils.Str.isEmpty(getStand().getAlcoholLimitMessage())) {
                msg = getStand().getAlcoholLimitMessage();
            }
            return VNError.buildCartValidationError(VNErrorCode.Cart2ValidationError_AlcoholLimit, msg);
        } else if (!entry.isValid()) {
            return VNError.buildCartValidationError(VNErrorCode.Cart2ValidationError_InvalidSelection, "Pleases make a valid selection");
        } else {
            boolean maxOrderReached = maxOrderPrice > 0 && maxOrderPrice < totalCartPrice + totalEntryPrice - existingEntryTotalPrice;
            if (maxOrderReached) {
                String msg = String.format("Max order amount reached - $%s", mop);
                return VNError.buildCartValidationError(VNErrorCode.Cart2ValidationError_MaxOrderAmount, msg);
            }

            return null;
        }
    }

    /**
     * Returns the validation error. An alcohol warning is returned too, but the entry is still
     * added, so the caller can show the warning after a successful add.
     */
    public VNError addEntry(Cart2Entry entry) {
        VNError err = validateCart2Entry(entry);
        boolean validData = err == null || err.getCode() == VNErrorCode.Cart2ValidationError_AlcoholWarning;
        if (validData) {
            Cart2Entry e = hasEntry(entry);
            if (e != null) {
                // When a matching entry exists, only the quantity is added to it and the passed
                // entry object is not stored.
                e.quantity += entry.quantity;
            } else {
                entries.add(entry);
            }
            // The quantity callback fires first; setTotal then fires onCart2TotalChanged when it
            // resets the cached total.
            notifyListeners("onCart2EntryQuantityChanged");
            sendEntryAnalytics(entry);
            // Setting the total to null makes the price getters compute again from the entries.
            setTotal(null);
        }

        return err;
    }

    public void addListener(Listener listener) {
        listeners.put(listener, null);
    }

    public void clear() {
        entries.clear();
        setTotal(null);
        notifyListeners("onCart2EntryQuantityChanged");
    }

    /**
     * Affects only the slot; the fulfilment object and its date are kept.
     */
    public void clearTimeSlot() {
        if (getFulfilment() != null) {
            getFulfilment().clearSlot();
        }
    }

    public Product getDeliveryFee() {
        // The order's service type is mapped through the stand usage types. A fee product is
        // returned only when the mapped value is 2. Needs non-null ptstOrderData.
        int serviceType = Stand.UsageType.getUsageType(ptstOrderData.serviceType);
        return (serviceType == 2) ? menu.getServiceFeeProduct() : null;
    }

    public List<Cart2Entry> getEntries() {
        return entries;
    }

    public Fulfilment getFulfilment() {
        return fulfilment;
    }

    /**
     * Gives the class whose public no-argument methods notifyListeners looks up by name.
     * Subclasses can return a different class.
     */
    protected Class getListenerClass() {
        return Listener.class;
    }

    public Menu getMenu() {
        return menu;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    /**
     * Combines order_uuid, the menu items, the service-type data and the fulfilment fields into
     * one request body.
     */
    public JSONObject getPostData() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (com.cynetor.vncoredata.utils.Utils.Str.lenght(orderUuid) > 0) {
                jsonObject.put("order_uuid", orderUuid);
            }
            buildMenuItemsJson(jsonObject);
            addPTSTJSONData(jsonObject);
            addFulfilmentJSONData(jsonObject);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public PTSTOrderData getPtstOrderData() {
        return ptstOrderData;
    }

    public Stand getStand() {
        return stand;
    }

    public Total getTotal() {
        return total;
    }

    public int getTotalAlcoholQuantity() {
        int alcoholQty = 0;
        for (Cart2Entry e : entries) {
            alcoholQty += e.getAlcoholCount();
        }
        return alcoholQty;
    }

    /**
     * Returns the alcohol count of the first entry with this product group only. It does not sum
     * several entries of the same group.
     */
    public int getTotalAlcoholQuantity(String productGroupIdentifier) {
        for (Cart2Entry e : entries) {
            if (e.getProductGroupIdentifier().equals(productGroupIdentifier)) {
                return e.getAlcoholCount();
            }
        }
        return 0;
    }

    public BigDecimal getTotalItemsPrice() {
        BigDecimal totalPrice = new BigDecimal(0);
        for (Cart2Entry entry : entries) {
            totalPrice = totalPrice.add(entry.getTotalPrice());
        }
        return totalPrice;
    }

    /**
     * Returns 0 when the price has more than two decimals or does not fit in an int. Example:
     * 12.34 gives 1234, but 12.345 becomes 1234.5, intValueExact throws, and the result is 0.
     */
    public int getTotalItemsPriceInCents() {
        BigDecimal totalPrice = getTotalItemsPrice();
        int result = 0;
        try {
            result = totalPrice.movePointRight(2).intValueExact();
        } catch (ArithmeticException ae) {
            ae.printStackTrace();
        }
        return result;
    }

    /**
     * A cached total wins: 1599 cents becomes 15.99. Without it the result is the entries' prices
     * plus the delivery fee when getDeliveryFee returns one.
     */
    public BigDecimal getTotalPrice() {
        if (total != null) {
            BigDecimal totalAmount = new BigDecimal(total.getTotalAmountInCents());
            return totalAmount.movePointLeft(2);
        }

        BigDecimal totalPrice = getTotalItemsPrice();

        Product deliveryFee = getDeliveryFee();
        if (deliveryFee != null) {
            return totalPrice.add(deliveryFee.getPrice());
        } else {
            return totalPrice;
        }
    }

    /**
     * Falls back to 0 in the same way as getTotalItemsPriceInCents when the amount is not a whole
     * number of cents or is too large.
     */
    public int getTotalPriceInCents() {
        BigDecimal priceDecimal = getTotalPrice();
        int result = 0;
        try {
            result = priceDecimal.movePointRight(2).intValueExact();
        } catch (ArithmeticException ae) {
            ae.printStackTrace();
        }
        return result;
    }

    public int getTotalQuantity() {
        int quantity = 0;
        for (Cart2Entry e : entries) {
            quantity += e.getQuantity();
        }
        return quantity;
    }

    /**
     * With no cached total, tax rate and tax amounts are zero, because tax comes only from the
     * cached total.
     */
    public BigDecimal getTotalTaxRate() {
        if (total == null) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(total.getTaxRate());
    }

    public BigDecimal getTotalTaxValue() {
        if (this.total == null) {
            return BigDecimal.ZERO;
        }

        return new BigDecimal(total.getTaxAmountInCents()).movePointLeft(2);
    }

    public int getTotalTaxValueInCents() {
        if (this.total == null) {
            return 0;
        }
        return total.getTaxAmountInCents();
    }

    /**
     * Returns the first entry with the same product group and the same notes. For two product
     * entries the modifiers must also agree, and two empty or null modifier lists count as equal.
     * Combo entries match on group and notes alone.
     */
    public Cart2Entry hasEntry(Cart2Entry entry) {
        for (Cart2Entry e : entries) {
            boolean sameProduct = e.getProductGroupIdentifier().equals(entry.getProductGroupIdentifier());
            boolean sameNotes = com.cynetor.vncoredata.utils.Utils.Str.equals(e.getNotes(), entry.getNotes());
            if (sameProduct && sameNotes) {
                if (entry instanceof Cart2Entry.Cart2ProductEntry && e instanceof Cart2Entry.Cart2ProductEntry) {
                    Cart2Entry.ModifierCartEntry.List e1Modifiers = ((Cart2Entry.Cart2ProductEntry) entry).getSelectedModifiers();
                    ArrayList e2Modifiers = ((Cart2Entry.Cart2ProductEntry) e).getSelectedModifiers();

                    boolean e1ModifiersEmpty = (e1Modifiers == null || e1Modifiers.isEmpty());
                    boolean e2ModifiersEmpty = (e2Modifiers == null || e2Modifiers.isEmpty());
                    boolean emptyModifiers = e1ModifiersEmpty && e2ModifiersEmpty;
                    if (!emptyModifiers) {
                        // Only entries whose modifier lists are both present and equal match
                        boolean notEqualLength = e1ModifiersEmpty || e2ModifiersEmpty || !e1Modifiers.equals(e2Modifiers);
                        if (notEqualLength) {
                            continue;
                        }
                    }
                    return e;
                } else {
                    return e;
                }
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /**
     * Looks up a public no-argument method by name. If the name is unknown, nothing is called.
     * Iterating over a copy of the keys lets a listener add or remove listeners during the
     * callback. Exceptions from lookup or invocation are ignored, so one failing listener does not
     * stop the others.
     */
    protected void notifyListeners(String methodName) {
        Class listenerClass = getListenerClass();
        Method m = null;
        if (listenerClass != null) {
            try {
                m = listenerClass.getMethod(methodName);
            } catch (Exception e) {
            }
        }
        if (m != null) {
            if (this.listeners != null) {
                Set<Listener> listeners = new HashSet<Listener>(this.listeners.keySet());
                for (Listener listener : listeners) {
                    try {
                        m.invoke(listener);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Listeners are told about a quantity change even when no entry matched; the cached total is
     * reset only on an actual removal.
     */
    public void removeEntry(Cart2Entry entry) {
        int index = -1;
        for (int i = 0; i < entries.size(); i++) {
            Cart2Entry ent = entries.get(i);
            if (ent.getEntryIdentifier().equals(entry.getEntryIdentifier())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            entries.remove(index);
            setTotal(null);
        }
        notifyListeners("onCart2EntryQuantityChanged");
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * The matching entry from hasEntry may be the edited entry itself or another one with the same
     * product, notes and modifiers. A match with itself takes the new quantity. A match with a
     * different entry absorbs the quantity and the edited slot is removed. Otherwise the slot is
     * replaced. An entry not in the cart changes nothing, but the callbacks still fire.
     */
    public VNError replaceEntry(Cart2Entry entry) {
        int index = getEntryIndexInCart(entry);
        VNError err = validateReplaceEntry(entry);
        if (err != null) {
            return err;
        }

        Cart2Entry e = hasEntry(entry);
        if (e != null && index >= 0 && entries.size() > 1) {
            if (e.getEntryIdentifier().equals(entry.getEntryIdentifier())) {
                e.quantity = entry.quantity;
            } else {
                e.quantity += entry.quantity;
                entries.remove(index);
            }
        } else if (index >= 0) {
            entries.set(index, entry);
        }

        notifyListeners("onCart2EntryQuantityChanged");
        setTotal(null);
        return err;
    }

    /**
     * A null list is replaced with an empty one, so the other methods can iterate over entries
     * without a null check.
     */
    public void setEntries(List<Cart2Entry> entries) {
        this.entries = entries;
        if (entries == null) {
            this.entries = new ArrayList<Cart2Entry>();
        }
    }

    public void setFulfilment(Fulfilment fulfilment) {
        this.fulfilment = fulfilment;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void setOrderUuid(String orderUuid) {
        // A null uuid gets a random UUID, so a restored cart without one gets a new order uuid.
        this.orderUuid = orderUuid == null ? UUID.randomUUID().toString() : orderUuid;
    }

    public void setPtstOrderData(PTSTOrderData ptstOrderData) {
        this.ptstOrderData = ptstOrderData;
    }

    public void setStand(Stand stand) {
        this.stand = stand;
    }

    /**
     * Every call fires onCart2TotalChanged, including the reset to null after each entry change.
     */
    public void setTotal(Total total) {
        this.total = total;
        notifyListeners("onCart2TotalChanged");
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderUuid", (orderUuid != null) ? orderUuid : JSONObject.NULL);
            jsonObject.put("stand", (stand != null) ? stand.toJson() : JSONObject.NULL);
            jsonObject.put("menu", (menu != null) ? menu.toJson() : JSONObject.NULL);
            jsonObject.put("ptstOrderData", (ptstOrderData != null) ? ptstOrderData.toJson() : JSONObject.NULL);
            jsonObject.put("total", (total != null) ? total.toJson() : JSONObject.NULL);
            jsonObject.put("fulfilment", (fulfilment != null) ? fulfilment.toJson() : JSONObject.NULL);
            // An empty entry list is written as JSON null; restoreFromJsonEntries reads that back
            // as an empty list.
            jsonObject.put("entries", (entries != null && entries.size() > 0) ? toJsonEntries(this.entries) : JSONObject.NULL);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Sends the order uuid and menu items, without the service-type or fulfilment data that
     * getPostData adds.
     */
    public JSONObject toRecommendationsJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (com.cynetor.vncoredata.utils.Utils.Str.lenght(orderUuid) > 0) {
                jsonObject.put("order_uuid", orderUuid);
            }

            buildMenuItemsJson(jsonObject);

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        StringBuilder entriesStr = new StringBuilder();
        for (Cart2Entry entry : entries) {
            entriesStr.append(entry.toString());
            entriesStr.append("\n");
        }
        // Prints an empty total section when no cached total exists.
        return String.format("order uuid:%s\n\ntotal:\n%s\n\nentries:\n%s",
                orderUuid,
                total == null ? "" : total,
                entriesStr.toString());
    }

    /**
     * Returns null when the entry is not in the cart, so only entries already present are checked
     * against their old values.
     */
    public VNError validateReplaceEntry(Cart2Entry entry) {
        int index = getEntryIndexInCart(entry);
        VNError err = null;
        if (index >= 0) {
            Cart2Entry e = entries.get(index);
            int existingAlcoholQty = e.getAlcoholCount();
            float existingTotal = e.getTotalPrice().floatValue();
            err = validateEntryForUpdate(entry, existingTotal, existingAlcoholQty);
            if (err != null) return err;
        }
        return err;
    }

    /**
     * The empty bodies let subclasses override only the callbacks they need. notifyListeners finds
     * these methods by their exact names and no-argument signatures, so renaming one without
     * changing the strings passed to notifyListeners stops that callback without any error.
     */
    public static class Listener implements Serializable {
        public void onCart2EntryQuantityChanged() {
        }

        public void onCart2TotalChanged() {
        }
    }
}
