/*
 * Abstract binding base for layouts that take a LoadingViewModel; subclasses implement
 * setCommonViewModel and keep the value in mCommonViewModel. MobileFoodOrderingBinding holds its
 * included loading layout as this type.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

public abstract class CommonViewModelBinding extends ViewDataBinding {

    protected CommonViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCommonViewModel(LoadingViewModel commonViewModel);

    protected LoadingViewModel mCommonViewModel;
}
