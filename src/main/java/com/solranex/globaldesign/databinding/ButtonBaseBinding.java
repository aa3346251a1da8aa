/*
 * Abstract base for button bindings that holds the UPRGDSButton view and the model and
 * click-handler fields, which ButtonBinding fills through its setters.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;
import com.solranex.globaldesign.view.button.UPRGDSButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public final UPRGDSButton button;

    protected ButtonBaseObservable buttonData;
    /**
     * Receives the model when the button is clicked; while it is null, clicks do nothing.
     */
    protected CalendarCallback clickHandler;

    protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, UPRGDSButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
