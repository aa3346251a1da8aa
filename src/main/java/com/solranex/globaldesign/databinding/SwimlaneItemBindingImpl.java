/*
 * Binds a swimlane footer observable to an image view, a text view and the container's content
 * description, and forwards clicks on the inner clickable layout to the listener variable. Only
 * the item is registered for property callbacks, under local field 0; the listener is stored
 * directly and read when a click arrives. executeBindings snapshots and clears the flags under the
 * lock and writes the views whose mask matches, while the click listener is attached only on the
 * full-rebind bit 0x20.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.util.ViewExtensions;

public class SwimlaneItemBindingImpl extends SwimlaneItemBinding implements com.solranex.globaldesign.generated.callback.OnClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout clickableLayout;
    private final ConstraintLayout containerLayout;

    // one bit per observed property, 0x20 forces a full rebind
    private long dirtyFlags = -1;
    public SwimlaneItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views: index 0 is the container root, 1 the clickable layout, 2
        // the text view and 3 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwimlaneItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.clickableLayout = (ConstraintLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.solranex.globaldesign.generated.callback.OnClickCallback(this, 1);
        // The click callback is created just above with index 1, so it already exists when the
        // first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts the listener and item ids; any other id returns false.
        if (com.solranex.globaldesign.BR.listener == variableId) {
            setSwimlaneListener((com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback) variable);
        }
        else if (com.solranex.globaldesign.BR.item == variableId) {
            setSwimlaneItem((com.solranex.globaldesign.baseobservable.swimlane.SwimlaneFooterBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is not passed to updateRegistration, so nothing observes it. Bit 0x2 is set,
     * but no mask in executeBindings tests it; clicks read the field directly at click time.
     */
    public void setSwimlaneListener(com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback SwimlaneListener) {
        this.swimlaneListener = SwimlaneListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.solranex.globaldesign.BR.listener);
        super.requestRebind();
    }
    public void setSwimlaneItem(com.solranex.globaldesign.baseobservable.swimlane.SwimlaneFooterBaseObservable SwimlaneItem) {
        // Registering under local field 0 routes the item's property changes to onFieldChange.
        updateRegistration(0, SwimlaneItem);
        this.swimlaneItem = SwimlaneItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.globaldesign.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSwimlaneItemChanged((com.solranex.globaldesign.baseobservable.swimlane.SwimlaneFooterBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Bits by property id: _all 0x1, titleText 0x4, textColorRes 0x8 and image 0x10; 0x2 belongs
     * to the listener, and unknown ids return false.
     */
    private boolean onSwimlaneItemChanged(com.solranex.globaldesign.baseobservable.swimlane.SwimlaneFooterBaseObservable SwimlaneItem, int fieldId) {
        if (fieldId == com.solranex.globaldesign.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.titleText) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.textColorRes) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.image) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int swimlaneItemImage = 0;
        java.lang.String swimlaneItemTitleText = null;
        int swimlaneItemTextColorRes = 0;
        com.solranex.globaldesign.baseobservable.swimlane.SwimlaneFooterBaseObservable swimlaneItem = this.swimlaneItem;

        // 0x3d is every item-related bit plus full rebind; the listener bit 0x2 is left out.
        if ((dirtyFlags & 0x3dL) != 0) {

                // A null item leaves the image and colour resources at 0 and the title null.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (swimlaneItem != null) {
                        // read swimlaneItem.image
                        swimlaneItemImage = swimlaneItem.getImage();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (swimlaneItem != null) {
                        // read swimlaneItem.titleText
                        swimlaneItemTitleText = swimlaneItem.getTitleText();
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (swimlaneItem != null) {
                        // read swimlaneItem.textColorRes
                        swimlaneItemTextColorRes = swimlaneItem.getTextColorRes();
                    }
                }
        }
        // Example: a titleText change sets 0x4, and only mask 0x25 matches, so the content
        // description and text update while the image, colour and click listener stay as they are.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewExtensions.setImageResource(this.imageView, swimlaneItemImage);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // getBuildSdkInt gives the device SDK level; content description is set only from
            // level 4 onward and uses the same title text as the text view.
            if (getBuildSdkInt() >= 4) {
                this.containerLayout.setContentDescription(swimlaneItemTitleText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, swimlaneItemTitleText);
        }
        // Only the full-rebind bit attaches the listener, so item changes leave the same callback
        // object in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clickableLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ViewExtensions.setTextColorResource(this.textView, swimlaneItemTextColorRes);
        }
    }
    /**
     * Created in the constructor with this binding as its handler and index 1.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Reads the listener and item at click time, so the values set most recently are used. Without
     * a listener the click is ignored, and a null item is passed on as null; the index and view
     * arguments are not used.
     */
    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {


        com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback swimlaneListener = this.swimlaneListener;
        com.solranex.globaldesign.baseobservable.swimlane.SwimlaneFooterBaseObservable swimlaneItem = this.swimlaneItem;

        boolean swimlaneListenerNotNull = (swimlaneListener != null);
        if (swimlaneListenerNotNull) {




            swimlaneListener.onSwimlaneBound(swimlaneItem);
        }
    }
}
