/*
 * Drives a loading screen's spinner, logo, glow and message views from a LoadingViewModel through
 * androidx data binding. Setting the view model, or a change to one of its observed properties,
 * ORs a per-property bit into dirtyFlags and requests a rebind. executeBindings snapshots and
 * clears those bits. For each property whose mask hits, it reads the value from the model and
 * pushes it to its view, so one property change touches only its own view. Bit 0x1 (new model) and
 * bit 0x800 (invalidateAll) are in every mask and refresh all views.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.loading.LoadingViewModel;
import com.solranex.globaldesign.util.ViewExtensions;

public class LoadingBinding2 extends LoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bit set of bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo animation container has an id but no binding expression, so it is mapped by id
        // into slot 6 of the 7-slot array.
        sViewsWithIds.put(R.id.layout_logo_animation, 6);
    }

    public LoadingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order comes from mapBindings. Slot 0 is the root content layout, slots 1 to 5
        // are the tagged views, and slot 6 is the id-mapped container.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
        );
        // These tags were only used by mapBindings to find the views, so they are cleared once
        // each view is held.
        this.spinnerImage.setTag(null);
        this.logoImage.setTag(null);
        this.contentLayout.setTag(null);
        this.spinnerContainer.setTag(null);
        this.spinnerGlow.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is bit 0x800, which every mask in executeBindings includes. So the next pass
            // reads and applies all ten properties.
            dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (283 == variableId) {
            setLoadingViewModel((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoadingViewModel(LoadingViewModel LoadingViewModel) {
        // Slot 0 registration routes the model's property notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, LoadingViewModel);
        this.mLoadingViewModel = LoadingViewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LoadingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(LoadingViewModel loadingViewModel, int fieldId) {
        // Each observed field id maps to one bit: 669 to 0x2, 678 to 0x4, 679 to 0x8, 1291 to
        // 0x10, 1292 to 0x20, 128 to 0x40, 129 to 0x80, 682 to 0x100, 668 to 0x200 and 714 to
        // 0x400. Id 0 (all properties) shares bit 0x1 with a newly set model.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 669) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 678) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 679) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1291) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1292) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 682) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 668) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 714) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unlisted field ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the bits and zeroing them in one locked step means a notification arriving
            // mid-pass is kept for the following pass.
            this.dirtyFlags = 0;
        }
        java.lang.String loadingViewModelContentDes = null;
        int loadingViewModelLogoAlpha = 0;
        int loadingViewModelSpinnerAlpha = 0;
        boolean loadingViewModelSpinnerIsVisible = false;
        boolean loadingViewModelLogoIsVisible = false;
        java.lang.String loadingViewModelMessageText = null;
        int loadingViewModelProgressColor = 0;
        LoadingViewModel loadingViewModel = this.mLoadingViewModel;
        boolean loadingViewModelMessageIsVisible = false;
        boolean loadingViewModelMessageShouldVisible = false;
        boolean loadingViewModelLogoGlowIsVisible = false;
        // 0xfff is the union of all twelve bits, so the getters run only when something is dirty.
        // Each inner mask is one property's own bit plus 0x1 and 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x841L) != 0) {
                // With a null model the locals keep their defaults (0, false, null text), and
                // those defaults are still applied to the views below.
                if ((loadingViewModel) != null) {
                    loadingViewModelSpinnerAlpha = loadingViewModel.getSpinnerAlpha();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if ((loadingViewModel) != null) {
                    loadingViewModelLogoAlpha = loadingViewModel.getLogoAlpha();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if ((loadingViewModel) != null) {
                    loadingViewModelMessageIsVisible = loadingViewModel.isMessageVisible();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if ((loadingViewModel) != null) {
                    // Example: a change to field 1291 sets only 0x10. Of all the masks only 0x811
                    // matches, so just this getter and the matching setAlpha below run.
                    loadingViewModelProgressColor = loadingViewModel.getProgressColor();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if ((loadingViewModel) != null) {
                    loadingViewModelMessageText = loadingViewModel.getMessage();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                if ((loadingViewModel) != null) {
                    loadingViewModelLogoGlowIsVisible = loadingViewModel.isGlowEnabled();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if ((loadingViewModel) != null) {
                    loadingViewModelLogoIsVisible = loadingViewModel.isLogoVisible();
                }
            }
            if ((dirtyFlags & 0x803L) != 0) {
                if ((loadingViewModel) != null) {
                    loadingViewModelContentDes = loadingViewModel.getContentDescription();
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if ((loadingViewModel) != null) {
                    loadingViewModelMessageShouldVisible = loadingViewModel.shouldShowMessage();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if ((loadingViewModel) != null) {
                    loadingViewModelSpinnerIsVisible = loadingViewModel.isSpinnerVisible();
                }
            }
        }
        // The apply phase re-tests the same masks, so each view is written only when its value was
        // recomputed above.
        if ((dirtyFlags & 0x841L) != 0) {
            this.spinnerImage.setAlpha(loadingViewModelSpinnerAlpha);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            ViewExtensions.setVisible(this.spinnerImage, loadingViewModelMessageIsVisible);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            ViewExtensions.setVisible(this.logoImage, loadingViewModelLogoIsVisible);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // Content descriptions need API level 4
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.contentLayout.setContentDescription(loadingViewModelContentDes);
            }
        }
        if ((dirtyFlags & 0x805L) != 0) {
            this.spinnerContainer.setAlpha(loadingViewModelLogoAlpha);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            ViewExtensions.setVisible(this.logoGlow, loadingViewModelLogoGlowIsVisible);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // Reached on invalidateAll, a new model or field 1291, all of which include a bit of
            // 0x811.
            this.spinnerGlow.setAlpha(loadingViewModelProgressColor);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            ViewExtensions.setVisible(this.spinnerGlow, loadingViewModelSpinnerIsVisible);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, loadingViewModelMessageText);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Reached through bit 0x400 (field 714) besides the shared 0x1 and 0x800 bits.
            ViewExtensions.setVisible(this.messageText, loadingViewModelMessageShouldVisible);
        }
    }
}
