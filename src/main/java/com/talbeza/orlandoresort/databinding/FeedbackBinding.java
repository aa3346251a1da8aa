/*
 * Holds the guest feedback form's inputs, labels, two spinners, submit button, divider, footer and
 * scroll container. A TridionConfig and a GuestFeedbackViewModel are its bound variables, and a
 * subclass implements both setters. setFeedbackViewModel takes the GuestFeedbackViewModel type
 * that mViewModel is declared with, although its name does not follow that field's name.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.feedback.GuestFeedbackViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class FeedbackBinding extends ViewDataBinding {

    @Bindable
    protected TridionConfig mTridionConfig;
    @Bindable
    protected GuestFeedbackViewModel mViewModel;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final Spinner subjectSpinner;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final TextView messageLabel;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView phoneLabel;
    /**
     * Typed as a plain View, so the constructor accepts any view subclass here.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Spinner categorySpinner;
    @NonNull
    public final TextView categoryLabel;

    /**
     * Parameters come in a different order from the fields, and two are renamed on assignment:
     * spinnerCategories goes to categorySpinner and spinnerAreas goes to subjectSpinner. The four
     * EditTexts, the six TextViews and the two Spinners each share a type. Reordering arguments
     * within any of those groups compiles and binds the fields to the wrong views.
     */
    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameInput,
                              TextView nameLabel, Spinner spinnerCategories, EditText emailInput,
                              TextView emailLabel, EditText messageInput, TextView messageLabel,
                              EditText phoneInput, TextView phoneLabel, Spinner spinnerAreas,
                              TextView categoryLabel, View divider, Button submitButton,
                              TextView footerText, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.categorySpinner = spinnerCategories;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.messageInput = messageInput;
        this.messageLabel = messageLabel;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.subjectSpinner = spinnerAreas;
        this.categoryLabel = categoryLabel;
        this.divider = divider;
        this.submitButton = submitButton;
        this.footerText = footerText;
        this.scrollView = scrollView;
    }

    /**
     * The TridionConfig has its own setter, independent of the feedback view model.
     */
    public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);

    public abstract void setFeedbackViewModel(@Nullable GuestFeedbackViewModel viewModel);

}
