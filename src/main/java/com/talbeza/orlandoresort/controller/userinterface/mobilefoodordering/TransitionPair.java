/*
 * Pairs a view with its shared-element transition name and turns groups of them into androidx Pair
 * arrays. Entries that are null, have no view or have an empty name are dropped, so callers can
 * pass optional views without checking them first.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import java.util.LinkedList;
import java.util.List;

public class TransitionPair {

    public View view;
    public String transitionName;

    public static TransitionPair of(View view, String transitionName) {
        TransitionPair pair = new TransitionPair();
        pair.setView(view);
        pair.setTransitionName(transitionName);
        return pair;
    }

    /**
     * For example, three pairs where one has an empty name give an array of two, in input order.
     */
    public static Pair[] toPairs(TransitionPair... pairs) {
        List<Pair> output = new LinkedList<>();

        for (TransitionPair pair : pairs) {
            if (pair != null && pair.isValid()) {
                output.add(pair.toPair());
            }
        }
        return output.toArray(new Pair[output.size()]);
    }

    public Pair<View, String> toPair() {
        return Pair.create(view, transitionName);
    }

    public boolean isValid() {
        // Both a null name and "" make the pair invalid.
        return view != null && !TextUtils.isEmpty(transitionName);
    }

    public void setTransitionName(String transitionName) {
        this.transitionName = transitionName;
    }

    public void setView(View view) {
        this.view = view;
    }
}
