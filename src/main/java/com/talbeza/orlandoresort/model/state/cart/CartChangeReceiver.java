/*
 * Forwards each received broadcast to a listener that it holds only weakly, so registering the
 * receiver does not keep that listener alive. Once the listener is gone, broadcasts are ignored.
 */
package com.talbeza.orlandoresort.model.state.cart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public class CartChangeReceiver extends BroadcastReceiver {

    public interface CartChangeListener {

        public void onCartChanged();
    }

    WeakReference<CartChangeListener> listenerRef;

    public CartChangeReceiver(CartChangeListener listener) {

        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onCartChanged();
        }
    }
}
