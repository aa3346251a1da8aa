/*
 * Binds one AlertItem to an alert row. The display name and interval fill two text views, and the
 * row's layout gets click and long-click listeners plus a selected state. An icon is loaded from
 * the image URL, and its container is shown only when that URL is non-empty. The item's wait-time
 * badge model is handed to an included badge binding. Setters and observed-property callbacks only
 * OR bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and refreshes just the views whose masks they hit.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem;
import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItemListener;
import com.talbeza.orlandoresort.controller.userinterface.pois.WaitTimeBadgeViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.generated.callback.LongClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class AlertItemBinding2 extends AlertItemBinding implements ClickListener.ClickHandler, LongClickListener.LongClickHandler {

    /**
     * Records that view index 0 includes the poi_item_circle_badge layout, whose binding lands at
     * index 5 of the six mapped slots; no view is looked up by id alone, so sViewsWithIds is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 badge model change or item property 1379, 0x2 item replaced or item id 0, 0x4
     * callbacks, 0x8 property 1039, 0x10 property 544, 0x20 property 324, 0x40 full rebind. It
     * starts with every bit set until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * Binding of the included badge layout; pending checks and invalidation are forwarded to it,
     * and it is executed at the end of every executeBindings pass.
     */
    private final WaitTimeBadgeBinding mItemCircleBadge;
    /**
     * Created once with ids 1 and 2; those ids come back as the id argument of handleClick and
     * handleLongClick, which ignore it because each kind has a single listener.
     */
    private final View.OnClickListener mCallback;
    private final View.OnLongClickListener mLongCallback;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[] {"poi_item_circle_badge"}
                , new int[] {5}
                , new int[] {R.layout.poi_item_circle_badge}
        );
        sViewsWithIds = null;
    }

    public AlertItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns the five plain views (indices 0 to 4) and the
        // included badge binding (index 5) that the private constructor casts into place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlertItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // The 2 is the number of observable local fields: slot 0 for the badge model and slot 1
        // for the item, matching the cases of onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindingComponents[4]
                , (TextView) bindingComponents[3]
                , (LinearLayout) bindingComponents[0]
                , (ImageView) bindingComponents[2]
                , (FrameLayout) bindingComponents[1]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionsLayout.setTag(null);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.mItemCircleBadge = (WaitTimeBadgeBinding) bindingComponents[5];
        // Makes the included badge a child binding of this one.
        setContainedBinding(this.mItemCircleBadge);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        mLongCallback = new LongClickListener(this, 2);
        // Runs last so the first pass binds every view, including the listeners that need the 0x40
        // bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding has dirty bits or the included badge has pending work of its own;
        // the badge is asked outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mItemCircleBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x40 alone selects every branch in
            // executeBindings: each mask used there contains it.
            mDirtyFlags = 0x40L;
        }
        mItemCircleBadge.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings with the item's current badge model,
                // slot 1 in setItem with the item itself.
                return onChangeBadgeModel((WaitTimeBadgeViewModel) object, fieldId);
            case 1 :
                return onChangeItem((AlertItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps an item property id to its dirty bit, with id 0 treated like a new item (0x2). Unknown
     * ids return false, so no rebind follows. Example: id 544 sets 0x10, and among the view masks
     * only 0x52 contains that bit, so just the icon and container visibility are refreshed.
     */
    private boolean onChangeItem(AlertItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1039) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 544) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1379) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 324) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (id 0) from the registered badge model is handled; it sets
     * 0x1 so the 0x43 branch passes the model to the included binding again.
     */
    private boolean onChangeBadgeModel(WaitTimeBadgeViewModel BadgeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int id, View callbackView) {
        // localize variables for thread safety
        // alertCallbacks != null
        boolean alertCallbacksJavaLangObjectNull = false;
        // alertCallbacks
        AlertItemListener alertCallbacks = this.alertCallbacks;
        // alertCallbacks != null ? alertItem : null
        AlertItem alertCallbacksAlertItem = null;
        // alertItem
        AlertItem alertItem = this.alertItem;

        alertCallbacksJavaLangObjectNull = (alertCallbacks) != (null);
        if (alertCallbacksJavaLangObjectNull) {
            alertCallbacksAlertItem = alertItem;
        }
        if (alertCallbacksJavaLangObjectNull) {

            alertCallbacks.onAlertSelected(alertCallbacksAlertItem);
        }
    }
    @Override
    public final boolean handleLongClick(int id, View callbackView) {
        // localize variables for thread safety
        // alertItem
        AlertItem alertItem = this.alertItem;
        // alertCallbacks != null
        boolean alertCallbacksJavaLangObjectNull = false;
        // alertCallbacks
        AlertItemListener alertCallbacks = this.alertCallbacks;

        alertCallbacksJavaLangObjectNull = (alertCallbacks) != (null);
        if (alertCallbacksJavaLangObjectNull) {
            return alertCallbacks.isAlertRemovable(alertItem);
        }
        else {
            return false;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so bits set while views are being updated
        // are kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // alertItem != null ? (alertItem.selected) : false
        boolean itemSelected = false;
        // alertItem
        AlertItem alertItem = this.alertItem;
        // alertItem != null ? alertItem.waitTimeBadge : null
        WaitTimeBadgeViewModel alertItemWaitTimeBadge = null;
        // alertItem != null ? alertItem.displayName : null
        String alertItemDisplayName = null;
        // alertItem != null ? alertItem.imageUrl : null
        String alertItemImageUrl = null;
        // !android.text.TextUtils.isEmpty(alertItem.imageUrl)
        boolean alertItemImageUrlNotEmpty = false;
        // alertItem != null ? alertItem.interval : null
        String alertItemInterval = null;
        // (dirtyFlags & 0x7bL) != 0
        boolean dirtyFlagsValue0and0x7bLNotEquals0 = false;
        // (dirtyFlags & 0x4aL) != 0
        boolean dirtyFlagsValue0and0x4aLNotEquals0 = false;
        // (dirtyFlags & 0x42L) != 0
        boolean dirtyFlagsValue0and0x42LNotEquals0 = false;
        // (dirtyFlags & 0x62L) != 0
        boolean dirtyFlagsValue0and0x62LNotEquals0 = false;

        // Each mask is 0x40 plus the bits feeding one view: 0x4a selected (0x2, 0x8), 0x42
        // interval (0x2 only), 0x62 display name (0x2, 0x20), 0x52 image URL (0x2, 0x10), 0x43
        // badge (0x1, 0x2); 0x7b is their union. The callbacks bit 0x4 is in none, since the click
        // handlers read that field when an event fires.
        dirtyFlagsValue0and0x7bLNotEquals0 = (dirtyFlags & 0x7bL) != 0;
        dirtyFlagsValue0and0x4aLNotEquals0 = (dirtyFlags & 0x4aL) != 0;
        dirtyFlagsValue0and0x42LNotEquals0 = (dirtyFlags & 0x42L) != 0;
        dirtyFlagsValue0and0x62LNotEquals0 = (dirtyFlags & 0x62L) != 0;

        if (dirtyFlagsValue0and0x7bLNotEquals0) {
            if ((dirtyFlags & 0x52L) != 0) {
                // read alertItem != null ? alertItem.imageUrl : null
                if (alertItem != null) {
                    alertItemImageUrl = alertItem.getImageUrl();
                }
                // TextUtils.isEmpty is true for null as well as "", so a missing item or URL hides
                // the container.
                alertItemImageUrlNotEmpty = !TextUtils.isEmpty(alertItemImageUrl);
            }
            // With a null item these stay at their defaults, so title and message get null text
            // and the layout is not selected.
            if (dirtyFlagsValue0and0x62LNotEquals0 && alertItem != null) {
                alertItemDisplayName = alertItem.getDisplayName();
            }
            if (dirtyFlagsValue0and0x4aLNotEquals0 && alertItem != null) {
                itemSelected = alertItem.isSelected();
            }
            if (dirtyFlagsValue0and0x42LNotEquals0 && alertItem != null) {
                alertItemInterval = alertItem.getInterval();
            }
            // Re-registering slot 0 moves the observer to whatever badge model the item now holds;
            // with a null item or badge the slot observes nothing.
            if ((dirtyFlags & 0x43L) != 0) {
                if (alertItem != null) {
                    alertItemWaitTimeBadge = alertItem.getWaitTimeBadge();
                }
                // observe the badge model so its changes trigger a rebind
                updateRegistration(0, alertItemWaitTimeBadge);
            }
        }

        if (dirtyFlagsValue0and0x62LNotEquals0) {

            TextViewBindingAdapter.setText(this.titleText, alertItemDisplayName);
        }
        if ((dirtyFlagsValue0and0x42LNotEquals0)) {

            TextViewBindingAdapter.setText(this.messageText, alertItemInterval);
        }
        // 0x40 marks a full rebind
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener objects never change after construction, so they are attached only on a
            // full rebind.
            this.actionsLayout.setOnClickListener(mCallback);
            this.actionsLayout.setOnLongClickListener(mLongCallback);
        }
        if (dirtyFlagsValue0and0x4aLNotEquals0) {

            this.actionsLayout.setSelected(itemSelected);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The fallback drawable is resolved on every image pass and handed to
            // Bindings.loadImage together with the URL, which may be null.
            Bindings.loadImage(this.iconImage, alertItemImageUrl, AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_no_image_logo_search));
            ViewExtensions.setVisible(this.container, alertItemImageUrlNotEmpty);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            mItemCircleBadge.setWaitTimeViewModel(alertItemWaitTimeBadge);
        }
        // Runs the included badge's pending bindings on every pass, even when none of this
        // binding's bits touched it, since the badge can be dirtied on its own.
        ViewDataBinding.executeBindingsOn(mItemCircleBadge);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Binding by variable id: 147 goes to setCallbacks, 283 to setItem, and any other id
        // returns false so the caller knows nothing was applied.
        switch (variableId) {
            case 147 :
                setCallbacks((AlertItemListener) variable);
                return true;
            case 283 :
                setItem((AlertItem) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which no view mask contains, so the requested rebind updates none of this row's
     * own views; the new listener is read on the next click.
     */
    public void setCallbacks(AlertItemListener AlertCallbacks) {
        this.alertCallbacks = AlertCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(AlertItem AlertItem) {
        // Registered before the field is assigned so property changes of the new item reach
        // onChangeItem through slot 1, and the previous item stops being observed.
        updateRegistration(1, AlertItem);
        this.alertItem = AlertItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

}
