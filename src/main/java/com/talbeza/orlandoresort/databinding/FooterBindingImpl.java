/*
 * Drives a footer call-to-action label from a FooterCtaViewModel and forwards taps to a
 * FooterListener. setFooterViewModel registers the model in observer slot 0, and each property
 * notification raises its own dirty bit in onChangeViewModel. setFooterCallbacks only stores the
 * listener. executeBindings snapshots the bits and applies the matching model properties to the
 * single label: the subtitle as content description, the title as text, a color through
 * Bindings.setTextColor and an icon through Bindings.setTextViewDrawableEnd. A tap on the label
 * reaches handleClick, which passes the model's style to the listener.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class FooterBindingImpl extends FooterBinding2 implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public FooterBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots are used: the ConstraintLayout root at 0 and the label TextView at 1, and both
        // are handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FooterBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.labelText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll so the first pass can attach it to the label.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the first-bind bit and sits in every mask that executeBindings uses, so a
            // full invalidate rewrites every label property and attaches the click listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FooterCtaViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(final com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel ViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1277) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1274) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 267) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 342) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void handleClick(final int id, final View view) {
        // mFooterCallbacks != null
        final boolean mFooterCallbacksJavaLangObjectNull = (mFooterCallbacks != null);
        // mFooterViewModel != null
        final boolean mFooterViewModelJavaLangObjectNull = (mFooterViewModel != null);
        // A tap is forwarded only when both the listener and the model are set; otherwise it is
        // ignored.
        final boolean callbackAndModelCheck = mFooterCallbacksJavaLangObjectNull && mFooterViewModelJavaLangObjectNull;
        if (callbackAndModelCheck) {
            // mFooterViewModel.getStyle()
            final int javaLangObjectNullableStyle = mFooterViewModel.getStyle();
            mFooterCallbacks.onFooterItemClicked(javaLangObjectNullableStyle);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean variableSet = true;
        if (147 == variableId) {
            setFooterCallbacks((FooterListener) object);
        } else if (283 == variableId) {
            setFooterViewModel((FooterCtaViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFooterCallbacks(@Nullable final FooterListener Listener) {
        mFooterCallbacks = Listener;
        synchronized (this) {
            // 0x2 is left out of mask 0x7d and of every inner mask, so replacing the listener
            // schedules a pass that rewrites no view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setFooterViewModel(@Nullable final com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel ViewModel) {
        // The slot-0 observer moves to the new model before the field is set, so only that model's
        // notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        mFooterViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets notifications that arrive during the
        // pass set new bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentDescription = null;
        // field ViewModel.icon
        int ViewModelIcon = 0;
        // field ViewModel.backgroundColor
        int ViewModelBackgroundColor = 0;
        // field ViewModel.subtitle
        String ViewModelSubtitle = null;
        // field ViewModel.title
        String ViewModelTitle = null;
        // ViewModel
        com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel ViewModel = mFooterViewModel;

        // Example: a 1274 notification leaves 0x8. Then 0x8 & 0x7d passes, but of the inner masks
        // only 0x49 also matches, so just the title is read and set, and the subtitle, color and
        // icon are skipped.
        if ((dirtyFlags & 0x7dL) != 0) {


            // With a null model the strings stay null and the int properties stay 0, and these
            // defaults are still applied wherever a mask matches.
            if (((dirtyFlags & 0x45L) != 0) && (ViewModel != null)) {
                // read ViewModel.subtitle
                ViewModelSubtitle = ViewModel.getSubtitle();
            }
            if (((dirtyFlags & 0x49L) != 0) && (ViewModel != null)) {
                // read ViewModel.title
                ViewModelTitle = ViewModel.getTitle();
            }
            if (((dirtyFlags & 0x61L) != 0) && (ViewModel != null)) {
                // read ViewModel.icon
                ViewModelIcon = ViewModel.getIcon();
            }
            if (((dirtyFlags & 0x51L) != 0) && (ViewModel != null)) {
                // read ViewModel.backgroundColor
                ViewModelBackgroundColor = ViewModel.getBackgroundColor();
            }
            if ((dirtyFlags & 0x45L) != 0) {
                contentDescription = ViewModelSubtitle;
            }
        }

        if ((dirtyFlags & 0x45L) != 0) {
            // The content description is applied only when the build reports SDK level 4 or
            // higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.labelText.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.labelText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, ViewModelTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            Bindings.setTextColor(this.labelText, ViewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            Bindings.setTextViewDrawableEnd(this.labelText, ViewModelIcon);
        }
    }
}
