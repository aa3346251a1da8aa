/*
 * Concrete binding for a notifications screen that fills NotificationsListBinding's image,
 * empty-state container and list from a GameNotificationsAdapter model. A setter call or a change
 * event from the observed model sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views that depend on them. Bit 0x1
 * covers a new or wholly changed model, 0x2 a change of property id 13, and 0x4 a full
 * invalidation.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.notifications.GameNotificationsAdapter;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class NotificationItemBinding extends NotificationsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // With no includes and no id-only views, mapBindings finds the three views by their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NotificationItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NotificationItemBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single observer slot, slot 0, which holds the model.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        // The tags served only to let mapBindings find these views.
        this.image.setTag(null);
        this.emptyContainer.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object DBvariable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (283 == variableId) {
            setNotificationModel((GameNotificationsAdapter) DBvariable);
            return true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotificationModel(@Nullable GameNotificationsAdapter NotificationModel) {
        // Registering in slot 0 moves the property observer from any previous model to this one,
        // so its change events arrive in onFieldChange.
        updateRegistration(0, NotificationModel);
        this.mNotificationModel = NotificationModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationModel((GameNotificationsAdapter) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object change and sets 0x1. Id 13 sets only 0x2, which refreshes the
     * list adapter alone, and other ids return false with no rebind.
     */
    private boolean onChangeNotificationModel(GameNotificationsAdapter NotificationModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so changes arriving while binding set fresh
     * bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String NotificationModelImageUrl = null;
        RecyclerView.Adapter NotificationModelAdapter = null;
        GameNotificationsAdapter NotificationModel = mNotificationModel;
        int NotificationModelPlaceholderResIdint = 0;

        // For example, a change of property 13 leaves 0x2. 0x2 & 0x7 is non-zero but 0x2 & 0x5 is
        // zero, so only the adapter is reread while the image and background stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null model the URL stays null and the colour stays 0, so the background
                // becomes a fully transparent colour drawable and the adapter is null.
                if (NotificationModel != null) {
                    NotificationModelImageUrl = NotificationModel.getImageUrl();
                    NotificationModelPlaceholderResIdint = NotificationModel.getBackgroundColor();
                }
            }

            if (NotificationModel != null) {
                NotificationModelAdapter = NotificationModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            Bindings.loadImage(this.image, NotificationModelImageUrl);
            ViewBindingAdapter.setBackground(this.emptyContainer, Converters.convertColorToDrawable(NotificationModelPlaceholderResIdint));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.list.setAdapter(NotificationModelAdapter);
        }
    }
}
