/*
 * Binds a CenterFadedText model to a ConstraintLayout holding one TextView: the model's text goes
 * into the label, and its four margin values are applied to the container as padding ratios. Model
 * changes arrive through observable slot 0 and set bits in mDirtyFlags. executeBindings then
 * re-reads the text, the margins, or both, depending on which bits are set.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.util.ViewExtensions;
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.CenterFadedText;

public class DynamicTextBinding extends ObservableTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits are 0x1 for a model that was replaced or wholly changed, 0x2 to 0x20 one per watched
     * field id, and 0x40 for a full invalidate.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout contentLayout;

    public DynamicTextBinding(DataBindingComponent bindingComponent, View view) {
        // Two views are mapped: index 0 is the container and index 1 the label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private DynamicTextBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 1
            , (TextView) objects[1]
        );
        this.labelText.setTag(null);
        this.contentLayout = (ConstraintLayout) objects[0];
        this.contentLayout.setTag(null);
        setRootTag(view);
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
            // 0x40 is part of both the text mask 0x61 and the margin mask 0x5f, so a full
            // invalidate refreshes everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextModel((CenterFadedText) object, fieldId);
        }
        return false;
    }
    /**
     * Field 1234 (0x20) feeds only the text. Fields 628, 1290, 952 and 127 (0x2 to 0x10) all fall
     * in the margin mask 0x5f, so a change to any one of them re-reads and re-applies all four
     * margins together.
     */
    private boolean onChangeTextModel(CenterFadedText TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 628) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1290) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 952) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1234) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setTextModel((CenterFadedText) variable);
        }
        else {
            // Any id other than 283 is refused and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextModel(CenterFadedText TextModel) {
        // Starts observing the new model on slot 0 in place of any previous one.
        updateRegistration(0, TextModel);
        this.mObservableComponent = TextModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textModelText = null;
        int textModelEndRatio = 0;
        int textModelStartRatio = 0;
        int textModelBottomRatio = 0;
        int textModelTopRatio = 0;
        com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.CenterFadedText textModel = this.mObservableComponent;

        // 0x7f covers every bit this binding uses, so the model is read whenever anything is
        // dirty.
        long textModelTextTextModelEndRatioTextModelStartRatioTextModelBottomRatioTextModelTopRatio = (dirtyFlags & 0x7fL);
        if (textModelTextTextModelEndRatioTextModelStartRatioTextModelBottomRatioTextModelTopRatio != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // A null model leaves the text null and every ratio 0, and those values are still
                // pushed to the views below.
                if (textModel != null) {
                    textModelText = textModel.getText();
                }
            }
            if ((dirtyFlags & 0x5fL) != 0) {
                if (textModel != null) {
                    textModelEndRatio = textModel.getEndMargin();
                    textModelStartRatio = textModel.getStartMargin();
                    textModelBottomRatio = textModel.getBottomMargin();
                    textModelTopRatio = textModel.getTopMargin();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, textModelText);
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            // Arguments go in start, end, top, bottom order, which differs from the order the
            // getters are called above.
            ViewExtensions.setPaddingRatios(this.contentLayout, textModelStartRatio, textModelEndRatio, textModelTopRatio, textModelBottomRatio);
        }
    }
}
