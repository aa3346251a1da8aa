/*
 * Collects the views of a form: two buttons, three text inputs, a spinner and four labels. It
 * declares one bindable content-config variable, which a concrete subclass receives through its
 * only abstract setter. The final view fields let code read the inputs and the spinner selection
 * without id lookups.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class TridionFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    // variables
    @Bindable
    protected TridionConfig tridionConfig;

    /**
     * Ten views arrive in a fixed order: buttons, inputs, spinner, then labels. Several share a
     * type, so a misordered argument still compiles but binds the wrong view.
     */
    protected TridionFormBinding(final Object bindingComponent,
                                 final View root,
                                 final int localFieldCount,
                                 final Button firstButton,
                                 final Button secondButton,
                                 final EditText firstInput,
                                 final EditText secondInput,
                                 final EditText thirdInput,
                                 final Spinner spinner,
                                 final TextView firstLabel,
                                 final TextView secondLabel,
                                 final TextView thirdLabel,
                                 final TextView fourthLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.spinner = spinner;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    /**
     * Accepts null, and the subclass decides what the views show then.
     */
    public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);
}
