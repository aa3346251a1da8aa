/*
 * Abstract binding base for a gamification message list: it keeps a close button, the container
 * layout, a list layout, a progress bar and a RecyclerView as final public fields, plus a
 * protected message-list view model. A concrete subclass passes the views through the constructor
 * and implements setViewModel, the only shown way to fill mViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GamificationMessagesBinding extends ViewDataBinding {

    public final android.widget.ImageView closeButton;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutGamification;
    public final android.widget.LinearLayout listView;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected com.talbeza.orlandoresort.controller.userinterface.gamification.messages.MessageListViewModel mViewModel;
    // setters
    public abstract void setViewModel(com.talbeza.orlandoresort.controller.userinterface.gamification.messages.MessageListViewModel viewModel);

    /**
     * The field count goes to ViewDataBinding unchanged, and each view is stored exactly as
     * passed, with no null checks.
     */
    protected GamificationMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , androidx.constraintlayout.widget.ConstraintLayout layoutGamification
        , android.widget.LinearLayout listView
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.layoutGamification = layoutGamification;
        this.listView = listView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
