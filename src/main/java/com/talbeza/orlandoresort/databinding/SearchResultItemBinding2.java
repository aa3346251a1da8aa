/*
 * Shows a SearchResultItem as a row of display name, venue name and thumbnail, and reports a tap
 * on the row to a SearchItemCallback. Each item property has its own dirty bit, so a change
 * notification rewrites only the view that depends on it. A new item or a full pass rewrites all
 * three. The row click listener is attached once, on a full pass, and hands the item to the
 * callback at tap time.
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
import com.talbeza.orlandoresort.controller.userinterface.search.SearchItemCallback;
import com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class SearchResultItemBinding2 extends SearchResultItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Source id 1, set on the root row; handleClick ignores the id because this is the only
     * callback created.
     */
    private final View.OnClickListener mCallback1;

    public SearchResultItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps 4 views: root at 0, icon at 1, subtitle at 2 and title at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so on its own it forces a full
                // pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((SearchResultItem) object, fieldId);
        }
        return false;
    }
    /**
     * Ids map to bits: a whole-item change to 0x1, 1246 to 0x4, 1358 to 0x8 and 324 to 0x10.
     * Example: a 1358 notification sets only 0x8, so only mask 0x29 matches and just subtitleText
     * is rewritten.
     */
    private boolean onItemChanged(SearchResultItem Item, int fieldId) {
        // 0 marks a change of the whole item, the other ids single properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1246) {
            // thumbnail image url
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1358) {
            // venue name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 324) {
            // display name
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId , View view) {
        // localize variables for thread safety
        SearchItemCallback searchHandler = this.mSearchHandler;
        SearchResultItem searchResult = mSearchResult;
        boolean searchHandlerJavaLangObjectNull = false;
        searchHandlerJavaLangObjectNull = (searchHandler) != (null);
        // Only the callback is checked for null; a null item is passed on as it is.
        if (searchHandlerJavaLangObjectNull) {
            searchHandler.onItemSelected(searchResult);
        }
    }

    /**
     * 147 goes to setListener and 283 to setItem; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setListener((SearchItemCallback) variable);
        }
        else if (283 == variableId) {
            setItem((SearchResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which is in no view mask, because the callback is read only when the row is
     * tapped.
     */
    public void setListener(SearchItemCallback listener) {
        this.mSearchHandler = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(SearchResultItem Item) {
        // Observes the item as local field 0 so its property changes arrive through onFieldChange.
        updateRegistration(0, Item);
        this.mSearchResult = Item;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultItem searchResult = mSearchResult;
        String searchResultDisplayName = null;
        String searchResultVenueName;
        String searchResultThumbnailImageUrl;

        // 0x3d is the union of the three value masks. Title uses 0x31, icon 0x25 and subtitle
        // 0x29; each is its own bit plus item 0x1 and full pass 0x20.
        if ((dirtyFlags & 0x3dL) != 0) {
            searchResultVenueName = (dirtyFlags & 0x29L) != 0 && searchResult != null ? searchResult.getVenueName() : null;
            searchResultThumbnailImageUrl = (dirtyFlags & 0x25L) != 0 && searchResult != null ? searchResult.getThumbnailImageUrl() : null;
            if ((dirtyFlags & 0x31L) != 0 && searchResult != null) {
                searchResultDisplayName = searchResult.getDisplayName();
            }
        } else {
            searchResultVenueName = null;
            searchResultThumbnailImageUrl = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, searchResultDisplayName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ImageView iconImageView = this.iconImage;
            // The fallback drawable is looked up from the icon's context every time the thumbnail
            // is rebound, then handed to Bindings.loadImage with the url.
            Bindings.loadImage(iconImageView, searchResultThumbnailImageUrl,
                    AppCompatResources.getDrawable(iconImageView.getContext(), R.drawable.ic_no_image_logo_search));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, searchResultVenueName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full pass; later item changes need no reattachment, since
            // handleClick reads the current item.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    /**
     * All ones until invalidateAll in the constructor narrows it to 0x20; touched only under the
     * object lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): searchHandler
        flag 2 (0x4L): item.thumbnailImageUrl
        flag 3 (0x8L): item.venueName
        flag 4 (0x10L): item.displayName
        flag 5 (0x20L): null
    flag mapping end*/
}
