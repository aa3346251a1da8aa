/*
 * Binds a GameRequirementItem to an icon and a text label and tints both from the same colour
 * pair. Property changes and setViewModel set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and updates only the views whose masks match. Each
 * mask also includes 0x1 (item replaced) and 0x20 (full invalidation). No click handling is
 * involved.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.GameRequirementItem;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class InteractiveExperienceDetailBinding extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public InteractiveExperienceDetailBinding(DataBindingComponent root, View view) {
        // The 3 counts the mapped views: the root layout, the icon and the label.
        this(root, view, ViewDataBinding.mapBindings(root, view, 3, sIncludes, sViewsWithIds));
    }

    private InteractiveExperienceDetailBinding(DataBindingComponent root, View view,
                                               Object[] bindings) {
        // One observable slot, slot 0, which setViewModel registers and onFieldChange handles.
        super(root, view, 1
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Sets the dirty flag for the view-model property that changed.
    private boolean onChangeViewModel(GameRequirementItem viewModel, int fieldId) {
        // Field ids 298 and 1271 set different bits, but both fall in the 0x2d mask, so either one
        // re-reads and reapplies both colour values. For example, id 1271 sets 0x8, and the next
        // pass reapplies the icon tint and the label colour while the image and text stay as they
        // are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 411) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 298) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1271) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 420) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask in executeBindings, so the finer bits need not be
            // kept.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GameRequirementItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false.
        if (283 == variableId) {
            setViewModel((GameRequirementItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GameRequirementItem viewModel) {
        // Re-registers slot 0 on the new item before storing it, so only that item's property
        // changes mark views dirty.
        updateRegistration(0, viewModel);
        this.mItem = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes made during this pass set new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tintColorViewModel = null;
        String firstImageViewModel = null;
        int defaultColorViewModel = 0;
        String firstTextViewModel = null;
        GameRequirementItem viewModel = this.mItem;

        // With a null item the locals keep null strings and a default colour of 0, and these are
        // still passed to the tint, colour and image calls.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x2dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.defaultColor
                    defaultColorViewModel = viewModel.getDefaultColor();
                    // read viewModel.tintColor
                    tintColorViewModel = viewModel.getTintColor();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstText
                    firstTextViewModel = viewModel.getFirstText();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstImage
                    firstImageViewModel = viewModel.getFirstImage();
                }
            }
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // The icon tint and the label text colour use the same tint string and fallback
            // colour, so they always change together.
            Bindings.setImageTint(this.icon, tintColorViewModel, defaultColorViewModel);
            ViewExtensions.setTextColorFromString(this.label, tintColorViewModel, defaultColorViewModel);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The interactive-experience drawable is passed along with the image URL.
            Bindings.loadImage(this.icon, firstImageViewModel,
                    AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_interactive_experience));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.label, firstTextViewModel);
        }
    }
}
