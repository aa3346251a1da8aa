/*
 * Binds a ButtonBaseObservable model and a CalendarCallback to a layout made of a ConstraintLayout
 * root and one UPRGDSButton. Setters and model property changes set bits in dirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits, reads only
 * the model getters the bits select and pushes the values to the button and the root layout. A
 * click goes through OnClickCallback to onItemClick, which hands the current model to the
 * callback.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;
import com.solranex.globaldesign.generated.callback.OnClickCallback;
import com.solranex.globaldesign.view.button.ButtonStyle;
import com.solranex.globaldesign.view.button.UPRGDSButton;
import com.solranex.globaldesign.util.ViewExtensions;

public class ButtonBinding extends ButtonBaseBinding implements OnClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    /**
     * Mapped slot 0. It receives only the padding values; width, text, icon, style, enabled state
     * and biases go to the button in slot 1.
     */
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;
    /**
     * Bit 1 means the model was set or its item changed, bit 2 the callback, bits 4 to 4096 one
     * model property each (see onChangeButton), and bit 8192 a full invalidation.
     */
    private long dirtyFlags;

    public ButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Two views are mapped, index 0 the root and index 1 the button, with no included layouts
        // and no extra id table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View view, Object[] binds) {
        super(bindingComponent, view, 1, (UPRGDSButton) binds[1]);
        // invalidateAll below overwrites this all-ones value at once and leaves only the 8192 bit
        // set.
        this.dirtyFlags = -1L;

        // The tags are cleared once mapBindings has located the views.
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) binds[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);
        // Created once and reused. onItemClick ignores the id 1 passed here.
        this.clickListener = new OnClickCallback(this, 1);
        // Schedules the first executeBindings pass. That pass also attaches clickListener, which
        // happens only when the 8192 bit is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns exactly 8192 instead of OR-ing it in. Every mask in executeBindings
            // contains that bit, so every view update runs on the next pass.
            this.dirtyFlags = 8192L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that setButton fills through updateRegistration. Returning
        // true asks the base class for a rebind; false means the change is ignored.
        return localFieldId == 0 ? this.onChangeButton((ButtonBaseObservable) object, fieldId) : false;
    }

    /**
     * Maps each known property id to its own bit. For example, a title change sets 256, so only
     * mask 8449 (8192+256+1) matches and only setText runs on the next pass. Unknown ids return
     * false.
     */
    private boolean onChangeButton(ButtonBaseObservable button, int fieldId) {
        if (fieldId == BindingIds.item) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == BindingIds.paddingBottom) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == BindingIds.paddingStart) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == BindingIds.paddingTop) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == BindingIds.paddingEnd) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == BindingIds.buttonWidth) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == BindingIds.enabled) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        } else if (fieldId == BindingIds.title) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }

            return true;
        } else if (fieldId == BindingIds.icon) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }

            return true;
        } else if (fieldId == BindingIds.horizontalBias) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }

            return true;
        } else if (fieldId == BindingIds.verticalBias) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }

            return true;
        } else if (fieldId == BindingIds.buttonStyle) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Copying to locals makes the null check and the call use the same handler. The model may
        // be null and is passed on as is.
        CalendarCallback clickHandler = this.clickHandler;
        ButtonBaseObservable button = this.buttonData;
        boolean hasHandler = false;
        if (clickHandler != null) {
            hasHandler = true;
        }

        if (hasHandler) {
            clickHandler.onDateSelected(button);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for the callback and model ids and false for any other id, which is not
        // stored.
        boolean handled = true;
        if (BindingIds.callback == variableId) {
            this.setClickHandler((CalendarCallback) value);
        } else if (BindingIds.model == variableId) {
            this.setButton((ButtonBaseObservable) value);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setClickHandler(CalendarCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings, so a new handler changes no view.
            // onItemClick reads the field at click time.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingIds.callback);
        super.requestRebind();
    }

    public void setButton(ButtonBaseObservable buttonData) {
        // Registers the new model in observable slot 0, replacing any earlier registration, so its
        // property changes reach onFieldChange.
        this.updateRegistration(0, buttonData);
        this.buttonData = buttonData;
        synchronized (this) {
            // Bit 1 is in every property mask, so a new model refreshes all model-driven views at
            // once. With a null model those views get 0, null or false.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A change arriving while the views
            // are being updated therefore sets a fresh bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = null;
        int paddingBottom = 0;
        int paddingTop = 0;
        int paddingLeft = 0;
        int paddingRight = 0;
        ButtonBaseObservable buttonBaseObservable = this.buttonData;
        int icon = 0;
        int btnWidth = 0;
        ButtonStyle style = null;
        boolean enabled = false;
        float horizontalAlignment = 0.0F;
        float verticalAlignment = 0.0F;
        long maskedFlags;
        // 16381 has every bit from 1 to 8192 set except 2, so a callback-only change skips all
        // model reads. Each read below is also skipped when the model is null, which leaves the
        // default value.
        if ((16381L & dirtyFlags) != 0L) {
            if ((10241L & dirtyFlags) != 0L && buttonBaseObservable != null) {
                verticalAlignment = buttonBaseObservable.getVerticalAlignment();
            }

            if ((8449L & dirtyFlags) != 0L && buttonBaseObservable != null) {
                title = buttonBaseObservable.getTitle();
            }

            if ((9217L & dirtyFlags) != 0L && buttonBaseObservable != null) {
                horizontalAlignment = buttonBaseObservable.getHorizontalAlignment();
            }

            // One mask, 8253 (8192+32+16+8+4+1), covers all four padding bits plus the model bit.
            // A change to paddingTop alone therefore re-reads and reapplies all four paddings.
            if ((8253L & dirtyFlags) != 0L && buttonBaseObservable != null) {
                paddingBottom = buttonBaseObservable.getPaddingBottom();
                paddingTop = buttonBaseObservable.getPaddingTop();
                paddingLeft = buttonBaseObservable.getPaddingLeft();
                paddingRight = buttonBaseObservable.getPaddingRight();
            }

            if ((8257L & dirtyFlags) != 0L && buttonBaseObservable != null) {
                btnWidth = buttonBaseObservable.getButtonWidth();
            }

            if ((12289L & dirtyFlags) != 0L && buttonBaseObservable != null) {
                style = buttonBaseObservable.getButtonStyle();
            }

            if ((8321L & dirtyFlags) != 0L && buttonBaseObservable != null) {
                enabled = buttonBaseObservable.getEnabled();
            }

            if ((8705L & dirtyFlags) != 0L && buttonBaseObservable != null) {
                icon = buttonBaseObservable.getIcon();
            }
        }

        maskedFlags = 8257L & dirtyFlags;
        if (maskedFlags != 0L) {
            ViewExtensions.setWidth(this.button, btnWidth);
        }

        maskedFlags = 8321L & dirtyFlags;
        if (maskedFlags != 0L) {
            this.button.setEnabled(enabled);
        }

        maskedFlags = 8192L & dirtyFlags;
        // The listener is attached only on a full invalidation, which the constructor triggers,
        // and it stays in place across later model or callback changes.
        if (maskedFlags != 0L) {
            this.button.setOnClickListener(this.clickListener);
        }

        maskedFlags = 8449L & dirtyFlags;
        if (maskedFlags != 0L) {
            TextViewBindingAdapter.setText(this.button, title);
        }

        maskedFlags = 8705L & dirtyFlags;
        if (maskedFlags != 0L) {
            UPRGDSButton.setIconResource(this.button, icon);
        }

        maskedFlags = 9217L & dirtyFlags;
        if (maskedFlags != 0L) {
            ViewExtensions.setHorizontalBias(this.button, horizontalAlignment);
        }

        maskedFlags = 10241L & dirtyFlags;
        if (maskedFlags != 0L) {
            ViewExtensions.setVerticalBias(this.button, verticalAlignment);
        }

        maskedFlags = 12289L & dirtyFlags;
        if (maskedFlags != 0L) {
            UPRGDSButton.setStyle(this.button, style);
        }

        maskedFlags = 8253L & dirtyFlags;
        if (maskedFlags != 0L) {
            // setPaddingRatios receives the values in top, bottom, left, right order, and they are
            // applied to the root layout, not the button.
            ViewExtensions.setPaddingRatios(this.rootLayout, paddingTop, paddingBottom, paddingLeft, paddingRight);
        }

    }
}
