/*
 * Binds a product card observable to a FrameLayout root, a RecyclerView and a title text view:
 * padding values go to the root, the card's adapter goes to the list, and banner text, background
 * colour and text colour go to the title. setCardItem registers the observable under local field
 * 0, and onCardItemChanged turns each property id into its own dirty bit. executeBindings
 * snapshots and clears the bits under the lock, reads only the properties whose mask matches, and
 * then writes the matching views.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.util.ViewExtensions;

public class CardItemBindingImpl extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    private final android.widget.FrameLayout mboundView0;

    // one bit per observed property, 0x200 forces a full rebind
    private long dirtyFlags = -1;
    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 3 views: index 0 is the FrameLayout root, 1 the title text view and
        // 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the card observable; only the title view is handed to
        // the superclass.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask in executeBindings, so this alone refreshes every view.
                dirtyFlags = 0x200L;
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
        if (com.solranex.globaldesign.BR.item == variableId) {
            setCardItem((com.solranex.globaldesign.baseobservable.cardview.ProductCardObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardItem(com.solranex.globaldesign.baseobservable.cardview.ProductCardObservable CardItem) {
        // Registration under local field 0 routes the card's later property changes to
        // onFieldChange.
        updateRegistration(0, CardItem);
        this.cardItem = CardItem;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new card refreshes padding, adapter, title text,
            // visibility and colours.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.globaldesign.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCardItemChanged((com.solranex.globaldesign.baseobservable.cardview.ProductCardObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Bits by property id: _all 0x1, paddingLeft 0x2, paddingTop 0x4, paddingRight 0x8,
     * paddingBottom 0x10, bannerBackgroundColorInt 0x20, bannerText 0x40, bannerTextColor 0x80 and
     * adapter 0x100. Unknown ids return false and request no rebind.
     */
    private boolean onCardItemChanged(com.solranex.globaldesign.baseobservable.cardview.ProductCardObservable CardItem, int fieldId) {
        if (fieldId == com.solranex.globaldesign.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.paddingLeft) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.paddingTop) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.paddingRight) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.paddingBottom) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.bannerBackgroundColorInt) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.bannerText) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.bannerTextColor) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.adapter) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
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
        java.lang.String cardItemBannerText = null;
        com.solranex.core.binding.DiffAdapter cardItemAdapter = null;
        int cardItemPaddingTop = 0;
        int cardItemPaddingBottom = 0;
        int cardItemBannerBackgroundColorInt = 0;
        int cardItemPaddingRight = 0;
        int cardItemPaddingLeft = 0;
        int cardItemBannerTextVisibility = 0;
        java.lang.Integer cardItemBannerTextColor = null;
        // Read once so one pass uses a single card even if setCardItem runs concurrently.
        com.solranex.globaldesign.baseobservable.cardview.ProductCardObservable cardItem = this.cardItem;

        // 0x3ff covers every bit from 0x1 to 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Mask 0x281 is full rebind, item and bannerTextColor; a null card leaves the
                // boxed colour null.
                if ((dirtyFlags & 0x281L) != 0) {
                    if (cardItem != null) {
                        // read cardItem.bannerTextColor
                        cardItemBannerTextColor = cardItem.getBannerTextColor();
                    }
                }
                // A null card yields null banner text, which TextUtils.isEmpty treats as empty, so
                // the title is then hidden.
                if ((dirtyFlags & 0x241L) != 0) {
                    if (cardItem != null) {
                        // read cardItem.bannerText
                        cardItemBannerText = cardItem.getBannerText();
                    }


                    // read !TextUtils.isEmpty(cardItem.bannerText)
                    boolean cardItemBannerTextIsEmptyCardItemBannerTextAndroidTextTextUtilsIsEmptyCardItemBannerText = !android.text.TextUtils.isEmpty(cardItemBannerText);
                    // Records the emptiness test in the local flags only: 0x800 for non-empty text
                    // and 0x400 for empty. Visibility follows the same test, so empty text gives
                    // View.GONE and any non-empty text gives View.VISIBLE.
                    if ((dirtyFlags & 0x241L) != 0) {
                        if (cardItemBannerTextIsEmptyCardItemBannerTextAndroidTextTextUtilsIsEmptyCardItemBannerText) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read (!TextUtils.isEmpty(cardItem.bannerText)) ? View.VISIBLE : View.GONE
                    cardItemBannerTextVisibility = cardItemBannerTextIsEmptyCardItemBannerTextAndroidTextTextUtilsIsEmptyCardItemBannerText ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Mask 0x21f groups all four padding bits with full rebind and item, so a change
                // to any one padding re-reads all four; a null card gives zeros.
                if ((dirtyFlags & 0x21fL) != 0) {
                    if (cardItem != null) {
                        // read cardItem.paddingBottom
                        cardItemPaddingBottom = cardItem.getPaddingBottom();
                        // read cardItem.paddingLeft
                        cardItemPaddingLeft = cardItem.getPaddingLeft();
                        // read cardItem.paddingRight
                        cardItemPaddingRight = cardItem.getPaddingRight();
                        // read cardItem.paddingTop
                        cardItemPaddingTop = cardItem.getPaddingTop();
                    }
                }
                // Mask 0x221 is full rebind, item and bannerBackgroundColorInt; a null card leaves
                // the colour 0.
                if ((dirtyFlags & 0x221L) != 0) {
                    if (cardItem != null) {
                        // read cardItem.bannerBackgroundColorInt
                        cardItemBannerBackgroundColorInt = cardItem.getBannerBackgroundColorInt();
                    }
                }
                // Mask 0x301 is full rebind, item and adapter; a null card gives a null adapter.
                if ((dirtyFlags & 0x301L) != 0) {
                    if (cardItem != null) {
                        // read cardItem.adapter
                        cardItemAdapter = cardItem.getAdapter();
                    }
                }
        }
        // Example: a paddingTop change sets 0x4; 0x4 & 0x21f is nonzero, so the root padding is
        // reapplied, while 0x4 & 0x301 is zero, so the RecyclerView adapter is not touched.
        if ((dirtyFlags & 0x21fL) != 0) {

            ViewExtensions.setPaddingRatios(this.mboundView0, cardItemPaddingTop, cardItemPaddingBottom, cardItemPaddingLeft, cardItemPaddingRight);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView2.setAdapter(cardItemAdapter);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // Converters.convertColorToDrawable wraps the int colour in a ColorDrawable, which
            // becomes the title's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(cardItemBannerBackgroundColorInt));
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // Text and visibility share mask 0x241, so they always change in the same pass and
            // visibility never lags behind the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardItemBannerText);
            this.titleView.setVisibility(cardItemBannerTextVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // The colour stays a boxed Integer, so a null card passes null to the helper.
            ViewExtensions.setTextColorResource(this.titleView, cardItemBannerTextColor);
        }
    }
}
