/*
 * Binds a manual-entry ticket card to a ManualEntryInputViewModel: the loading flag shows or hides
 * the frame layout and the entry text fills the title. Changes arrive through
 * setManualEntitlementViewModel or the model's observable callbacks, which OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes a copy of the bits, clears them and
 * updates only the views whose mask matches. Bit 1 marks a new model, bit 2 a loading change, bit
 * 4 an entry-text change and bit 8 a full refresh.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ManualEntryInputViewModel;
import com.solranex.globaldesign.util.ViewExtensions;

public class ManualEntitlementTicketBinding extends ManualEntitlementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the ticket image in slot 2 so the constructor can hand it to the superclass even
        // though no expression is bound to it.
        sViewsWithIds.put(R.id.ticket_default_image_view, 2);
    }

    // views
    private final FrameLayout frameLayout;
    private final TextView titleTextView;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ManualEntitlementTicketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come back: frame layout at 0, title text at 1, ticket image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ManualEntitlementTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the view model at id 0; the image in slot 2 is held by the
        // superclass, while the frame and title are kept here.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in both view masks, 0xb and 0xd, so a full refresh rewrites both the frame
            // visibility and the title.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((ManualEntryInputViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 283 belongs to this layout; any other id returns false.
        if (283 == variableId) {
            setManualEntitlementViewModel((ManualEntryInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setManualEntitlementViewModel(@Nullable ManualEntryInputViewModel mManualEntitlementViewModel) {
        // Registering before storing moves observation from the previous model to the new one.
        updateRegistration(0, mManualEntitlementViewModel);
        this.mManualEntitlementViewModel = mManualEntitlementViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;

        ManualEntryInputViewModel mManualEntitlementViewModel = this.mManualEntitlementViewModel;

        String viewModelEntryText = null;

        // 0xf is the union of both view masks, so no getter is called when no relevant bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a loading change sets bit 2; 2 & 0xb = 2, so isLoading is read, while 2 &
            // 0xd = 0 leaves the entry text unread and the title untouched.
            if ((dirtyFlags & 0xbL) != 0 && mManualEntitlementViewModel != null) {
                viewModelIsLoading = mManualEntitlementViewModel.isLoading();
            }
            if ((dirtyFlags & 0xdL) != 0 && mManualEntitlementViewModel != null) {

                String entryText = mManualEntitlementViewModel.getEntryText();
                viewModelEntryText = entryText;
            }
        }
        // With a null model the frame receives the default false.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewExtensions.setVisible(this.frameLayout, viewModelIsLoading);
        }

        // With a null model the title is set to null, clearing any earlier text.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, viewModelEntryText);
        }
    }

    // Instance Methods
    private boolean onViewModelFieldChange(ManualEntryInputViewModel object, int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit as a new model and
        // refreshes both views.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 1112) {
            // loading state
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 375) {
            // entry text
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        // Unknown field ids return false and leave the flags untouched.
        return false;
    }
}
