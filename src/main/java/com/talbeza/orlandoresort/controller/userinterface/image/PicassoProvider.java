/*
 * Exposes a Picasso image loader to whoever implements or receives it.
 */
package com.talbeza.orlandoresort.controller.userinterface.image;

import com.squareup.picasso.Picasso;

public interface PicassoProvider {

    Picasso getPicasso();
}
