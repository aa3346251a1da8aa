/*
 * Abstract binding base for a quick-link view, holding the observable item to display and the
 * callback that a click forwards the item to.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.ItemQuickLinkBaseObservable;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;

public abstract class QuickLinkBinding extends ViewDataBinding {
    protected ItemQuickLinkBaseObservable mItem;

    protected CalendarCallback mListener;

    protected QuickLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

}
