/*
 * Binds a two-answer trivia question to a TwoColumnAnswerViewModel, which supplies colours, icons,
 * visibilities, image size, images and texts for a left and a right NotchableLinearLayout. A
 * GamificationActionHandler receives the chosen answer when either side is tapped. setQuestion and
 * the model's observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes a copy of the bits, clears them, reads only the getters whose masks match and writes only
 * the matching views. Clicks go through two ClickListener objects that call handleClick with
 * source id 1 for the left side and 2 for the right; the handler and the model are read at click
 * time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationActionHandler;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.TwoColumnAnswerViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaAnswer;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public class TriviaQuestionBinding extends TriviaNotchedLayoutBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout linearLayout;
    private final ImageView leftImageView;
    private final TextView leftTextView;
    private final ImageView leftIconImageView;
    private final ImageView rightImageView;
    private final TextView rightTextView;
    private final ImageView rightIconImageView;

    // listeners
    private final View.OnClickListener callback2;
    /**
     * callback1 serves the left notched layout and callback2 the right one, matching the source
     * ids handled in handleClick.
     */
    private final View.OnClickListener callback1;

    // dirty flag
    private long mDirtyFlags = -1L;

    public TriviaQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, left notched layout 1, left image 2, left text 3, left icon 4, right
        // notched layout 5, right image 6, right text 7, right icon 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TriviaQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the question model at id 0; the two notched layouts go to
        // the superclass, which exposes them as leftNotchedLayout and rightNotchedLayout.
        super(bindingComponent, root, 1
                , (NotchableLinearLayout) bindings[1]
                , (NotchableLinearLayout) bindings[5]
        );
        this.leftNotchedLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.leftImageView = (ImageView) bindings[2];
        this.leftImageView.setTag(null);
        this.leftTextView = (TextView) bindings[3];
        this.leftTextView.setTag(null);
        this.leftIconImageView = (ImageView) bindings[4];
        this.leftIconImageView.setTag(null);
        this.rightImageView = (ImageView) bindings[6];
        this.rightImageView.setTag(null);
        this.rightTextView = (TextView) bindings[7];
        this.rightTextView.setTag(null);
        this.rightIconImageView = (ImageView) bindings[8];
        this.rightIconImageView.setTag(null);
        this.rightNotchedLayout.setTag(null);

        setRootTag(root);
        // listeners
        callback2 = new ClickListener(this, 2);
        // The listeners are created before invalidateAll requests the first pass, and that pass
        // attaches them to the notched layouts.
        callback1 = new ClickListener(this, 1);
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
            // 128 is 0x80, a bit included in every mask in executeBindings, so a full refresh
            // writes every view and attaches the click listeners.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the question model, is observed; other ids return false.
                return onFieldChange((TwoColumnAnswerViewModel) object, fieldId);
        }
        return false;
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View view) {
        // Source ids are the numbers passed to ClickListener in the constructor: 1 for the left
        // side, 2 for the right.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                GamificationActionHandler mGamificationCallbacks = this.mGamificationCallbacks;
                TwoColumnAnswerViewModel mTriviaQuestionsViewModel = this.mTriviaQuestionsViewModel;

                boolean gamificationCallbacksNotNull = (mGamificationCallbacks) != (null);
                boolean triviaQuestionsViewModelNotNull = (mTriviaQuestionsViewModel) != (null);
                // A tap does nothing until both the handler and the question are set; the left
                // side reports the model's left answer.
                if (gamificationCallbacksNotNull && triviaQuestionsViewModelNotNull) {
                    TriviaAnswer leftAnswer = mTriviaQuestionsViewModel.getLeftAnswer();
                    mGamificationCallbacks.onAnswerSelected(leftAnswer);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                GamificationActionHandler mGamificationCallbacks = this.mGamificationCallbacks;
                TwoColumnAnswerViewModel mTriviaQuestionsViewModel = this.mTriviaQuestionsViewModel;

                boolean gamificationCallbacksNotNull = (mGamificationCallbacks) != (null);
                boolean triviaQuestionsViewModelNotNull = (mTriviaQuestionsViewModel) != (null);
                // Same guard as the left branch; the right side reports the model's right answer.
                if (gamificationCallbacksNotNull && triviaQuestionsViewModelNotNull) {
                    TriviaAnswer rightAnswer = mTriviaQuestionsViewModel.getRightAnswer();
                    mGamificationCallbacks.onAnswerSelected(rightAnswer);
                }
                break;
            }
        }
    }

    // Instance Methods
    private boolean onFieldChange(TwoColumnAnswerViewModel object, int fieldId) {
        // Field id 0 means every property changed; bit 1 is in every getter mask, so all views
        // except the click listeners are rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 702) {
            // image max height
            synchronized (this) {
                // Each property id has its own bit; for example, id 702 sets bit 4, and only the
                // 0x85 mask contains it, so only the two image max heights are reapplied.
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 632) {
            // left image url
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 633) {
            // left label
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 956) {
            // right image url
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 957) {
            // right label
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 147 is the listener variable and 283 the question; any other id returns false.
        if (147 == variableId) {
            setListener((GamificationActionHandler) variable);
        } else if (283 == variableId) {
            setQuestion((TwoColumnAnswerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable GamificationActionHandler gamificationCallbacks) {
        // Sets bit 2, which no mask in executeBindings tests, so a new handler triggers no view
        // writes; handleClick reads the field when a click arrives.
        this.mGamificationCallbacks = gamificationCallbacks;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setQuestion(@Nullable TwoColumnAnswerViewModel triviaQuestionsViewModel) {
        // Registering before storing moves observation from the previous question model to the new
        // one.
        updateRegistration(0, triviaQuestionsViewModel);
        this.mTriviaQuestionsViewModel = triviaQuestionsViewModel;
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
        TwoColumnAnswerViewModel mTriviaQuestionsViewModel = this.mTriviaQuestionsViewModel;

        int leftImageVisibility = 0;
        int rightImageVisibility = 0;
        int textColor = 0;
        int leftIcon = 0;
        int rightBorderColor = 0;
        int rippleColor = 0;
        int rightIcon = 0;
        int backgroundColor = 0;
        int leftBorderColor = 0;
        int itemSize = 0;
        String rightLabel = null;
        String leftLabel = null;
        String rightImageUrl = null;
        String leftImageUrl = null;

        // 0xfd is every bit except 2, so a listener-only change skips all getter calls.
        if ((dirtyFlags & 0xfdL) != 0) {
            // Colours, icons, visibilities and border states share the 0x81 mask, so they are
            // reread only for a new model, a model-wide change or a full refresh, since no
            // property callback sets a separate bit for them.
            if ((dirtyFlags & 0x81L) != 0 && mTriviaQuestionsViewModel != null) {
                leftImageVisibility = mTriviaQuestionsViewModel.getLeftLabelVisibility();
                rightImageVisibility = mTriviaQuestionsViewModel.getRightLabelVisibility();
                textColor = mTriviaQuestionsViewModel.getTextColor();
                leftIcon = mTriviaQuestionsViewModel.getLeftIcon();
                rightBorderColor = mTriviaQuestionsViewModel.getRightState();
                rippleColor = mTriviaQuestionsViewModel.getRippleColor();
                rightIcon = mTriviaQuestionsViewModel.getRightIcon();
                backgroundColor = mTriviaQuestionsViewModel.getBackgroundColor();
                leftBorderColor = mTriviaQuestionsViewModel.getLeftState();
            }
            // Each remaining branch pairs bits 1 and 0x80 with one property bit; for example,
            // field 956 sets 0x20, which only 0xa1 contains, so only the right image view is
            // reloaded.
            if ((dirtyFlags & 0xc1L) != 0 && mTriviaQuestionsViewModel != null) {
                rightLabel = mTriviaQuestionsViewModel.getRightImageUrl();
            }
            if ((dirtyFlags & 0x91L) != 0 && mTriviaQuestionsViewModel != null) {
                leftLabel = mTriviaQuestionsViewModel.getLeftImageUrl();
            }
            if ((dirtyFlags & 0xa1L) != 0 && mTriviaQuestionsViewModel != null) {
                rightImageUrl = mTriviaQuestionsViewModel.getRightLabel();
            }
            if ((dirtyFlags & 0x89L) != 0 && mTriviaQuestionsViewModel != null) {
                leftImageUrl = mTriviaQuestionsViewModel.getLeftLabel();
            }
            // With a null model itemSize stays 0, and that 0 is applied as the max height of both
            // images.
            if ((dirtyFlags & 0x85L) != 0 && mTriviaQuestionsViewModel != null) {
                itemSize = mTriviaQuestionsViewModel.getItemSize();
            }
        }

        if ((dirtyFlags & 0x81L) != 0) {
            // Both sides get the same background and ripple colour; only the border colour and
            // icon differ per side. Converters turns the colour int into a drawable.
            ViewBindingAdapter.setBackground(this.leftNotchedLayout, Converters.convertColorToDrawable(backgroundColor));
            this.leftNotchedLayout.setBorderColor(leftBorderColor);
            Bindings.updateRippleColor(this.leftNotchedLayout, rippleColor);
            this.leftImageView.setVisibility(leftImageVisibility);
            this.leftTextView.setTextColor(textColor);
            Bindings.setSrc(this.leftIconImageView, leftIcon);
            this.rightImageView.setVisibility(rightImageVisibility);
            this.rightTextView.setTextColor(textColor);
            Bindings.setSrc(this.rightIconImageView, rightIcon);
            ViewBindingAdapter.setBackground(this.rightNotchedLayout, Converters.convertColorToDrawable(backgroundColor));
            this.rightNotchedLayout.setBorderColor(rightBorderColor);
            Bindings.updateRippleColor(this.rightNotchedLayout, rippleColor);
        }
        // Click listeners are attached only on a full refresh; later passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {
            this.leftNotchedLayout.setOnClickListener(callback1);
            this.rightNotchedLayout.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.leftImageView.setMaxHeight(itemSize);
            this.rightImageView.setMaxHeight(itemSize);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ImageView view = this.leftImageView;
            // The gameloading_animation drawable is resolved from the image view's own context and
            // passed as the third argument of each image load.
            Bindings.loadImage(view, leftImageUrl,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.gameloading_animation));
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // With a null model the text is set to null, clearing any earlier value.
            TextViewBindingAdapter.setText(this.leftTextView, leftLabel);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            ImageView view = this.rightImageView;
            Bindings.loadImage(view, rightImageUrl,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.gameloading_animation));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.rightTextView, rightLabel);
        }
    }
}
