/*
 * Binds a scrolling detail screen that wraps two included child bindings, a GameHubCardBinding and
 * a TwoPaneBinding, inside a LinearLayout. The parent holds an ItemFullWidthCardBaseObservable and
 * a CalendarCallback. On each binding pass it forwards them into the card binding, then runs
 * pending bindings on both children. Dirty bits are 1 for the observable, 2 for the callback and 4
 * for the full refresh from invalidateAll. Pending checks, invalidation and execution all cascade
 * to the children.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemFullWidthCardBaseObservable;

public class DetailExploreBinding extends ScrollContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The includes are declared under slot 1, so mapBindings binds the two included layouts
        // found inside the container into slots 2 and 3 as child bindings.
        sIncludes.setIncludes(1, new String[]{"item_full_width_card", "container_detail_explore_map"},
                new int[]{2, 3},
                new int[]{R.layout.item_full_width_card, R.layout.container_detail_explore_map});
        sViewsWithIds.put(R.id.detail_images_and_title_container, 4);
        sViewsWithIds.put(R.id.activity_detail_poi_desc_text, 5);
        sViewsWithIds.put(R.id.universal_play_container, 6);
        sViewsWithIds.put(R.id.detail_header_ride_details, 7);
        sViewsWithIds.put(R.id.detail_feature_list_container, 8);
        sViewsWithIds.put(R.id.detail_accessibility_options_container, 9);
    }

    @NonNull
    private final TwoPaneBinding mapContainerBinding;
    @NonNull
    private final GameHubCardBinding itemCardBinding;
    @NonNull
    private final LinearLayout container;
    private long mDirtyFlags = -1;

    public DetailExploreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds
        ));
    }

    private DetailExploreBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base class receives the description text (slot 5), the scroll root (slot 0), then
        // the views in slots 9, 8, 7, 4 and 6, in the order its constructor declares them.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[5], (android.widget
                .ScrollView) bindings[0]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
        );
        scrollView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.itemCardBinding = (GameHubCardBinding) bindings[2];
        // Links the child to this binding so that the child's rebind requests are routed through
        // this binding; the map child is linked the same way below.
        setContainedBinding(this.itemCardBinding);
        this.mapContainerBinding = (TwoPaneBinding) bindings[3];
        setContainedBinding(this.mapContainerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the parent's own bits, so a change inside only the card
        // or the map still counts as pending.
        if (itemCardBinding.hasPendingBindings()) {
            return true;
        }
        if (mapContainerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Invalidating the children as well makes a full refresh redraw the included layouts, not
        // just the forwarded variables.
        itemCardBinding.invalidateAll();
        mapContainerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markViewModelDirty((ItemFullWidthCardBaseObservable) object, fieldId);
        }
        return false;
    }

    private boolean markViewModelDirty(ItemFullWidthCardBaseObservable anObservableModel,
            int _internal_callbackNotifierId) {
        // Only field id 0, a notice that the whole observable changed, sets bit 1. Any other
        // property id returns false here and triggers no parent rebind.
        if (_internal_callbackNotifierId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 474 sets the observable and id 473 the callback; any other id returns false.
        if (474 == variableId) {
            setObservableModel((ItemFullWidthCardBaseObservable) variable);
        } else if (473 == variableId) {
            setCallback((CalendarCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unused")
    public void setCallback(@Nullable CalendarCallback CallbackHandler) {
        // The callback is stored without updateRegistration because it is not observed, so only
        // replacing it sets bit 2.
        mCallbackHandler = CallbackHandler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(473);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unused")
    public void setObservableModel(@Nullable ItemFullWidthCardBaseObservable ObservableModel) {
        // Moves the observer to the new observable on local field 0. A null value unregisters it
        // and forwards null into the card on the next pass.
        updateRegistration(0, ObservableModel);
        this.mObservableModel = ObservableModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps any bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemFullWidthCardBaseObservable ObservableModel = mObservableModel;
        CalendarCallback CallbackHandler = mCallbackHandler;
        // Mask 6 is callback bit 2 plus refresh bit 4, and mask 5 is observable bit 1 plus bit 4.
        // For example, replacing only the callback sets bit 2, so the card receives the new
        // callback while its game hub handler is left as it was.
        if ((dirtyFlags & 6) != 0) {
            itemCardBinding.setCallbackHandler(CallbackHandler);
        }
        if ((dirtyFlags & 5) != 0) {
            itemCardBinding.setGameHubHandler(ObservableModel);
        }
        // The children run on every pass, even with no parent bits set, because they may hold
        // their own pending changes. They run after the forwarded setters so that they bind the
        // new values.
        executeBindingsOn(itemCardBinding);
        executeBindingsOn(mapContainerBinding);
    }
}
