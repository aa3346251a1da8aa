package com.talbeza.hollywoodresort;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The app's binder mapper, which the data-binding compiler writes: it maps each binding layout of
 * the app (com.talbeza.orlandoresort.databinding) to the binding class that binds it. Each part of
 * the app registers its layouts in its own method below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        shell();
        explore();
        wallet();
        shopping();
        food();
        games();
    }

    /** Registers a layout under its root tag, "layout/<name>_0". */
    private static void put(int layoutId, String name, Factory factory) {
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    // The shell: start, bottom navigation, home, common, dialogs, onboarding, help and the rest.
    private static void shell() {
    }

    // Explore, points of interest, events, search, filters, itineraries, alerts, account.
    private static void explore() {
    }

    // Wallet, virtual line, ride reservation entry.
    private static void wallet() {
    }

    // Shopping, cart, checkout, tickets, add-ons, assignments.
    private static void shopping() {
    }

    // Mobile food ordering and the shopping list.
    private static void food() {
        put(R.layout.mobile_food_ordering_cart_footer, "mobile_food_ordering_cart_footer", (c, v) -> new com.talbeza.orlandoresort.databinding.CartItemBinding6(c, v));
        put(R.layout.mobile_food_ordering_order_history_item, "mobile_food_ordering_order_history_item", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodHistoryItemBinding(c, v));
        put(R.layout.mobile_food_ordering_modifier_item_view, "mobile_food_ordering_modifier_item_view", (c, v) -> new com.talbeza.orlandoresort.databinding.ModifierOptionBinding(c, v));
        put(R.layout.mobile_food_ordering_variant_item_view, "mobile_food_ordering_variant_item_view", (c, v) -> new com.talbeza.orlandoresort.databinding.VariantOptionBinding(c, v));
        put(R.layout.mobile_food_ordering_order_details_payment_info, "mobile_food_ordering_order_details_payment_info", (c, v) -> new com.talbeza.orlandoresort.databinding.OrderStatusBinding(c, v));
        put(R.layout.mobile_food_ordering_venue_item_category, "mobile_food_ordering_venue_item_category", (c, v) -> new com.talbeza.orlandoresort.databinding.VenueItemNameBinding(c, v));
        put(R.layout.mobile_food_ordering_cart_totals_item, "mobile_food_ordering_cart_totals_item", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodCartSummaryBinding(c, v));
        put(R.layout.fragment_mobile_food_ordering_order_details, "fragment_mobile_food_ordering_order_details", (c, v) -> new com.talbeza.orlandoresort.databinding.FoodOrderingStatusBinding(c, v));
        put(R.layout.activity_mobile_food_ordering_status, "activity_mobile_food_ordering_status", (c, v) -> new com.talbeza.orlandoresort.databinding.ToolbarTabPagerBinding(c, v));
    }

    // Games and game hub.
    private static void games() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The app has no merge-rooted binding layouts.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The app's bindings use numeric variable ids; 283 and 147 are the item and listener slots.
        switch (id) {
            case 0: return "_all";
            case 147: return "listener";
            case 283: return "viewModel";
            default: return null;
        }
    }
}
