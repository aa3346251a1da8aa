/*
 * Bindable wrapper that exposes a label spec's details text to a layout.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;

public class TridionLabelViewModel extends BaseObservable {
    static final String KEY_ARG_TCM_ID = "arg_tcm_id";
    TridionLabelSpec spec;

    public TridionLabelViewModel() {
    }

    public TridionLabelViewModel(TridionLabelSpec spec) {
        this.spec = spec;
    }

    /**
     * Returns null when no spec is set, for example after the no-argument constructor, instead of
     * throwing.
     */
    public String getDetails() {
        if (spec != null) {
            return spec.getDetails();
        }
        return null;
    }
}
