/*
 * Binds a trivia footer view model and gamification callbacks to three notched option rows, an
 * answer text and a notch layout. Setters and property notifications OR bits into mDirtyFlags and
 * request a rebind. executeBindings snapshots the bits, calls only the getters whose bits are set,
 * and applies colors, text, active state and clickability to the rows. Clicks on the second and
 * third rows reach the callbacks through handleClick, which reads the listener and view model at
 * click time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solranex.globaldesign.util.ViewExtensions;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaFooterViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public class TriviaOptionsBinding extends TriviaQuestionBinding7 implements ClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views are mapped by id; mapBindings fills all 9 slots from the layout's
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout headerLayout;

    @NonNull
    private final NotchableLinearLayout optionOneLayout;

    @NonNull
    private final TextView optionOneText;

    @NonNull
    private final NotchableLinearLayout optionTwoLayout;

    @NonNull
    private final TextView optionTwoText;

    @NonNull
    private final NotchableLinearLayout optionThreeLayout;

    @NonNull
    private final TextView optionThreeText;

    @Nullable
    private final View.OnClickListener optionThreeListener;

    @Nullable
    private final View.OnClickListener optionTwoListener;
    /**
     * Bits: 1 view model set or field id 0 reported, 2 listener, 4 isSpanned, 8 label, 16
     * isExpanded, 32 isCorrect, 64 isHidden, 128 full rebind. The initial -1 is replaced by 128
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TriviaOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TriviaOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, the view model at local field 0. The answer text
        // (slot 2) and notch layout (slot 3) are inherited fields.
        super(bindingComponent, root, 1, (TextView) bindings[2], (NotchableLinearLayout) bindings[3]);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag((Object) null);
        this.optionOneLayout = (NotchableLinearLayout) bindings[1];
        this.optionOneLayout.setTag((Object) null);
        this.optionOneText = (TextView) bindings[4];
        this.optionOneText.setTag((Object) null);
        this.optionTwoLayout = (NotchableLinearLayout) bindings[5];
        this.optionTwoLayout.setTag((Object) null);
        this.optionTwoText = (TextView) bindings[6];
        this.optionTwoText.setTag((Object) null);
        this.optionThreeLayout = (NotchableLinearLayout) bindings[7];
        this.optionThreeLayout.setTag((Object) null);
        this.optionThreeText = (TextView) bindings[8];
        this.optionThreeText.setTag((Object) null);
        this.answerText.setTag((Object) null);
        this.notchLayout.setTag((Object) null);
        setRootTag(root);
        // The ids run opposite to the field order: optionTwoListener carries id 1 and
        // optionThreeListener id 2, matching the cases in handleClick.
        this.optionThreeListener = new ClickListener(this, 2);
        this.optionTwoListener = new ClickListener(this, 1);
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
            // Assigns 128 outright; every mask in executeBindings includes bit 128, so this alone
            // refreshes every view.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onOptionFieldChange((TriviaFooterViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onOptionFieldChange(TriviaFooterViewModel viewModel, int fieldId) {
        // Each reported property id sets the one bit whose views depend on it. Id 0 sets bit 1,
        // which every mask includes, so all getters are re-read. Other ids return false and
        // schedule no rebind.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            case 625:
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                }

                return true;
            case 626:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            case 946:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }

                return true;
            case 947:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }

                return true;
            case 1298:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public final void handleClick(int viewId, View view) {
        boolean callbackNotNull;
        GamificationCallbacks listener;
        boolean viewModelNotNull;
        TriviaFooterViewModel viewModel;
        // Id 1 comes from the second row and calls onSecondaryAction. Id 2 comes from the third
        // row and passes the view model's current selection to onPrimaryAction, so both listener
        // and view model must be bound or that click is dropped.
        switch(viewId) {
            case 1:
                listener = this.listener;
                callbackNotNull = listener != null;
                if (callbackNotNull) {
                    listener.onSecondaryAction();
                }
                break;
            case 2:
                listener = this.listener;
                viewModel = this.questionViewModel;
                callbackNotNull = listener != null;
                viewModelNotNull = viewModel != null;
                if (callbackNotNull && viewModelNotNull) {
                    listener.onPrimaryAction(viewModel.getSelection());
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock leaves any change that lands during the pass in
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean hasSelection = false;
        int rippleColor = 0;
        int selectionBackgroundColor = 0;
        int textColor = 0;
        int optionThreeBackgroundColor = 0;
        int optionRippleColor = 0;
        int optionTwoBackgroundColor = 0;
        int accentColor = 0;
        int optionOneBackgroundColor = 0;
        int optionThreeBorderColor = 0;
        int optionTwoBorderColor = 0;
        String selectionText = null;
        boolean optionTwoClickable = false;
        boolean optionTwoActive = false;
        boolean optionThreeActive = false;
        TriviaFooterViewModel questionViewModel = this.questionViewModel;
        // 253 is every bit but 2, so a listener change alone calls no getters.
        if ((253L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 133L) != 0L && questionViewModel != null) {
                hasSelection = questionViewModel.isSpanned();
            }

            // No property bit feeds this group, so these values are re-read only when bit 1 or bit
            // 128 is set. Example: a change reported under id 947 sets only 16; 16 & 129 is zero,
            // so the colors stay as they were.
            if ((dirtyFlags & 129L) != 0L && questionViewModel != null) {
                rippleColor = questionViewModel.getRippleColor();
                // getAdaptiveHeight supplies the first row's background, getAdaptiveWidth the
                // first option text's background, and getSpanWidth and getSpanHeight the second
                // and third rows' backgrounds.
                selectionBackgroundColor = questionViewModel.getAdaptiveWidth();
                textColor = questionViewModel.getTextColor();
                optionThreeBackgroundColor = questionViewModel.getSpanHeight();
                optionRippleColor = questionViewModel.getRippleColor();
                optionTwoBackgroundColor = questionViewModel.getSpanWidth();
                accentColor = questionViewModel.getAccentColor();
                optionOneBackgroundColor = questionViewModel.getAdaptiveHeight();
                optionThreeBorderColor = questionViewModel.getBorderColor();
                optionTwoBorderColor = questionViewModel.getBorderColor();
            }

            if ((dirtyFlags & 137L) != 0L && questionViewModel != null) {
                selectionText = questionViewModel.getLabel();
            }

            if ((dirtyFlags & 145L) != 0L && questionViewModel != null) {
                optionTwoClickable = questionViewModel.isExpanded();
            }

            if ((dirtyFlags & 161L) != 0L && questionViewModel != null) {
                optionTwoActive = questionViewModel.isCorrect();
            }

            if ((dirtyFlags & 193L) != 0L && questionViewModel != null) {
                optionThreeActive = questionViewModel.isHidden();
            }
        }

        // The accent color is shared by the first row's border, the answer text and the notch
        // border. The text color is shared by all three option texts.
        if ((dirtyFlags & 129L) != 0L) {
            ViewBindingAdapter.setBackground(this.optionOneLayout, Converters.convertColorToDrawable(optionOneBackgroundColor));
            this.optionOneLayout.setBorderColor(accentColor);
            Bindings.updateRippleColor(this.optionOneLayout, rippleColor);
            ViewBindingAdapter.setBackground(this.optionOneText, Converters.convertColorToDrawable(selectionBackgroundColor));
            this.optionOneText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.optionTwoLayout, Converters.convertColorToDrawable(optionTwoBackgroundColor));
            this.optionTwoLayout.setBorderColor(optionTwoBorderColor);
            Bindings.updateRippleColor(this.optionTwoLayout, optionRippleColor);
            this.optionTwoText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.optionThreeLayout, Converters.convertColorToDrawable(optionThreeBackgroundColor));
            this.optionThreeLayout.setBorderColor(optionThreeBorderColor);
            Bindings.updateRippleColor(this.optionThreeLayout, optionRippleColor);
            this.optionThreeText.setTextColor(textColor);
            this.answerText.setTextColor(accentColor);
            this.notchLayout.setBorderColor(accentColor);
        }

        // hasSelection both marks the first row active and sets whether the third row is
        // clickable. The primary-action row is therefore clickable only while isSpanned returns
        // true, and never with no view model bound.
        if ((133L & dirtyFlags) != 0L) {
            ViewExtensions.setActive(this.optionOneLayout, hasSelection);
            ViewBindingAdapter.setOnClick(this.optionThreeLayout, this.optionThreeListener, hasSelection);
        }

        if ((dirtyFlags & 137L) != 0L) {
            TextViewBindingAdapter.setText(this.optionOneText, selectionText);
        }

        // The second row's active state follows isCorrect on bit 32, and its clickability follows
        // isExpanded on bit 16, so each can change without the other.
        if ((dirtyFlags & 161L) != 0L) {
            ViewExtensions.setActive(this.optionTwoLayout, optionTwoActive);
        }

        if ((145L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setOnClick(this.optionTwoLayout, this.optionTwoListener, optionTwoClickable);
        }

        // The third row's active state follows isHidden through bit 64.
        if ((193L & dirtyFlags) != 0L) {
            ViewExtensions.setActive(this.optionThreeLayout, optionThreeActive);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes ids 147 and 283 to the typed setters; any other id returns false.
        boolean variableSet = true;
        if (147 == variableId) {
            this.setListener((GamificationCallbacks)variable);
        } else {
            if (283 != variableId) {
                variableSet = false;
            } else {
                this.setViewModel((TriviaFooterViewModel)variable);
            }
        }

        return variableSet;
    }

    @Override
    public void setListener(@Nullable GamificationCallbacks callback) {
        this.listener = callback;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TriviaFooterViewModel viewModel) {
        // Moves the property-change registration for local field 0 to the new view model, so
        // notifications from the previous one no longer reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.questionViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(283);
        super.requestRebind();
    }
}
