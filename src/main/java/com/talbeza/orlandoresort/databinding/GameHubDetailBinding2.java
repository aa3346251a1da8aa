/*
 * Binds a game detail header with title, subtitle and footer text views to a GameTitleSectionItem.
 * setDetail and the item's observed property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, reads only the item values whose bits are set, and
 * writes them to the matching views. One text color pair is applied to all three views together,
 * and the subtitle is hidden when its text is empty. The constructor's invalidateAll triggers the
 * first complete bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.gamehub.framework.ui.detail.GameTitleSectionItem;
import com.solranex.globaldesign.util.ViewExtensions;

public class GameHubDetailBinding2 extends GameHubDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bits: 1 means the item was replaced or wholly changed. Properties set the others: 450 sets
     * bit 2, 453 bit 4, 298 bit 8, 455 bit 16 and 451 bit 32. Bit 64 means a full refresh.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private static final SparseIntArray sViewsWithIds = null;

    public GameHubDetailBinding2(DataBindingComponent bindingComponent, View root2) {
        // mapBindings finds 4 views: the root ConstraintLayout at index 0 and the three text views
        // at indices 1 to 3, which go to the superclass.
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 4, sIncludes, sViewsWithIds));
    }

    private GameHubDetailBinding2(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, 1, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeDetail((GameTitleSectionItem) object, i);
            default:
                return false;
        }
    }

    /**
     * Each property id's bit decides which view updates. Bit 2 (450) drives only the subtitle,
     * bits 4 and 8 (453, 298) the colors, bit 16 (455) the title and bit 32 (451) the footer
     * description. Unknown ids return false.
     */
    private boolean onChangeDetail(GameTitleSectionItem detail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 450) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 453) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 298) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 455) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 451) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    public void setDetail(GameTitleSectionItem viewModel) {
        // Moves observation in slot 0 to the new item so its property changes are tracked; the old
        // item stops being observed.
        updateRegistration(0, viewModel);
        this.mDetailViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelDescription;
        String viewModelTitle;
        String viewModelSubtitle;
        String viewModelTextColor;
        int viewModelDefaultTextColor;
        int subtitleVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GameTitleSectionItem viewModel = this.mDetailViewModel;
        // A value is read only when its mask meets a set bit. Mask 77 (64|8|4|1) covers the two
        // colors, 81 (64|16|1) the title, 97 (64|32|1) the description and 67 (64|2|1) the
        // category used as subtitle. With a null item every value falls back to null or 0.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 77) == 0 || viewModel == null) {
                viewModelTextColor = null;
                viewModelDefaultTextColor = 0;
            } else {
                viewModelTextColor = viewModel.getGameLabelTextColor();
                viewModelDefaultTextColor = viewModel.getTextColor();
            }
            if ((dirtyFlags & 81) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getGameTitle();
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 97) != 0 && viewModel != null) {
                viewModelDescription = viewModel.getGameDescription();
            } else {
                viewModelDescription = null;
            }
            viewModelSubtitle = null;
            subtitleVisibility = 0;
            // The subtitle is hidden with 8 (View.GONE) when the category is null or empty and
            // stays 0 (View.VISIBLE) otherwise. For example, a category of "" hides the view.
            if ((dirtyFlags & 67) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getGameCategory();
                }
                boolean empty = TextUtils.isEmpty(viewModelSubtitle);
                // bit 256 marks an empty subtitle, bit 128 a non-empty one
                if ((dirtyFlags & 67) != 0) {
                    dirtyFlags = empty ? dirtyFlags | 256 : dirtyFlags | 128;
                }
                if (empty) {
                    subtitleVisibility = 8;
                }
            }
        } else {
            viewModelTextColor = null;
            viewModelDefaultTextColor = 0;
            viewModelTitle = null;
            viewModelDescription = null;
            viewModelSubtitle = null;
            subtitleVisibility = 0;
        }
        // The item's description is written into footerText.
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelDescription);
        }
        // The string color and the int color are passed together to each of the three views. A
        // change to either property (bit 4 or 8) therefore recolors all three views at once.
        if ((77 & dirtyFlags) != 0) {
            ViewExtensions.setTextColorFromString(this.footerText, viewModelTextColor, viewModelDefaultTextColor);
            ViewExtensions.setTextColorFromString(this.titleText, viewModelTextColor, viewModelDefaultTextColor);
            ViewExtensions.setTextColorFromString(this.subtitleText, viewModelTextColor, viewModelDefaultTextColor);
        }
        if ((dirtyFlags & 81) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 67) != 0) {
            // Text and visibility are written in the same pass, so a cleared category also hides
            // the view.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 283 routes to setDetail; other ids return false.
        if (283 != variableId) {
            return false;
        }
        setDetail((GameTitleSectionItem) variable);
        return true;
    }
}
