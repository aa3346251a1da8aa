/*
 * Binds a trivia QuestionListViewModel to a question screen: an answers RecyclerView, a question
 * text, a bordered NotchableLinearLayout that takes the proceed click, and a result text. The
 * model is observed as local field 0. Field id 0 sets bit 0x1 and id 13 sets 0x2, while 0x4 is the
 * full-refresh bit. executeBindings reads the text, colors and visibility together whenever 0x1 or
 * 0x4 is set, and the adapter on any of the three bits. The click listener is a ClickListener
 * built with this binding as handler and id 1, and handleClick calls onConfirmClick on the current
 * model.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.QuestionListViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class TriviaQuestionBinding4 extends TriviaQuestionsBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // proceed_layout has no binding but is found by id into slot 5 and handed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.proceed_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView questionTextView;
    @NonNull
    private final com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout optionsLayout;
    @NonNull
    private final android.widget.TextView resultTextView;
    // listeners
    private final android.view.View.OnClickListener proceedClickListener;
    // state
    private long mDirtyFlags = -1L;

    public TriviaQuestionBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots, 0 to 5: 0 is the root, 1 the answers list, 2 to 4 the bound views, and 5 the
        // id-only proceed layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TriviaQuestionBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull android.view.View root, @NonNull Object[] bindings) {
        // 1 is the local field count, since only the model is observed.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionTextView = (android.widget.TextView) bindings[2];
        this.questionTextView.setTag(null);
        this.optionsLayout = (com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout) bindings[3];
        this.optionsLayout.setTag(null);
        this.resultTextView = (android.widget.TextView) bindings[4];
        this.resultTextView.setTag(null);
        this.answersList.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so it already exists when the first pass attaches it under
        // bit 0x4.
        proceedClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone reaches every block below, including the one that attaches the click
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onQuestionModelChanged((com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.QuestionListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1, which refreshes everything derived from the model. Id 13 sets 0x2, which only
     * the 0x7 adapter mask contains, so only the answers list adapter is reset.
     */
    private boolean onQuestionModelChanged(com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.QuestionListViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 283 is accepted, and it is routed to setTriviaHandler.
        if (283 == variableId) {
            setTriviaHandler((com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.QuestionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTriviaHandler(@Nullable com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.QuestionListViewModel triviaHandler) {
        // Registers the new model as local field 0, dropping the old one, then sets 0x1 so the
        // next pass re-reads everything.
        updateRegistration(0, triviaHandler);
        this.triviaHandler = triviaHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so changes that arrive meanwhile
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int viewModelTextColor = 0;
        QuestionListViewModel viewModel = triviaHandler;
        int viewModelVisibility = 0;
        RecyclerView.Adapter viewModelAdapterProperty = null;
        int viewModelBorderColor = 0;
        java.lang.String viewModelText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model these four keep their defaults: visibility 0 (View.VISIBLE), text
            // color 0 (fully transparent), border color 0 and null text.
            if (viewModel != null) {
                // The button text is resolved with the root view's context.
                viewModelText = viewModel.getButtonText(this.getRoot().getContext());
                viewModelTextColor = viewModel.getTextColor();
                viewModelVisibility = viewModel.getButtonVisibility();
                viewModelBorderColor = viewModel.getBorderColor();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
        // read viewModel.adapter
                    viewModelAdapterProperty = viewModel != null ? viewModel.getAdapter() : null;

        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same text color goes to both the question and the result text, and the border
            // color also sets the ripple color.
            this.questionTextView.setVisibility(viewModelVisibility);
            this.questionTextView.setTextColor(viewModelTextColor);
            this.optionsLayout.setBorderColor(viewModelBorderColor);
            com.talbeza.orlandoresort.view.binding.Bindings.updateRippleColor(this.optionsLayout, viewModelBorderColor);
            TextViewBindingAdapter.setText(this.resultTextView, viewModelText);
            this.resultTextView.setTextColor(viewModelTextColor);
        }
        // Attached only on a full refresh, because the listener never changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.optionsLayout.setOnClickListener(this.proceedClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.answersList.setAdapter(viewModelAdapterProperty);
        }
    }

    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        // The model is read into a local once, so the null check and the call use the same
        // reference even if setTriviaHandler runs in between. A null model makes the click do
        // nothing, and callbackId and the view are not used.
        com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.QuestionListViewModel viewModel = triviaHandler;
        // localize variables for thread safety
        // triviaHandler != null
        boolean triviaHandlerJavaLangObjectNull = false;

        triviaHandlerJavaLangObjectNull = (viewModel) != (null);
        if (triviaHandlerJavaLangObjectNull) {

            viewModel.onConfirmClick();
        }
    }

}
