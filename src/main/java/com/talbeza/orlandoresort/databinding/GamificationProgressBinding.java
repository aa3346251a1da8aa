/*
 * Binds a gamification progress screen: typed references to its image, text, progress and list
 * views and to the ConstraintLayout that holds them. It also has a GameMenuViewModel and a
 * GamificationHandler presenter as bindable inputs. A concrete subclass supplies the views and
 * implements both setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuViewModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationHandler;

public abstract class GamificationProgressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    // variables
    @Bindable
    protected GameMenuViewModel mViewModel;
    /**
     * Starts null until setPresenter is called on a subclass.
     */
    @Bindable
    protected GamificationHandler mPresenter;

    /**
     * Every parameter has a different view type, so the compiler rejects a swapped argument.
     */
    protected GamificationProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , ConstraintLayout container
        , TextView label
        , ProgressBar progressBar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.label = label;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    /**
     * Both setters are abstract and accept null.
     */
    public abstract void setViewModel(@Nullable GameMenuViewModel viewModel);

    public abstract void setPresenter(@Nullable GamificationHandler presenter);

}
