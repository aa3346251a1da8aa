/*
 * Binds an ErrorModel onto an error-state layout made of a container, a progress bar and a message
 * text. Setting the model, or a change the model reports, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits, clears them and writes only the
 * affected values into the views. Bit 0x1 means the whole model changed, 0x2 means only the title
 * field changed, and 0x4 forces a full rebind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.gamification.error.ErrorModel;

/**
 * The {@link androidx.databinding.ViewDataBinding} for error states in
 * the gamification sections.
 *
 */
public class ErrorStateBinding extends GamificationErrorBinding3 {

    /**
     * The 3 is the size of the bindings array that mapBindings fills from the hierarchy; the slots
     * line up with the casts in the private constructor: 0 container, 1 message text, 2 progress
     * bar.
     */
    public ErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observable slots; only slot 0, the error model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        // Clears the layout tags mapBindings used to locate these views.
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Called last in construction so the first pass writes every view, even before a model is
        // set.
        invalidateAll();
    }

    //force rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No field handler sets 0x4, and it lies inside both the 0x5 and 0x7 masks in
            // executeBindings, so the next pass rewrites every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, since it contains no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one setErrorModel attaches with updateRegistration(0, ...).
        switch (localFieldId) {
        case 0 :
            return onErrorChanged((ErrorModel) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // 283 is the id setErrorModel announces; any other id leaves variableSet false.
        if (283 == variableId) {
            setErrorModel((ErrorModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    private boolean onErrorChanged(ErrorModel Error, int fieldId) {
        // fieldId 0 means any property may have changed, so the whole model is marked (0x1); 1274
        // marks only the title (0x2); other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    //rebind
    @Override
    public void setErrorModel(@Nullable ErrorModel ErrorModel) {
        // Moves the change listener from the previous model to this one, so the old model's
        // notifications no longer reach onFieldChange.
        updateRegistration(0, ErrorModel);
        this.errorModel = ErrorModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283); /*errorModel*/
        // Scheduling instead of binding at once lets several setter calls in a row share one
        // executeBindings pass.
        super.requestRebind();
    }


    //execution
    @Override
    protected void executeBindings() {
        long dirtyFlags; //snap
        // Copying and zeroing under the lock means a change that arrives while views are being
        // written sets fresh bits and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags; //snap
            mDirtyFlags = 0L;
        }
        ErrorModel errorModel = this.errorModel;

        // field / expression
        int errorModelSidebarColor = 0;
        int errorModelTextColor = 0;
        int errorModelSecondaryCardColor = 0;
        String errorModelTitle = null;

        // null checks
        if (((dirtyFlags & 0x7L) != 0)) {
            // read error model title
            errorModelTitle = (errorModel != null) ? errorModel.getTitle() : null;
            // Example: a title-only change gives dirtyFlags 0x2, which passes the outer 0x7 test
            // but not this 0x5 test, so only the title is read and the colors are neither read nor
            // written.
            if (((dirtyFlags & 0x5L) != 0)) {
                // read error model background color
                // read error model text color
                // read error model accent color
                errorModelSidebarColor = (errorModel != null) ? errorModel.getBackgroundColor() : 0;
                errorModelTextColor = (errorModel != null) ? errorModel.getTextColor() : 0;
                errorModelSecondaryCardColor = (errorModel != null) ? errorModel.getAccentColor() : 0;
            }
        }

        // data / primitive
        // injecting
        if (((dirtyFlags & 0x5L) != 0)) {
            // into view
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(errorModelSidebarColor));
            // into view
            this.messageText.setTextColor(errorModelTextColor);
            // Tint lists need API 21; below that the progress bar keeps its default look.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setBackgroundTintList(Converters.convertColorToColorStateList(errorModelSidebarColor));
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(errorModelSecondaryCardColor));
            }
        }
        // Runs for a new model, a title change or a full rebind.
        if (((dirtyFlags & 0x7L) != 0)) {
            // to a->string
            TextViewBindingAdapter.setText(this.messageText, errorModelTitle) ;
        }
    }


    //static module scoped vars
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    //instance scoped vars
    private long mDirtyFlags = -1L;

}
