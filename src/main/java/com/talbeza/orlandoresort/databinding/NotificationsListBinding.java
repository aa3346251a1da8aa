/*
 * Abstract binding with an image, a RelativeLayout container and a RecyclerView list. Its one
 * variable is a GameNotificationsAdapter, set through an abstract setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.notifications.GameNotificationsAdapter;

/**
 * An abstract binding class.
 */
public abstract class NotificationsListBinding extends ViewDataBinding {
    // variables
    protected GameNotificationsAdapter mNotificationModel;

    // views with ids)
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout emptyContainer;
    @NonNull
    public final RecyclerView list;

    /**
     * Stores the three views as passed; localFieldCount goes to ViewDataBinding.
     */
    protected NotificationsListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , RelativeLayout emptyContainer
        , RecyclerView list
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.image = image;
        this.emptyContainer = emptyContainer;
        this.list = list;
    }

    /**
     * The variable holds an adapter rather than a view model; null is accepted.
     */
    public abstract void setNotificationModel(@Nullable GameNotificationsAdapter NotificationModel);
}
