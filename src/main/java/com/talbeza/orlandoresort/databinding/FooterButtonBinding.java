/*
 * Binds a footer button inside a ConstraintLayout to a FooterButtonViewModel and sends its clicks
 * to a FooterListener. The model is observed on slot 0, and each of its watched fields maps to one
 * bit in mDirtyFlags. executeBindings uses bit masks so that a field change re-applies only the
 * button property that depends on it: enabled state with alpha, label, text color, background
 * tint, background resource or content description. The listener is stored without being observed
 * and, together with the current model, is read only when the button is clicked.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterButtonViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class FooterButtonBinding extends FooterBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout footerLayout;
    private final View.OnClickListener clickListener;
    /**
     * Bits are 0x1 for a model that was replaced or wholly changed, 0x2 for a listener set, 0x4 to
     * 0x80 one per watched field id, and 0x100 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public FooterButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Index 0 of the mapped views is the root layout and index 1 the button.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private FooterButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 1
            , (Button) objects[1]
        );
        this.footerButton.setTag(null);
        this.footerLayout = (ConstraintLayout) objects[0];
        this.footerLayout.setTag(null);
        setRootTag(view);
        // Created once and attached during the first full bind; handleClick does not use the
        // source id 1.
        clickListener = new ClickListener(this, 1);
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
            // 0x100 appears in every mask in executeBindings, so this bit alone makes the next
            // pass apply every property and attach the click listener.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterModel((FooterButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field-to-property map as used by executeBindings: 365 drives enabled and alpha, 134 the
     * content description, 611 the label, 1236 the text color, 97 the background resource and 104
     * the background tint. Unmatched field ids return false and cause no rebind.
     */
    private boolean onChangeFooterModel(FooterButtonViewModel FooterModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 365) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1236) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Both listener and model are read at click time. If either is null the click is dropped;
        // otherwise the listener receives the model's current getIconRes() value.
        com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener androidxDatabindingViewDatabindingAdaptersViewBindingAdapterSetOnClickFooterListener = mFooterListener;
        com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterButtonViewModel androidxDatabindingViewDatabindingAdaptersViewBindingAdapterSetOnClickFooterModel = mFooterViewModel;

        boolean footerListenerNonNull1 = false;
        boolean footerModelNonNull1 = false;

        footerListenerNonNull1 = (androidxDatabindingViewDatabindingAdaptersViewBindingAdapterSetOnClickFooterListener) != (null);
        footerModelNonNull1 = (androidxDatabindingViewDatabindingAdaptersViewBindingAdapterSetOnClickFooterModel) != (null);
        if (footerListenerNonNull1) {
            if (footerModelNonNull1) {
                androidxDatabindingViewDatabindingAdaptersViewBindingAdapterSetOnClickFooterListener.onFooterItemClicked(androidxDatabindingViewDatabindingAdaptersViewBindingAdapterSetOnClickFooterModel.getIconRes());
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 283 and 147 return false without storing anything.
        if (283 == variableId) {
            setFooterViewModel((FooterButtonViewModel) variable);
        }
        else if (147 == variableId) {
            setFooterListener((FooterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooterViewModel(FooterButtonViewModel FooterModel) {
        // Moving slot 0 to the new model means field changes of the old model no longer reach
        // onFieldChange.
        updateRegistration(0, FooterModel);
        this.mFooterViewModel = FooterModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setFooterListener(FooterListener Listener) {
        // The listener bit 0x2 is outside every mask in executeBindings, so setting a listener
        // changes no view; handleClick simply picks it up on the next click.
        this.mFooterListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean footerModelEnabled = false;
        float footerModelAlpha = 0f;
        java.lang.String footerModelLabel = null;
        int footerModelTextColor = 0;
        int footerModelBackgroundTint = 0;
        int footerModelBackgroundColorRes = 0;
        java.lang.String footerModelContentDescription = null;
        com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterButtonViewModel footerModel = this.mFooterViewModel;

        // 0x1fd is every bit except the listener bit 0x2, so the model is read only when some
        // model-driven property is dirty.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x105L) != 0) {
                // With a null model, enabled stays false and the alpha rule below gives 0.3; a
                // model whose isEnabled() is true gives alpha 1.0.
                if (footerModel != null) {
                    footerModelEnabled = footerModel.isEnabled();
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (footerModelEnabled) {
                        dirtyFlags |= 0x400;
                    } else {
                        dirtyFlags |= 0x200;
                    }
                }
                // Disabled buttons are drawn semi-transparent
                footerModelAlpha = footerModelEnabled ? 1.0f : 0.3f;
            }
            // Each block calls only the getter whose mask is dirty. Example: a change to field 611
            // sets 0x10, which matches 0x111 but none of 0x105, 0x121, 0x181, 0x141 or 0x109, so
            // only getLabel() runs.
            if ((dirtyFlags & 0x111L) != 0) {
                if (footerModel != null) {
                    footerModelLabel = footerModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (footerModel != null) {
                    footerModelTextColor = footerModel.getTextColor();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (footerModel != null) {
                    // The tint comes from getContentColor(), not from the text color or background
                    // getters.
                    footerModelBackgroundTint = footerModel.getContentColor();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (footerModel != null) {
                    footerModelBackgroundColorRes = footerModel.getBackgroundRes();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (footerModel != null) {
                    // The content description is filled from getAnalyticsName().
                    footerModelContentDescription = footerModel.getAnalyticsName();
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidate.
            footerButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // setAlpha is applied only from SDK 11 on; on older builds the button is just enabled
            // or disabled.
            if (getBuildSdkInt() >= 11) {
                this.footerButton.setAlpha(footerModelAlpha);
            }
            this.footerButton.setEnabled(footerModelEnabled);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.footerButton, footerModelLabel);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // When the background resource and the tint are both dirty in one pass, the tint is
            // applied after the background is set.
            Bindings.setViewBackground(this.footerButton, footerModelBackgroundColorRes);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            Bindings.setTextColor(this.footerButton, footerModelTextColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            Bindings.setViewBackgroundTint(this.footerButton, footerModelBackgroundTint);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The content description is likewise guarded by an SDK level check.
            if (getBuildSdkInt() >= 4) {
                this.footerButton.setContentDescription(footerModelContentDescription);
            }
        }
    }
}
