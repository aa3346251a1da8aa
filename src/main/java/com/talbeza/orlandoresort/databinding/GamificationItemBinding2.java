/*
 * Binds a gamification menu header to a MenuHeaderItem: a TextView showing the description and an
 * ImageView inside a LinearLayout. setViewModel and the item's observed property changes set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits, and reads
 * and writes only the values whose masks meet them. The text view gets background color, text
 * color, description and visibility; the image view gets content description, max height,
 * visibility and a URL loaded with a placeholder drawable. The constructor's invalidateAll drives
 * the first complete bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.MenuHeaderItem;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class GamificationItemBinding2 extends GamificationBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bits: 1 means the item was replaced or wholly changed. Properties set the others: 302 sets
     * bit 2, 304 bit 4, 532 bit 8, 702 bit 16, 547 bit 32 and 544 bit 64. Bit 128 means a full
     * refresh.
     */
    private long mDirtyFlags;
    private final ImageView mboundView2;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private static final SparseIntArray sViewsWithIds = null;

    public GamificationItemBinding2(DataBindingComponent bindingComponent, View root2) {
        // The 3 bound views: index 0 the root LinearLayout, 1 the TextView and 2 the ImageView.
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 3, sIncludes, sViewsWithIds));
    }

    private GamificationItemBinding2(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        // One observed slot, filled by setViewModel for the item.
        super(bindingComponent, root2, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }

    @Override // com.talbeza.orlandoresort.databinding.GamificationBinding2
    public void setViewModel(MenuHeaderItem viewModel) {
        // Slot 0 switches observation to the new item so its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mGamificationViewModel = viewModel;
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
        int viewModelImageSize;
        String viewModelTitle;
        int viewModelTextColor;
        int viewModelBackgroundColor;
        boolean viewModelHasDescription;
        String viewModelImageUrl;
        boolean viewModelHasImage;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MenuHeaderItem viewModel = this.mGamificationViewModel;
        // Masks per value: 133 (128|4|1) hasDescription, 145 (128|16|1) image size, 129 (128|1)
        // both colors, 131 (128|2|1) description, 193 (128|64|1) image URL, 161 (128|32|1)
        // hasImage and 137 (128|8|1) title. A missing item yields false, 0 or null.
        if ((dirtyFlags & 255) != 0) {
            viewModelHasDescription = (dirtyFlags & 133) != 0 && viewModel != null && viewModel.hasDescription();
            if ((dirtyFlags & 145) == 0 || viewModel == null) {
                viewModelImageSize = 0;
            } else {
                viewModelImageSize = viewModel.getImageSize();
            }
            // Mask 129 contains no property bit. The colors are therefore reread only when the
            // item is replaced or wholly changed, or on a full refresh; no single property change
            // recolors the text view.
            if ((dirtyFlags & 129) == 0 || viewModel == null) {
                viewModelTextColor = 0;
                viewModelBackgroundColor = 0;
            } else {
                viewModelTextColor = viewModel.getTextColor();
                viewModelBackgroundColor = viewModel.getBackgroundColor();
            }
            if ((dirtyFlags & 131) == 0 || viewModel == null) {
                viewModelDescription = null;
            } else {
                viewModelDescription = viewModel.getDescription();
            }
            if ((dirtyFlags & 193) == 0 || viewModel == null) {
                viewModelImageUrl = null;
            } else {
                viewModelImageUrl = viewModel.getImageUrl();
            }
            if ((dirtyFlags & 161) == 0 || viewModel == null) {
                viewModelHasImage = false;
            } else {
                viewModelHasImage = viewModel.hasImage();
            }
            if ((dirtyFlags & 137) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            } else {
                viewModelTitle = null;
            }
        } else {
            viewModelHasDescription = false;
            viewModelImageSize = 0;
            viewModelTextColor = 0;
            viewModelBackgroundColor = 0;
            viewModelDescription = null;
            viewModelImageUrl = null;
            viewModelHasImage = false;
            viewModelTitle = null;
        }
        if ((dirtyFlags & 129) != 0) {
            // convertColorToDrawable wraps the int in a ColorDrawable. With no item the color is
            // 0, a fully transparent ARGB value, so both background and text become transparent.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(viewModelBackgroundColor));
            this.mboundView1.setTextColor(viewModelTextColor);
        }
        if ((131 & dirtyFlags) != 0) {
            // For example, property 302 sets bit 2: 2 & 131 is nonzero while 2 & 133 is 0, so the
            // text is replaced but its visibility is left as it was.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDescription);
        }
        if ((133 & dirtyFlags) != 0) {
            ViewExtensions.setVisible(this.mboundView1, viewModelHasDescription);
        }
        // The title becomes the image's accessibility text. The guard skips this only on builds
        // older than API level 4, where setContentDescription is absent.
        if ((137 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.mboundView2.setContentDescription(viewModelTitle);
        }
        if ((145 & dirtyFlags) != 0) {
            // The image size caps the view's height; with no item the cap is 0.
            this.mboundView2.setMaxHeight(viewModelImageSize);
        }
        if ((161 & dirtyFlags) != 0) {
            ViewExtensions.setVisible(this.mboundView2, viewModelHasImage);
        }
        if ((193 & dirtyFlags) != 0) {
            ImageView imageView = this.mboundView2;
            // The placeholder drawable is fetched from resources again on every URL update and
            // passed along with the URL, which is null when there is no item.
            Bindings.loadImage(imageView, viewModelImageUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.gameloading_animation));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 283 is handled, matching the id setViewModel announces.
        if (283 != variableId) {
            return false;
        }
        setViewModel((MenuHeaderItem) variable);
        return true;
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
            // Bit 128 alone meets every mask, including 129, so every view write runs.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MenuHeaderItem) object, i);
            default:
                return false;
        }
    }

    /**
     * Each property maps to one view effect: 302 description text, 304 description visibility, 532
     * image content description, 702 image max height, 547 image visibility and 544 image URL.
     * Unknown ids return false.
     */
    private boolean onChangeViewModel(MenuHeaderItem menuHeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 302) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 532) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 702) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 547) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 544) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }
}
