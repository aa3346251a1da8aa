/*
 * Binds a venue stand item to a list row with a photo, several text fields, delivery-option badges
 * and a clickable item layout. setItem registers the item in slot 0, and onItemChanged sets one
 * dirty bit per known property. executeBindings re-reads the item and writes only views whose bits
 * are set, deriving two visibility flags from pick-up and table-delivery support. A tap on the row
 * reaches handleClick, which passes the tapped view and the current item to the listener.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class VenueItemBinding2 extends com.talbeza.orlandoresort.databinding.VenueItemBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.LinearLayout optionsLayout;
    private final android.widget.FrameLayout rootLayout;
    private final android.view.View.OnClickListener itemClickCallback;

    /**
     * Dirty bits: 0x1 whole item, 0x2 listener, 0x4 listingUrl, 0x8 imageUrl, 0x10 standName, 0x20
     * landArea, 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public VenueItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 11 slots are filled with no id map: 0 root, 1 the clickable item layout, 5 the
        // options layout; the other eight go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VenueItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 0 holds the venue item.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.talbeza.orlandoresort.view.imageview.AspectRatioImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.viewDivider.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.optionsLayout = (android.widget.LinearLayout) bindings[5];
        this.optionsLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBadge.setTag(null);
        this.tvAddress.setTag(null);
        this.tvHours.setTag(null);
        this.ivPhoto.setTag(null);
        this.tvStatus.setTag(null);
        this.ivLogo.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        itemClickCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Invalidate, requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own gives a full refresh because every mask in executeBindings
                // includes it; it is also the only bit that attaches the click listener.
                mDirtyFlags = 0x40L;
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
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem Item, int fieldId) {
        // Id 0 sets 0x1, which every view mask includes; each of the four other ids sets one bit
        // that reaches a single view group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1308) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 544) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1167) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1166) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Copying and clearing under the lock lets a change during the view writes set fresh
            // bits and cause another pass.
            mDirtyFlags = 0;
        }
        // Field Declarations
        java.lang.String itemLandArea = null;
        java.lang.String itemTableOption1 = null;
        java.lang.String itemListingUrl = null;
        boolean itemSupportsPickUp = false;
        int itemUuidHashCode = 0;
        // With a null item all strings stay null, both support flags false and the row id 0, so
        // the options layout, divider, badges and table texts are all hidden.
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem item = venueModel;
        java.lang.String itemStandName = null;
        boolean itemSupportsTableDelivery = false;
        java.lang.String itemImageUrl = null;
        java.lang.String itemTableOption2 = null;

        // 0x7d is every low bit except 0x2, so a call to setListener alone reads nothing from the
        // item.
        if ((dirtyFlags & 0x7dL) != 0) {
            // The table options, delivery flags and UUID hash have no bits of their own; mask 0x41
            // refreshes them only when the item is replaced, reports id 0, or the binding is fully
            // invalidated.
            if ((dirtyFlags & 0x41L) != 0) {
                if(item != null) {
                    // read Item.tableOption2
                    itemTableOption2 = item.getTableOption2();
                    // read Item.supportsTableDelivery
                    itemSupportsTableDelivery = item.supportsTableDelivery();
                    // read Item.tableOption1
                    itemTableOption1 = item.getTableOption1();
                    // read Item.supportsPickUp
                    itemSupportsPickUp = item.supportsPickUp();
                    // read Item.uuidHashCode
                    itemUuidHashCode = item.getUuidHashCode();
                }
                // mark which branch of the table delivery condition was taken
                if (itemSupportsTableDelivery) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if(item != null) {
                    // read Item.landArea
                    itemLandArea = item.getLandArea();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if(item != null) {
                    // read Item.listingUrl
                    itemListingUrl = item.getListingUrl();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if(item != null) {
                    // read Item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if(item != null) {
                    // read Item.standName
                    itemStandName = item.getStandName();
                }
            }
        }
        // Derived flags: the first is tableDelivery or pickUp, the second tableDelivery and
        // pickUp. Example: table delivery false and pick-up true gives true and false, so the
        // options layout shows while the divider stays hidden; with both true the divider shows
        // too.
        boolean pickUpOrTableDelivery = false;
        boolean pickUpAndTableDelivery = false;
        if ((dirtyFlags & 0x41L) != 0) {

            if (itemSupportsTableDelivery) {
                pickUpOrTableDelivery = true;
            } else {
                pickUpOrTableDelivery = itemSupportsPickUp;
            }
            if (itemSupportsTableDelivery) {
                pickUpAndTableDelivery = itemSupportsPickUp;
            } else {
                pickUpAndTableDelivery = false;
            }
        }
        // Attached only on a full pass, because the callback object never changes and reads the
        // listener and item only when a tap happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.itemLayout.setOnClickListener(itemClickCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemLandArea);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // setTransitionName exists from API 21, so older platforms skip it; the listing URL
            // becomes the photo's transition name.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivPhoto.setTransitionName(itemListingUrl);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The fallback drawable is looked up from the photo's context on every pass where mask
            // 0x49 matches, and it is passed to Bindings.loadImage with the image URL.
            com.talbeza.orlandoresort.view.binding.Bindings.loadImage(this.ivPhoto, itemImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto.getContext(), com.talbeza.hollywoodresort.R.drawable.ic_no_image_logo_list));
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // tvHours shows the stand name and, on API 21 and later, also uses it as its
            // transition name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHours, itemStandName);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.tvHours.setTransitionName(itemStandName);
            }
        }

        if ((dirtyFlags & 0x41L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.optionsLayout, pickUpOrTableDelivery);
            // The root view's id comes from the item's UUID hash code, so each row carries an id
            // derived from its item, and 0 when the item is null.
            this.rootLayout.setId(itemUuidHashCode);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.viewDivider, pickUpAndTableDelivery);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.ivBadge, itemSupportsPickUp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemTableOption2);
            // tvStatus takes its text from tableOption2 but its visibility from pick-up support;
            // tvName likewise pairs tableOption1 text with table-delivery visibility.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.tvStatus, itemSupportsPickUp);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.ivLogo, itemSupportsTableDelivery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemTableOption1);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.tvName, itemSupportsTableDelivery);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // Listener != null
        boolean listenerNotNull = false;
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.interfaces.VenueActionListener Listener = venueCallbacks;
        // Both fields are copied to locals, so the null check and the call see the same listener
        // and the same item.
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem Item = venueModel;

        listenerNotNull = (Listener != null);
        // Only the listener is checked; a null item is passed on to onVenueClicked as it is.
        if (listenerNotNull) {

            Listener.onVenueClicked(view,Item);
        }
    }
    // Setters
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 147 and 283 are the ids that setListener and setItem notify; any other id returns false.
        if (147 == variableId) {
            setListener((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.interfaces.VenueActionListener) variable);
        }
        else if (283 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.interfaces.VenueActionListener listener) {
        this.venueCallbacks = listener;
        // handleClick reads venueCallbacks when a tap happens, so a new listener takes effect on
        // the next tap without waiting for executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem Item) {
        // Registers before venueModel is replaced, so property changes of the new item reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.venueModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 283 to observers of this binding and schedules executeBindings, where bit
        // 0x1 matches every view mask.
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
