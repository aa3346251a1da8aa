/*
 * Keeps an empty-state block in step with an observable EmptyStateItem. It drives the icon, the
 * content description of the inner container, and the title and message texts, each of which is
 * shown only when non-empty. Changes reach the views in two steps. First, setModel and property
 * callbacks set bits in mDirtyFlags and request a rebind. Then executeBindings takes and clears
 * those bits and updates only the views whose bits are set. After construction, every read and
 * write of mDirtyFlags happens under the instance lock.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.emptystate.EmptyStateItem;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class EmptyStateBindingImpl extends EmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. The
     * constructor then replaces this value with the full-refresh bit through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public EmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 5 tagged views into an array, indexed as the private
        // constructor expects. Indexes 0 and 1 are the two ConstraintLayouts, 2 is the icon, 3 the
        // title and 4 the message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the model, registered as local field 0, is
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate views are cleared. setRootTag then tags the root with this
        // binding so the binding can be found from the view.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show their layout
        // defaults.
        invalidateAll();
    }

    /**
     * Maps a model property id to its dirty bit, following the flag mapping below. Id 0 means all
     * properties, 360 the content description, 540 the icon, 1274 the title and 712 the message. A
     * true result makes the base class request a rebind. An unknown id returns false and changes
     * nothing.
     */
    private boolean onEmptyStateChanged(EmptyStateItem model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 360: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 540: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1274: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 712: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The single 0x20 bit appears in every mask that
            // executeBindings tests, so it alone refreshes all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the model registered in setModel; no other local field is observed.
            case 0 :
                return onEmptyStateChanged((EmptyStateItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 283 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell the variable was not set.
        if (283 == variableId) {
            setModel((EmptyStateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable EmptyStateItem Model) {
        // Moves the observer from the previous model to the new one, or drops it for null, before
        // storing the model. Later property changes of that model then reach onFieldChange as
        // local field 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model variable changed, then schedules a pass.
        // Bit 0x1 makes that pass refresh every view.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyStateItem model = this.mModel;
        int iconResId = 0;
        java.lang.String contentDescription = null;
        boolean titleHasPresence = false;
        java.lang.String title = null;
        boolean messageHasPresence = false;
        java.lang.String message = null;

        // 0x3f covers all six bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask combines the full-refresh bit 0x20, the whole-model bit 0x1 and one
            // property bit. For example, a title change sets 0x8: 0x8 & 0x29 is non-zero while 0x8
            // & 0x25, 0x31 and 0x23 are zero, so only the title is read and rebound.
            if ((dirtyFlags & 0x29L) != 0) {
                    // read model.title
                    title = (model != null) ? model.getTitle() : null;

                    // With a null model the title is null, so titleHasPresence is false and false
                    // is what reaches setVisible.
                    titleHasPresence = !android.text.TextUtils.isEmpty(title);
            }
            // With a null model the icon resource id stays 0, and 0 is what goes to
            // Bindings.srcCompat.
            if ((dirtyFlags & 0x25L) != 0) {
                    // read model.iconResId
                    iconResId = (model != null) ? model.getIconResId() : 0;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    // read model.message
                    message = (model != null) ? model.getMessage() : null;

                    messageHasPresence = !android.text.TextUtils.isEmpty(message);
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    // read model.contentDescription
                    contentDescription = (model != null) ? model.getContentDescription() : null;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            Bindings.srcCompat(this.icon, iconResId);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Guards setContentDescription, a View method added in API 4, by the device's SDK
            // level.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, message);
            // Visibility follows the same string that was just set, so a null or empty message
            // passes false.
            ViewExtensions.setVisible(this.message, messageHasPresence);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            ViewExtensions.setVisible(this.title, titleHasPresence);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.contentDescription
        flag 2 (0x4L): model.iconResId
        flag 3 (0x8L): model.title
        flag 4 (0x10L): model.message
        flag 5 (0x20L): null
    flag mapping end*/
}
