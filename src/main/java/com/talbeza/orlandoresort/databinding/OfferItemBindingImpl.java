/*
 * Keeps one offer card in step with an observable OfferDetailModel. Setters and field-change
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits under the lock, reads only the getters whose bits are set, and writes their values into the
 * card's views. Bit 0x1 stands for the whole model, bits 0x4 to 0x80 for single properties, and
 * 0x100 for a full pass, so a view is rewritten only when its own bit, 0x1 or 0x100 is present. A
 * click on actionButton comes back through handleClick and goes to the model's own callback.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.checkout.LoginPanelCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.offers.OfferDetailModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * Binds an [OfferDetailModel] to a single offer card.
 */
public class OfferItemBindingImpl extends OfferItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression. offer_divider fills slot 7 of the
     * 8-slot array that mapBindings builds, and it reaches the base class as a plain View.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.offer_divider, 7);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    /**
     * Built once in the constructor with this handler and source id 1. It is attached to
     * actionButton only in a pass where bit 0x100 is set.
     */
    private final android.view.View.OnClickListener mCallback;

    public OfferItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Resets the tag of each bound view after mapBindings has located it.
        this.mRoot.setTag(null);
        this.priceText.setTag(null);
        this.actionButton.setTag(null);
        this.footerText.setTag(null);
        this.imageView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Must be created before invalidateAll, because the first pass, driven by bit 0x100, hands
        // this listener to actionButton.
        this.mCallback = new ClickListener(this, 1);
        // runs a full binding pass to populate binding data
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for a pass, including 0x2 or 0x100 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is in every mask that executeBindings
                // tests. It already forces every view and the click listener to refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    
    // update main data once data changed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, by setOffer. Any other local id is ignored and reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onOfferFieldChanged((OfferDetailModel) object, fieldId);
        }
        return false;
    }

    private boolean onOfferFieldChanged(OfferDetailModel OfferDetailModel, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1, which every getter mask contains.
        // Each other id sets one bit; for example, 854 sets 0x10, and only the priceText mask
        // 0x111 tests that bit. An id not listed returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == 544) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 854) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == 855) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        else if (fieldId == 1230) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock. A change that arrives during
            // this pass therefore sets fresh bits and is handled by the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerTitle = null;
        java.lang.String offerDescription = null;
        java.lang.String offerLabel = null;
        java.lang.String offerExpiryText = null;
        java.lang.String offerLink = null;
        java.lang.String offerImage = null;
        OfferDetailModel offer = this.offer;
        // 0x1fd is every bit except 0x2, so a pass with only 0x2 pending reads no getter. If offer
        // is null, every string stays null and the views this pass touches receive null text.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {

                    if (offer != null) {
                        // read offer.label
                        offerLabel = offer.getLabel();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (offer != null) {
                        // read offer.description
                        offerDescription = offer.getDescription();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (offer != null) {
                        // read offer.imageUrl
                        offerImage = offer.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (offer != null) {
                        // read offer.link
                        offerLink = offer.getLink();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (offer != null) {
                        // read offer.subtitle
                        offerExpiryText = offer.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (offer != null) {
                        // read offer.title
                        offerTitle = offer.getTitle();
                    }
            }
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // The description becomes the button's label. Mask 0x181 combines the description bit
            // 0x80 with the model bit and the full-pass bit.
            TextViewBindingAdapter.setText(this.actionButton, offerDescription);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, offerLabel);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, offerLink);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Bindings.loadImage gets the URL string whenever 0x4, 0x1 or 0x100 is set. With a
            // null offer, it gets null.
            Bindings.loadImage(this.imageView, offerImage);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, offerExpiryText);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, offerTitle);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_1) {
        // offer.callback != null
        boolean offerCallbackJavaLangObjectNull = false;
        // offer.callback
        OfferDetailModel.Callback offerCallback = null;
        // offer != null
        boolean offerJavaLangObjectNull = false;
        // offer
        OfferDetailModel offer = this.offer;

        // The callback is read at click time, so replacing it on the model needs no rebind.
        // Nothing happens if offer or its callback is null.
        offerJavaLangObjectNull = (offer) != (null);
        if (offerJavaLangObjectNull) {

            offerCallback = offer.getCallback();

            offerCallbackJavaLangObjectNull = (offerCallback) != (null);
            if (offerCallbackJavaLangObjectNull) {
                // Passes offer.getFooter(), a value this binding does not display in any view.
                offerCallback.onSelected(offer.getFooter());
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 754 and 147 are the only variable ids accepted here. Any other id returns false and
        // changes nothing.
        if (754 == variableId) {
            setOffer((OfferDetailModel) variable);
        }
        else if (147 == variableId) {
            setCheckoutListener((LoginPanelCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(OfferDetailModel Offer) {
        // Moves the slot-0 observation to the new model, so onFieldChange reports its changes and
        // no longer reports those of the previous one.
        updateRegistration(0, Offer);
        this.offer = Offer;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread all six getters.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable uses for this variable.
        notifyPropertyChanged(754);
        super.requestRebind();
    }
    public void setCheckoutListener(LoginPanelCallbacks CheckoutListener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.checkout = CheckoutListener;
    }
}
