/*
 * A DiffAdapter listener that additionally receives the date item the user selected.
 */
package com.solranex.globaldesign.baseobservable.callback;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.core.binding.IdentifiableBindingItem;

public interface CalendarCallback extends DiffAdapter.DiffListener {

    void onDateSelected(IdentifiableBindingItem item);
}
