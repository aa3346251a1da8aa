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
    }

    // Games and game hub.
    private static void games() {
        put(R.layout.dialog_game_loading, "dialog_game_loading", (c, v) -> new com.talbeza.orlandoresort.databinding.ErrorStateBinding(c, v));
        put(R.layout.item_gamification_header, "item_gamification_header", (c, v) -> new com.talbeza.orlandoresort.databinding.GamificationTitleBinding(c, v));
        put(R.layout.item_personality_question_header, "item_personality_question_header", (c, v) -> new com.talbeza.orlandoresort.databinding.PersonalityTextBinding(c, v));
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
