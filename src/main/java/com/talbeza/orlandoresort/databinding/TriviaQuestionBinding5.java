/*
 * Binds a SingleColumnAnswerViewModel to a trivia answer row: a NotchableLinearLayout inside a
 * FrameLayout, with a logo image, an answer text and an icon. Taps on the notch layout go through
 * a ClickListener to handleClick, which passes the model's answer to the
 * GamificationActionHandler. The dirty bits are 0x1 for the model, 0x2 for the handler, 0x4 for
 * the label size, 0x8 for the image, 0x10 for the answer text and 0x20 for a full rebind.
 * executeBindings snapshots and clears them, then refreshes only the views those bits cover. The
 * handler and the model are read again at click time, not cached in the views.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.SingleColumnAnswerViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public class TriviaQuestionBinding5 extends GamificationTriviaBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with the full-rebind
     * bit 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ImageView logoImageView;
    @NonNull
    private final TextView answerTextView;
    @NonNull
    private final ImageView iconImageView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public TriviaQuestionBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers five views: 0 is the root frame, 1 the notch layout, 2 the logo, 3
        // the answer text and 4 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private TriviaQuestionBinding5(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The notch layout at index 1 goes to the superclass, which holds it as notchLayout; this
        // class keeps the other four views.
        super(bindingComponent, root, 1
            , (NotchableLinearLayout) bindings[1]
            );

        this.notchLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.logoImageView = (ImageView) bindings[2];
        this.logoImageView.setTag(null);
        this.answerTextView = (TextView) bindings[3];
        this.answerTextView.setTag(null);
        this.iconImageView = (ImageView) bindings[4];
        this.iconImageView.setTag(null);

        setRootTag(root);

        // The listener calls back handleClick with source id 1. It is created once here, and
        // executeBindings attaches it only when the full-rebind bit is set.
        this.clickListener = new ClickListener(this, 1);
        // allocate the mDirtyFlags after executing the binding requests
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings except the handler's includes 0x20, so this bit alone
            // refreshes every view and attaches the click listener.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onModelFieldChange((SingleColumnAnswerViewModel) object, fieldId);
        }

        return false;
    }
    private boolean onModelFieldChange(SingleColumnAnswerViewModel model, int fieldId) {
        // Field id 0 reports a change to every property, so it sets the model bit, which refreshes
        // all model-driven views.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 702) {
            // label size
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // image url
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 72) {
            // answer text
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int __sourceId, View view) {
        // localize variables for thread safety
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationActionHandler mListener = this.mListener;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.SingleColumnAnswerViewModel mViewModel = this.mViewModel;



        // The handler and the model are both read when the tap happens, so a tap before either is
        // set does nothing, and a new handler takes effect without any view rebinding.
        actionHandlerJavaLangObjectNull = (mListener) != (null);
        modelJavaLangObjectNull = (mViewModel) != (null);
        if((actionHandlerJavaLangObjectNull) && (modelJavaLangObjectNull)) {


            // read actionHandler.onAnswerSelected(model.getAnswer())
            mListener.onAnswerSelected(mViewModel.getAnswer());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // actionHandler
        if (147 == variableId) {
            // Id 147 selects the handler and 283 the model; any other id is reported as not set.
            setActionHandler((GamificationActionHandler) variable);
        }
        // model
        else if (283 == variableId) {
            setModel((SingleColumnAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActionHandler(@Nullable GamificationActionHandler ActionHandler) {
        this.mListener = ActionHandler;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, because 0x3d leaves it out. The handler is
            // used only inside handleClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setModel(@Nullable SingleColumnAnswerViewModel Model) {
        // Makes the new model observed field 0, so that its label-size, image and text
        // notifications set their bits through onFieldChange.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change made while this runs
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int notchLayoutBorderColor = 0;
        int notchLayoutRippleColor = 0;
        int notchLayoutBackgroundColor = 0;
        int answerTextViewTextColor = 0;
        int logoImageViewVisibility = 0;
        int iconImageViewSrcId = 0;
        java.lang.String modelImageUrl = null;
        java.lang.String modelAnswerText = null;
        int modelLabelSize = 0;
        com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.SingleColumnAnswerViewModel mViewModel = this.mViewModel;

        // 0x3d = 0x20 | 0x10 | 0x8 | 0x4 | 0x1, which is every bit except the handler's 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {


            // These six values have no change bits of their own. They are read together only on a
            // model swap, an all-properties change or a full rebind (0x21), and all stay 0 when
            // the model is null.
            if ((dirtyFlags & 0x21L) != 0) {
                if (mViewModel != null) {
                    // read model.borderColor
                    notchLayoutBorderColor = mViewModel.getBorderColor();
                    // read model.rippleColor
                    notchLayoutRippleColor = mViewModel.getRippleColor();
                    // read model.textColor
                    answerTextViewTextColor = mViewModel.getTextColor();
                    // read model.labelVisibility
                    logoImageViewVisibility = mViewModel.getLabelVisibility();
                    // read model.iconResource
                    iconImageViewSrcId = mViewModel.getIconResource();
                    // read model.backgroundColor
                    notchLayoutBackgroundColor = mViewModel.getBackgroundColor();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (mViewModel != null) {
                    // read model.imageUrl
                    modelImageUrl = mViewModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (mViewModel != null) {
                    // read model.labelSize
                    modelLabelSize = mViewModel.getLabelSize();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (mViewModel != null) {
                    // read model.answerText
                    modelAnswerText = mViewModel.getImageUrl();
                }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Converters.convertColorToDrawable wraps the color int in a drawable so that it can
            // be set as the background.
            ViewBindingAdapter.setBackground(this.notchLayout, Converters.convertColorToDrawable(notchLayoutBackgroundColor));
            this.notchLayout.setBorderColor(notchLayoutBorderColor);
            Bindings.updateRippleColor(this.notchLayout, notchLayoutRippleColor);
            this.logoImageView.setVisibility(logoImageViewVisibility);
            this.answerTextView.setTextColor(answerTextViewTextColor);
            Bindings.setSrc(this.iconImageView, iconImageViewSrcId);
        }
        // Only the full-rebind bit reaches here, so the listener is attached on the constructor's
        // first pass and is not reattached on model or property changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.notchLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The label size is applied in pixels as the logo's maximum height, or 0 when there is
            // no model.
            this.logoImageView.setMaxHeight(modelLabelSize);
        }
        // The placeholder drawable is resolved from the logo view's own context on each pass that
        // reaches this point.
        if ((dirtyFlags & 0x29L) != 0) {

            // show a loading animation until the image is loaded
            Bindings.loadImage(this.logoImageView, modelImageUrl, AppCompatResources.getDrawable(this.logoImageView.getContext(), R.drawable.gameloading_animation));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs on bit 0x10, a model swap or a full rebind; with a null model the text is set
            // to null.
            TextViewBindingAdapter.setText(this.answerTextView, modelAnswerText);
        }
    }
}
