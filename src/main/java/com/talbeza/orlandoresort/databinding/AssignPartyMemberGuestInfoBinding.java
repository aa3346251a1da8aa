package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel;

/**
 * Guest info form with name inputs and a date of birth input in their containers, a spinner of the party members' names
 * and a date of birth label. The bound actions and view model have no abstract setter here, so a
 * subclass or setVariable sets them.
 */
public abstract class AssignPartyMemberGuestInfoBinding extends ViewDataBinding {

    @Bindable
    protected AssignPartyMemberActions mActions;
    @Bindable
    protected AssignPartyMemberGuestInfoViewModel mViewModel;
    @NonNull
    public final LinearLayout nameContainer;
    @NonNull
    public final LinearLayout dobContainer;
    @NonNull
    public final EditText firstNameInput;
    @NonNull
    public final EditText lastNameInput;
    @NonNull
    public final TextView dobLabel;
    @NonNull
    public final Spinner nameSpinner;
    @NonNull
    public final EditText dobInput;

    /**
     * Three EditText parameters are positional: firstNameInput, then lastNameInput, with dobInput
     * last after nameSpinner. Passing them out of order still compiles.
     */
    protected AssignPartyMemberGuestInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                LinearLayout nameContainer, LinearLayout dobContainer,
                                                EditText firstNameInput, EditText lastNameInput,
                                                TextView dobLabel,
                                                Spinner nameSpinner, EditText dobInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameContainer = nameContainer;
        this.dobContainer = dobContainer;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.dobLabel = dobLabel;
        this.nameSpinner = nameSpinner;
        this.dobInput = dobInput;
    }
}
