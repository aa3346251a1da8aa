/*
 * Observable for data binding that holds one count. setCount stores it and notifies bound views
 * with a fixed property id, and getCountText returns the count as a string.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping;

import androidx.databinding.BaseObservable;

public class ShoppingCounter extends BaseObservable {

    private int count;

    public void setCount(int count) {
        this.count = count;
        notifyPropertyChanged(249);
    }

    public int getCount() {
        return count;
    }

    public String getCountText() {
        return String.valueOf(count);
    }
}
