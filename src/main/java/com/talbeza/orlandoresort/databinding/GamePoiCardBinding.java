/*
 * Fills a game point-of-interest card from an observable item: the call-to-action text, venue name
 * and display name go to three text views sharing one text colour, an image URL loads into the
 * thumbnail together with a drawable, two background colours form a gradient on the inner layout,
 * and an orientation value is handed to applyLayout for the card. The item sits in observable slot
 * 0, so each property change sets its own dirty bit and executeBindings rereads only the getters
 * whose mask matches. The swimlane callback is held without observation and read only when the
 * card is clicked, receiving the current item.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemGamePOICardBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Binds an ItemGamePOICardBaseObservable to a card's texts, colours, thumbnail and width, and
 * forwards clicks to a SwimlaneCallback.
 */
public class GamePoiCardBinding extends SwimlaneItemBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is id-only; it takes slot 6 of seven, after the card root at 0, the
        // inner layout at 1 and the bound texts and image at 2 to 5.
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.gl_game_poi_card, 6);
    }

    public GamePoiCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GamePoiCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the item; the callback is not observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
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
        synchronized(this) {
                // 0x200 is the full-rebind bit and appears in every mask below, so the first pass
                // reads every getter and sets every view, including the click listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameHubItem((ItemGamePOICardBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (all properties) sets the item bit, which every read mask contains; each other
     * recognised id sets one property bit from 0x4 up to 0x100. Unknown ids return false and cause
     * no rebind.
     */
    private boolean onChangeGameHubItem(ItemGamePOICardBaseObservable GameHubItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1356) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1236) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 324) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 544) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 147 selects the swimlane callback and 283 the item; any other id returns false.
        if (147 == variableId) {
            setSwimlaneListener((com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback) variable);
        }
        else if (283 == variableId) {
            setGameHubItem((ItemGamePOICardBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSwimlaneListener(@Nullable com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback swimlaneViewModel) {
        // The callback is stored without registering a listener, and its 0x2 bit is in no view
        // mask, so setting it redraws nothing; handleClick simply reads the new value later.
        this.mSwimlaneViewModel = swimlaneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setGameHubItem(@Nullable ItemGamePOICardBaseObservable GameHubItem) {
        // Moves the property listener from the previous item to the new one before the field is
        // replaced.
        updateRegistration(0, GameHubItem);
        this.mBaseObservableViewModel = GameHubItem;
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
        // localize variables for thread safety
        // gameHubItem
        ItemGamePOICardBaseObservable gameHubItem = mBaseObservableViewModel;
        // gameHubItem.frameLayoutWidth
        int gameHubItemFrameLayoutWidth = 0;
        // gameHubItem.textColor
        java.lang.String gameHubItemTextColor = null;
        // gameHubItem.topColor
        java.lang.String gameHubItemTopColor;
        // gameHubItem.bottomColor
        java.lang.String gameHubItemBottomColor;
        // gameHubItem.imageUrl
        java.lang.String gameHubItemImageUrl;
        // gameHubItem.displayName
        java.lang.String gameHubItemDisplayName;
        // gameHubItem.cta
        java.lang.String gameHubItemCta;
        // gameHubItem.description
        java.lang.String gameHubItemDescription;

        // 0x3fd is every bit except the callback's 0x2; if only the callback changed, all locals
        // fall to null and no view is touched because no later mask matches.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Example: a field 100 change sets 0x4; 0x4 & 0x20d is nonzero, so both background
            // colours are reread and the gradient reapplied, while 0x4 misses 0x301, 0x241, 0x281,
            // 0x211 and 0x221, leaving the texts and image as they are.
            if ((dirtyFlags & 0x20dL) != 0 && gameHubItem != null) {
                // read gameHubItem.topColor
                gameHubItemTopColor = gameHubItem.getBackgroundEndColor();
                // read gameHubItem.bottomColor
                gameHubItemBottomColor = gameHubItem.getBackgroundStartColor();
            } else {
                gameHubItemTopColor = null;
                gameHubItemBottomColor = null;
            }
            gameHubItemImageUrl = (dirtyFlags & 0x301L) != 0 && gameHubItem != null ? gameHubItem.getImageUrl() : null;
            // Each text getter runs only when its own property bit (0x40 display name, 0x80 call
            // to action, 0x10 venue) or the item or full-rebind bit is set; a null item yields
            // null text.
            gameHubItemDisplayName = (dirtyFlags & 0x241L) != 0 && gameHubItem != null ? gameHubItem.getDisplayName() : null;
            gameHubItemCta = (dirtyFlags & 0x281L) != 0 && gameHubItem != null ? gameHubItem.getCtaText() : null;
            gameHubItemDescription = (dirtyFlags & 0x211L) != 0 && gameHubItem != null ? gameHubItem.getVenueDisplayName() : null;
            if ((dirtyFlags & 0x221L) != 0 && gameHubItem != null) {
                // read gameHubItem.textColor
                gameHubItemTextColor = gameHubItem.getTextColor();
            }
            // Stays 0 when the item is null, so applyLayout then receives 0.
            if ((dirtyFlags & 0x201L) != 0 && gameHubItem != null) {
                // read gameHubItem.frameLayoutWidth
                gameHubItemFrameLayoutWidth = gameHubItem.getOrientation();
            }
        } else {
            gameHubItemCta = null;
            gameHubItemTextColor = null;
            gameHubItemTopColor = null;
            gameHubItemDescription = null;
            gameHubItemImageUrl = null;
            gameHubItemBottomColor = null;
            gameHubItemDisplayName = null;
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // titleText shows getCtaText; the display name goes to footerText further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameHubItemCta);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // All three texts share one colour string, each falling back to the text_primary_white
            // resource colour.
            ViewExtensions.setTextColorFromString(this.titleText, gameHubItemTextColor, com.talbeza.hollywoodresort.R.color.text_primary_white);
            ViewExtensions.setTextColorFromString(this.subtitleText, gameHubItemTextColor, com.talbeza.hollywoodresort.R.color.text_primary_white);
            ViewExtensions.setTextColorFromString(this.footerText, gameHubItemTextColor, com.talbeza.hollywoodresort.R.color.text_primary_white);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The drawable is looked up from resources on each image refresh and passed alongside
            // the URL, which is null when the item is null.
            com.talbeza.orlandoresort.view.binding.Bindings.loadImage(this.thumbnailImage, gameHubItemImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailImage.getContext(), com.talbeza.hollywoodresort.R.drawable.ic_interactive_experience));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // mCallback1 never changes, so it is attached only on full rebinds.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // A layout change inside an unchanged item does not resize the card.
            ItemGamePOICardBaseObservable.applyLayout(this.mboundView0, gameHubItemFrameLayoutWidth);
        }
        if ((dirtyFlags & 0x20dL) != 0) {
            // The gradient runs from the start colour to the end colour.
            com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.DashboardGamesObservable.applyGradient(this.mboundView1, gameHubItemBottomColor, gameHubItemTopColor);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, gameHubItemDescription);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, gameHubItemDisplayName);
        }
    }
    /**
     * Reads the callback and item at click time, so the latest values are used even before a
     * rebind; with no callback the click is dropped, and a null item is passed through as null.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // swimlaneViewModel
        com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback swimlaneViewModel = this.mSwimlaneViewModel;
        // swimlaneViewModel != null
        boolean swimlaneViewModelJavaLangObjectNull = false;
        // gameHubItem
        ItemGamePOICardBaseObservable gameHubItem = mBaseObservableViewModel;

        swimlaneViewModelJavaLangObjectNull = (swimlaneViewModel) != (null);
        if (swimlaneViewModelJavaLangObjectNull) {
            swimlaneViewModel.onSwimlaneBound(gameHubItem);
        }
    }
    // dirty flags: 0x1 gameHubItem, 0x2 swimlaneViewModel, 0x4-0x100 gameHubItem properties, 0x200 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
