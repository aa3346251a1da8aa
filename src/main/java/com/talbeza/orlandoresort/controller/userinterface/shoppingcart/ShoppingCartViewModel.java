/*
 * Builds the rows of the shopping cart list from the order held by CartManager and feeds them into
 * an ItemAdapter, exposing the adapter and an empty flag to data binding. updateCart wipes the
 * adapter and appends order rows in a fixed order: park tickets (annual-pass groups included),
 * express passes, add-ons, then any offer. updateOrderSummary then appends delivery-method rows,
 * and it or refreshFromCart appends the promo-code, pricing and footer rows the first time each is
 * needed, updating them in place afterwards. Because addItem only appends, on-screen order follows
 * the order in which these calls first create each row, and clear forgets the cached rows so the
 * next pass recreates them.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart;

import android.text.TextUtils;

import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.AddOnCartItem;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.DeliveryMethodItem;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.DividerCartItem;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ExpressPassItem;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.FooterItem;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.HeaderItem;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ParkTicketItem;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PricingItem;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PromoCodeItem;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PromoItem;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ShoppingCartItem;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.DisplayPricing;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.Pricing;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.AddOnTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartOffer;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketGroupOrder;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingMethod;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ShoppingCartViewModel extends androidx.databinding.BaseObservable {

    /**
     * Receives every row; while it is null, addItem drops rows without error.
     */
    private ItemAdapter adapter;
    /**
     * Delivery-method rows, kept so the selection can change without rebuilding them.
     * setDeliveryMethods builds them only when this is null, which clear produces; the initial
     * empty list sends it straight to selection instead.
     */
    private List<DeliveryMethodItem> items = new ArrayList<>();
    /**
     * Backs isEmpty; set from isCartEmpty by updateCart and refreshFromCart.
     */
    private boolean empty;
    /**
     * Footer row whose visibility follows the checkout-enabled flag; null until setCheckoutEnabled
     * first runs after a clear.
     */
    private FooterItem inventoryItem;
    private PricingItem displayPricingItem;
    /**
     * Promo-code row fed with Pricing; null until setPricing first runs after a clear.
     */
    private PromoCodeItem pricingItem;

    public ShoppingCartViewModel(ShoppingCartView view) {
        initialize(view);
    }

    /**
     * The adapter must exist before updateCart, otherwise the order rows it adds are dropped.
     */
    void initialize(ShoppingCartView view) {
        setAdapter(new ItemAdapter(view));
        updateCart();
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(359);
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(13);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Does nothing without methods or a selected id. The first call after clear appends a header
     * and one row per method, marking the one whose getId equals selectedId; later calls only move
     * the selection. Example: methods A and B with selectedId B give header, A unselected, B
     * selected.
     */
    public void setDeliveryMethods(List<ShippingMethod> methods, String selectedId) {
        if (methods == null || methods.size() <= 0 || TextUtils.isEmpty(selectedId)) {
            return;
        }
        if (items == null) {
            addItem(new HeaderItem(3));
            items = new ArrayList<>(methods.size());
            for (ShippingMethod method: methods) {
                boolean selected = selectedId.equals(method.getId());
                DeliveryMethodItem item = new DeliveryMethodItem(method, selected);
                items.add(item);
                addItem(item);
            }
        } else {
            selectDeliveryMethod(selectedId);
        }
    }

    /**
     * Each row is selected only if its method id equals methodId and all others are cleared, so an
     * id that matches nothing leaves no row selected.
     */
    public void selectDeliveryMethod(String methodId) {
        if (items == null) {
            return;
        }
        for (DeliveryMethodItem item: items) {
            item.setSelected(methodId.equals(item.getDeliveryMethod().getId()));
        }
    }

    /**
     * Creates and appends the footer once, then only toggles its visibility.
     */
    public void setCheckoutEnabled(boolean enabled) {
        if (inventoryItem == null) {
            inventoryItem = new FooterItem(enabled);
            addItem(inventoryItem);
        } else {
            inventoryItem.setVisible(enabled);
        }
    }

    /**
     * Same create-once pattern: the first call appends the pricing row, later calls swap its data
     * in place.
     */
    public void setDisplayPricing(DisplayPricing displayPricing) {
        if (displayPricingItem == null) {
            displayPricingItem = new PricingItem(displayPricing);
            addItem(displayPricingItem);
        } else {
            displayPricingItem.setPricing(displayPricing);
        }
    }

    public void setPricing(Pricing pricing) {
        if (pricingItem == null) {
            pricingItem = new PromoCodeItem(pricing);
            addItem(pricingItem);
        } else {
            pricingItem.setPricing(pricing);
        }
    }

    /**
     * Has no effect until setPricing has created the promo-code row.
     */
    public void setPricingEnabled(boolean enabled) {
        if (pricingItem != null) {
            pricingItem.setPromoApplied(true);
            pricingItem.setPromoEditable(enabled);
        }
    }

    /**
     * Park-ticket and annual-pass groups are merged into one list so they share one header and
     * divider run. Nothing is added when there is no order or no item groups.
     */
    void addOrderItems() {
        TicketGroupOrder order = CartManager.getInstance().getOrder();
        if (order != null && order.getOrderItemGroups() != null) {
            List<ParkTicketGroups> parkTicketGroups = new ArrayList<>();
            if (order.getOrderItemGroups().getParkTicketGroups() != null) {
                parkTicketGroups.addAll(order.getOrderItemGroups().getParkTicketGroups());
            }
            if (order.getOrderItemGroups().getAnnualPassParkTicketGroups() != null) {
                parkTicketGroups.addAll(order.getOrderItemGroups().getAnnualPassParkTicketGroups());
            }
            addParkTickets(parkTicketGroups, order.getOrderId());
            addExpressPasses(order.getOrderItemGroups().getExpressPassGroups(), order.getOrderId());
            addAddOns(order.getOrderItemGroups().getAddOnsMap(), order.getOrderId());
            addOffer(order.getOffer());
        }
    }

    /**
     * Items becomes null rather than empty so the next setDeliveryMethods rebuilds the delivery
     * rows instead of only selecting.
     */
    public void clear() {
        if (adapter != null) {
            adapter.clearItems();
        }
        displayPricingItem = null;
        inventoryItem = null;
        if (items != null) {
            items.clear();
            items = null;
        }
        pricingItem = null;
    }

    /**
     * An offer row appears only when the offer and its offer item both exist.
     */
    public void addOffer(CartOffer cartOffer) {
        if (cartOffer != null && cartOffer.getOfferItem() != null) {
            addItem(new PromoItem(cartOffer));
        }
    }

    /**
     * Adds a header, then one row per group with a divider between neighbours but not after the
     * last. Example: three groups give header, row, divider, row, divider, row, six adapter rows.
     * A null or empty list adds nothing, not even the header.
     */
    public void addExpressPasses(List<ExpressPassTicketGroups> ticketGroups, String orderId) {
        if (ticketGroups != null && !ticketGroups.isEmpty()) {
            addItem(new HeaderItem(1));
            for (int i = 0; i < ticketGroups.size(); i++) {
                ExpressPassTicketGroups groups = ticketGroups.get(i);
                addItem(new ExpressPassItem(orderId, groups));
                if (i < ticketGroups.size() - 1) {
                    addItem(new DividerCartItem());
                }
            }
        }
    }

    /**
     * Same header, row and divider layout as addExpressPasses, for park-ticket groups.
     */
    public void addParkTickets(List<ParkTicketGroups> ticketGroups, String orderId) {
        if (ticketGroups != null && !ticketGroups.isEmpty()) {
            addItem(new HeaderItem(0));
            for (int i = 0; i < ticketGroups.size(); i++) {
                ParkTicketGroups groups = ticketGroups.get(i);
                addItem(new ParkTicketItem(orderId, groups));
                if (i < ticketGroups.size() - 1) {
                    addItem(new DividerCartItem());
                }
            }
        }
    }

    /**
     * Flattens every list in the map into one, skipping null lists, so all add-ons share one
     * header; their order follows the map's iteration order, which HashMap does not fix.
     */
    public void addAddOns(HashMap<String, List<AddOnTicketGroups>> addOnTicketGroups, String orderId) {
        final List<AddOnTicketGroups> groups = new ArrayList<>();
        for (List<AddOnTicketGroups> entries: addOnTicketGroups.values()) {
            if (entries != null) {
                groups.addAll(entries);
            }
        }
        if (!groups.isEmpty()) {
            addItem(new HeaderItem(2));
            for (int i = 0; i < groups.size(); i++) {
                AddOnTicketGroups ticketGroups = groups.get(i);
                addItem(new AddOnCartItem(orderId, ticketGroups));
                if (i < groups.size() - 1) {
                    addItem(new DividerCartItem());
                }
            }
        }
    }

    /**
     * Rows are dropped while no adapter is set.
     */
    private void addItem(ShoppingCartItem item) {
        if (adapter != null) {
            adapter.addItem(item);
        }
    }

    /**
     * Updates selection, pricing and checkout state in place without rebuilding order rows or
     * creating delivery rows; setPricing and setDisplayPricing still append their rows if a clear
     * removed them.
     */
    void refreshFromCart() {
        if (isCartEmpty()) {
            setEmpty(true);
        } else {
            setEmpty(false);
            TicketGroupOrder order = CartManager.getInstance().getOrder();
            if (order != null && order.getShipping() != null) {
                selectDeliveryMethod(order.getShipping().getDeliveryMethodId());
                setPricing(order.getPricing());
                setDisplayPricing(order.getDisplayPricing());
            }
            if (order != null && order.getOrderItemGroups() != null) {
                setCheckoutEnabled(!order.hasInventoryError());
            }
        }
    }

    /**
     * Unlike refreshFromCart, checkout is also disabled when no shipping methods are available.
     * Example: no inventory error and an empty shipping list call setCheckoutEnabled(false).
     * Delivery rows and pricing are touched only when the order has shipping.
     */
    void updateOrderSummary(List<ShippingMethod> shipping) {
        TicketGroupOrder order = CartManager.getInstance().getOrder();
        if (order != null) {
            if (order.getShipping() != null) {
                setDeliveryMethods(shipping, order.getShipping().getDeliveryMethodId());
                setPricing(order.getPricing());
                setDisplayPricing(order.getDisplayPricing());
            }
            if (order.getOrderItemGroups() != null) {
                setCheckoutEnabled(!order.hasInventoryError() && shipping != null && shipping.size() > 0);
            }
        }
    }

    /**
     * An empty cart only sets the flag and leaves existing rows; otherwise all rows are discarded
     * and the order rows rebuilt.
     */
    void updateCart() {
        if (isCartEmpty()) {
            setEmpty(true);
        } else {
            setEmpty(false);
            clear();
            addOrderItems();
        }
    }

    /**
     * Null when CartManager holds no order.
     */
    String getOrderId() {
        String id = null;
        TicketGroupOrder order = CartManager.getInstance().getOrder();
        if (order != null) {
            id = order.getOrderId();
        }
        return id;
    }

    Pricing getPricing() {
        Pricing price = null;
        TicketGroupOrder order = CartManager.getInstance().getOrder();
        if (order != null) {
            price = order.getPricing();
        }
        return price;
    }

    // 0: no park tickets, 1: park tickets only, 2: park tickets and express passes
    int getCartType() {
        // Only the regular park-ticket groups count, not annual-pass ones, and express passes
        // without park tickets still give 0.
        int type = 0;
        TicketGroupOrder order = CartManager.getInstance().getOrder();
        if (order != null && order.getOrderItemGroups() != null) {
            boolean hasParks = false;
            boolean hasExpressPass = false;
            final List<ParkTicketGroups> parkGroups = order.getOrderItemGroups().getParkTicketGroups();
            if (parkGroups != null && parkGroups.size() > 0) {
                hasParks = true;
            }
            final List<ExpressPassTicketGroups> expressGroups = order.getOrderItemGroups().getExpressPassGroups();
            if (expressGroups != null && expressGroups.size() > 0) {
                hasExpressPass = true;
            }
            if (hasParks) {
                if (!hasExpressPass) {
                    type = 1;
                } else {
                    type = 2;
                }
            }
        }
        return type;
    }

    /**
     * Returns the first selected row, or null when the rows are absent or none is selected.
     */
    public DeliveryMethodItem getSelectedDeliveryMethod() {
        DeliveryMethodItem selectedItem = null;
        if (items == null) {
            return null;
        }
        for (DeliveryMethodItem item: items) {
            if (item.isSelected()) {
                selectedItem = item;
                break;
            }
        }
        return selectedItem;
    }

    /**
     * A missing order counts as an empty cart.
     */
    boolean isCartEmpty() {
        boolean empty = true;
        TicketGroupOrder order = CartManager.getInstance().getOrder();
        if (order != null) {
            empty = order.isEmpty();
        }
        return empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
