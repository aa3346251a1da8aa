/*
 * Binds one getting-started pager item to an image view and a title text view. The item is
 * registered as an observable, and its title and image properties each set their own dirty bit.
 * executeBindings reads and applies a value only when its own bit, the item bit 1 or the
 * full-rebind bit 8 is set. The image goes through Bindings.loadImage together with a bundled
 * offline drawable.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.GetStartedPagerItem;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class GamehubDetailItemBinding extends GameDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: all three slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows the mask to 8.
     */
    private long mDirtyFlags = -1L;

    public GamehubDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GamehubDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1]);
        this.imageView.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleText = null;
        String imageUrl = null;
        GetStartedPagerItem item;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        item = this.detailModel;

        // 15 is the union of all four bits; 13 = 8|4|1 drives the image and 11 = 8|2|1 drives the
        // title. Example: property 472 fires, bit 2 is set, so only the title is re-read and set
        // while the image is not reloaded.
        if ((dirtyFlags & 15) != 0) {
            // A null item leaves both values null, so the title is cleared and loadImage receives
            // a null URL.
            if ((dirtyFlags & 13) != 0 && item != null) {
                imageUrl = item.getGetStartedItemImage();
            }
            if ((dirtyFlags & 11) != 0 && item != null) {
                titleText = item.getGetStartedItemTitle();
            }
        }
        if ((dirtyFlags & 13) != 0) {
            ImageView imageView1 = this.imageView;
            Bindings.loadImage(imageView1, imageUrl, AppCompatResources.getDrawable(imageView1.getContext(), R.drawable.gh_getting_started_offline));
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setViewModel((GetStartedPagerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores into the inherited detailModel field, which executeBindings reads, and registers the
     * item at local id 0 so its changes reach onFieldChange.
     */
    public void setViewModel(GetStartedPagerItem viewModel) {
        updateRegistration(0, viewModel);
        this.detailModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((GetStartedPagerItem) object, fieldId);
    }

    private boolean onChangeViewModel(GetStartedPagerItem viewModel, int fieldId) {
        // Id 0 (all properties) reuses the item bit so both views refresh; 472 sets bit 2 for the
        // title and 471 sets bit 4 for the image; any other id returns false and needs no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 472) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 471) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }
}
