/*
 * Binds one selectable modifier row to a ModifierItemViewModel and sends clicks on the row to a
 * ModifierItemListener. The view model's selection mode picks whether the checkbox or the radio
 * button is visible, its checked flag drives both buttons, its enabled flag drives the row's alpha
 * and the container's enabled state, and its name, description and price fill three text views.
 * Setters and property notices set bits in dirtyFlags and request a rebind. executeBindings
 * snapshots the bits, reads only the properties whose masks match and updates only the matching
 * views.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.interfaces.ModifierItemListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels.ModifierItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.util.ViewExtensions;

public class ModifierOptionBinding extends ModifierItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final LinearLayout row;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final AppCompatCheckBox checkBox;
    @NonNull
    private final AppCompatRadioButton radioButton;
    @NonNull
    private final TextView label;
    @Nullable
    private final View.OnClickListener onClickListener;
    // dirty bits: 0x1 view model, 0x2 listener, 0x4 enabled, 0x8 checked, 0x10 single selection,
    // 0x20 name, 0x40 description, 0x80 price, 0x100 full rebind
    private long dirtyFlags = -1;

    public ModifierOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the array of views mapBindings returns; with no id map, slots 0 to 6 are
        // cast in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ModifierOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 6 go to the base class as primaryText and secondaryText; the other five
        // views are held in this class.
        super(bindingComponent, root, 1, (TextView) bindings[4], (TextView) bindings[6]);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.row = (LinearLayout) bindings[1];
        this.row.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.radioButton = (AppCompatRadioButton) bindings[3];
        this.radioButton.setTag(null);
        this.label = (TextView) bindings[5];
        this.label.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and reused for every bind; a click lands in handleClick.
        this.onClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ModifierItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model and listener ids are accepted; anything else returns false.
        if (283 == variableId) {
            setViewModel((ModifierItemViewModel) variable);
        } else if (147 == variableId) {
            setListener((ModifierItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ModifierItemListener listener = this.mListener;
        ModifierItemViewModel viewModel = this.mViewModel;
        boolean listenerJavaLangObjectNull = false;
        // The listener is read at click time, so a new one takes effect without a rebind; with no
        // listener the click is dropped, and the view model passed on is null if none was set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemChecked(viewModel);
        }
    }

    private boolean onChangeViewModel(ModifierItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks every property as changed and sets the same bit as a new view
            // model.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            // Each case maps one property notice to its own bit; for example a notice with field
            // id 599 sets 0x80, and in executeBindings only the price text is redone.
            case 365:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            case 190:
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            case 920:
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            case 597:
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            case 594:
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            case 599:
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable ModifierItemViewModel viewModel) {
        // Moves the slot 0 listener to the new view model so its notices reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setListener(@Nullable ModifierItemListener listener) {
        // The listener is not registered for changes; it is only read in handleClick.
        this.mListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so notices that arrive during the view updates set
            // bits again and get another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        java.lang.String primaryTextValue = null;
        boolean multiSelectVisible = false;
        boolean enabledValue = false;
        float containerAlpha = 0;
        boolean descriptionTextVisible = false;
        boolean singleSelectVisible = false;
        boolean checkedValue = false;
        @Nullable
        java.lang.String description2Value = null;
        @Nullable
        java.lang.String priceValue = null;
        ModifierItemViewModel viewModel = this.mViewModel;
        boolean description2ViewModelDescription2EmptyJavaLangString = false;
        boolean singleSelectVar = false;
        // 0x1fd is every bit but the listener's 0x2, since changing the listener alone affects no
        // view.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // 0x111 is full rebind, new view model, or selection-mode change; with no view model
            // singleSelectVar stays false, so the checkbox is shown and the radio button hidden.
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    singleSelectVar = viewModel.isSingleSelection();
                }
                boolean singleSelectVarMethodcalllocalSingleSelectVar = !singleSelectVar;
                singleSelectVisible = singleSelectVar;
                multiSelectVisible = singleSelectVarMethodcalllocalSingleSelectVar;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    description2Value = viewModel.getDescription2();
                }
                // The description label is shown only when the text is non-empty; a null or empty
                // value hides it.
                description2ViewModelDescription2EmptyJavaLangString = !TextUtils.isEmpty(description2Value);
                descriptionTextVisible = description2ViewModelDescription2EmptyJavaLangString;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    checkedValue = viewModel.isChecked();
                }
            }
            // Example: isEnabled false gives alpha 0.5 and a disabled container; with no view
            // model enabledValue stays false, so the row is also drawn at 0.5.
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    enabledValue = viewModel.isEnabled();
                }
                dirtyFlags |= enabledValue ? 0x400L : 0x200L;
                // disabled rows are drawn half transparent
                containerAlpha = enabledValue ? 1.0F : 0.5F;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    priceValue = viewModel.getPrice();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    primaryTextValue = viewModel.getName2();
                }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // View.setAlpha exists only from API level 11, so below that the fade is skipped while
            // the enabled state is still set.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.row.setAlpha(containerAlpha);
            }
            // The fade goes on the inner row, but enabled goes on the outer container, which also
            // holds the click listener.
            this.container.setEnabled(enabledValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.container.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.label, description2Value);
            ViewExtensions.setVisible(this.label, descriptionTextVisible);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Both buttons get the same checked value; which one the user sees is decided by the
            // visibility step below.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedValue);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, checkedValue);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // The two flags are opposites, so exactly one of the two buttons is visible at a time.
            ViewExtensions.setVisible(this.checkBox, multiSelectVisible);
            ViewExtensions.setVisible(this.radioButton, singleSelectVisible);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The name feeds primaryText, and the price below feeds secondaryText, the base-class
            // view taken from slot 6.
            TextViewBindingAdapter.setText(this.primaryText, primaryTextValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, priceValue);
        }
    }

}
