/*
 * Holds the read-only state of a data-bound home screen: loading and visibility flags, a title,
 * header and list adapters, and edge and non-edge padding values. It extends BaseObservable so
 * layouts can bind to it, and only the quick-link state is resolved lazily.
 */
package com.talbeza.orlandoresort.controller.userinterface.home;

import androidx.databinding.BaseObservable;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.baseobservable.QuickLinkObservable;

import kotlin.Lazy;

public final class HomeBindingState extends BaseObservable {

    private boolean loading;
    private boolean visible;

    private Lazy stateLazy;
    private String title;
    private ItemAdapter header;
    private DiffAdapter binding;
    private int edgePadding;
    private int nonEdgePadding;

    public final int getEdgePadding() { return edgePadding; }

    public final int getNonEdgePadding() { return nonEdgePadding; }

    public final DiffAdapter getBinding() { return binding; }

    /**
     * The Lazy holder computes its value on first access and then returns that same value; a value
     * that is not a QuickLinkObservable throws ClassCastException here.
     */
    public final QuickLinkObservable getState() { return (QuickLinkObservable)stateLazy.getValue(); }

    public final String getTitle() { return title; }

    public final boolean isLoading() { return loading; }

    public final boolean isVisible() { return visible; }

    public final ItemAdapter getHeader() { return header; }
}
