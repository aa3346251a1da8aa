/*
 * Binds a toolbar: the AppBarLayout background, the visibility and content descriptions of the
 * back and action ImageButtons, and the title TextView's text and gravity all come from
 * ToolbarViewModel, and clicks on the two buttons go to ToolbarListener. Each observed view model
 * property owns one bit in mDirtyFlags. executeBindings updates a view only when its own bit, the
 * whole-view-model bit 0x1 or the full-refresh bit 0x200 is set. The view model is observed as
 * source 0, and the listener is only stored and read on each click.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarListener;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class ToolbarBinding2 extends ToolbarBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The Toolbar is found by its id rather than by a binding tag, and mapBindings places it
        // in slot 4 of the bindings array.
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.toolbar, 4);
    }
    // pending rebind bits, one per observed source or property
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback1;

    public ToolbarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, whose slots are cast and passed to the base
        // constructor below in the order it takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[0]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            , (Toolbar) bindings[4]
            );
        this.appBarLayout.setTag(null);
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 let handleClick tell the buttons apart: mCallback1 goes on the action
        // button and mCallback2 on the back button.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask that executeBindings tests, so a full refresh
                // rebinds every view and attaches both click listeners.
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than these two returns false, which tells the caller that this layout
            // does not use that variable.
            if (147 == variableId) {
                setToolbarListener((ToolbarListener) variable);
            }
            else if (283 == variableId) {
                setToolbarViewModel((ToolbarViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setToolbarListener(@Nullable ToolbarListener ToolbarListener) {
        this.toolbarListener = ToolbarListener;
        synchronized(this) {
            // No step of executeBindings tests bit 0x2. handleClick reads toolbarListener at click
            // time, so a new listener is used from the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        // Moves observation slot 0 to the new view model, so its property changes arrive through
        // onFieldChange.
        updateRegistration(0, ToolbarViewModel);
        this.toolbarViewModel = ToolbarViewModel;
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
                return onChangeToolbarViewModel((ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModel(ToolbarViewModel ToolbarViewModel, int fieldId) {
        // Field ids map to bits: 98 to 0x4 (background), 953 to 0x8 (action button description
        // from getSubtitle), 954 to 0x10 (action button visibility from getTitleVisibility), 1280
        // to 0x20 (title gravity), 1288 to 0x40 (title text), 629 to 0x80 (back button
        // description) and 630 to 0x100 (back button visibility). Field 0 sets 0x1, which
        // refreshes all of them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 953) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 954) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1280) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1288) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 629) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 630) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other field id affects nothing in this layout, so false reports that no rebind is
        // needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change made during binding
            // queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBackButtonVisibility = 0;
        int viewModelTextGravity = 0;
        ToolbarViewModel viewModel = this.toolbarViewModel;
        String viewModelContentDescriptionActionButton = null;
        String viewModelTitleText = null;
        String viewModelContentDescriptionBackButton = null;
        int viewModelBackgroundColor = 0;
        int viewModelActionButtonVisibility = 0;
        // 0x3fd covers every bit except the listener bit 0x2, so swapping only the listener reads
        // nothing from the view model.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Each getter runs only when its own bit, 0x1 or 0x200 is set. Example: a change to
            // field 953 sets 0x8. 0x8 & 0x209 is nonzero, but 0x8 is in none of the other six
            // masks, so only getSubtitle is called and only the action button's description is
            // set.
            if ((dirtyFlags & 0x221L) != 0) {
                // With no view model, the ints fall back to 0 and the strings to null. A
                // visibility of 0 is View.VISIBLE, so both buttons are shown.
                if (viewModel != null) {
                    viewModelTextGravity = viewModel.getTitleGravity();
                } else {
                    viewModelTextGravity = 0;
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (viewModel != null) {
                    viewModelContentDescriptionActionButton = viewModel.getSubtitle();
                } else {
                    viewModelContentDescriptionActionButton = null;
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (viewModel != null) {
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                } else {
                    viewModelBackgroundColor = 0;
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (viewModel != null) {
                    viewModelActionButtonVisibility = viewModel.getTitleVisibility();
                } else {
                    viewModelActionButtonVisibility = 0;
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (viewModel != null) {
                    viewModelContentDescriptionBackButton = viewModel.getNavigationDescription();
                } else {
                    viewModelContentDescriptionBackButton = null;
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitle();
                } else {
                    viewModelTitleText = null;
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelBackButtonVisibility = viewModel.getBackButtonVisibility();
                } else {
                    viewModelBackButtonVisibility = 0;
                }
            }
        }

        if ((dirtyFlags & 0x205L) != 0) {
            Bindings.setViewBackground(this.appBarLayout, viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // Content descriptions are set only when getBuildSdkInt() is at least 4; otherwise
            // this step is skipped.
            if (getBuildSdkInt() >= 4) {
                this.backButton.setContentDescription(viewModelContentDescriptionBackButton);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Both callbacks are attached only on a full refresh, because the callback objects
            // never change and they read the listener at click time.
            this.backButton.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                this.backButton.setVisibility(viewModelBackButtonVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(viewModelContentDescriptionActionButton);
            }
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.actionButton.setVisibility(viewModelActionButtonVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.titleText.setGravity(viewModelTextGravity);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source 1, from the action button, calls onLeftAction, and source 2, from the back
            // button, calls onRightAction. A null listener makes either click do nothing, and any
            // other source id is ignored.
            case 1: {
                ToolbarListener toolbarListener = this.toolbarListener;
                if (toolbarListener != null) {
                    toolbarListener.onLeftAction();
                }
                break;
            }
            case 2: {
                ToolbarListener toolbarListener = this.toolbarListener;
                if (toolbarListener != null) {
                    toolbarListener.onRightAction();
                }
                break;
            }
        }
    }
}
