/*
 * Binds an image, a container, a label, a progress bar and a RecyclerView to an observable
 * GameMenuViewModel and a click presenter. Setters and observed property changes only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits, calls
 * just the getters whose masks match, and pushes the values into the views. The view model is
 * observed through local slot 0, while the presenter is a plain field read only in handleClick.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

public class GamificationProgressBinding2 extends GamificationProgressBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Built in the constructor with this binding as its handler and id 1, and attached to the
     * label only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Pending-change bits: 0x1 view model, 0x2 presenter, 0x4, 0x8, 0x10 and 0x20 for observed
     * fields 928, 13, 116 and 107, and 0x40 for full invalidation; read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public GamificationProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GamificationProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that updateRegistration(0, ...)
        // uses for the view model; index 0, the root ConstraintLayout, becomes container.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.image.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        // Tags are cleared once the views are resolved, and setRootTag links the root view to this
        // binding.
        setRootTag(root);
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing because 0x40 alone is contained in every mask tested in
            // executeBindings, so the next pass rebinds every view and reattaches the click
            // listener.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 283 routes to the view model and 147 to the presenter; any other id is
        // ignored and reported as not set by returning false.
        if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuViewModel) variable);
        }
        else if (147 == variableId) {
            setPresenter((com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuViewModel ViewModel) {
        // Registering at slot 0 moves the observer from the previous view model to this one, so
        // its property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setPresenter(com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationHandler Presenter) {
        // No branch of executeBindings tests 0x2, so setting a presenter changes no view; the
        // value matters only when handleClick runs.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId returns false and
                // triggers no rebind.
                return onGamificationStateChanged((com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onGamificationStateChanged(com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuViewModel GamificationStateViewModel, int fieldId) {
        // Each known field id sets one bit and true tells the base class a rebind is needed;
        // unknown ids return false. For example a change to field 107 sets 0x20, and the next pass
        // refreshes only the label text, whose mask 0x61 contains it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 928) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands while views are being
            // updated sets a fresh bit and is bound on the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuViewModel gamificationState = mViewModel;
            java.lang.String gamificationStateImageUrl = null;
            int gamificationStateTextColor = 0;
            int gamificationStateBackground = 0;
            int gamificationStateProgressColor = 0;
            int gamificationStateProgressVisibility = 0;
            boolean gamificationStateHasContent = false;
            java.lang.String gamificationStateTitle = null;
            boolean gamificationStateLoading = false;
            androidx.recyclerview.widget.RecyclerView.Adapter gamificationStateAdapter = null;

        // 0x7d is every bit except the presenter's 0x2, so a presenter-only change calls no
        // getter. With a null view model the locals keep their defaults: null URL, colors 0
        // (transparent as ARGB), visibility 0 (View.VISIBLE), false flags and a null adapter.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x41L) != 0 && gamificationState != null) {
                    gamificationStateImageUrl = gamificationState.getImageUrl();
                    gamificationStateTextColor = gamificationState.getTextColor();
                    gamificationStateBackground = gamificationState.getBackground();
                    gamificationStateProgressColor = gamificationState.getProgressColor();
                    gamificationStateProgressVisibility = gamificationState.getProgressVisibility();
            }
            if ((dirtyFlags & 0x45L) != 0 && gamificationState != null) {
                    gamificationStateHasContent = gamificationState.hasContent();
            }
            if ((dirtyFlags & 0x61L) != 0 && gamificationState != null) {
                    gamificationStateTitle = gamificationState.getTitle();
            }
            if ((dirtyFlags & 0x51L) != 0 && gamificationState != null) {
                    gamificationStateLoading = gamificationState.isLoading();
            }
            if ((dirtyFlags & 0x49L) != 0 && gamificationState != null) {
                    gamificationStateAdapter = gamificationState.getAdapter();
            }
        }
        // Image, colors and progress visibility are refreshed only when the view model itself is
        // replaced or everything is invalidated, not on any single-field bit.
        if ((dirtyFlags & 0x41L) != 0) {
            com.talbeza.orlandoresort.view.binding.Bindings.loadImage(this.image, gamificationStateImageUrl);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(gamificationStateBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.label, androidx.databinding.adapters.Converters.convertColorToDrawable(gamificationStateBackground));
            this.label.setTextColor(gamificationStateTextColor);
            this.progressBar.setVisibility(gamificationStateProgressVisibility);
            // The tint list setters exist only from API 21, so older builds skip tinting the
            // progress bar.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(gamificationStateBackground));
                this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(gamificationStateProgressColor));
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The label's visibility follows isLoading, which is refreshed by field 116 (bit
            // 0x10).
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.label, gamificationStateLoading);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only when everything is invalidated, not on field-level changes.
            this.label.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, gamificationStateTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.recyclerView, gamificationStateHasContent);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.recyclerView.setAdapter(gamificationStateAdapter);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        boolean presenterNotNull = false;
        com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationHandler presenter = mPresenter;

        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {

            // Without a presenter the click does nothing; neither the callback id nor the view
            // argument is used.
            presenter.onGamificationClicked();
        }
    }
}
