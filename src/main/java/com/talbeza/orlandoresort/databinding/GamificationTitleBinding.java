/*
 * Binds a title row, made of a TextView and a colored indicator view, to a GamificationHeaderItem
 * observed in slot 0. Changes to the item set bits in mDirtyFlags, and executeBindings applies
 * them. The title text is re-read on any change, while the text and accent colors are read only
 * when the item is replaced, when it reports a change to all properties, or on a full bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.gamification.GamificationHeaderItem;

public class GamificationTitleBinding extends GamificationBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * The root and the indicator view are held here; the title TextView belongs to the base class
     * and is filled from slot 1.
     */
    private final LinearLayout rootLayout;
    private final View indicatorView;

    public GamificationTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GamificationTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 1 becomes the base class's title view.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.indicatorView = (View) bindings[2];
        this.indicatorView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit, and it is part of both masks tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setGamificationViewModel((GamificationHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored in mHeaderItem. Registering slot 0 sends its property callbacks to
     * onFieldChange, and bit 0x1 makes executeBindings re-read the title and both colors.
     */
    public void setGamificationViewModel(GamificationHeaderItem GamificationViewModel) {
        updateRegistration(0, GamificationViewModel);
        this.mHeaderItem = GamificationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGamificationViewModel((GamificationHeaderItem) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 (every property) maps to 0x1, and id 1274 maps to 0x2, a bit that only the title masks
     * include. Any other id returns false and triggers no rebind.
     */
    private boolean onChangeGamificationViewModel(GamificationHeaderItem GamificationViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gamificationViewModelTitle = null;
        int gamificationViewModelTitleTextColor = 0;
        int gamificationViewModelIndicatorColor = 0;
        GamificationHeaderItem gamificationViewModel = mHeaderItem;
        // Example: a change with id 1274 leaves dirtyFlags at 0x2. Since 0x2 & 0x7 is nonzero, the
        // title is re-read and set, but 0x2 & 0x5 is zero, so the indicator background and the
        // text color stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
                if (gamificationViewModel != null) {
                    // read gamificationViewModel.title
                    gamificationViewModelTitle = gamificationViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // With no item, both colors stay 0 and the title stays null, and those values are
                // still written to the views.
                if (gamificationViewModel != null) {
                    // read gamificationViewModel.getTextColor()
                    gamificationViewModelTitleTextColor = gamificationViewModel.getTextColor();
                    // read gamificationViewModel.getAccentColor()
                    gamificationViewModelIndicatorColor = gamificationViewModel.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The accent color int is turned into a color drawable and set as the indicator's
            // background.
            ViewBindingAdapter.setBackground(this.indicatorView, Converters.convertColorToDrawable(gamificationViewModelIndicatorColor));
            this.titleText.setTextColor(gamificationViewModelTitleTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, gamificationViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
