/*
 * Binds a VenueMenuItemModel and a VenueItemsListener to a menu row. The row has four text and
 * image views inherited from VenueItemDetailBinding, a FrameLayout root and a clickable inner
 * LinearLayout. executeBindings fills the views from the model's getters and sets the root's id
 * from getMenuItemHashCode(). Taps on the inner layout pass through a ClickListener with source id
 * 1 into handleClick, which forwards the view and the current model to the listener. Setters and
 * onItemModelChanged only set dirty bits and request a rebind: 0x1 for a model change or field 0,
 * 0x2 for the listener, 0x4 to 0x40 for fields 1314, 597, 599, 544 and 594, and 0x80 for a full
 * refresh.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VenueItemBinding4 extends VenueItemDetailBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mContainer;
    @NonNull
    private final android.widget.LinearLayout mItemLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;
    // property fields
    private long mDirtyFlags = -1;

    public VenueItemBinding4(@NonNull final DataBindingComponent context, @NonNull final View view) {
        // Six tagged views are mapped; indices 0 and 1 stay here as the root and the inner layout,
        // and indices 2 to 5 go to the superclass.
        this(context, view, ViewDataBinding.mapBindings(context, view, 6, sIncludes, sViewsWithIds));
    }

    private VenueItemBinding4(@NonNull final DataBindingComponent context, @NonNull final View root, final Object[] rawBindings) {
        super(context, root, 1
        , (android.widget.TextView) rawBindings[5]
        , (com.talbeza.orlandoresort.view.imageview.AspectRatioImageView) rawBindings[4]
        , (android.widget.TextView) rawBindings[2]
        , (android.widget.TextView) rawBindings[3]
        );
        this.nameText.setTag(null);
        this.itemImage.setTag(null);
        this.descriptionText.setTag(null);
        this.marketingText.setTag(null);
        this.mContainer = (android.widget.FrameLayout) rawBindings[0];
        this.mContainer.setTag(null);
        this.mItemLayout = (android.widget.LinearLayout) rawBindings[1];
        this.mItemLayout.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // invalidate all
        invalidateAll();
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
            // 0x80 is part of every update mask in executeBindings, so a full refresh rewrites all
            // views and re-attaches the click listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemModelChanged((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handled field id ORs a separate bit, so executeBindings calls only the getter tied to
     * that field; unknown ids return false and change nothing.
     */
    private boolean onItemModelChanged(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel ItemModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1314: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 597: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 599: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 544: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 594: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * mListener and mViewModel are read at tap time rather than taken from the last bind, so a
     * listener set after binding is still used. With no listener the tap is ignored, while a null
     * model is passed on as null. sourceId is not checked because this binding creates one
     * callback only, with id 1.
     */
    @Override
    public final void handleClick(final int sourceId, final View callbackView) {
        // localize variables for thread safety
        // itemsListener != null
        boolean itemsListenerJavaLangObjectNull = false;
        // itemsListener
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.interfaces.VenueItemsListener itemsListener = mListener;
        // itemModel
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel itemModel = mViewModel;
        itemsListenerJavaLangObjectNull = (itemsListener) != (null);
        if (itemsListenerJavaLangObjectNull) {
            // itemsListener.onItemClicked(view, itemModel)
            itemsListener.onItemClicked(callbackView, itemModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setItemsListener((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.interfaces.VenueItemsListener) variable);
        }
        else if (283 == variableId) {
            setItemModel((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x2 is set, and no update mask in executeBindings contains it, so changing the
     * listener repaints nothing; it takes effect through handleClick on the next tap.
     */
    public void setItemsListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.interfaces.VenueItemsListener itemsListener) {
        this.mListener = itemsListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setItemModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel itemModel) {
        // Re-registers slot 0 on the new model so that its field notifications reach
        // onItemModelChanged.
        updateRegistration(0, itemModel);
        this.mViewModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cache bindings of variables for thread safety, especially in the UI thread.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and cleared together under the lock, so bits set meanwhile
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        // itemModel
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel itemModel = mViewModel;

        // fields to update
        // itemModel.getPriceText()
        java.lang.String itemModelGetPriceText = null;
        // itemModel.getName()
        java.lang.String itemModelGetTitleText = null;
        // itemModel.getDescription()
        java.lang.String itemModelGetCaptionText = null;
        // itemModel.getImageUrl()
        java.lang.String itemModelGetImageUrl = null;
        // itemModel.getMenuItemHashCode()
        int itemModelGetContainerId = 0;

        // 0xfd is every bit except 0x2, so a listener-only change skips all getter calls. For
        // example, field 599 (0x10) enters here, and only the 0x91 block below reads a value. When
        // the model is null, the defaults above stand: null strings and container id 0.
        if ((dirtyFlags & 0xfdL) != 0) {

            // 0x91 is 0x80|0x10|0x1, so getPriceText() is re-read on a full refresh, on a model
            // change, or when field 599 fires.
            if ((dirtyFlags & 0x91L) != 0) {
                if (itemModel != null) {
                    // itemModel.getPriceText()
                    itemModelGetPriceText = itemModel.getPriceText();
                }
            }
            // 0x89 is 0x80|0x8|0x1, which ties getName() to field 597.
            if ((dirtyFlags & 0x89L) != 0) {
                if (itemModel != null) {
                    // itemModel.getName()
                    itemModelGetTitleText = itemModel.getName();
                }
            }
            // 0xa1 is 0x80|0x20|0x1, which ties getImageUrl() to field 544.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (itemModel != null) {
                    // itemModel.getImageUrl()
                    itemModelGetImageUrl = itemModel.getImageUrl();
                }
            }
            // 0xc1 is 0x80|0x40|0x1, which ties getDescription() to field 594.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (itemModel != null) {
                    // itemModel.getDescription()
                    itemModelGetCaptionText = itemModel.getDescription();
                }
            }
            // 0x85 is 0x80|0x4|0x1, which ties getMenuItemHashCode() to field 1314.
            if ((dirtyFlags & 0x85L) != 0) {
                if (itemModel != null) {
                    // itemModel.getMenuItemHashCode()
                    itemModelGetContainerId = itemModel.getMenuItemHashCode();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemModelGetCaptionText);
            // transition names need API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // The bound string also becomes the view's transition name. The SDK check guards
                // setTransitionName, which exists only from API 21.
                this.nameText.setTransitionName(itemModelGetCaptionText);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.itemImage.setTransitionName(itemModelGetImageUrl);
            }
            // The placeholder drawable is resolved through AppCompatResources from the image's own
            // context and is passed to loadImage with the URL, which is null when there is no
            // model.
            com.talbeza.orlandoresort.view.binding.Bindings.loadImage(this.itemImage, itemModelGetImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.itemImage.getContext(), com.talbeza.hollywoodresort.R.drawable.ic_no_image_logo_list));
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemModelGetTitleText);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.descriptionText.setTransitionName(itemModelGetTitleText);
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketingText, itemModelGetPriceText);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.marketingText.setTransitionName(itemModelGetPriceText);
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Gives the root a view id taken from the menu item's hash code, or 0 when there is no
            // model.
            this.mContainer.setId(itemModelGetContainerId);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // This runs only on a full refresh (0x80), which the constructor triggers, so the
            // listener is attached once per invalidateAll rather than on every change.
            this.mItemLayout.setOnClickListener(mItemClickListener);
        }
    }
}
