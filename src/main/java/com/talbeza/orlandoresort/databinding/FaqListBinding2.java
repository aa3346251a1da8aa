/*
 * Binds a FaqViewModel to the faqList RecyclerView by installing the view model's DiffAdapter as
 * the list's adapter. Setters and property-change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears the flags under the lock, and pushes
 * the adapter when any of the three low bits is set. The view model is observed under local
 * registration 0, so its property changes arrive through onFieldChange.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.core.binding.DiffAdapter;

public class FaqListBinding2 extends FaqListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public FaqListBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the single tagged view into the array that the private constructor
        // reads; there are no included layouts and no extra id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FaqListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (androidx.recyclerview.widget.RecyclerView) bindings[0]
                );
        this.faqList.setTag(null);
        // Marks the root so this binding can be found again from its root view.
        setRootTag(root);

        // Schedules the first bind, so the list gets its adapter (null if no view model has been
        // set yet) without waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask in executeBindings, so the next pass reads the view
                // model and sets the adapter.
                this.mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the FaqViewModel registered in setFaqItem; any other id returns
                // false and requests no rebind.
                return onChangeFaqItem((com.talbeza.orlandoresort.controller.userinterface.faq.FaqViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaqItem(com.talbeza.orlandoresort.controller.userinterface.faq.FaqViewModel FaqItem, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, and id 401 sets 0x2; any other
        // property is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setFaqItem(com.talbeza.orlandoresort.controller.userinterface.faq.FaqViewModel FaqItem) {
        // Moves observation slot 0 to the new view model, so changes on a previously set object no
        // longer mark this binding dirty.
        updateRegistration(0, FaqItem);
        this.mFaqViewModel = FaqItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbeza.orlandoresort.controller.userinterface.faq.FaqViewModel faqItem = this.mFaqViewModel;

        DiffAdapter faqItemItemAdapter = null;

        // With a null view model the adapter stays null, so setAdapter(null) detaches any previous
        // adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            // read faqItem.itemAdapter
            if (faqItem != null) {
                faqItemItemAdapter = faqItem.getFaqAdapter();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.faqList.setAdapter(faqItemItemAdapter);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 283 :
                setFaqItem((com.talbeza.orlandoresort.controller.userinterface.faq.FaqViewModel) variable);
                return true;
        }
        return false;
    }

}
