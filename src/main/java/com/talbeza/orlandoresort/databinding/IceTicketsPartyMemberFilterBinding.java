/*
 * Binds one party member filter option: a selected icon, an unselected icon and a label. It also
 * has a PartyMemberFilterViewModel and PartyMemberFilterCallbacks, and this class declares a
 * setter for neither.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterViewModel;

public abstract class IceTicketsPartyMemberFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView unselectedIcon;

    @Bindable
    protected PartyMemberFilterViewModel mViewModel;

    @Bindable
    protected PartyMemberFilterCallbacks mCallbacks;

    /**
     * The unselected icon is the second parameter, though it is declared third among the fields.
     * Both icons are ImageViews, so swapping them compiles and each field ends up holding the
     * other icon.
     */
    protected IceTicketsPartyMemberFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ImageView selectedIcon, ImageView unselectedIcon, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedIcon = selectedIcon;
        this.labelText = labelText;
        this.unselectedIcon = unselectedIcon;
    }
}
