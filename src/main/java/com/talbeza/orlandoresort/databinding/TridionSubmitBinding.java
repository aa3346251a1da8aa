/*
 * Binds a submit button and its input field together with a bindable TridionConfig. The config is
 * set through the abstract setTridionConfig, which a concrete subclass implements.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class TridionSubmitBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText inputField;

    // variables
    @Bindable
    protected TridionConfig mTridionConfig;

    /**
     * Both views come from the subclass already resolved and are kept as final fields.
     */
    protected TridionSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , EditText inputField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputField = inputField;
    }
    /**
     * Null is accepted.
     */
    public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);

}
