/*
 * Binds a venue header card from a venue model and an action listener. executeBindings turns the
 * model's table-number and service-option flags into visibility for the title, footer, badge and
 * option rows, sets the header texts, and loads the venue image with a transition name. Setters
 * and model property callbacks only set dirty bits and request a rebind, and executeBindings
 * consumes the mask under the lock. The option views refresh only on bit 0x1 or 0x20, so a change
 * to a single observed model property never redraws them.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class FoodItemBinding extends FoodOrderingItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.TextView titleText;
    private final android.widget.LinearLayout footerLayout;

    public FoodItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped. Index 0 is the header layout, 2 the title text and 3 the footer,
        // kept here as private fields, while the other six indices go to the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FoodItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.talbeza.orlandoresort.view.imageview.AspectRatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.itemContainer.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.itemBadge.setTag(null);
        this.itemTitle.setTag(null);
        this.itemImage.setTag(null);
        this.itemStatusIcon.setTag(null);
        this.itemStatusText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial all-ones mask with 0x20 alone, which every mask
        // tested in executeBindings includes, so the first pass binds everything.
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
        // Only the model registered as local field 0 is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.VenueSplashModel) object, fieldId);
        }
        return false;
    }
    // field ids come from the generated BR class
    private boolean onChangeItemModel(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.VenueSplashModel ItemModel, int fieldId) {
        // Bit 0x1 is a whole-model change and reaches every block. 0x4 (field id 1308) reaches
        // only the transition name, and 0x8 and 0x10 (field ids 544 and 837) reach only the image
        // load.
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
        // Each setter raises its own bit; an unknown id returns false without changing anything.
        if (147 == variableId) {
            setHandler((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener) variable);
        }
        else if (283 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.VenueSplashModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener Handler) {
        // Bit 0x2 lies only in mask 0x3b, so a new listener reloads the image without touching the
        // option views or the transition name.
        this.mSharedListener = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.VenueSplashModel ItemModel) {
        // Registering under local field 0 routes this model's property changes into onFieldChange.
        updateRegistration(0, ItemModel);
        this.mSharedItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together keeps bits raised during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener handler = this.mSharedListener;
        // model
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.VenueSplashModel model = this.mSharedItemModel;

        java.lang.String itemModelServiceOptionsHeader = null;
        java.lang.String itemModelDiningOptionTwoLabel = null;
        java.lang.String itemModelDiningOptionOneLabel = null;
        java.lang.String itemModelImageUrl = null;
        java.lang.String itemModelImageSource = null;
        int itemModelPlaceholderDrawableInt0 = 0;
        boolean modelServiceOptionEnabled = false;
        boolean modelTableNumberEnabled = false;
        // Each getter below runs only when a bit that depends on it is set. With a null model the
        // strings stay null, both flags stay false and the placeholder stays 0.
        if ((dirtyFlags & 0x3fL) != 0) {

            if (((dirtyFlags & 0x21L) != 0)) {

                    if (model != null) {
                        // read model.serviceOptionEnabled
                        modelServiceOptionEnabled = model.isServiceOptionEnabled();
                        // read model.serviceOptionsHeader
                        itemModelServiceOptionsHeader = model.getServiceOptionsHeader();
                        // read model.diningOptionTwoLabel
                        itemModelDiningOptionTwoLabel = model.getDiningOptionTwoLabel();
                        // read model.tableNumberEnabled
                        modelTableNumberEnabled = model.isTableNumberEnabled();
                        // read model.diningOptionOneLabel
                        itemModelDiningOptionOneLabel = model.getDiningOptionOneLabel();
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(modelTableNumberEnabled) {
                            dirtyFlags |= 0x80L | 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x100L;
                    }
                }
            }
            // For example, a change under field id 544 sets 0x8, which matches 0x3b but neither
            // 0x21 nor 0x25, so only the image URL and placeholder are read and the image is
            // reloaded.
            if (((dirtyFlags & 0x3bL) != 0)) {

                    if (model != null) {
                        // read model.imageUrl
                        itemModelImageUrl = model.getImageUrl();
                        // read model.placeholderDrawable
                        itemModelPlaceholderDrawableInt0 = model.getPlaceholderDrawable();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (model != null) {
                        // read model.imageSource
                        itemModelImageSource = model.getImageSource();
                    }
            }
        }
        // model.tableNumberEnabled ? true : model.serviceOptionEnabled
        boolean anyOptionEnabled = false;
        // model.tableNumberEnabled ? model.serviceOptionEnabled : false
        boolean bothOptionsEnabled = false;
        if ((dirtyFlags & 0x21L) != 0) {
            // anyOptionEnabled is table number OR service option, and bothOptionsEnabled is table
            // number AND service option. With table on and service off, these give true and false.
            anyOptionEnabled = modelTableNumberEnabled ? true : modelServiceOptionEnabled;
            bothOptionsEnabled = modelTableNumberEnabled ? modelServiceOptionEnabled : false;
        }
        // With table on and service off, the container is hidden, the title and footer are shown,
        // the badge and option-two label are shown, and the status icon and option-one label are
        // hidden. Texts are set even on views that end up hidden.
        if ((dirtyFlags & 0x21L) != 0) {

            ViewExtensions.setVisible(this.itemContainer, bothOptionsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemModelServiceOptionsHeader);
            ViewExtensions.setVisible(this.titleText, anyOptionEnabled);
            ViewExtensions.setVisible(this.footerLayout, anyOptionEnabled);
            ViewExtensions.setVisible(this.itemBadge, modelTableNumberEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemModelDiningOptionTwoLabel);
            ViewExtensions.setVisible(this.itemTitle, modelTableNumberEnabled);
            ViewExtensions.setVisible(this.itemStatusIcon, modelServiceOptionEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStatusText, itemModelDiningOptionOneLabel);
            ViewExtensions.setVisible(this.itemStatusText, modelServiceOptionEnabled);
        }
        // Runs on 0x1, 0x4 or 0x20; below API 21 the transition name is left unset.
        if ((dirtyFlags & 0x25L) != 0) {
            // transition names need API 21

            if(getBuildSdkInt() >= 21) {

                this.itemImage.setTransitionName(itemModelImageSource);
            }
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // A null model still triggers this call, with a null URL and placeholder 0.
            Bindings.loadImage(this.itemImage, itemModelImageUrl, itemModelPlaceholderDrawableInt0, handler);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
