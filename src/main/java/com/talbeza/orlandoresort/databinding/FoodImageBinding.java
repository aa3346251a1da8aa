/*
 * Binds a food item's picture from an item model and an action listener set as variables. Setters
 * and the model's property callbacks only raise bits in a dirty mask and request a rebind.
 * executeBindings later takes and clears that mask under the lock and updates only what the set
 * bits reach: the image's transition name and a reload through Bindings.loadImage. The item model
 * is observed as local field 0, so its own property changes feed the same mask.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.view.binding.Bindings;

public class FoodImageBinding extends FoodOrderingImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameLayout;

    public FoodImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views: the frame layout at index 0 and the image at index 1,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FoodImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.talbeza.orlandoresort.view.imageview.AspectRatioImageView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.foodImage.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x20 set, which lies in every mask tested in executeBindings, so the
        // first pass binds both the transition name and the image.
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
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered item model, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemSplashModel) object, fieldId);
        }
        return false;
    }
    // field ids come from the generated BR class
    private boolean onChangeItemModel(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemSplashModel ItemModel, int fieldId) {
        // Bit 0x1 marks a whole-model change; field ids 1308, 544 and 837 set 0x4, 0x8 and 0x10.
        // Only 0x4 reaches the transition name (mask 0x25), while 0x8 and 0x10 reach only the
        // image load (mask 0x3b). An unknown id returns false and leaves the mask as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1308) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 544) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 837) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // variable ids come from the generated BR class
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 147 goes to setHandler and 283 to setItem; any other id returns false and stores
        // nothing.
        if (147 == variableId) {
            setHandler((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener) variable);
        }
        else if (283 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemSplashModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener Handler) {
        // Bit 0x2 lies only in mask 0x3b, so a new listener reloads the image but leaves the
        // transition name alone.
        this.mSharedListener = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemSplashModel ItemModel) {
        // Registering the model under local field 0 before storing it is what routes its property
        // changes into onFieldChange.
        updateRegistration(0, ItemModel);
        this.mSharedModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means bits raised during this pass stay
        // set for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener handler = this.mSharedListener;
        // model != null ? model.getImageSource() : null
        java.lang.String modelImageSourceGetImageSource = null;

        java.lang.String itemModelImageUrl = null;
        // model != null ? model.getPlaceholderDrawable() : 0
        int modelPlaceholderDrawableGetPlaceholderDrawable = 0;
        // model
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemSplashModel model = this.mSharedModel;
        // model != null ? model.getImageUrl() : null
        java.lang.String modelImageUrlGetImageUrl = null;

        java.lang.String itemModelImageSource = null;
        int itemModelPlaceholderDrawableInt0 = 0;
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, a handler-only change gives mask 0x2, which passes 0x3b but not 0x25,
            // so only the image URL and placeholder are read.
            if (((dirtyFlags & 0x3bL) != 0)) {

                    // With a null model the URL stays null and the placeholder stays 0, and those
                    // values are still bound below.
                    if (model != null) {
                        // read model.imageUrl
                        modelImageUrlGetImageUrl = model.getImageUrl();
                        // read model.placeholderDrawable
                        modelPlaceholderDrawableGetPlaceholderDrawable = model.getPlaceholderDrawable();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (model != null) {
                        // read model.imageSource
                        modelImageSourceGetImageSource = model.getImageSource();
                    }
            }
            itemModelImageUrl = modelImageUrlGetImageUrl;
            itemModelImageSource = modelImageSourceGetImageSource;
            itemModelPlaceholderDrawableInt0 = modelPlaceholderDrawableGetPlaceholderDrawable;
        }
        // Runs for bit 0x1, 0x4 or 0x20: a new model, a change under field id 1308, or a full
        // invalidation.
        if ((dirtyFlags & 0x25L) != 0) {
            // transition names need API 21

            if(getBuildSdkInt() >= 21) {

                this.foodImage.setTransitionName(itemModelImageSource);
            }
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // The listener travels with the URL and placeholder resource; a null model still
            // triggers this call, with a null URL and placeholder 0.
            Bindings.loadImage(this.foodImage, itemModelImageUrl, itemModelPlaceholderDrawableInt0, handler);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
