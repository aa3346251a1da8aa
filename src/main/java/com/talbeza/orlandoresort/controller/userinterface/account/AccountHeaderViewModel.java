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
}
