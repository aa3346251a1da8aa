package com.talbeza.orlandoresort.controller.userinterface.account;

import androidx.databinding.BaseObservable;

import com.solranex.core.binding.DiffAdapter;

import lombok.Getter;

/**
 * Exposes title and binding through generated getters; nothing in this class sets them.
 */
public final class AccountHeaderViewModel extends BaseObservable {

    @Getter
    private String title;

    @Getter
    private DiffAdapter binding;

    // lombok generates nothing in this build (javac runs with -proc:none): the getters it names
    public String getTitle() {
        return title;
    }

    public DiffAdapter getBinding() {
        return binding;
    }
}
