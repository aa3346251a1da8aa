package com.cynetor.vnfmdata.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A food ordering cart and the screens that listen to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void emptyingTheCartTellsItsListeners() {
        List<Product> changed = new ArrayList<>();
        Cart.Listener listener = new Cart.Listener() {
            @Override
            public void onProductQuantityChanged(Product product) {
                changed.add(product);
            }
        };
        Cart cart = new Cart();
        cart.addListener(listener);

        cart.clearAll();

        assertEquals(1, changed.size());
    }
}
