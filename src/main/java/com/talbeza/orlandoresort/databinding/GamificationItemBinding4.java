/*
 * Shows a gamification item's title, text colour and accent background from a BaseItemViewModel.
 * Setting the view model registers it as observable local id 0, so its change notifications arrive
 * in onFieldChange and set dirty bits. executeBindings then uses those bits to choose which of the
 * three view properties to refresh: a notification for field 1274 refreshes only the title, while
 * field 0, a new view model or a full invalidation refreshes all three.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GamificationItemBinding4 extends GamificationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    public GamificationItemBinding4(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container, 1 is the title handed to the base class, and 2 is the
        // accent view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private GamificationItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects and matches the single local id 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.accentView = (View) bindings[2];
        this.accentView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel gamificationItemViewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        int itemViewModelTextColor = 0;
        int itemViewModelBackgroundRes = 0;

        // 0x7 (any bit) gates the title, and 0x5 (new view model or invalidate-all) gates the
        // colours. For a field-1274 change the flags are 0x2: 0x2 & 0x7 = 2, so the title is
        // re-read, but 0x2 & 0x5 = 0, so the colours are left as they are.
        long dirtyFlagsGamification = dirtyFlags & 0x7L;
        long dirtyFlagsTextAndBackground = dirtyFlags & 0x5L;
        if ((dirtyFlagsGamification) != 0) {
            viewModelTitle = gamificationItemViewModel != null ? gamificationItemViewModel.getTitle() : null;
            // Nested inside the 0x7 test because 0x5 is a subset of 0x7.
            if ((dirtyFlagsTextAndBackground) != 0) {
                // A null view model gives 0 for both colours, which as ARGB is fully transparent
                // for the text and for the accent background.
                itemViewModelTextColor = gamificationItemViewModel != null ? gamificationItemViewModel.getTextColor() : 0;
                itemViewModelBackgroundRes = gamificationItemViewModel != null ? gamificationItemViewModel.getBackgroundColor() : 0;
            }
        }
        if ((dirtyFlagsTextAndBackground) != 0) {
            // The accent view's background is replaced with a solid colour drawable built from the
            // int.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.accentView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemViewModelBackgroundRes));
            this.title.setTextColor(itemViewModelTextColor);
        }
        if ((dirtyFlagsGamification) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough because it lies inside both masks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGamificationItemViewModel((com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGamificationItemViewModel(com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel BaseItemViewModel, int fieldId) {
        // Field 0 sets 0x1, so all three views refresh. Field 1274 sets 0x2, which only the title
        // mask covers. Any other field returns false and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setGamificationItemViewModel(com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel BaseItemViewModel) {
        // Moves the observer from the previous view model to this one, so notifications from the
        // old object stop marking this binding dirty.
        updateRegistration(0, BaseItemViewModel);
        this.viewModel = BaseItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 283 is handled; every other id returns false.
        if (283 == variableId) {
            setGamificationItemViewModel((com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private final android.view.View accentView;
    private final android.widget.LinearLayout containerLayout;
    static {
        includes = null;
        viewsWithIds = null;
    }
    /* flag mapping
        flag 0 (0x1L): gamificationItemViewModel
        flag 1 (0x2L): gamificationItemViewModel field 1274 (title)
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
