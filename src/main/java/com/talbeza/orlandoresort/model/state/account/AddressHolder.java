/*
 * Keeps two nullable address view models in a lazily created, process-wide instance behind static
 * getters and setters. Only instance creation is synchronized; each get or set reads or writes a
 * single field, and clearAddresses clears both slots with two separate calls.
 */
package com.talbeza.orlandoresort.model.state.account;

import androidx.annotation.Nullable;

import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;

public class AddressHolder {

    private static AddressHolder instance;

    private AddressViewModel firstAddress;

    private AddressViewModel secondAddress;

    public static void clearAddresses() {
        setFirstAddress(null);
        setSecondAddress(null);
    }

    @Nullable
    public static AddressViewModel getFirstAddress() {
        return getInstance().firstAddress;
    }

    private static synchronized AddressHolder getInstance() {
        if (instance == null) {
            instance = new AddressHolder();
        }
        return instance;
    }

    @Nullable
    public static AddressViewModel getSecondAddress() {
        return getInstance().secondAddress;
    }

    public static void setFirstAddress(@Nullable AddressViewModel firstAddress) {
        getInstance().firstAddress = firstAddress;
    }

    public static void setSecondAddress(@Nullable AddressViewModel secondAddress) {
        getInstance().secondAddress = secondAddress;
    }
}
