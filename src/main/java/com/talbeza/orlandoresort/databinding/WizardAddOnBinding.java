/*
 * Binds an MdvpCalendarHeader to two text views and a clickable call-to-action text, and passes a
 * tap on that text to the header's own CtaClickListener. setViewModel and property changes set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits and
 * refreshes only the views whose masks match. Each mask joins one property bit with 0x1 (header
 * replaced) and 0x20 (full invalidation). There is no separate callback variable: the listener is
 * fetched from the header when the tap happens.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.MdvpCalendarHeader;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.textview.ClickableTextView;
import com.solranex.globaldesign.util.ViewExtensions;

public class WizardAddOnBinding extends ClickableBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public WizardAddOnBinding(DataBindingComponent root, View view) {
        // The 4 counts the mapped views: the root layout plus the three text views.
        this(root, view, ViewDataBinding.mapBindings(root, view, 4, sIncludes, sViewsWithIds));
    }

    private WizardAddOnBinding(DataBindingComponent root, View view,
                               Object[] bindings) {
        // One observable slot, slot 0, which setViewModel registers and onFieldChange handles.
        super(root, view, 1
                , (ClickableTextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // listeners
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    // Sets the dirty flag for the view-model property that changed.
    private boolean onChangeViewModel(MdvpCalendarHeader viewModel, int fieldId) {
        // Field id 0 sets only 0x1, which every mask includes. For example, id 275 sets 0x10, and
        // only 0x31 matches it, so the next pass re-applies just the call-to-action visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 890) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 886) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 272) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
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
            // 0x20 alone matches every mask in executeBindings, so the finer bits need not be
            // kept.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MdvpCalendarHeader) object, fieldId);
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // viewModel
        MdvpCalendarHeader viewModel = this.mHeader;
        // viewModel != null
        boolean viewModelCtaClickListenerJavaLangObjectNull = false;
        // viewModel.getCtaClickListener()
        MdvpCalendarHeader.CtaClickListener viewModelCtaClickListener = null;

        // There are two null checks. With no header, or with a header whose getCtaClickListener
        // returns null, the tap does nothing.
        viewModelCtaClickListenerJavaLangObjectNull = (viewModel) != (null);
        if (viewModelCtaClickListenerJavaLangObjectNull) {
            viewModelCtaClickListener = viewModel.getCtaClickListener();

            boolean viewModelCtaClickListenerJavaLangObjectNull1 = (viewModelCtaClickListener) != (null);
            if (viewModelCtaClickListenerJavaLangObjectNull1) {
                viewModelCtaClickListener.onCtaClick();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false.
        if (283 == variableId) {
            setViewModel((MdvpCalendarHeader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MdvpCalendarHeader viewModel) {
        // Re-registers slot 0 on the new header before storing it, so only that header's property
        // changes mark views dirty.
        updateRegistration(0, viewModel);
        this.mHeader = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock keeps changes made during this pass for a
        // later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsCtaVisible = false;
        String viewModelProductDescription = null;
        MdvpCalendarHeader viewModel = this.mHeader;
        String viewModelProductTitle = null;
        String viewModelCtaText = null;

        // With a null header, isCtaVisible stays false and all three strings stay null, and these
        // defaults are still applied to the views.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCtaVisible
                    viewModelIsCtaVisible = viewModel.isCtaVisible();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productDescription
                    viewModelProductDescription = viewModel.getProductDescription();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productTitle
                    viewModelProductTitle = viewModel.getProductTitle();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ctaText
                    viewModelCtaText = viewModel.getCtaText();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on full invalidation, because it looks up the header's
            // listener at tap time.
            this.clickableText.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.clickableText, viewModelCtaText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A change to the call-to-action text does not re-apply visibility; only the 0x31 mask
            // does.
            ViewExtensions.setVisible(this.clickableText, viewModelIsCtaVisible);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // titleText is filled from productDescription and subtitleText from productTitle, so
            // field id 886 changes titleText and 890 changes subtitleText.
            TextViewBindingAdapter.setText(this.titleText, viewModelProductDescription);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelProductTitle);
        }
    }
}
