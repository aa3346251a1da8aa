/*
 * Binds an ItemQuickLinkBaseObservable to one UPRTextViewWithDrawable and routes its clicks to a
 * CalendarCallback. The item is observed as local field 0, so its property changes set dirty bits
 * and request a rebind, while the listener is only stored. executeBindings reads the dirty item
 * groups and updates the view's text, content description, drawable position, colours, padding and
 * images. The click handler is attached on a full refresh and looks up the current listener and
 * item at click time.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.ItemQuickLinkBaseObservable;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;
import com.solranex.globaldesign.generated.callback.OnClickCallback;
import com.solranex.globaldesign.util.ViewExtensions;

public class QuickLinkBindingImpl extends QuickLinkBinding implements OnClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.solranex.globaldesign.view.quicklink.UPRTextViewWithDrawable mView;
    /**
     * Created once in the constructor; it calls back into onItemClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * Every bit is set until the constructor's invalidateAll assigns the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public QuickLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private QuickLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                );
        this.mView = (com.solranex.globaldesign.view.quicklink.UPRTextViewWithDrawable) bindings[0];
        this.mView.setTag(null);

        setRootTag(root);
        // Built before invalidateAll so it already exists when the first bind sets 0x1000 and
        // attaches it.
        mCallback = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4096 is 0x1000, the full-refresh bit, above the twelve bits 0x1 to 0x800. It is the
            // only bit that attaches the click listener.
            mDirtyFlags = 4096L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the item is observed as field 0; the listener is never registered.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ItemQuickLinkBaseObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ItemQuickLinkBaseObservable ItemObservableQuickLink, int fieldId) {
        // Bits: 0x1 whole item, 0x4 title, 0x8 to 0x40 the four paddings, 0x80 highlighted, 0x100
        // image URL, 0x200 item colour, 0x400 text colour, 0x800 right drawable. Bit 0x2 belongs
        // to setListener. Unlisted property ids return false and cause no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.title) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.leftPadding) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.topPadding) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.rightPadding) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.bottomPadding) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingIds.highlighted) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingIds.imageURL) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingIds.itemColor) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BindingIds.textFontColor) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BindingIds.rightDrawableResId) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted, listener and item. Any other id returns false.
        if (BindingIds.listener == variableId) {
            setListener((CalendarCallback) variable);
        }
        else if (BindingIds.item == variableId) {
            setItem((ItemQuickLinkBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable CalendarCallback Listener) {
        // The 0x2 bit set here is in no setter mask, so the rebind changes no view. The new
        // listener still takes effect because onItemClick reads mListener when a click happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    public void setItem(@Nullable ItemQuickLinkBaseObservable Item) {
        // Registers the item as observed field 0, replacing any earlier one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during this bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemQuickLinkBaseObservable item = mItem;
        String itemImageURL = null;
        int itemViewRightDrawableRedId = 0;
        String itemViewLinkTitle = null;
        int itemLinkTopPadding = 0;
        int itemViewDrawablePosition = 0;
        int itemViewColorRedId = 0;
        int itemLinkRightPadding = 0;
        int itemViewTextFontColor = 0;
        int itemLinkLeftPadding = 0;
        int itemLinkBottomPadding = 0;

        // 0x1ffd is every bit except 0x2, so a listener-only change skips all item reads.
        if ((dirtyFlags & 0x1ffdL) != 0) {

            if ((dirtyFlags & 0x1005L) != 0) {
                    if (item != null) {
                        itemViewLinkTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                    if (item != null) {
                        // The item's highlighted value is what the view receives as its drawable
                        // position.
                        itemViewDrawablePosition = item.getHighlighted();
                    }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                    if (item != null) {
                        itemViewTextFontColor = item.getTextColorRes();
                    }
            }
            if ((dirtyFlags & 0x1079L) != 0) {
                    if (item != null) {
                        itemLinkTopPadding = item.getPaddingTop();
                        itemLinkRightPadding = item.getPaddingRight();
                        itemLinkLeftPadding = item.getPaddingLeft();
                        itemLinkBottomPadding = item.getPaddingBottom();
                    }
            }
            // The image URL and the right drawable are read together because both feed one
            // loadDualImages call. Either bit, 0x100 or 0x800, refreshes both.
            if ((dirtyFlags & 0x1901L) != 0) {
                    if (item != null) {
                        itemViewRightDrawableRedId = item.getImageRes();
                        itemImageURL = item.getImageURL();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                    if (item != null) {
                        itemViewColorRedId = item.getBackgroundRes();
                    }
            }
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            // setContentDescription exists only from API level 4 onward, so older builds receive
            // just the item text.
            if(getBuildSdkInt() >= 4) {
                this.mView.setContentDescription(itemViewLinkTitle);
            }
            this.mView.setItemText(itemViewLinkTitle);
        }
        // Only a full refresh attaches the click listener. Later listener changes need no
        // reattachment because mCallback reads the listener at click time.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            this.mView.setdrawablePosition(itemViewDrawablePosition);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            this.mView.setItemColor(itemViewColorRedId);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.mView.setItemTextFontColor(itemViewTextFontColor);
        }
        if ((dirtyFlags & 0x1079L) != 0) {

            // With a null item all four paddings are 0.
            ViewExtensions.setPaddingRatios(this.mView, itemLinkLeftPadding, itemLinkTopPadding, itemLinkRightPadding, itemLinkBottomPadding);
        }
        if ((dirtyFlags & 0x1901L) != 0) {

            // With a null item the URL is null and the drawable id is 0.
            ViewExtensions.loadDualImages(this.mView, itemImageURL, itemViewRightDrawableRedId);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CalendarCallback listener = mListener;
        // The item may be null and is passed on unchanged; sourceId is not consulted.
        ItemQuickLinkBaseObservable item = mItem;
        // Listener != null
        boolean javaLangObjectNullListener = false;



        javaLangObjectNullListener = (listener) != (null);
        // With no listener set, the click is dropped.
        if (javaLangObjectNullListener) {




            listener.onDateSelected(item);
        }
    }
}
