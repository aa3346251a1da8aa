/*
 * Binds a ShoppingListMarketingTeaserViewModel to a frame that stacks a gradient view, a
 * background image and a content layout holding a teaser image and text. Each of the model's eight
 * observed properties owns one bit in mDirtyFlags, and a change in the whole model or a new model
 * sets bit 1, which is in every mask. executeBindings copies and clears the flags, then for each
 * property whose mask matches it reads that property and writes it to its one view. Bit 512, set
 * only by invalidateAll, is in every mask, so a full invalidation rewrites every view.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListMarketingTeaserViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class MarketingTeaserBindingImpl extends ShoppingListMarketingTeaserBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; all six bound views are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;
    private final View gradientView;
    private final AppCompatImageView backgroundImage;
    private final LinearLayout contentLayout;
    private final AppCompatImageView teaserImage;
    private final TextView teaserText;
    /**
     * Ten bits in use: 1 for the model itself, 2 to 256 for one property each, and 512 for a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public MarketingTeaserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MarketingTeaserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives only the count of observable fields; the six views are kept as
        // private fields here.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gradientView = (View) bindings[1];
        this.gradientView.setTag(null);
        this.backgroundImage = (AppCompatImageView) bindings[2];
        this.backgroundImage.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.teaserImage = (AppCompatImageView) bindings[4];
        this.teaserImage.setTag(null);
        this.teaserText = (TextView) bindings[5];
        this.teaserText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Bit 512 sits in every mask checked by executeBindings, so setting it alone
                // rebinds everything.
                mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMarketingTeaserModel((ShoppingListMarketingTeaserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each reported field id to one bit, which selects one read in executeBindings: 624 to
     * layout visibility, 95 to gradient, 92 to background-image availability and padding, 93 to
     * background URL, 623 to gravity, 546 to image visibility, 543 to image URL, and 697 to the
     * text.
     */
    private boolean onChangeMarketingTeaserModel(ShoppingListMarketingTeaserViewModel MarketingTeaserModel, int fieldId) {
        // Field id 0 stands for the whole object; bit 1 is in every mask, so all eight properties
        // are re-read.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 624) {
            // Bit 2 is matched only by mask 0x203, so only the root visibility is rebound.
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized (this) {
                    // Bit 4 is matched only by 0x205, which refreshes only the gradient
                    // background.
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized (this) {
                    // Bit 8 is matched by 0x209, which drives both the background image visibility
                    // and the text end padding.
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized (this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        else if (fieldId == 623) {
            synchronized (this) {
                    mDirtyFlags |= 32L;
            }
            return true;
        }
        else if (fieldId == 546) {
            synchronized (this) {
                    mDirtyFlags |= 64L;
            }
            return true;
        }
        else if (fieldId == 543) {
            synchronized (this) {
                    mDirtyFlags |= 128L;
            }
            return true;
        }
        else if (fieldId == 697) {
            synchronized (this) {
                    mDirtyFlags |= 256L;
            }
            return true;
        }
        // Returning false means the id is not one this binding tracks, so no rebind is requested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 283; anything else is reported back as not set.
        if (283 == variableId) {
            setTeaserViewModel((ShoppingListMarketingTeaserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeaserViewModel(ShoppingListMarketingTeaserViewModel MarketingTeaserModel) {
        // Moves the listener in slot 0 to the new model; the old model's changes stop reaching
        // onFieldChange.
        updateRegistration(0, MarketingTeaserModel);
        this.mTeaserViewModel = MarketingTeaserModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means any change made during this pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // With a null model every value keeps its default below: null strings and drawable,
            // false flags and gravity 0.
            ShoppingListMarketingTeaserViewModel MarketingTeaserModel = this.mTeaserViewModel;
        Drawable backGradient = null;
        boolean bGImageAvailability = false;
        float getDimensionBGImageAvailabilityDemoBGImageAvailabilityDemo1 = 0.0F;
        String bGImageURL = null;
        boolean layoutVisibility = false;
        int layoutGravity = 0;
        boolean imageVisibility = false;
        String imageURL = null;
        String marketingTeaserText = null;

        // 0x3ff covers all ten bits.
        boolean judge = (dirtyFlags & 0x3ffL) != 0;
        if (judge) {
            if ((dirtyFlags & 0x205L) != 0) {
                if (MarketingTeaserModel != null) {
                    // read MarketingTeaserModel.backGradient
                    backGradient = MarketingTeaserModel.getBackGradient();
                }
            }
            // 0x209 is 512|8|1. Even when the model is null this runs, so availability stays false
            // and the padding falls back to the without-image dimension.
            if ((dirtyFlags & 0x209L) != 0) {
                if (MarketingTeaserModel != null) {
                    // read MarketingTeaserModel.BGImageAvailability
                    bGImageAvailability = MarketingTeaserModel.getBGImageAvailability();
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    if(bGImageAvailability) {
                            dirtyFlags |= 2048L;
                    }
                    else {
                            dirtyFlags |= 1024L;
                    }
                }
                // text padding depends on whether a background image is shown
                getDimensionBGImageAvailabilityDemoBGImageAvailabilityDemo1 = bGImageAvailability ? teaserText.getResources().getDimension(R.dimen.horizontal_cards_marketing_teaser_text_padding_with_bg_image) : teaserText.getResources().getDimension(R.dimen.horizontal_cards_marketing_teaser_text_padding_without_bg_image);
            }
            // 0x211 is 512|16|1, matched by a new model, field 93 or a full rebind.
            if ((dirtyFlags & 0x211L) != 0) {
                if (MarketingTeaserModel != null) {
                    // read MarketingTeaserModel.BGImageURL
                    bGImageURL = MarketingTeaserModel.getBGImageURL();
                }
            }
            // 0x203 is 512|2|1, matched by field 624.
            if ((dirtyFlags & 0x203L) != 0) {
                if (MarketingTeaserModel != null) {
                    // read MarketingTeaserModel.layoutVisibility
                    layoutVisibility = MarketingTeaserModel.getLayoutVisibility();
                }
            }
            // 0x221 is 512|32|1, matched by field 623.
            if ((dirtyFlags & 0x221L) != 0) {
                if (MarketingTeaserModel != null) {
                    // read MarketingTeaserModel.layoutGravity
                    layoutGravity = MarketingTeaserModel.getLayoutGravity();
                }
            }
            // 0x241 is 512|64|1, matched by field 546.
            if ((dirtyFlags & 0x241L) != 0) {
                if (MarketingTeaserModel != null) {
                    // read MarketingTeaserModel.imageVisibility
                    imageVisibility = MarketingTeaserModel.getImageVisibility();
                }
            }
            // 0x281 is 512|128|1, matched by field 543.
            if ((dirtyFlags & 0x281L) != 0) {
                if (MarketingTeaserModel != null) {
                    // read MarketingTeaserModel.imageURL
                    imageURL = MarketingTeaserModel.getImageURL();
                }
            }
            // 0x301 is 512|256|1, matched by field 697.
            if ((dirtyFlags & 0x301L) != 0) {
                if (MarketingTeaserModel != null) {
                    // read MarketingTeaserModel.marketingTeaserText
                    marketingTeaserText = MarketingTeaserModel.getMarketingTeaserText();
                }
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // Passes the model's layout visibility for the whole frame, covering the gradient,
            // background and content together.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.rootLayout, layoutVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // A null drawable, as with a null model, is passed through unchanged.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.gradientView, backGradient);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // The background image visibility and the text padding share one flag, so an available
            // background image always comes with the with-image padding and vice versa.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.backgroundImage, bGImageAvailability);

            // The padding value comes from getDimension, so it is in pixels for the current
            // display.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.teaserText, getDimensionBGImageAvailabilityDemoBGImageAvailabilityDemo1);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // Runs for a null URL too, for example when the model is null or has no background
            // URL.
            Bindings.loadImage(this.backgroundImage, bGImageURL);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // A gravity of 0, the default when the model is null, is applied as is.
            this.contentLayout.setGravity(layoutGravity);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.teaserImage, imageVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            Bindings.loadImage(this.teaserImage, imageURL);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Passes the teaser text through Bindings.setText, which receives null when the model
            // is null.
            Bindings.setText(this.teaserText, marketingTeaserText);
        }
    }
}
