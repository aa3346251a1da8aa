/*
 * Binding for a personality question header that keeps no view references, only a bindable
 * PersonalityQuestionHeaderItem for a subclass to use.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuestionHeaderItem;

public abstract class GamificationPersonalityBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected PersonalityQuestionHeaderItem mViewModel;

    /**
     * Forwards to ViewDataBinding unchanged.
     */
    protected GamificationPersonalityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
