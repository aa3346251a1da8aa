/*
 * Keeps the two feature views of the blockout layout and one bindable BlockoutViewModel, which a
 * subclass assigns through the abstract setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.blockout.BlockoutViewModel;

public abstract class BlockoutBinding extends ViewDataBinding {

    @Bindable
    protected BlockoutViewModel blockoutViewModel;
    @NonNull
    public final LinearLayout featureOneView;
    @NonNull
    public final LinearLayout featureTwoView;

    /**
     * featureOneView comes before featureTwoView, and both are LinearLayouts, so passing them the
     * other way round compiles and swaps the fields.
     */
    protected BlockoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout featureOneView, LinearLayout featureTwoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureOneView = featureOneView;
        this.featureTwoView = featureTwoView;
    }

    public abstract void setBlockoutViewModel(@Nullable BlockoutViewModel blockoutViewModel);
}
