/*
 * Binds a ShoppingListCommerceGroupLogoItemViewModel to a row that holds a park-name text, a logo
 * image and a separator text. Each observed model property has its own dirty bit, from 0x2 to
 * 0x200. Bit 0x1 marks a model swap or an all-properties change, and bit 0x400 marks a full
 * invalidation. The setters and model callbacks set these bits under the lock and request a
 * rebind. executeBindings then re-reads and applies only the values whose bit, 0x1 or 0x400 is
 * set. Availability does not feed its own view; it sets the separator's opacity.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class ShoppingListCommerceGroupLogoItemBinding extends ShoppingListCommerceGroupLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView parkNameView;
    @NonNull
    private final AppCompatImageView logoView;
    @NonNull
    private final TextView separatorView;

    public ShoppingListCommerceGroupLogoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views: index 0 is the root LinearLayout, 1 the park-name text,
        // 2 the logo image and 3 the separator text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private ShoppingListCommerceGroupLogoItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.parkNameView = (TextView) bindings[1];
        this.parkNameView.setTag(null);
        this.logoView = (AppCompatImageView) bindings[2];
        this.logoView.setTag(null);
        this.separatorView = (TextView) bindings[3];
        this.separatorView.setTag(null);

        setRootTag(root);

        // allocate the mDirtyFlags after executing the binding requests
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is the full-rebind bit, and every property mask in executeBindings includes it
            // together with the model bit 0x1.
            this.mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onModelFieldChange((ShoppingListCommerceGroupLogoItemViewModel) object, fieldId);
        }

        return false;
    }
    private boolean onModelFieldChange(ShoppingListCommerceGroupLogoItemViewModel model,
            int fieldId) {
        // Field id 0 reports a change to every property, so it sets the model bit, which every
        // mask in executeBindings includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 781) {
            // parkName
            synchronized (this) {
                // Giving each property id its own bit lets executeBindings refresh that one view
                // property without touching the others.
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 782) {
            // parkNameVisibility
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 682) {
            // logoVisibility
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 681) {
            // logoURL
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 680) {
            // logoTintType
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1052) {
            // separator
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 88) {
            // availability
            synchronized (this) {
                // Availability has no view of its own; this bit only causes the separator's alpha
                // to be recomputed and reapplied.
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1053) {
            // separatorSize
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1054) {
            // separatorVisibility
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable ShoppingListCommerceGroupLogoItemViewModel Model) {
        // Moves observation to the new model as local field 0, so its property notifications
        // arrive through onFieldChange.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 283 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model
        if (283 == variableId) {
            setModel((ShoppingListCommerceGroupLogoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so any change made during this pass sets new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parkName = null;
        java.lang.String logoURL = null;
        boolean availability = false;
        float separatorAlpha = 0.0F;
        java.lang.String separator = null;
        boolean parkNameVisibility = false;
        boolean logoVisibility = false;
        int separatorSize = 0;
        int logoTintType = 0;
        boolean separatorVisibility = false;
        com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel model = mViewModel;

        // 0x7ff is the union of the eleven bits, 0x1 through 0x400. With a null model, every value
        // keeps its default (null, false or 0), and those defaults are then written to the views.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is one property bit plus 0x1 and 0x400. For example, 0x421 = 0x400 | 0x20
            // | 0x1, so the tint is re-read on a full rebind, on a model swap, or on a
            // logoTintType notification.
            if ((dirtyFlags & 0x421L) != 0) {
                if (model != null) {
                    // read model.logoTintType
                    logoTintType = model.getLogoTintType();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (model != null) {
                    // read model.separatorVisibility
                    separatorVisibility = model.getSeparatorVisibility();
                }
            }
            if ((dirtyFlags & 0x403L) != 0) {
                if (model != null) {
                    // read model.parkName
                    parkName = model.getParkName();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (model != null) {
                    // read model.logoURL
                    logoURL = model.getLogoURL();
                }
            }
            // The alpha follows availability: true gives 1.0 and false gives 0.5. A null model
            // leaves availability false, so the separator is also drawn at 0.5 then.
            if ((dirtyFlags & 0x481L) != 0) {


                if (model != null) {
                    // read model.availability
                    availability = model.getAvailability();
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(availability) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // unavailable items are shown dimmed
                    separatorAlpha = availability ? 1.0F : 0.5F;
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (model != null) {
                    // read model.separator
                    separator = model.getSeparator();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (model != null) {
                    // read model.parkNameVisibility
                    parkNameVisibility = model.getParkNameVisibility();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (model != null) {
                    // read model.logoVisibility
                    logoVisibility = model.getLogoVisibility();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (model != null) {
                    // read model.separatorSize
                    separatorSize = model.getSeparatorSize();
                }
            }
        }
        // The view updates use the same masks as the reads above, so each view property is written
        // only when its value was re-read in this pass.
        if ((dirtyFlags & 0x403L) != 0) {

            TextViewBindingAdapter.setText(this.parkNameView, parkName);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            ViewExtensions.setVisible(this.parkNameView, parkNameVisibility);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            ViewExtensions.setVisible(this.logoView, logoVisibility);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // Runs only for the URL bit, a model swap or a full rebind, so a change that affects
            // only visibility does not reload the image.
            Bindings.loadImageHideFailure(this.logoView, logoURL);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            Bindings.setTintType(this.logoView, logoTintType);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            TextViewBindingAdapter.setText(this.separatorView, separator);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // View.setAlpha exists only from API 11, so the alpha is applied only when the build
            // SDK that the library reports is at least 11.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.separatorView.setAlpha(separatorAlpha);
            }
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Passes the size exactly as the model returns it, or 0 when there is no model.
            Bindings.bindTextSize(this.separatorView, separatorSize);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ViewExtensions.setVisible(this.separatorView, separatorVisibility);
        }
    }
}
