/*
 * Binds a virtual-line status model to a two-line view: the label goes into waitTimeText, and the
 * subtitle goes into subtitleText, which is hidden when the subtitle is empty. Setters and
 * property callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock, then updates only the views whose masks
 * overlap them. Bit 0x1 means the model was replaced, 0x2 and 0x4 mean one of its properties
 * changed, and 0x8 forces a full pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus;

public class VirtualLineInfoBinding extends VirtualLineBinding2  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INDICES = null;

    /**
     * Bit set shared by every method here: 0x1 model replaced or all of it changed, 0x2 property
     * 73, 0x4 property 75, 0x8 full rebind; it starts at -1 but the constructor's invalidateAll
     * overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public VirtualLineInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Collects the layout's three views by index: 0 is the LinearLayout container, 1 is the
        // subtitle TextView and 2 is the label TextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, SPARSE_INDICES));
    }
    private VirtualLineInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observable slot, id 0, which is the slot setVirtualLineModel
        // registers and onFieldChange switches on.
        super(bindingComponent, view, 1 ,(TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        this.subtitleText.setTag(null);
        this.waitTimeText.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first pass writes both texts and the subtitle visibility
        // even before a model is set.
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
            // 0x8 is inside both view masks (0xb and 0xd), so a full rebind refreshes both text
            // views.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVirtualLineModel((VirtualLineStatus) object, fieldId);
        }
        return false;
    }
    // flags the bindings that depend on the changed property
    private boolean onChangeVirtualLineModel(VirtualLineStatus object, int fieldId) {
        // Maps a property id to the bit for the views that use it: 0 gives 0x1, which every mask
        // contains; 73 gives 0x2, which only the subtitle mask 0xb contains; 75 gives 0x4, which
        // only the label mask 0xd contains. Any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVirtualLineModel(VirtualLineStatus virtualLineModel) {
        // Moves slot 0's property listener to the new model, so later changes on it come back
        // through onFieldChange case 0.
        updateRegistration(0, virtualLineModel);
        this.mVirtualLineModel = virtualLineModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 283 changed; it is the same id that
        // setVariable accepts.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable 283 is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (283 == variableId) {
            setVirtualLineModel((VirtualLineStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags inside the lock, so a change made while views are being
            // updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageSubTitle = null;
        java.lang.String pageTitle = null;
        com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus virtualLineModel = this.mVirtualLineModel;
        boolean javaLangStringPageSubTitleEmpty = false;
        int javaLangStringPageSubTitleEmptyIntAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x1|0x4|0x8: the label is read again only when the model was replaced,
            // property 75 changed, or a full rebind was requested.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (virtualLineModel != null) {
                        pageTitle = virtualLineModel.getLabel();
                    }
            }

                // 0xb = 0x1|0x2|0x8. Example: property 73 sets 0x2, and 0x2 & 0xb is nonzero while
                // 0x2 & 0xd is 0, so only the subtitle is read and written.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (virtualLineModel != null) {
                            pageSubTitle = virtualLineModel.getSubtitle();
                        }

                    // A null model leaves pageSubTitle null, and TextUtils.isEmpty treats null as
                    // empty, so the subtitle ends up GONE.
                    javaLangStringPageSubTitleEmpty = TextUtils.isEmpty(pageSubTitle);

                    if((dirtyFlags & 0xbL) != 0) {
                        if(javaLangStringPageSubTitleEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // hide the subtitle when it is empty
                        javaLangStringPageSubTitleEmptyIntAndroidViewViewGONEAndroidViewViewVISIBLE = ((javaLangStringPageSubTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        // The subtitle text and its visibility share one mask, so they are always written
        // together.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, pageSubTitle);
            this.subtitleText.setVisibility(javaLangStringPageSubTitleEmptyIntAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitTimeText, pageTitle);
        }
    }
}
