/*
 * Binds a gamification error panel to a GamificationErrorViewModel, taking its colors, texts and
 * negative button visibility from the model. Two click listeners call back into the model. Each
 * text has its own dirty bit set by onChangeErrorModel. The colors and visibility are re-read only
 * when the model is replaced, changes as a whole, or everything is invalidated. Clicks go through
 * ClickListener objects carrying ids 1 and 2 into handleClick, which reads the current model at
 * click time, so the listeners are attached only on full invalidation.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.error.GamificationErrorViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.layout.ForegroundLinearLayout;

public class GamificationErrorBinding2 extends GamificationErrorBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // text_layout has no binding expression; slot 7 holds it so it can be passed to the
        // superclass as a LinearLayout.
        sViewsWithIds.put(R.id.text_layout, 7);
    }

    // views
    @NonNull
    private final TextView messageView;
    @NonNull
    private final TextView positiveButtonView;
    @NonNull
    private final ForegroundLinearLayout negativeButtonLayout;
    @NonNull
    private final TextView negativeButtonView;
    // listeners
    @NonNull
    private final View.OnClickListener positiveClickListener;
    @NonNull
    private final View.OnClickListener negativeClickListener;
    // state
    private long dirtyFlags;

    public GamificationErrorBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots; the constructor casts 0, 3, 7 and 1 for the superclass and keeps 2, 4, 5
        // and 6 itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GamificationErrorBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 1 is the count of observable local fields: the error model at id 0.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[0], (ForegroundLinearLayout) bindings[3], (LinearLayout) bindings[7], (TextView) bindings[1]);
        dirtyFlags = -1L;

        rootLayout.setTag(null);
        messageView = (TextView) bindings[2];
        messageView.setTag(null);
        positiveButtonView = (TextView) bindings[4];
        positiveButtonView.setTag(null);
        negativeButtonLayout = (ForegroundLinearLayout) bindings[5];
        negativeButtonLayout.setTag(null);
        negativeButtonView = (TextView) bindings[6];
        negativeButtonView.setTag(null);
        contentLayout.setTag(null);
        messageText.setTag(null);

        setRootTag(root);

        //Click listeners
        positiveClickListener = new ClickListener(this, 1);
        // Ids 1 and 2 are passed back to handleClick to choose between the positive and negative
        // callbacks.
        negativeClickListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is in every mask used by executeBindings and is the only bit that attaches the
            // click listeners.
            dirtyFlags = 32;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorModel((GamificationErrorViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void handleClick(int v, View view) {
        switch (v) {
            case 1: {
                // localize gamificationErrorViewModel variable
                GamificationErrorViewModel gamificationErrorViewModel = this.mErrorViewModel;
                // is listener not null?
                boolean gamificationErrorViewModelNotNull = gamificationErrorViewModel != null;
                if (gamificationErrorViewModelNotNull) {
                    // invoke callback
                    gamificationErrorViewModel.onPositiveButtonClick();
                }
                break;
            }
            case 2: {
                // localize gamificationErrorViewModel variable
                GamificationErrorViewModel gamificationErrorViewModel = this.mErrorViewModel;
                // is listener not null?
                boolean gamificationErrorViewModelNotNull = gamificationErrorViewModel != null;
                if (gamificationErrorViewModelNotNull) {
                    // invoke callback
                    gamificationErrorViewModel.onNegativeButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setErrorViewModel((GamificationErrorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorViewModel(@Nullable GamificationErrorViewModel errorViewModel) {
        // Registering as local field 0 routes property changes to onChangeErrorModel; bit 1 makes
        // every read in executeBindings run, since each mask includes 1.
        updateRegistration(0, errorViewModel);
        this.mErrorViewModel = errorViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock; changes arriving during the
            // pass set new bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // local variables
        int textColor = 0;
        int backgroundColor = 0;
        int buttonColor = 0;
        int negativeButtonVisibility = 0;
        String title = null;
        String message = null;
        String negativeButtonText = null;
        String positiveButtonText = null;
        GamificationErrorViewModel mErrorViewModel = this.mErrorViewModel;
        // 63 is 32 + 16 + 8 + 4 + 2 + 1, so any pending bit enters this block. Each inner mask is
        // 32 + 1 + one property bit; for example 49 adds 16, which is set when field id 730
        // changes, so only the negative text is re-read.
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 49L) != 0) {
                // read error viewmodel negative button text
                if (mErrorViewModel != null) {
                    negativeButtonText = mErrorViewModel.getNegativeButtonText();
                }
            }
            if ((dirtyFlags & 35L) != 0) {
                // read error viewmodel title
                if (mErrorViewModel != null) {
                    title = mErrorViewModel.getTitle();
                }
            }
            // 33 holds only the invalidation and model bits, so colors and negative visibility are
            // not refreshed by a single-property notification.
            if ((dirtyFlags & 33L) != 0) {
                // read error viewmodel colors and negative button visibility
                if (mErrorViewModel != null) {
                    textColor = mErrorViewModel.getTextColor();
                    backgroundColor = mErrorViewModel.getBackgroundColor();
                    buttonColor = mErrorViewModel.getButtonColor();
                    negativeButtonVisibility = mErrorViewModel.getNegativeButtonVisibility();
                }
            }
            if ((dirtyFlags & 37L) != 0) {
                // read error viewmodel message
                if (mErrorViewModel != null) {
                    message = mErrorViewModel.getMessage();
                }
            }
            if ((dirtyFlags & 41L) != 0) {
                // read error viewmodel positive button text
                if (mErrorViewModel != null) {
                    positiveButtonText = mErrorViewModel.getPositiveButtonText();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 33L) != 0) {
            // backgroundColor fills the root. buttonColor drives both button texts and the ripple
            // on the two tappable layouts. textColor covers the message and title views.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.messageView.setTextColor(textColor);
            this.positiveButtonView.setTextColor(buttonColor);
            Bindings.updateRippleColor(this.negativeButtonLayout, buttonColor);
            this.negativeButtonView.setTextColor(buttonColor);
            this.negativeButtonView.setVisibility(negativeButtonVisibility);
            Bindings.updateRippleColor(this.contentLayout, buttonColor);
            this.messageText.setTextColor(textColor);
        }
        if ((dirtyFlags & 37L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        if ((dirtyFlags & 41L) != 0) {
            TextViewBindingAdapter.setText(this.positiveButtonView, positiveButtonText);
        }
        // The listeners are fixed objects that look up the model at click time, so they only need
        // attaching on full invalidation.
        if ((dirtyFlags & 32L) != 0) {
            this.negativeButtonLayout.setOnClickListener(this.negativeClickListener);
            this.contentLayout.setOnClickListener(this.positiveClickListener);
        }
        if ((dirtyFlags & 49L) != 0) {
            TextViewBindingAdapter.setText(this.negativeButtonView, negativeButtonText);
        }
        if ((dirtyFlags & 35L) != 0) {
            // The title is shown in messageText and the message in messageView.
            TextViewBindingAdapter.setText(this.messageText, title);
        }
    }

    private boolean onChangeErrorModel(GamificationErrorViewModel object, int fieldId) {
        // Field id 0 means the whole model changed; each other handled id sets one text bit, and
        // unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 1274) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 712) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 844) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 730) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

}
