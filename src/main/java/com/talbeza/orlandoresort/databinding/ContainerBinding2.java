/*
 * Binds one notification row: a notification object and a callbacks object are kept in fields of
 * the base binding. Setters and property changes on the notification only OR bits into a dirty
 * mask and request a rebind. executeBindings then takes a snapshot of that mask and updates only
 * the views tied to the set bits. Colours, icon and badge refresh only when the whole notification
 * changes, while the read state, title and date each have their own bit. A tap on the root passes
 * the notification's body and caption to the callbacks.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationCallbacks2;
import com.talbeza.orlandoresort.controller.userinterface.gamification.notifications.NotificationItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public class ContainerBinding2 extends GamificationBinding6 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    private final NotchableLinearLayout rootLayout;
    private final ImageView iconView;
    private final LinearLayout rowLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final NotchableLinearLayout badgeLayout;
    private final TextView actionView;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Dirty mask: bit 1 means the notification was replaced or wholly changed, 2 that the
     * callbacks were set, 4, 8 and 0x10 track properties 588, 1274 and 1190, and 0x20 means a full
     * invalidation; every access is inside synchronized(this).
     */
    private long mDirtyFlags;
    
    public ContainerBinding2(DataBindingComponent bindingComponent, View view) {
        // Seven views are mapped from the layout, indexed 0 to 6 in the order the private
        // constructor reads them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7,
                sIncludes, sViewsWithIds));
    }

    private ContainerBinding2(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // The 1 declares one observable slot, slot 0, which setNotification uses for the
        // notification.
        super(bindingComponent, view, 1);
        mDirtyFlags = -1L;
        rootLayout = (NotchableLinearLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        rowLayout = (LinearLayout) bindings[2];
        rowLayout.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[4];
        subtitleView.setTag(null);
        badgeLayout = (NotchableLinearLayout) bindings[5];
        badgeLayout.setTag(null);
        actionView = (TextView) bindings[6];
        actionView.setTag(null);
        setRootTag(view);
        // Source id 1 comes back to handleClick as sourceId; the listener is put on the root only
        // during a full invalidation.
        clickListener = new ClickListener(this, 1);
        // Replaces the -1 start mask with 0x20, which every mask in executeBindings includes, so
        // the first pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x20 on its own already selects every binding
            // below.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the notification registered by setNotification; other slots fall
                // through to false.
                return onNotificationChanged((NotificationItem) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bits belonging to the changed property of the notification.
    private boolean onNotificationChanged(NotificationItem notification, int fieldId) {
        // Field id 0 signals that the whole object changed, so it sets the same bit as replacing
        // the notification.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
            return true;
        }
        if (fieldId == 588) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 4L;
            }
            return true;
        }
        if (fieldId == 1274) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 8L;
            }
            return true;
        }
        if (fieldId == 1190) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x10L;
            }
            return true;
        }
        // Unrecognised property ids return false, so the base class requests no rebind for them.
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Both fields are read at tap time, so later setter calls take effect without a rebind;
        // the call is made only when both are non-null.
        GamificationCallbacks2 callbacks = gamificationCallbacks;
        NotificationItem notification = notificationsViewModel;
        boolean hasPresenter = false;
        if (callbacks != null)
            hasPresenter = true;
        if (hasPresenter && notification != null)
            callbacks.onNotificationClicked(notification.getBody(), notification.getCaption());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable ids 147 and 283 are accepted; any other id returns false.
        if (147 == variableId) {
            setPresenter((GamificationCallbacks2) variable);
        } else
        if (283 == variableId) {
            setNotification((NotificationItem) variable);
        } else {
            return false;
        }
        return true;
    }

    
    public void setPresenter(GamificationCallbacks2 callbacks) {
        // Not registered for observation; bit 2 appears in no executeBindings mask because the
        // callbacks are read only in handleClick.
        gamificationCallbacks = callbacks;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    
    public void setNotification(NotificationItem notification) {
        // Moves slot 0's observation to the new notification so its property changes reach
        // onFieldChange.
        updateRegistration(0, notification);
        notificationsViewModel = notification;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The mask is copied and cleared under the lock, so bits set during this pass start a
        // fresh rebind instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotificationItem notification = notificationsViewModel;
        int badgeVisibility = 0;
        String title = null;
        String subtitle = null;
        int backgroundColor = 0;
        int borderColor = 0;
        int textColor = 0;
        int iconRes = 0;
        int rippleColor = 0;
        float contentAlpha = 0.0F;
        float rootAlpha = 0.0F;
        boolean dimmed = false;
        // 0x3d is every bit except 2, since the callbacks feed no view.
        if ((0x3dL & flags) != 0L) {
            // Colours, icon and badge visibility are re-read only on bits 1 or 0x20; with a null
            // notification they stay 0.
            if ((0x21L & flags) != 0L && notification != null) {
                rippleColor = notification.getRippleColor();
                iconRes = notification.getIconResId();
                textColor = notification.getTextColor();
                borderColor = notification.getBorderColor();
                backgroundColor = notification.getBackgroundColor();
                badgeVisibility = notification.getBadgeVisibility();
            }
            if ((0x29L & flags) != 0L && notification != null)
                title = notification.getTitle();
            // The read state on bit 4 drives both alpha values; a null notification counts as
            // unread.
            if ((0x25L & flags) != 0L) {
                if (notification != null)
                    dimmed = notification.isRead();
                
                if ((0x25L & flags) != 0L) {
                    if (dimmed) {
                        flags |= 0x80L;
                        flags |= 0x200L;
                    } else {
                        flags |= 0x40L;
                        flags |= 0x100L;
                    }
                }
                // Example: a read notification gives the root alpha 0.8 and the content alpha 0.7,
                // while an unread one gives 1.0 for both.
                rootAlpha = ((float) (dimmed ? 0.8000000000000001D : 1.0D));
                contentAlpha = ((float) (dimmed ? 0.69999999999999996D : 1.0D));
            }
            if ((0x31L & flags) != 0L && notification != null)
                subtitle = notification.getDate();
            
        }
        if ((0x21L & flags) != 0L) {
            Bindings.updateRippleColor(rootLayout, rippleColor);
            rootLayout.setBorderColor(borderColor);
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundColor));
            Bindings.setSrc(iconView, iconRes);
            titleView.setTextColor(textColor);
            subtitleView.setTextColor(textColor);
            badgeLayout.setVisibility(badgeVisibility);
            badgeLayout.setBorderColor(borderColor);
            actionView.setTextColor(textColor);
        }
        // View.setAlpha needs API 11, hence the build check.
        if ((0x25L & flags) != 0L && getBuildSdkInt() >= 11) {
            rootLayout.setAlpha(rootAlpha);
            iconView.setAlpha(contentAlpha);
            rowLayout.setAlpha(contentAlpha);
            badgeLayout.setAlpha(contentAlpha);
        }
        // Set once through the constructor's invalidateAll; later partial passes leave the
        // listener in place.
        if ((0x20L & flags) != 0L)
            rootLayout.setOnClickListener(clickListener);
        if ((0x29L & flags) != 0L)
            TextViewBindingAdapter.setText(titleView, title);
        // The subtitle shows the notification's date and is refreshed on bit 0x10 (property 1190)
        // as well as on bits 1 and 0x20.
        if ((0x31L & flags) != 0L)
            TextViewBindingAdapter.setText(subtitleView, subtitle);
    }
    
}
