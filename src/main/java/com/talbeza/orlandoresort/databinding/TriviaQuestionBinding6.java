/*
 * Renders a trivia question header from an observable view model: an image with its size,
 * visibility, description and url, and a subtitle text with its colour. Property changes set their
 * own dirty bits, and executeBindings takes and clears them under the lock. It then re-reads only
 * the values whose masks match, so a subtitle change updates the text without reloading the image.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.QuestionHeaderViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class TriviaQuestionBinding6 extends TriviaQuestionsBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView imageView;
    private final LinearLayout rootLayout;
    private final TextView textView;
    private long mDirtyFlags;

    public TriviaQuestionBinding6(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root LinearLayout, 1 the image and 2 the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TriviaQuestionBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.imageView = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.textView = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask executeBindings tests, so a full rebind reapplies every
            // view.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeQuestion((QuestionHeaderViewModel) object, fieldId);
    }

    // Field ids are the generated BR ids; each one marks its own dirty bit.
    private boolean onChangeQuestion(QuestionHeaderViewModel Question, int fieldId) {
        // Id 0 is the all-properties notification. It sets bit 1, which every mask shares.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 532) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 702) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 544) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 910) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    public void setQuestion(QuestionHeaderViewModel Question) {
        // Registering the view model as local field 0 moves observation from any previous one to
        // this one.
        updateRegistration(0, Question);
        this.mQuestionsModel = Question;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 283, the question, belongs to this layout. Any other id returns false.
        if (283 != variableId) {
            return false;
        }
        setQuestion((QuestionHeaderViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionHeaderViewModel questionHeaderViewModel = this.mQuestionsModel;
        String noDescription = null;
        int mViewModelImageColor = 0;
        int maxHeight;
        String contentDescription;
        int mViewModelImageVisibility;
        String imageUrl;
        String mViewModelSubtitle;
        // 63 is all six bits, and each one needs the view model.
        if ((63 & j) != 0) {
            // 37 is 32 + 4 + 1, so field 702 alone changes the image's maximum height. A null
            // model gives 0.
            maxHeight = (j & 37) != 0 && questionHeaderViewModel != null ? questionHeaderViewModel.getImageSize() : 0;
            // 33 is only 32 + 1. Text colour and image visibility have no field id of their own,
            // so they change only on a new model, an id-0 notification or a full rebind.
            if ((j & 33) != 0 && questionHeaderViewModel != null) {
                mViewModelImageColor = questionHeaderViewModel.getTextColor();
                mViewModelImageVisibility = questionHeaderViewModel.getImageVisibility();
            } else {
                mViewModelImageVisibility = 0;
            }
            // 41 is 32 + 8 + 1, so field 544 reloads the image.
            imageUrl = (j & 41) != 0 && questionHeaderViewModel != null ? questionHeaderViewModel.getImageUrl() : null;
            // 49 is 32 + 16 + 1, so field 910 resets the subtitle text.
            mViewModelSubtitle = (j & 49) != 0 && questionHeaderViewModel != null ? questionHeaderViewModel.getSubtitle() : null;
            // 35 is 32 + 2 + 1. The title from getTitle becomes the image's content description,
            // not visible text.
            contentDescription = (j & 35) != 0 && questionHeaderViewModel != null ? questionHeaderViewModel.getTitle() : noDescription;
        } else {
            contentDescription = null;
            imageUrl = null;
            mViewModelSubtitle = null;
            maxHeight = 0;
            mViewModelImageVisibility = 0;
            mViewModelImageColor = 0;
        }
        if ((35 & j) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.imageView.setContentDescription(contentDescription);
        }
        if ((37 & j) != 0) {
            this.imageView.setMaxHeight(maxHeight);
        }
        if ((33 & j) != 0) {
            // The int from getImageVisibility goes straight to setVisibility, so it must be
            // VISIBLE, INVISIBLE or GONE. A null model gives 0, which is VISIBLE.
            this.imageView.setVisibility(mViewModelImageVisibility);
            this.textView.setTextColor(mViewModelImageColor);
        }
        if ((41 & j) != 0) {
            ImageView view = this.imageView;
            // The loading-animation drawable is resolved from the image's own context on each load
            // and handed to Bindings.loadImage with the url.
            Bindings.loadImage(view, imageUrl, AppCompatResources.getDrawable(view.getContext(), R.drawable.gameloading_animation));
        }
        if ((49 & j) != 0) {
            TextViewBindingAdapter.setText(this.textView, mViewModelSubtitle);
        }
    }
}
