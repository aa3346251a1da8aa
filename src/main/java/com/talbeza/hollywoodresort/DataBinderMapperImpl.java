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
        put(R.layout.fragment_buy_landing, "fragment_buy_landing", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingListBinding(c, v));
        put(R.layout.menu_action_cart, "menu_action_cart", (c, v) -> new com.talbeza.orlandoresort.databinding.CartButtonBinding(c, v));
        put(R.layout.fragment_product_offers, "fragment_product_offers", (c, v) -> new com.talbeza.orlandoresort.databinding.OfferListBinding(c, v));
        put(R.layout.fragment_product_offers_error_states, "fragment_product_offers_error_states", (c, v) -> new com.talbeza.orlandoresort.databinding.OfferListBinding2(c, v));
        put(R.layout.fragment_product_offer_confirmation, "fragment_product_offer_confirmation", (c, v) -> new com.talbeza.orlandoresort.databinding.ShoppingOfferBindingImpl(c, v));
        put(R.layout.fragment_add_on_select_time, "fragment_add_on_select_time", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectTimeBindingImpl(c, v));
        put(R.layout.item_add_on_select_cabana_tier, "item_add_on_select_cabana_tier", (c, v) -> new com.talbeza.orlandoresort.databinding.CabanaTierItemBindingImpl(c, v));
        put(R.layout.item_add_on_select_quantity_item, "item_add_on_select_quantity_item", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnQuantityItemBinding(c, v));
        put(R.layout.item_add_on_select_sku, "item_add_on_select_sku", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectSkuItemBinding(c, v));
        put(R.layout.mdvp_flex_text_item, "mdvp_flex_text_item", (c, v) -> new com.talbeza.orlandoresort.databinding.FlexItemBinding(c, v));
        put(R.layout.item_filter_header, "item_filter_header", (c, v) -> new com.talbeza.orlandoresort.databinding.FilterOptionBinding(c, v));
        put(R.layout.item_filter_party_members_options, "item_filter_party_members_options", (c, v) -> new com.talbeza.orlandoresort.databinding.PartyMemberCounterBinding(c, v));
        put(R.layout.item_add_on_select_time, "item_add_on_select_time", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnSelectTimeItemBinding(c, v));
        put(R.layout.fragment_add_ons_list, "fragment_add_ons_list", (c, v) -> new com.talbeza.orlandoresort.databinding.AddonsSelectionBindingImpl(c, v));
        put(R.layout.activity_add_ons_wizard, "activity_add_ons_wizard", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnWizardBinding2(c, v));
        put(R.layout.item_add_on_select_tier, "item_add_on_select_tier", (c, v) -> new com.talbeza.orlandoresort.databinding.AddOnTierItemBindingImpl(c, v));
        put(R.layout.calendar_season_legend_cell, "calendar_season_legend_cell", (c, v) -> new com.talbeza.orlandoresort.databinding.CalendarSeasonLegendCellBinding(c, v));
    }

    // Mobile food ordering and the shopping list.
    private static void food() {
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
