/*
 * Pairs a progress bar with a RecyclerView and declares two bindable variables, a content config
 * and an account model, which a concrete subclass receives through two abstract setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.account.UpdateCommunicationPrefsFragmentBaseObservable;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class ProgressListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Bindable
    protected TridionConfig tridionConfig;
    @Bindable
    protected UpdateCommunicationPrefsFragmentBaseObservable accountModel;

    /**
     * The progress bar comes before the list; the base constructor first keeps the root view and
     * the observable field count.
     */
    protected ProgressListBinding(final Object bindingComponent,
                                  final View root,
                                  final int localFieldCount,
                                  final ProgressBar progressBar,
                                  final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Both setters accept null, and the subclass decides how a missing model or config shows in
     * the views.
     */
    public abstract void setAccountModel(@Nullable UpdateCommunicationPrefsFragmentBaseObservable accountModel);
    public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);
}
