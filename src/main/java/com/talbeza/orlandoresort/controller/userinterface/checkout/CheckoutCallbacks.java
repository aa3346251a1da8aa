/*
 * Lets checkout screens report loading, processing and completion, besides item adapter listener
 * events.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import com.solranex.core.binding.ItemAdapter;

public interface CheckoutCallbacks extends ItemAdapter.Listener {

    void setLoading(boolean loading);
    void setProcessing(boolean processing);

    void onComplete();
}
