/*
 * Binds a trivia answer card to an alias view model: theme colors, the question text and a two-way
 * answer field. The model's property notifications set bits in mDirtyFlags, and executeBindings
 * re-reads only the matching getters. Text typed into the answer field flows back to the model
 * through editTextListener. Clicks on the root go to the answer listener and clicks on the notch
 * layout go to the model's submitName.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.TriviaAnswerListener;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.AliasViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

/**
 * Implements the click handler for two ClickListener ids: 1 for the root layout and 2 for the
 * notch layout.
 */
public class TriviaQuestionBinding3 extends TriviaQuestionBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, only the empty_space view is mapped by id (slot 9); the rest
        // are found by binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.empty_space, 9);
    }
    /**
     * Two-way path for the answer field: each text change is copied into the model's name. The
     * model is read at change time, so swapping the model later redirects the updates.
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text as a String straight from the view at the moment of the change.
            String string = TextViewBindingAdapter.getTextString(answerInput);
            AliasViewModel triviaViewModelJava = mTriviaViewModel;
            // if property exists
            if (triviaViewModelJava != null) {
                // If the model then reports field 53, executeBindings sets the same text back.
                // TextViewBindingAdapter.setText skips text that is unchanged, so this does not
                // loop or reset the cursor.
                triviaViewModelJava.setName(string);
            }
        }
    };
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Slot 7 is held only by this subclass. It is tinted and its click goes to submitName.
     */
    private final NotchableLinearLayout notchLayout;
    // variables
    private final View.OnClickListener mCallback1;
    /**
     * Id 2 routes to the submitName branch of handleClick; mCallback1, id 1, routes to the answer
     * listener.
     */
    private final View.OnClickListener mCallback2;
    // values
    private long mDirtyFlags;

    /**
     * Public entry point: maps the inflated tree into a 10-slot array for the private constructor.
     */
    public TriviaQuestionBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TriviaQuestionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the trivia view model.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (View) bindings[2]
                , (NotchableLinearLayout) bindings[4]
                , (TextView) bindings[9]
                , (AppCompatEditText) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;

        // cast views
        this.questionText.setTag(null);
        this.divider.setTag(null);
        this.answerContainer.setTag(null);
        this.answerInput.setTag(null);
        this.errorText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notchLayout = (NotchableLinearLayout) bindings[7];
        this.notchLayout.setTag(null);
        this.counterText.setTag(null);
        this.footerText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // The first pass applies the colors and attaches the text watcher and both click
        // listeners.
        invalidateAll();
    }

    /**
     * Reports pending work only when dirty bits remain; this layout has no included bindings.
     */
    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is the full-refresh bit. It is part of every mask and alone gates the
            // listener setup.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((AliasViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Field 0 (whole object) sets 0x1, field 53 sets 0x4 and field 54 sets 0x8. Color getters have
     * no field bit of their own, so they refresh only on a whole-object change or a full refresh.
     */
    private boolean onChangeViewModel(AliasViewModel AliasViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 53) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // subtitle
        else if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAnswerListener(TriviaAnswerListener answerListener) {
        // Bit 0x2 is in no executeBindings mask. The listener is read in handleClick when a click
        // arrives, so no rebind is needed.
        this.mAnswerListener = answerListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that variable 147 changed; setVariable maps the same id here.
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setTriviaViewModel(AliasViewModel AliasViewModel) {
        // Moves observable slot 0 to the new model, so its notifications reach onChangeViewModel
        // and the old model's do not.
        this.updateRegistration(0, AliasViewModel);
        this.mTriviaViewModel = AliasViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Clears the dirty bits under the lock, then applies colors, subtitle and name according to
     * the remaining bits. With a null model, every color stays 0 and every string stays null. For
     * example, a name notification sets 0x4: 0x4 & 0x15 is non-zero, so only answerInput is
     * refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rippleColor = 0;
        int textColor = 0;
        int borderColor = 0;
        int inputTextColor = 0;
        int dividerColor = 0;
        int inputBackgroundColor = 0;
        java.lang.String nameJava = null;
        java.lang.String subtitleJava = null;
        // The local shadows the field, so the whole pass uses one model instance.
        AliasViewModel mTriviaViewModel = this.mTriviaViewModel;

        // Nullable value guard checks or properties found in expression.
        if ((dirtyFlags & 0x1dL) != 0) {


            // All six colors are fetched together, because they share the 0x11 mask.
            if ((dirtyFlags & 0x11L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (mTriviaViewModel != null) {
                    rippleColor = mTriviaViewModel.getRippleColor();
                    textColor = mTriviaViewModel.getTextColor();
                    borderColor = mTriviaViewModel.getBorderColor();
                    inputTextColor = mTriviaViewModel.getInputTextColor();
                    dividerColor = mTriviaViewModel.getDividerColor();
                    inputBackgroundColor = mTriviaViewModel.getInputBackgroundColor();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (mTriviaViewModel != null) {
                    nameJava = mTriviaViewModel.getName();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (mTriviaViewModel != null) {
                    subtitleJava = mTriviaViewModel.getSubtitle();
                }
            }
        }

        // Question, error, counter and footer text all share the single textColor value.
        if ((dirtyFlags & 0x11L) != 0) {
            this.questionText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));

            this.answerContainer.setBorderColor(borderColor);
            Bindings.updateRippleColor(this.answerContainer, rippleColor);
            ViewBindingAdapter.setBackground(this.answerContainer, Converters.convertColorToDrawable(inputBackgroundColor));

            this.answerInput.setTextColor(inputTextColor);
            this.errorText.setTextColor(textColor);

            this.notchLayout.setBorderColor(borderColor);
            // The notch layout's ripple is passed borderColor, not rippleColor.
            Bindings.updateRippleColor(this.notchLayout, borderColor);

            this.counterText.setTextColor(textColor);
            this.footerText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            Bindings.setText(this.questionText, subtitleJava);
        }
        // Name flows from the model into the field here. editTextListener carries it back the
        // other way.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.answerInput, nameJava);
        }
        // Attaches the text watcher and both click listeners once per full refresh. Only the
        // after-change callback, the inverse listener, is supplied.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.answerInput
                    , null
                    , null
                    , null
                    , editTextListener);
            // Events
            this.rootLayout.setOnClickListener(mCallback1);
            this.notchLayout.setOnClickListener(mCallback2);
        }
    }

    /**
     * Dispatches by ClickListener id, reading the current listener or model at click time. Each
     * branch does nothing when its target is null.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // callbackId
        switch(sourceId) {

            case 1:{
                // answerListener != null
                boolean answerListenerJavaJava = false;
                // answerListener
                TriviaAnswerListener mAnswerListener = this.mAnswerListener;



                answerListenerJavaJava = (mAnswerListener) != (null);
                if (answerListenerJavaJava) {



                    // Root layout click: notifies the answer listener without passing any
                    // argument.
                    mAnswerListener.onClick();
                }
                break;
            }
            case 2:{
                // triviaViewModel != null
                boolean triviaViewModelJavaJava = false;
                // triviaViewModel
                AliasViewModel mTriviaViewModel = this.mTriviaViewModel;



                triviaViewModelJavaJava = (mTriviaViewModel) != (null);
                if (triviaViewModelJavaJava) {



                    // Notch layout click: asks the model to submit the name; the text watcher has
                    // already kept that name in sync.
                    mTriviaViewModel.submitName();
                }
                break;
            }
        }
    }
    /**
     * Returns false for ids other than 147 and 283, so the framework can tell that the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setAnswerListener((TriviaAnswerListener) variable);
        }
        else if (283 == variableId) {
            setTriviaViewModel((AliasViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
