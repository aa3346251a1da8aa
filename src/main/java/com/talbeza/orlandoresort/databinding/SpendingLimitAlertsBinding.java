/*
 * Binds a spending-limit alert view model and a wallet navigation callback to a row of views: five
 * texts, a checkbox, and two click targets. Setters and property-change notifications OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits and re-reads only
 * the view model getters whose bits are set. Checkbox toggles flow back into the view model
 * through checkedChangeListener. Row and button clicks reach the callback through handleClick,
 * which reads the callback at click time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletNavigationCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.SpendingLimitAlertViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class SpendingLimitAlertsBinding extends WalletItemBinding implements ClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the checkbox state back into the view model.
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = SpendingLimitAlertsBinding.this.selectCheckBox.isChecked();
            SpendingLimitAlertViewModel viewModel = SpendingLimitAlertsBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            // With no view model bound the toggle is dropped, and the box keeps the state the user
            // gave it until the next rebind.
            if (viewModelNotNull) {
                viewModel.setEnabled(checked);
            }

        }
    };

    @Nullable
    private final View.OnClickListener onFirstClickListener;

    @Nullable
    private final View.OnClickListener onSecondClickListener;
    /**
     * Bit layout: 1 view model set or field id 0 reported, 2 callback, 4 title, 8 enabled, 16
     * amount, 32 footnote, 64 subtitle, 128 action text, 256 full rebind. It starts at -1 (every
     * bit), but the constructor's invalidateAll replaces that with 256.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_view_spending_limit_alerts_header_email_container, 8);
        sViewsWithIds.put(R.id.item_view_spending_limit_alerts_email_details, 9);
        sViewsWithIds.put(R.id.item_wallet_edit_spending_limit_alert_chevron, 10);
        sViewsWithIds.put(R.id.item_view_wallet_spending_limit_alert_footer, 11);
    }

    public SpendingLimitAlertsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SpendingLimitAlertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects. Only the view model is watched, registered as
        // local field 0 in setViewModel.
        super(bindingComponent, root, 1, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (CheckBox) bindings[2], (RelativeLayout) bindings[5], (LinearLayout) bindings[9], (RelativeLayout) bindings[8], (LinearLayout) bindings[11], (LinearLayout) bindings[0], (TextView) bindings[6], (ImageView) bindings[10], (Button) bindings[7]);
        this.titleText.setTag((Object) null);
        this.amountText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.selectCheckBox.setTag((Object) null);
        this.rowLayout.setTag((Object) null);
        this.extraLayout.setTag((Object) null);
        this.noteText.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        setRootTag(root);
        // These ids are the viewId values handleClick switches on: 1 for the row, 2 for the action
        // button.
        this.onFirstClickListener = new ClickListener(this, 1);
        this.onSecondClickListener = new ClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // listeners.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 256 alone is enough: every mask tested in
            // executeBindings includes it.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; no other field is observed,
        // so other ids return false.
        switch(localFieldId) {
            case 0:
                return this.onSpendingLimitFieldChange((SpendingLimitAlertViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSpendingLimitFieldChange(SpendingLimitAlertViewModel viewModel, int fieldId) {
        // Each property id reported by the view model maps to one dirty bit, so only the views
        // that depend on that property refresh. Returning true makes the framework schedule a
        // rebind. Id 0 sets bit 1, the same bit setViewModel uses, which re-reads every getter.
        // Unknown ids return false and trigger nothing.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            case 243:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }

                return true;
            case 346:
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                }

                return true;
            case 357:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }

                return true;
            case 435:
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                }

                return true;
            case 498:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            case 1279:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public final void handleClick(int viewId, View view) {
        boolean callbackNotNull;
        WalletNavigationCallback callback;
        // The row (id 1) calls onContinue and the action button (id 2) calls onCancelled on
        // whatever callback is current at click time, so setCallbacks needs no rebind to take
        // effect. With no callback the click is ignored.
        switch(viewId) {
            case 1:
                callback = this.callback;
                callbackNotNull = callback != null;
                if (callbackNotNull) {
                    callback.onContinue();
                }
                break;
            case 2:
                callback = this.callback;
                callbackNotNull = callback != null;
                if (callbackNotNull) {
                    callback.onCancelled();
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under one lock, so a change arriving during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // With no view model bound every value keeps these defaults, so a rebind then clears the
        // texts to null and unchecks the box.
        String amount = null;
        String subtitle = null;
        String title = null;
        String footnote = null;
        String actionText = null;
        boolean isEnabled = false;
        SpendingLimitAlertViewModel viewModel = this.viewModel;
        // 509 is every bit except 2, so a callback change alone calls no getters. Example: a
        // footnote change sets only 32; 32 & 289 is nonzero, so getFootnote runs, while 273, 321,
        // 261, 385 and 265 all miss it.
        if ((509L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 289L) != 0L && viewModel != null) {
                footnote = viewModel.getFootnote();
            }

            if ((dirtyFlags & 273L) != 0L && viewModel != null) {
                amount = viewModel.getAmount();
            }

            if ((dirtyFlags & 321L) != 0L && viewModel != null) {
                subtitle = viewModel.getSubtitle();
            }

            if ((dirtyFlags & 261L) != 0L && viewModel != null) {
                title = viewModel.getTitle();
            }

            if ((dirtyFlags & 385L) != 0L && viewModel != null) {
                actionText = viewModel.getActionText();
            }

            if ((dirtyFlags & 265L) != 0L && viewModel != null) {
                isEnabled = viewModel.isEnabled();
            }
        }

        // The footnote is shown in titleText and the title in dateText.
        if ((dirtyFlags & 289L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, footnote);
        }

        if ((dirtyFlags & 273L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, amount);
        }

        if ((dirtyFlags & 261L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, title);
        }

        if ((dirtyFlags & 265L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, isEnabled);
        }

        // Listeners are attached only when bit 256 is set; later callback or view model changes
        // reuse the same listener objects.
        if ((256L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, null, this.checkedChangeListener);
            this.rowLayout.setOnClickListener(this.onFirstClickListener);
            this.actionButton.setOnClickListener(this.onSecondClickListener);
        }

        if ((dirtyFlags & 321L) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, subtitle);
        }

        if ((385L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the generic variable ids to the typed setters and returns false for any other id,
        // so the caller can tell the variable was not applied.
        boolean variableSet = true;
        if (147 == variableId) {
            this.setCallbacks((WalletNavigationCallback)variable);
        } else {
            if (283 != variableId) {
                variableSet = false;
            } else {
                this.setViewModel((SpendingLimitAlertViewModel)variable);
            }
        }

        return variableSet;
    }

    /**
     * Only bit 2 is set, and no view reads it in executeBindings; the new callback is used from
     * the next click.
     */
    public void setCallbacks(@Nullable WalletNavigationCallback callbacks) {
        this.callback = callbacks;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SpendingLimitAlertViewModel alertsViewModel) {
        // Moves the property-change registration for local field 0 from the old view model to the
        // new one; passing null stops observing.
        this.updateRegistration(0, alertsViewModel);
        this.viewModel = alertsViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(283);
        super.requestRebind();
    }
}
