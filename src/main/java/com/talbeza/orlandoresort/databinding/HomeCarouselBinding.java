/*
 * Keeps a carousel row, a heading TextView above a RecyclerView inside a ConstraintLayout, in step
 * with one SwimLaneItemObservable. setViewModel and the model's property-change callbacks only set
 * bits in a dirty-flag word under the object's lock and ask for a rebind. executeBindings later
 * takes and clears that word, calls just the getters whose bits are set, and pushes those values
 * into the list and heading. Bit 0x1 stands for the whole model and 0x100 for a full invalidation.
 * The seven bits between belong to single model properties, so a change to one property touches
 * only the views that use it.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.home.SwimLaneItemObservable;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.core.binding.DiffAdapter;

public class HomeCarouselBinding extends HomeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mRoot;

    public HomeCarouselBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated tree and fills a three-slot array that the private
        // constructor unpacks: slot 0 is the ConstraintLayout, slot 1 a TextView and slot 2 a
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeCarouselBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observable slots this binding registers; setViewModel uses slot
        // 0, the only one onFieldChange handles.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // The tags mapBindings used to locate these views are cleared once the views are held in
        // fields.
        this.mRoot.setTag(null);
        this.itemList.setTag(null);
        this.headingText.setTag(null);
        // Marks the root so the binding can be recovered from the view.
        setRootTag(root);
        // Starts with every binding pending so the first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is set by no setter or field callback, and every mask in executeBindings
                // includes it, so a full invalidation re-reads and rewrites every property.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (283 == variableId) {
            setViewModel((SwimLaneItemObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SwimLaneItemObservable ViewModel) {
        // Moves the change listener in slot 0 from the previous model to this one, or drops it for
        // null, so later property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mHomeModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every read mask, so swapping the model re-reads all properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true makes the base class schedule a rebind; false means the change is
                // ignored.
                return onChangeViewModel((SwimLaneItemObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SwimLaneItemObservable ViewModel, int fieldId) {
        // Field id 0 signals that any property may have changed, so it is treated like a model
        // swap.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1206) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1207) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1208) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 603) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 345) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 746) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1155) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being written sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model is null: zero paddings and colour, null
        // text and adapter, false for visible and loading.
        int viewModelEdgePadding = 0;
        int viewModelNonEdgePadding = 0;
        java.lang.String viewModelContentDescription = null;
        int viewModelBackgroundColor = 0;
        boolean viewModelVisible = false;
        DiffAdapter viewModelViewAllButton = null;
        boolean viewModelLoading = false;
        com.talbeza.orlandoresort.controller.userinterface.home.SwimLaneItemObservable viewModel = this.mHomeModel;

        // 0x1ff is the union of every bit, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x161 is 0x100 | 0x40 | 0x20 | 0x1, so both paddings are re-read together when
            // either id 746 or id 345 changes, because one decoration call takes both values.
            if ((dirtyFlags & 0x161L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.edgePadding
                        viewModelEdgePadding = viewModel.getEdgePadding();
                        // read viewModel.nonEdgePadding
                        viewModelNonEdgePadding = viewModel.getNonEdgePadding();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewAllButton
                        viewModelViewAllButton = viewModel.getViewAllButton();
                    }
            }
        }
        // The write phase repeats each read mask, so a view is touched only when its value was
        // re-read; 0x111 covers id 603, which sets 0x10.
        if ((dirtyFlags & 0x111L) != 0) {

            this.itemList.setAdapter(viewModelViewAllButton);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            Bindings.setItemAnimator(this.itemList, viewModelLoading);
        }
        if ((dirtyFlags & 0x161L) != 0) {

            ViewExtensions.addEdgeDecoration(this.itemList, viewModelEdgePadding, viewModelNonEdgePadding);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The heading's text comes from getContentDescription, and the next block colours it
            // with getBackgroundColor.
            TextViewBindingAdapter.setText(this.headingText, viewModelContentDescription);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            Bindings.setTextColor(this.headingText, viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // With a null model this passes false to setVisible.
            ViewExtensions.setVisible(this.headingText, viewModelVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
