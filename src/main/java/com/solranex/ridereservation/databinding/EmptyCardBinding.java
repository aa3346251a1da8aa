/*
 * Binds one card item and a click callback to a single empty-card view. The setters store the item
 * or callback, set a dirty bit and request a rebind, and change events on the registered item set
 * per-property bits through onFieldChange. executeBindings takes and clears the bits under the
 * lock, calls only the getters whose bits are set and passes the values to the card's static
 * setters. Clicks reach handleClick, which reads the callback and item at click time, so swapping
 * the callback needs no rebind.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.cardview.UPREmptyCardView;
import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.createriders.viewmodels.CreateRiderCardItem;
import com.solranex.ridereservation.ui.createriders.viewmodels.CreateRidersCallback;

public class EmptyCardBinding extends CreateRidersBaseBinding implements com.solranex.ridereservation.generated.callback.ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_INCLUDES;
    private final UPREmptyCardView cardView;
    private final View.OnClickListener clickListener;
    /**
     * Dirty bits, read and cleared under the object lock: 1 item replaced or fully changed, 2
     * callback replaced, 4 cardType, 8 imageResId, 16 title, 32 actionText, 64 full rebind.
     */
    private long mDirtyFlags;

    public EmptyCardBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has one bound view, so mapBindings returns a one-slot array whose slot 0 is
        // the card root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_INCLUDES));
    }

    private EmptyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only field 0 is ever registered, by
        // setRider.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        this.cardView = (UPREmptyCardView) bindings[0];
        this.cardView.setTag((Object) null);
        setRootTag(root);
        // Source id 1 is passed back to handleClick, which ignores it because the card is the only
        // clickable view.
        this.clickListener = new ClickCallback(this, 1);
        // The -1 set above is replaced here by 64, so the first bind attaches the click listener
        // and reads every item property.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because bit 64 alone enters every branch of
            // executeBindings, which makes other pending bits redundant.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id reports no change and nothing rebinds.
        switch (localFieldId) {
            case 0:
                return onChangeRider((CreateRiderCardItem) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the base class a rebind is needed, and unrelated property ids leave the
     * flags untouched. For example, a title change ORs in 16, and the next pass refreshes only the
     * header text.
     */
    private boolean onChangeRider(CreateRiderCardItem Rider, int fieldId) {
        if (fieldId == com.solranex.ridereservation.BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == com.solranex.ridereservation.BR.cardType) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == com.solranex.ridereservation.BR.imageResId) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == com.solranex.ridereservation.BR.title) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == com.solranex.ridereservation.BR.actionText) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public void setRider(CreateRiderCardItem Rider) {
        // Moves the local field 0 change listener to the new item, so events from an item that has
        // been replaced no longer mark this binding dirty.
        updateRegistration(0, Rider);
        this.mFirstViewModel = Rider;
        synchronized (this) {
            // Bit 1 is in every property mask, so a new item refreshes all four card values, and a
            // null item resets them to null or 0.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setCreateRiders(CreateRidersCallback createRiders) {
        // The callback is not registered for change events, and bit 2 matches no mask in
        // executeBindings, because the callback is read only when the card is clicked.
        this.mSecondViewModel = createRiders;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.createRiders);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setRider((CreateRiderCardItem) variable);
        } else if (BR.createRiders == variableId) {
            setCreateRiders((CreateRidersCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        int cardItemImageRes = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String detailText = null;
        CreateRiderCardItem Rider = this.mFirstViewModel;
        int colorOfImage = 0;
        String headerText = null;
        // 125 is 64|32|16|8|4|1, every bit except 2, so a change to the callback alone skips all
        // item reads.
        if ((dirtyFlags & 125) != 0) {
            // Each mask is 64|1 plus one property bit: 73 adds 8, 97 adds 32, 69 adds 4, 81 adds
            // 16. With a null item each value stays null or 0.
            if ((dirtyFlags & 73) != 0) {
                if (Rider != null) {
                    cardItemImageRes = Rider.getImageResId();
                }
            }
            if ((dirtyFlags & 69) != 0) {
                if (Rider != null) {
                    colorOfImage = Rider.getColorResId();
                }
            }
            if ((dirtyFlags & 97) != 0) {
                if (Rider != null) {
                    detailText = Rider.getActionText();
                }
            }
            if ((dirtyFlags & 81) != 0) {
                if (Rider != null) {
                    headerText = Rider.getTitle();
                }
            }
        }
        // Bit 64 is set only by invalidateAll, so the listener is attached on the first bind and
        // after any full invalidation.
        if ((dirtyFlags & 64) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 97) != 0) {
            UPREmptyCardView.setDetailText(this.cardView, detailText);
        }
        if ((dirtyFlags & 81) != 0) {
            UPREmptyCardView.setHeaderText(this.cardView, headerText);
        }
        if ((dirtyFlags & 73) != 0) {
            UPREmptyCardView.setHeaderIconResource(this.cardView, cardItemImageRes);
        }
        if ((dirtyFlags & 69) != 0) {
            UPREmptyCardView.setHeaderIconTint(this.cardView, colorOfImage);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        CreateRidersCallback createRiders = mSecondViewModel;
        CreateRiderCardItem viewModel = this.mFirstViewModel;
        // onModeSelected is called only when a callback has been set, and the item passed to it
        // may still be null.
        if (createRiders != null) {
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {
            createRiders.onModeSelected(viewModel);
        }
    }

    static {
        INCLUDES = null;
        SPARSE_INCLUDES = null;
    }
}
