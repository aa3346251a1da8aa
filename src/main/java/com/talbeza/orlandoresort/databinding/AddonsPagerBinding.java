/*
 * Abstract binding for a tabbed pager screen that keeps final references to the pager, tab strip,
 * content layout, coordinator layout and shadow view. Both variable setters are left for a
 * concrete subclass, which receives the config and the typefaces value through them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.FontTypefaces;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class AddonsPagerBinding extends ViewDataBinding {

    protected TridionConfig mTridionConfig;
    public final androidx.viewpager.widget.ViewPager pager;
    public final com.google.android.material.tabs.TabLayout tabs;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.view.View shadowView;
    protected FontTypefaces mAddonsModel;

    protected AddonsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager pager
        , com.google.android.material.tabs.TabLayout tabs
        , android.widget.LinearLayout contentLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.view.View shadowView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.shadowView = shadowView;
    }
    /**
     * This class only declares the contract; the protected mTridionConfig field is the slot a
     * subclass has available for the value.
     */
    public abstract void setTridionConfig(TridionConfig TridionConfig);
    /**
     * Takes a FontTypefaces value even though the variable is named AddonsModel, matching the type
     * of the mAddonsModel field.
     */
    public abstract void setAddonsModel(FontTypefaces AddonsModel);
}
