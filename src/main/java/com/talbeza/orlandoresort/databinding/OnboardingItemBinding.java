/*
 * Binds one onboarding page to a LabelViewModel: an image, a title, and a caption that becomes the
 * accessibility description of the inner layout. setOnboardingViewModel registers the model in
 * observable slot 0 and sets bit 0x1. Property notifications set one bit each through
 * onChangeViewModelField. executeBindings takes a snapshot of the bits and updates only the views
 * whose masks intersect them. The binding has no click handling and no two-way fields.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels.LabelViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;

import org.cocos2dx.lib.R;

public class OnboardingItemBinding extends OnboardingBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the guideline is found by id, at slot 4; slots 0 to 3 come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 4);
    }

    /**
     * Kept as a field because executeBindings writes the caption to it as a content description.
     */
    private final ConstraintLayout mboundView1;
    /**
     * Bits: 0x1 model replaced, 0x2 caption, 0x4 imageRes, 0x8 title, 0x10 full rebind. Starting
     * at -1 keeps pending bindings reported until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public OnboardingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OnboardingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 scroll view root, 1 inner constraint layout, 2 image, 3 title, 4
        // guideline. The 1 is the single observable slot.
        super(bindingComponent, root, 1, (ImageView) bindings[2],
                (ScrollView) bindings[0], (TextView) bindings[3], (Guideline) bindings[4]);
        imageView.setTag(null);
        scrollView.setTag(null);
        titleText.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask of executeBindings, so one pass after invalidateAll refreshes
            // all three bound properties.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((LabelViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelField(LabelViewModel ViewModel, int fieldId) {
        // Each field id sets its own bit. Any id not listed returns false, and no rebind follows.
        if (fieldId == 177) { // caption
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 178) { // imageRes
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 179) { // title
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 0) { // whole model
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 283 is the only id accepted; any other id returns false without touching the model.
        if (283 == variableId) {
            setOnboardingViewModel((LabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnboardingViewModel(LabelViewModel ViewModel) {
        // Moves the property listener onto the new model, so the old one stops marking this
        // binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 belongs to every mask, so a new or null model refreshes the image, title and
            // caption at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String onboardingViewModelcaption = null;
        java.lang.String onboardingViewModeltitle = null;
        java.lang.String onboardingViewModeltitleObject = null;
        LabelViewModel onboardingViewModel = this.viewModel;
        int onboardingViewModelimageRes = 0;
        java.lang.String onboardingViewModelcaptionRoot = null;

        // Example: a title notification sets 0x8. 0x8 & 0x19 is nonzero, so only getTitle() is
        // read and only titleText is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read onboardingViewModel.title
                onboardingViewModeltitleObject = (onboardingViewModel != null) ? onboardingViewModel.getTitle() : null;
                onboardingViewModeltitle = onboardingViewModeltitleObject;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // read onboardingViewModel.imageRes
                onboardingViewModelimageRes = (onboardingViewModel != null) ? onboardingViewModel.getColorRes() : 0;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                // read onboardingViewModel.caption
                onboardingViewModelcaptionRoot = (onboardingViewModel != null) ? onboardingViewModel.getCaption() : null;
            }
            onboardingViewModelcaption = onboardingViewModelcaptionRoot;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            Bindings.srcCompat(this.imageView, onboardingViewModelimageRes);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, onboardingViewModeltitle);
        }
        // The caption is never shown as text. It becomes the inner layout's content description,
        // and only when getBuildSdkInt() is at least 4.
        if ((dirtyFlags & 0x13L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.mboundView1.setContentDescription(onboardingViewModelcaption);
        }
    }

}
