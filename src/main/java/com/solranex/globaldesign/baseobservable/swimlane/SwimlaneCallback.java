/*
 * A DiffAdapter listener extended with swimlane added, removed and bound events. Added and removed
 * carry a PoiCardItemBaseObservable; bound carries any IdentifiableBindingItem.
 */
package com.solranex.globaldesign.baseobservable.swimlane;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.core.binding.IdentifiableBindingItem;

public interface SwimlaneCallback extends DiffAdapter.DiffListener {

    void onSwimlaneAdded(PoiCardItemBaseObservable item);

    void onSwimlaneRemoved(PoiCardItemBaseObservable item);

    void onSwimlaneBound(IdentifiableBindingItem item);
}
