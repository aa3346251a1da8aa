/*
 * Binds a multi-choice filter view model and a filter listener to a layout of seven views: a
 * title, a recycler view, two clickable containers and two button texts. Setters and view model
 * property changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and pushes only the affected values into the views. The
 * view model is registered as observed slot 0, so its property changes arrive through
 * onFieldChange and onChangeViewModel. The listener is not observed and is read only when a click
 * arrives in handleClick.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.filter.FilterListener;
import com.talbeza.orlandoresort.controller.userinterface.filter.MultiChoiceFilterViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.core.binding.ItemAdapter;

public class FilterMultiChoiceBinding extends MultiChoiceFilterBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Click callbacks built with source ids 1 and 2; handleClick uses the id to choose between the
     * clear and the done action.
     */
    private final View.OnClickListener mClearClickCallback;
    private final View.OnClickListener mDoneClickCallback;
    /**
     * Pending-work bits: 1 model replaced or wholly changed, 2 listener replaced, 4, 8, 16 and 32
     * single model properties, 64 full rebind. Every read and write of this field happens under
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final TextView mNegativeButton;
    private final TextView mPositiveButton;
    private final LinearLayout mRootLayout;
    
    public FilterMultiChoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, FilterMultiChoiceBinding.sIncludes, FilterMultiChoiceBinding.sViewsWithIds));
    }
    
    private FilterMultiChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed-field count 1: slot 0 is the view model that setViewModel registers.
        super(bindingComponent, root, 1, ((FrameLayout)bindings[3]), ((RecyclerView)bindings[2]), ((FrameLayout)bindings[5]), ((TextView)bindings[1]));
        // All bits are set here, but invalidateAll at the end assigns 64 alone, which every
        // property mask in executeBindings still contains.
        mDirtyFlags = -1;
        container.setTag((Object)null);
        recyclerView.setTag((Object)null);
        emptyContainer.setTag((Object)null);
        titleText.setTag((Object)null);
        mRootLayout = ((LinearLayout)bindings[0]);
        mRootLayout.setTag((Object)null);
        mNegativeButton = (TextView)bindings[4];
        mNegativeButton.setTag((Object)null);
        mPositiveButton = (TextView)bindings[6];
        mPositiveButton.setTag((Object)null);
        setRootTag(root);
        mClearClickCallback = new ClickListener(this, 1);
        mDoneClickCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    // Maps a changed property id of the view model to its dirty bit.
    private boolean onChangeViewModel(MultiChoiceFilterViewModel model, int fieldId) {
        // Field id 0 means the whole model changed, so bit 1 is set, and every property mask
        // includes it; an unrecognised non-zero id returns false and marks nothing.
        if(fieldId != 0) {
            switch(fieldId) {
                // Each recognised property sets its own bit. For example, 1274 sets bit 4, which
                // only the title mask 69 (64+4+1) tests, so only the title text is rewritten.
                case 1274: {
                    synchronized(this) {
                        mDirtyFlags |= 4;
                        return true;
                    }
                }
                case 284: {
                    synchronized(this) {
                        mDirtyFlags |= 8;
                        return true;
                    }
                }
                case 730: {
                    synchronized(this) {
                        mDirtyFlags |= 16;
                        return true;
                    }
                }
                case 844: {
                    synchronized(this) {
                        mDirtyFlags |= 32;
                        return true;
                    }
                }
            }

            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot reports no change.
        switch(localFieldId) {
            case 0: {
                return this.onChangeViewModel(((MultiChoiceFilterViewModel)object), fieldId);
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ItemAdapter adapter = null;
        String negativeButtonText = null;
        String title = null;
        String positiveButtonText = null;
        // Flags are copied and cleared in one locked step. Bits set while the views are being
        // updated therefore stay for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MultiChoiceFilterViewModel model = this.mViewModel;
        // 125 is the union of bits 1, 4, 8, 16, 32 and 64. Bit 2 is left out because the listener
        // feeds no view.
        if((dirtyFlags & 125) != 0) {
            // With a null model every value stays null, so the texts are cleared and the recycler
            // gets a null adapter.
            if((dirtyFlags & 81) != 0 && model != null) {
                negativeButtonText = model.getNegativeButtonText();
            }

            if((dirtyFlags & 69) != 0 && model != null) {
                title = model.getTitle();
            }

            if((dirtyFlags & 97) != 0 && model != null) {
                positiveButtonText = model.getPositiveButtonText();
            }

            if((dirtyFlags & 73) != 0 && model != null) {
                adapter = model.getDataBoundAdapter();
            }
        }

        // Bit 64 comes only from invalidateAll, so the click listeners are attached on a full
        // rebind and not on each property change.
        if((dirtyFlags & 64) != 0) {
            container.setOnClickListener(this.mClearClickCallback);
            emptyContainer.setOnClickListener(this.mDoneClickCallback);
        }

        // 73 = 64+8+1: the adapter is reset on a full rebind, a model swap or property 284.
        if((dirtyFlags & 73) != 0) {
            recyclerView.setAdapter(adapter);
        }

        if((dirtyFlags & 69) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        }

        if((dirtyFlags & 81) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mNegativeButton, negativeButtonText);
        }

        if((dirtyFlags & 97) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mPositiveButton, positiveButtonText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only 147 (listener) and 283 (view model); any other id returns false to tell the
        // caller it was not taken.
        boolean handled = true;
        if(147 == variableId) {
            this.setFilterListener(((FilterListener)variable));
        }
        else if(283 == variableId) {
            this.setViewModel(((MultiChoiceFilterViewModel)variable));
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        boolean hasListener = false;
        // Ids match the two callbacks built in the constructor. A null listener turns the click
        // into a no-op, and unknown ids are ignored.
        switch(sourceId) {
            case 1: {
                FilterListener listener = this.mFilterListener;
                if(listener != null) {
                    hasListener = true;
                }

                if(hasListener) {
                    listener.onClearClicked();
                }

                break;
            }
            case 2: {
                FilterListener listener = this.mFilterListener;
                if(listener != null) {
                    hasListener = true;
                }

                if(hasListener) {
                    listener.onDoneClicked();
                }

                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: pending bits are replaced by 64, and since every mask includes
            // 64, every view is rewritten.
            mDirtyFlags = 64;
        }

        requestRebind();
    }

    @Override
    public void setFilterListener(FilterListener listener) {
        this.mFilterListener = listener;
        synchronized(this) {
            // No view mask tests bit 2; the new listener takes effect because handleClick reads
            // mFilterListener at click time.
            mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MultiChoiceFilterViewModel viewModel) {
        // Registers the new model in slot 0 before storing it, so that model's property changes
        // reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(283);
        super.requestRebind();
    }
}
