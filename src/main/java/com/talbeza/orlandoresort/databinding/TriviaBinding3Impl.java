/*
 * Binds a trivia progress header to a TriviaProgressViewModel, which is held in mHandler and
 * observed on slot 0. It shows the question number, total and elapsed text, loads the icon,
 * toggles a container by completion, and styles the progress bar and three texts with the model's
 * colors. Each observed property id maps to one dirty bit, and executeBindings rewrites only the
 * views whose mask contains a set bit. Replacing the model or a full invalidation rewrites all of
 * them. Dirty bits are set and cleared under the binding's lock.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaProgressViewModel;

public class TriviaBinding3Impl extends TriviaBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The content frame has an id but no expression. Mapping it to index 8 lets bindings[8] be
        // handed to the superclass as a FrameLayout.
        sViewsWithIds.put(org.cocos2dx.lib.R.id.content, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    public TriviaBinding3Impl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TriviaBinding3Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the handler; the five views passed here become the superclass
        // fields, and indices 0 and 4 to 6 are kept locally.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.mTitle.setTag(null);
        this.mContainer.setTag(null);
        this.mIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask below, so it forces a rewrite of every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setTriviaHandler((com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTriviaHandler(TriviaProgressViewModel TriviaHandler) {
        // Slot 0 registration moves the listener from the old handler to this one. Bit 0x1 is in
        // every mask, so a new handler re-reads all values.
        updateRegistration(0, TriviaHandler);
        this.mHandler = TriviaHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldGeneral0((TriviaProgressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldGeneral0(TriviaProgressViewModel object, int fieldId) {
        switch (fieldId) {
            // Field 102 sets 0x2, 514 sets 0x4, 276 sets 0x8, 1296 sets 0x10 and 1269 sets 0x20.
            // Any other id returns false. The colors and progress visibility sit under mask 0x41,
            // so they change only when the handler is replaced or fully invalidated.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 102: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 514: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 276: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 1296: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 1269: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = null;
        int textColor = 0;
        int visibility = 0;
        java.lang.String totalQuestions = null;
        java.lang.String elapsedText = null;
        int indeterminateColor = 0;
        int backgroundColor = 0;
        java.lang.String questionNumber = null;
        boolean isComplete = false;
        com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaProgressViewModel triviaHandler = mHandler;

                // 0x7f covers every bit, so the reads run on any nonzero mask and the inner tests
                // pick the getters. Example: an elapsed-text notification gives 0x20. Only the
                // 0x61 test matches, so only getElapsedText is called and only mboundView6's text
                // is set.
                if (
                            (dirtyFlags & 0x7fL) != 0) {

                if (
                                        (dirtyFlags & 0x43L) != 0) {
                if(triviaHandler != null)   { 
                        description = triviaHandler.getDescriptionText();
                }               
                }

                if (
                                        (dirtyFlags & 0x41L) != 0) {
                // With a null handler these ints stay 0. Visibility 0 equals View.VISIBLE, so the
                // progress bar shows, and colors 0 are fully transparent.
                if(triviaHandler != null)   { 
                        textColor = triviaHandler.getTextColor();
                        backgroundColor = triviaHandler.getBackgroundColor();
                        indeterminateColor = triviaHandler.getIndeterminateTintColor();
                        visibility = triviaHandler.getProgressVisibility();
                }               
                }

                if (
                                        (dirtyFlags & 0x45L) != 0) {
                if(triviaHandler != null)   { 
                        isComplete = triviaHandler.isComplete();
                }               
                }

                if (
                                        (dirtyFlags & 0x61L) != 0) {
                if(triviaHandler != null)   { 
                        elapsedText = triviaHandler.getElapsedText();
                }               
                }

                if (
                                        (dirtyFlags & 0x51L) != 0) {
                if(triviaHandler != null)   { 
                        totalQuestions = triviaHandler.getTotalQuestions();
                }               
                }

                if (
                                        (dirtyFlags & 0x49L) != 0) {
                if(triviaHandler != null)   { 
                        questionNumber = triviaHandler.getQuestionNumber();
                }               
                }
            }

        if ((dirtyFlags & 0x49L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, questionNumber);
        }
        if ((dirtyFlags & 0x45L) != 0) {
        // isComplete stays false when the handler is null, so setVisible receives false for the
        // container.
        com.solranex.globaldesign.util.ViewExtensions.setVisible(this.mContainer, isComplete);
        }
        if ((dirtyFlags & 0x43L) != 0) {
        com.talbeza.orlandoresort.view.binding.Bindings.loadImage(this.mIcon, description);
        }
        if ((dirtyFlags & 0x41L) != 0) {
        // Only these three text views are recolored; mTitle keeps the color from its layout.
        this.mboundView4.setTextColor(textColor);
        this.mboundView5.setTextColor(textColor);
        this.mboundView6.setTextColor(textColor);
        this.mProgress.setVisibility(visibility);
        // Tint lists are applied only on build SDK 21 or later, where setBackgroundTintList and
        // setIndeterminateTintList exist. Older builds keep the default tints but still get the
        // visibility set above.
        if(getBuildSdkInt() >= 21) {
        this.mProgress.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundColor));
        this.mProgress.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(indeterminateColor));
        }
        }
        if ((dirtyFlags & 0x51L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, totalQuestions);
        }
        if ((dirtyFlags & 0x61L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, elapsedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): triviaHandler
        flag 1 (0x2L): triviaHandler.description
        flag 2 (0x4L): triviaHandler.complete
        flag 3 (0x8L): triviaHandler.questionNumber
        flag 4 (0x10L): triviaHandler.totalQuestions
        flag 5 (0x20L): triviaHandler.elapsedText
        flag 6 (0x40L): null
    flag mapping end*/
}
