/*
 * Binds one ItemListViewComponentBaseObservable to a ConstraintLayout that wraps a RecyclerView.
 * setItem registers the model at observed slot 0, and its property changes come back through
 * onFieldChange to onItemChanged, which sets one bit of mDirtyFlags per property. executeBindings
 * takes and clears those bits, calls the matching getters and applies orientation, adapter,
 * divider drawable and padding. mDirtyFlags, guarded by synchronized(this), is the state carried
 * between these calls.
 */
package com.solranex.globaldesign.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.DrawableIds2;
import com.solranex.globaldesign.baseobservable.listitem.ItemListViewComponentBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class ListItemBinding extends ListItemsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout listLayout;
    /**
     * Bits 0 to 7 track model properties and bit 8 a full rebind. The -1 start leaves every bit
     * set until invalidateAll narrows the flags to 256.
     */
    private long mDirtyFlags = -1L;

    public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count of 1 matches the single model registered at slot 0.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.listLayout = (ConstraintLayout) bindings[0];
        this.listLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The second argument is the changed BindingIds property id; e.g. orientation sets 32 and
     * showContainer sets 128. _all sets bit 0, which every mask contains. Unknown ids return
     * false, so no rebind follows.
     */
    private boolean onItemChanged(ItemListViewComponentBaseObservable item, int baseObservableWidth) {
        if (BindingIds._all == baseObservableWidth) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (BindingIds.paddingStart == baseObservableWidth) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (BindingIds.paddingEnd == baseObservableWidth) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (BindingIds.paddingTop == baseObservableWidth) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (BindingIds.paddingBottom == baseObservableWidth) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (BindingIds.orientation == baseObservableWidth) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (BindingIds.itemCallbackBinding == baseObservableWidth) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else if (BindingIds.showContainer == baseObservableWidth) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 8 alone; every mask below includes 256, so the next pass runs all four view
            // updates.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onItemChanged((ItemListViewComponentBaseObservable) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            this.setItem((ItemListViewComponentBaseObservable) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Moves observation at slot 0 to the new model and sets bit 0 so all masks match. A null model
     * makes the pass apply 0 padding and orientation, a null adapter and no divider.
     */
    public void setItem( @Nullable ItemListViewComponentBaseObservable Item) {
        this.updateRegistration(0, Item);
        this.listItemModel = Item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and resets the flags under the lock, so bits set during the pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemListViewComponentBaseObservable model = this.listItemModel;
        int modelPaddingEnd = 0;
        int modelPaddingStart = 0;
        Drawable listLayoutAndroidDrawableDrawableDivider = null;
        int modelOrientation = 0;
        int modelPaddingBottom = 0;
        int modelPaddingTop = 0;
        DiffAdapter listItemBindingCallback = null;
        // 511 covers bits 0 to 8. Each inner mask combines 256, 1 and the bits it reads: 385 adds
        // showContainer (128), 321 itemCallbackBinding (64), 287 the four paddings (2+4+8+16) and
        // 289 orientation (32).
        if ((511L & dirtyFlags) != 0L) {
            if ((385L & dirtyFlags) != 0L) {
                boolean modelShowContainer = false;
                if (model != null) {
                    modelShowContainer = model.getShowContainer();
                }

                if ((385L & dirtyFlags) != 0L) {
                    if (modelShowContainer) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // When the container is shown, the divider drawable is resolved through
                // AppCompatResources with the RecyclerView's context; otherwise null is passed to
                // addDividerDrawable.
                if (modelShowContainer) {
                    listLayoutAndroidDrawableDrawableDivider = AppCompatResources.getDrawable(this.recyclerView.getContext(), DrawableIds2.divider);
                } else {
                    listLayoutAndroidDrawableDrawableDivider = null;
                }
            }

            if ((321L & dirtyFlags) != 0L && model != null) {
                listItemBindingCallback = model.getItemCallbackBinding();
            }

            // Example: a paddingEnd change sets 4. 287 & 4 is nonzero, so all four paddings are
            // reread and setPaddingRatios runs, while 289, 321 and 385 do not match.
            if ((287L & dirtyFlags) != 0L && model != null) {
                modelPaddingBottom = model.getPaddingBottom();
                modelPaddingStart = model.getPaddingStart();
                modelPaddingTop = model.getPaddingTop();
                modelPaddingEnd = model.getPaddingEnd();
            }

            if ((289L & dirtyFlags) != 0L && model != null) {
                modelOrientation = model.getOrientation();
            }
        }

        if ((dirtyFlags & 289L) != 0L) {
            ViewExtensions.setOrientation2(this.recyclerView, modelOrientation);
        }

        if ((321L & dirtyFlags) != 0L) {
            // A null model or a null getItemCallbackBinding result clears the adapter.
            this.recyclerView.setAdapter(listItemBindingCallback);
        }

        if ((385L & dirtyFlags) != 0L) {
            ViewExtensions.addDividerDrawable(this.recyclerView, listLayoutAndroidDrawableDrawableDivider);
        }

        if ((287L & dirtyFlags) != 0L) {
            // Padding is passed in start, end, top, bottom order.
            ViewExtensions.setPaddingRatios(this.listLayout, modelPaddingStart, modelPaddingEnd, modelPaddingTop, modelPaddingBottom);
        }

    }
}
