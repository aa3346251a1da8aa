/*
 * Binds one CardItemViewModel to a selectable wallet row: a radio button for the checked state, a
 * name, a masked card number, an icon and an optional label, with a content description on the row
 * itself. Property changes on the view model, observed through slot 0, set one bit each in
 * dirtyFlags. executeBindings snapshots and clears the bits under the lock, then updates only the
 * views those bits cover. A tap on the row goes through a ClickListener to handleClick, which
 * hands the current view model to the WalletListCallback.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletListCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.CardItemViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

import org.apache.commons.lang3.StringUtils;

public class WalletRadioItemBinding extends WalletCardSelectionBinding implements ClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final android.view.View.OnClickListener callback;
    /**
     * Bit 0x1 is the whole view model and 0x2 the callbacks. Bits 0x8 to 0x200 are single
     * properties, and 0x400 is the full pass set by invalidateAll.
     */
    private long dirtyFlags = -1L;

    public WalletRadioItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: the root at 0, radio button 1, icon 2, title 3, subtitle 4 and the label view
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 6, sIncludes, sViewsWithIds));
    }

    private WalletRadioItemBinding(DataBindingComponent bindingComponent,
                                   View root,
                                   final Object[] bindings) {
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatRadioButton) bindings[1],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.ImageView) bindings[2]
        );
        this.selectionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.titleView.setTag(null);
        this.cardIcon.setTag(null);
        setRootTag(root);
        // The listener is attached to the root only in the full pass that the invalidateAll below
        // triggers through bit 0x400.
        this.callback = new ClickListener(this, 1);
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
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onWalletItemChanged((CardItemViewModel) object, fieldId);
        }
        return false;
    }

    // Field ids come from the generated BR class; 0 stands for all properties.
    private boolean onWalletItemChanged(CardItemViewModel ObservableWalletCardViewModel, int fieldId) {
        // Each property id sets one bit. For example, 617 sets 0x80, so only the masked card
        // number under mask 0x481 is recomputed and set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 182) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 168) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 617) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 873) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 874) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(final int sourceId, @Nullable View v) {
        // Locals keep the null check and the call on the same callbacks even if a setter runs in
        // between.
        final WalletListCallback mWalletCallbacks = this.mWalletCallbacks;
        final CardItemViewModel mWalletCardViewModel = this.mWalletCardViewModel;

        // Only the callbacks are checked; the view model is passed as it stands, which may be
        // null.
        final boolean walletCallbacks_walletCardViewModel_NonNull = ((mWalletCallbacks) != (null));
        if (walletCallbacks_walletCardViewModel_NonNull) {
            mWalletCallbacks.onItemSelected(mWalletCardViewModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 147, 283 and 1309 select the callbacks, view model and config setters; any other id
        // returns false.
        if (147 == variableId) {
            setCallbacks((WalletListCallback) variable);
        } else if (283 == variableId) {
            setViewModel((CardItemViewModel) variable);
        } else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallbacks(@Nullable WalletListCallback WalletListCallback) {
        // The callbacks are not observed, and bit 0x2 lies outside every mask in executeBindings.
        // handleClick reads the field when tapped, so replacing the callbacks needs no view
        // update.
        this.mWalletCallbacks = WalletListCallback;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CardItemViewModel ObservableWalletCardViewModel) {
        // Switches the observer from the old view model to the new one before storing it.
        updateRegistration(0, ObservableWalletCardViewModel);
        this.mWalletCardViewModel = ObservableWalletCardViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setTridionConfig(@Nullable TridionConfig TridionConfig) {
        this.mTridionConfig = TridionConfig;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so changes arriving during the pass
            // schedule a new one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked;
        int iconResId = 0;
        boolean labelVisible = false;


        String contentDescription = null;
        String label = null;
        String cardNumber = null;
        String name = null;
        final CardItemViewModel mWalletCardViewModel = this.mWalletCardViewModel;

        checked = false;

        // 0x7f9 is every property bit plus 0x400, leaving out 0x2 and 0x4.
        if ((dirtyFlags & 0x7f9L) != 0) {
            if ((dirtyFlags & 0x411L) != 0) {
                if (mWalletCardViewModel != null) {
                    checked = mWalletCardViewModel.isChecked();
                }
            }

            if ((dirtyFlags & 0x409L) != 0) {
                if (mWalletCardViewModel != null) {
                    contentDescription = mWalletCardViewModel.getContentDescription();
                }
            }

            if ((dirtyFlags & 0x501L) != 0) {
                if (mWalletCardViewModel != null) {
                    label = mWalletCardViewModel.getLabel();
                }
            }

            if ((dirtyFlags & 0x421L) != 0) {
                if (mWalletCardViewModel != null) {
                    iconResId = mWalletCardViewModel.getIconResId();
                }
            }

            if ((dirtyFlags & 0x481L) != 0) {
                if (mWalletCardViewModel != null) {
                    cardNumber = mWalletCardViewModel.getCardNumber();
                }
                // leftPad fills the number to 8 characters with bullets on the left. "1234"
                // becomes "••••1234", a value of 8 or more characters is unchanged, and null stays
                // null.
                cardNumber = StringUtils.leftPad(cardNumber, 8, "•");
            }

            if ((dirtyFlags & 0x601L) != 0) {
                if (mWalletCardViewModel != null) {
                    labelVisible = mWalletCardViewModel.isLabelVisible();
                }
            }

            if ((dirtyFlags & 0x441L) != 0) {
                if (mWalletCardViewModel != null) {
                    name = mWalletCardViewModel.getName();
                }
            }
        }

        if ((dirtyFlags & 0x411L) != 0) {
            // With no view model, checked stays false and the button is cleared.
            CompoundButtonBindingAdapter.setChecked(this.selectionButton, checked);
        }

        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }

        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, cardNumber);
        }

        if ((dirtyFlags & 0x409L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The content description goes on the whole row, not on the radio button.
                // setContentDescription exists from API level 4.
                this.rootLayout.setContentDescription(contentDescription);
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {
            // The root, not the radio button, carries the click listener, so a tap anywhere on the
            // row selects the card.
            this.rootLayout.setOnClickListener(callback);
        }

        if ((dirtyFlags & 0x501L) != 0) {
            // The label text and its visibility come from separate properties, 873 and 874, and
            // are updated independently.
            TextViewBindingAdapter.setText(this.titleView, label);
        }

        if ((dirtyFlags & 0x601L) != 0) {
            ViewExtensions.setVisible(this.titleView, labelVisible);
        }

        if ((dirtyFlags & 0x421L) != 0) {
            // With no view model, iconResId stays 0 when passed to srcCompat.
            Bindings.srcCompat(this.cardIcon, iconResId);
        }
    }

}
