/*
 * A single injection entry point that takes a DesignActivity as its target.
 */
package com.solranex.globaldesign.dagger;

import com.solranex.globaldesign.activity.DesignActivity;

public interface Injector {

    void inject(DesignActivity designActivity);
}
