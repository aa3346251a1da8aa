/*
 * Fills a card layout from the properties of one ItemFullWidthCardBaseObservable. The layout has a
 * gradient card, two guidelines, an image, two text views, and a root whose background and padding
 * are also bound. The item is observed in slot 0, and onChangeItem maps each of its fourteen
 * recognised property ids to a single dirty bit. executeBindings groups the item's getters by
 * those bits, so a change touches only the views that read the changed value. 0x8000 appears in
 * every mask, which lets invalidateAll redraw all of them.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemFullWidthCardBaseObservable;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Binds one ItemFullWidthCardBaseObservable to a card layout and sends taps on the card to a
 * CalendarCallback. Setters and property changes only set bits in mDirtyFlags. The next
 * executeBindings pass then rewrites just the views whose bits are set.
 */
public class ItemCardBinding2 extends GameHubCardBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback;
    
    public ItemCardBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 7 views by position. Slot 0 is kept as the root ConstraintLayout,
        // and slots 1 to 6 are cast to the parent's view fields in the order its constructor takes
        // them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        
        this.card.setTag(null);
        this.startGuideline.setTag(null);
        this.endGuideline.setTag(null);
        this.shapeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back as sourceId in handleClick. This class has only
        // one clickable view, so the id is not checked there.
        mCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // The field starts with every bit set, and invalidateAll narrows it to 0x8000. Every mask
        // in executeBindings includes 0x8000, so the first pass still binds every view and
        // attaches the card's click listener.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            if(mDirtyFlags != 0) return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough for a full refresh because every view mask and the listener
            // check in executeBindings contain 0x8000.
            mDirtyFlags = 32768;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch(index) {
            case 0 : return onChangeItem((ItemFullWidthCardBaseObservable) localFieldObj, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 like a new item, so every getter is read again. Each other id sets one
     * bit: for example, 1169 sets 0x200, which only the gradient mask 0x8301 contains. Unknown ids
     * return false and leave the flags alone.
     */
    private boolean onChangeItem(ItemFullWidthCardBaseObservable Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 628) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 1290) {
            synchronized(this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        else if (fieldId == 952) {
            synchronized(this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        else if (fieldId == 779) {
            synchronized(this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        else if (fieldId == 344) {
            synchronized(this) {
                mDirtyFlags |= 0x80;
            }
            return true;
        }
        else if (fieldId == 367) {
            synchronized(this) {
                mDirtyFlags |= 0x100;
            }
            return true;
        }
        else if (fieldId == 1169) {
            synchronized(this) {
                mDirtyFlags |= 0x200;
            }
            return true;
        }
        else if (fieldId == 1311) {
            synchronized(this) {
                mDirtyFlags |= 0x400;
            }
            return true;
        }
        else if (fieldId == 1236) {
            synchronized(this) {
                mDirtyFlags |= 0x800;
            }
            return true;
        }
        else if (fieldId == 299) {
            synchronized(this) {
                mDirtyFlags |= 0x1000;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                mDirtyFlags |= 0x2000;
            }
            return true;
        }
        else if (fieldId == 536) {
            synchronized(this) {
                mDirtyFlags |= 0x4000;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes that arrive during this pass set bits for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String backgroundColorEnd = null;
        java.lang.String backgroundColorStart = null;
        int contentBottomPadding = 0;
        int contentStartPadding = 0;
        int contentEndPadding = 0;
        int contentTopPadding = 0;
        int viewBackground = 0;
        int cardImage = 0;
        float guidelinePercent = 0;
        java.lang.String textColor = null;
        int defaultTextColor = 0;
        java.lang.String headline = null;
        com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemFullWidthCardBaseObservable Item = gameHubHandler;
        // 0xfffd leaves out only 0x2, so a new callback on its own reads no getters. With a null
        // item every value keeps its null or 0 default and is passed to the adapters as such.
        if ((dirtyFlags & 0xfffdL) != 0) {
            if ((dirtyFlags & 0xa001L) != 0) {
                if (Item != null) {
                    title = Item.getTitle();
                }
            }
            // Both gradient colors are read together because setGradientBackground takes the pair.
            // A change to either id 367 (0x100) or id 1169 (0x200) re-reads and reapplies both.
            if ((dirtyFlags & 0x8301L) != 0) {
                if (Item != null) {
                    backgroundColorEnd = Item.getEndDarkerColor();
                    backgroundColorStart = Item.getStartLightColor();
                }
            }
            // The four padding values share mask 0x803d = 0x8000|0x20|0x10|0x8|0x4|0x1. A change
            // to any one of ids 628, 1290, 952 or 127 therefore re-reads all four and reapplies
            // them in one call.
            if ((dirtyFlags & 0x803dL) != 0) {
                if (Item != null) {
                    contentBottomPadding = Item.getPaddingBottom();
                    contentStartPadding = Item.getPaddingStart();
                    contentEndPadding = Item.getPaddingEnd();
                    contentTopPadding = Item.getPaddingTop();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (Item != null) {
                    viewBackground = Item.getParentBackgroundColor();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                if (Item != null) {
                    cardImage = Item.getImageDrawable();
                }
            }
            // The value of getAlpha is used as the percentage for both guidelines, so the two
            // guidelines move together when id 344 (0x80) changes.
            if ((dirtyFlags & 0x8081L) != 0) {
                if (Item != null) {
                    guidelinePercent = Item.getAlpha();
                }
            }
            // The text color and its fallback are re-read when id 1236 (0x800) or id 299 (0x1000)
            // changes, and both are applied to the title and the subtitle.
            if ((dirtyFlags & 0x9801L) != 0) {
                if (Item != null) {
                    textColor = Item.getTextColor();
                    defaultTextColor = Item.getDefaultTextColor();
                }
            }
            // titleText shows getType under bit 0x400, while subtitleText shows getTitle under bit
            // 0x2000.
            if ((dirtyFlags & 0x8401L) != 0) {
                if (Item != null) {
                    headline = Item.getType();
                }
            }
        }
        // The click listener is attached only in a full-rebind pass, and later passes leave it in
        // place.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.card.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x8301L) != 0) {
            ItemFullWidthCardBaseObservable.setGradientBackground(this.card, backgroundColorStart, backgroundColorEnd);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            ViewExtensions.setGuidelinePercentage(this.startGuideline, guidelinePercent);
            ViewExtensions.setGuidelinePercentage(this.endGuideline, guidelinePercent);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            Bindings.setSrc(this.shapeImage, cardImage);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            Bindings.setViewBackground(this.mboundView0, viewBackground);
        }
        if ((dirtyFlags & 0x803dL) != 0) {
            // The adapter takes top, bottom, left, right: the item's start, end and bottom values
            // hold its padding's bottom, left and right.
            ViewExtensions.setPaddingRatios(this.mboundView0, contentTopPadding, contentStartPadding, contentEndPadding, contentBottomPadding);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headline);
        }
        if ((dirtyFlags & 0x9801L) != 0) {
            ViewExtensions.setTextColorFromString(this.titleText, textColor, defaultTextColor);
            ViewExtensions.setTextColorFromString(this.subtitleText, textColor, defaultTextColor);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.solranex.globaldesign.baseobservable.callback.CalendarCallback callbackHandler = this.callbackHandler;
        com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemFullWidthCardBaseObservable gameHubHandler = this.gameHubHandler;
        boolean callbackHandlerJavaLangObjectNull = (callbackHandler) != (null);
        // Only the callback is null-checked; the current item is passed to onDateSelected whether
        // or not it is null.
        if (callbackHandlerJavaLangObjectNull) {
            callbackHandler.onDateSelected(gameHubHandler);
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable) {
        boolean variableSet = true;
        // Ids 147 and 283 route to the callback and item setters. Any other id returns false, so
        // the caller can tell that this layout has no such variable.
        if (147 == variableId) {
            setCallbackHandler((com.solranex.globaldesign.baseobservable.callback.CalendarCallback) variable);
        }
        else if (283 == variableId) {
            setGameHubHandler((com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemFullWidthCardBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallbackHandler(CalendarCallback callbackHandler) {
        // The callback is stored without observation, and bit 0x2 is in no mask of
        // executeBindings, so this rebind updates no view. handleClick picks up the new callback
        // at the next tap.
        this.callbackHandler = callbackHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setGameHubHandler(com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemFullWidthCardBaseObservable gameHubHandler) {
        // updateRegistration moves observation of slot 0 to the new item before it is stored, so
        // that item's property changes reach onFieldChange as index 0.
        updateRegistration(0, gameHubHandler);
        this.gameHubHandler = gameHubHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    // dirty flags: 0x1 gameHubHandler, 0x2 callbackHandler, 0x4-0x4000 observed properties, 0x8000 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
