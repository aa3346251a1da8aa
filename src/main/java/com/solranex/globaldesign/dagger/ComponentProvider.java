/*
 * Gives callers the Injector used to fill in a DesignActivity's dependencies.
 */
package com.solranex.globaldesign.dagger;

public interface ComponentProvider {
    Injector getInjector();
}
