/*
 * Fills a game card's icon and label from an observable BasicGameCardBaseObservable. setObservable
 * registers the model under local id 0, so later property changes reach onChangeModel, which sets
 * a dirty bit and asks for a rebind. executeBindings takes and clears the bits under the lock and
 * then reloads the image, resets the title, or both, depending on which masks the bits hit.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.BasicGameCardBaseObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemComingSoonCardBaseObservable;

/**
 * Binds a BasicGameCardBaseObservable to an icon and a label. Dirty bits: 0x1 is a new model or
 * field 0; 0x2, 0x4, 0x8 and 0x10 are fields 147, 543, 836 and 1274; 0x20 is a full rebind from
 * invalidateAll().
 */
public class ItemCardBinding
            extends
                ObservableItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until invalidateAll() in the constructor overwrites them with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemCardBinding(
                androidx.databinding.DataBindingComponent bindingComponent,
                View rootView) {
        // mapBindings returns the layout's three tagged views in index order, with the root at
        // index 0.
        this(
                    bindingComponent,
                    rootView,
                    ViewDataBinding.mapBindings(
                                bindingComponent,
                                rootView,
                    3,
                                sIncludes,
                                sViewsWithIds));
    }

    private ItemCardBinding(
                androidx.databinding.DataBindingComponent bindingComponent,
                View rootView,
                Object[] bindings) {
        // The 1 is the number of observable slots. The root at index 0 becomes the superclass's
        // container, with the icon at index 1 and the label at index 2.
        super(
                    bindingComponent,
                    rootView,
                    1,
                    (ImageView) bindings[1],
                    (ConstraintLayout) bindings[0],
                    (TextView) bindings[2]);

        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.labelText.setTag(null);

        setRootTag(rootView);
        // Runs last, so all three views are held and their tags cleared before any pass can use
        // them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x20 is in every mask of executeBindings(), so the next pass rebinds
            // both title and image.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
                int localFieldId,
                Object object,
                int fieldId) {
        // Only slot 0 is registered; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BasicGameCardBaseObservable) object, fieldId);
        }
        return false;
    }

    // Marks the dirty flag that belongs to the changed property of the model
    private boolean onChangeModel(BasicGameCardBaseObservable Model, int fieldId) {
        // Ids are matched exactly; an unknown id returns false, so that change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 543) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 836) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleModel = null;
        BasicGameCardBaseObservable Model = mObservable;
        java.lang.String imageURLModel = null;
        int imageResIdModel = 0;
        com.squareup.picasso.Callback imageCallbackModel = null;

        // 0x3f is every bit in use, so any pending change enters this block; with a null model the
        // title, URL and callback stay null and the resource id stays 0.
        if (
                (dirtyFlags & 0x3fL) != 0) {


                if (
                        (dirtyFlags & 0x31L) != 0) {

                            if (Model!=null) {
                                // read Model.title
                                titleModel = Model.getTitle();
                            }
                }
                // 0x2f groups fields 147, 543 and 836 with a new model and a full rebind, so a
                // change to any one of them re-reads all three image values, which loadImage takes
                // together. Example: field 836 alone sets 0x8; 0x8 & 0x2f is nonzero while 0x8 &
                // 0x31 is zero, so the image is reloaded and the label is left as it is.
                if (
                        (dirtyFlags & 0x2fL) != 0) {

                            if (Model!=null) {
                                // read Model.imageResId
                                imageResIdModel = Model.getImageResId();
                                // read Model.imageCallback
                                imageCallbackModel = Model.getImageCallback();
                                // read Model.imageURL
                                imageURLModel = Model.getImageURL();
                            }
                }
        }
        if (
                (dirtyFlags & 0x2fL) != 0) {
                    // The static loadImage helper gets the URL, the resource id and the callback
                    // in one call; with a null model it gets null, 0 and null.
                    ItemComingSoonCardBaseObservable.loadImage(
                                this.iconImage,
                                imageURLModel,
                                imageResIdModel,
                                imageCallbackModel);
        }
        if (
                (dirtyFlags & 0x31L) != 0) {
                    // Only field 1274 (0x10), a new model or a full rebind reset the label;
                    // changes to the image fields skip it.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(
                                this.labelText,
                                titleModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 283 is accepted; any other id returns false, and a value of the wrong type fails
        // the cast.
        boolean variableSet = true;
            if (283 == variableId) {
                setObservable((BasicGameCardBaseObservable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

        @Override
        public void setObservable(BasicGameCardBaseObservable Model) {
            // Local field id 0 must match case 0 in onFieldChange(), which casts the object back to
            // BasicGameCardBaseObservable.
            updateRegistration(0, Model);
            this.mObservable = Model;
            // Bit 0x1 is in both masks, so a new model, or null, replaces both the title and the
            // image.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(283);
            super.requestRebind();
        }
}
