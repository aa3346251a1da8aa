/*
 * Abstract ViewDataBinding base that adds only two protected slots, a QueueGroupItemBaseObservable
 * and a group selector item callback, for subclasses to fill and bind. The constructor passes its
 * arguments straight through.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.GroupSelectorBaseObservable;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.QueueGroupItemBaseObservable;

abstract public class RideReservationBaseBinding extends ViewDataBinding {
    protected QueueGroupItemBaseObservable observables;
    protected GroupSelectorBaseObservable.GroupSelectorItemCallback stateObservables;

    protected RideReservationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
