/*
 * Keeps an onboarding layout in step with an OnboardingListViewModel observed in slot 0. A change
 * to the whole model sets bit 0x1, while three single-property changes set bits 0x2, 0x4 and 0x8,
 * and a full refresh sets 0x10. executeBindings snapshots those bits, reads only the view model
 * properties they call for, then applies the two visibilities, the title text and the list
 * adapter.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels.OnboardingListViewModel;
import com.talbeza.orlandoresort.view.infiniteviewpager.InfiniteJazzyViewPager;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Binds the onboarding pager layout to an OnboardingListViewModel, showing either the page dots
 * or the placeholder frame, plus a title and a list adapter.
 */
public class OnboardingPagerBindingImpl extends OnboardingBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 7 hold id-only views that the superclass receives but no expression updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infinite_jazzy_view_pager, 5);
        sViewsWithIds.put(org.cocos2dx.lib.R.id.guideline, 6);
        sViewsWithIds.put(R.id.fragment_tutorial_dot_layout, 7);
    }
    /**
     * Starts with all bits set so the binding reports pending work before the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public OnboardingPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardingPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (Guideline) bindings[6]
            , (InfiniteJazzyViewPager) bindings[5]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.footerContainer.setTag(null);
        this.optionsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask tested in executeBindings, so this single bit refreshes
            // every bound view.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (283 == variableId) {
            setViewModel((OnboardingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnboardingListViewModel ViewModel) {
        // Slot 0 observes the new view model and drops the old one, so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OnboardingListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OnboardingListViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit: 1274 sets 0x2, which only the title mask 0x13 tests;
        // 1063 sets 0x4, tested only by the visibility mask 0x15; 13 sets 0x8, tested only by the
        // adapter mask 0x19. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1063) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPlaceholder = false;
        OnboardingListViewModel viewModel = this.viewModel;
        ItemAdapter viewModelAdapter = null;
        java.lang.String viewModelTitle = null;
        boolean notViewModelPlaceholder = false;

        // 0x1f is the union of all five bits, so any dirty bit enters the read block.
        if ((dirtyFlags & 0x1fL) != 0) {


                // With a null view model isPlaceholder is not called and the value stays false, so
                // container is shown and footerContainer hidden.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPlaceholder()
                        viewModelPlaceholder = viewModel.isPlaceholder();
                    }
                    notViewModelPlaceholder = !viewModelPlaceholder;
                }
                // A null view model leaves the title null, which clears the text view.
                if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                // A null view model leaves the adapter null.
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            ViewExtensions.setVisible(this.container, notViewModelPlaceholder);
            // Visibility is driven from one boolean and its negation, so exactly one of the dot
            // layout and the placeholder frame is shown.
            ViewExtensions.setVisible(this.footerContainer, viewModelPlaceholder);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passing null detaches any previous adapter from the list.
            this.optionsList.setAdapter(viewModelAdapter);
        }
    }
}
