/*
 * Binds the scanner footer layout: a UniversalEditText, a ConstraintLayout container and a nested
 * footer binding. It also has a ScanViewModel and a FooterListener, assigned through two abstract
 * setters that a subclass implements.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.view.edittext.UniversalEditText;

public abstract class ScannerFooterBinding extends ViewDataBinding {
    /**
     * Typed as a FooterBinding object, not a View, so callers reach the footer through that
     * binding rather than treating it as a view.
     */
    @NonNull
    public final FooterBinding footer;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final UniversalEditText userInput;

    @Bindable
    protected ScanViewModel mScannerViewModel;

    @Bindable
    protected FooterListener mFooterCallbacks;

    /**
     * The footer binding is the last parameter, after the input and the container, while it is the
     * first field.
     */
    protected ScannerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   UniversalEditText userInput, ConstraintLayout footerContainer,
                                   FooterBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.footerContainer = footerContainer;
        this.userInput = userInput;
    }

    public abstract void setScannerViewModel(@Nullable ScanViewModel scannerViewModel);
    public abstract void setFooterCallbacks(@Nullable FooterListener footerCallbacks);

}
