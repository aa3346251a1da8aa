/*
 * Declares one inject method that takes a CoreDataLayer instance.
 */
package com.solranex.coredatalayer.dagger;

import com.solranex.coredatalayer.CoreDataLayer;

public interface AppComponent {
    void inject(CoreDataLayer application);
}
