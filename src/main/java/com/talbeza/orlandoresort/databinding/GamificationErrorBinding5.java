/*
 * Binds an error item view model to a layout whose root background, title text, title color and
 * subtitle color come from the model. Taps on the text layout go to the model's onClicked. The
 * model is observed in slot 0. Its property changes set bits in mDirtyFlags through
 * onChangeViewModel, and executeBindings clears those bits under the lock and updates only the
 * views whose masks they hit. The subtitle view gets only its color from the model, not its text.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.error.ErrorItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.layout.ForegroundLinearLayout;

public class GamificationErrorBinding5 extends GamificationErrorBinding4 implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only R.id.text_layout is looked up by id, at binding slot 4, the LinearLayout handed to the
     * parent constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mClickCallback;
    /**
     * Pending-work bits: 1 model replaced or wholly changed, 2, 4, 8 and 16 single model
     * properties, 32 full rebind; guarded by synchronized(this).
     */
    private long mDirtyFlags;
    private final TextView mSubtitleText;
    private final TextView mTitleText;
    private final ForegroundLinearLayout mTextLayout;

    static {
        sViewsWithIds.put(R.id.text_layout, 4);
    }
    
    public GamificationErrorBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, GamificationErrorBinding5.sIncludes, GamificationErrorBinding5.sViewsWithIds));
    }
    
    private GamificationErrorBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, ((RelativeLayout)bindings[0]), ((LinearLayout)bindings[4]));
        mDirtyFlags = -1;
        rootLayout.setTag((Object)null);
        mTitleText = (TextView)bindings[1];
        mTitleText.setTag((Object)null);
        mTextLayout = (ForegroundLinearLayout)bindings[2];
        mTextLayout.setTag((Object)null);
        mSubtitleText = (TextView)bindings[3];
        mSubtitleText.setTag((Object)null);
        setRootTag(root);
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    // Maps a changed property id of the view model to its dirty bit.
    private boolean onChangeViewModel(ErrorItemViewModel model, int fieldId) {
        // Field id 0 marks the whole model with bit 1, which every mask includes; other unknown
        // ids return false.
        if(fieldId != 0) {
            switch(fieldId) {
                // Example: property 98 sets bit 2, and only mask 35 (32+2+1) tests it, so just the
                // root background is redrawn.
                case 98: {
                    synchronized(this) {
                        mDirtyFlags |= 2;
                        return true;
                    }
                }
                case 748: {
                    synchronized(this) {
                        mDirtyFlags |= 4;
                        return true;
                    }
                }
                case 881: {
                    synchronized(this) {
                        mDirtyFlags |= 8;
                        return true;
                    }
                }
                case 517: {
                    synchronized(this) {
                        mDirtyFlags |= 0x10;
                        return true;
                    }
                }
            }

            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeViewModel(((ErrorItemViewModel)object), fieldId);
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int subtitleColor;
        int titleColor;
        // Values stay 0 or null when no mask hits or the model is null; a background color of 0
        // becomes a fully transparent ColorDrawable.
        int backgroundColor = 0;
        String title = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ErrorItemViewModel model = this.mViewModel;
        // 63 covers all six bits; when none is set the defaults stay and no view is touched below.
        if((dirtyFlags & 63) == 0) {
            subtitleColor = 0;
            titleColor = 0;
        }
        else {
            // 41 = 32+8+1: the title color is read on a full rebind, a model swap or property 881.
            titleColor = (dirtyFlags & 41) == 0 || model == null ? 0 : model.getTitleColor();
            if((dirtyFlags & 37) != 0 && model != null) {
                title = model.getTitle();
            }

            if((dirtyFlags & 35) != 0 && model != null) {
                backgroundColor = model.getBackgroundColor();
            }

            // 49 = 32+16+1: the subtitle color is read for property 517, a model swap or a full
            // rebind.
            subtitleColor = (dirtyFlags & 49) == 0 || model == null ? 0 : model.getSubtitleColor();
        }

        if((dirtyFlags & 35) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }

        if((dirtyFlags & 37) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, title);
        }

        if((dirtyFlags & 41) != 0) {
            this.mTitleText.setTextColor(titleColor);
        }

        // Bit 32 comes only from invalidateAll, so the tap listener is attached once per full
        // rebind.
        if((dirtyFlags & 32) != 0) {
            this.mTextLayout.setOnClickListener(this.mClickCallback);
        }

        if((dirtyFlags & 49) != 0) {
            this.mSubtitleText.setTextColor(subtitleColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only id 283 is accepted; any other id returns false.
        if(283 == variableId) {
            this.setViewModel(((ErrorItemViewModel)variable));
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // sourceId is not checked because the single callback uses id 1. A null model makes the
        // tap a no-op.
        ErrorItemViewModel model = this.mViewModel;
        boolean hasModel = false;
        if(model != null) {
            hasModel = true;
        }

        if(hasModel) {
            model.onClicked();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 32, which every view mask contains, so every view is
            // rewritten.
            mDirtyFlags = 32;
        }

        requestRebind();
    }

    @Override
    public void setViewModel(ErrorItemViewModel viewModel) {
        // Moves observation slot 0 to the new model before storing it, so its property changes
        // reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(283);
        super.requestRebind();
    }
}
