/*
 * Supplies the current environment as a string through getEnvironment.
 */
package com.solranex.coredatalayer;

public interface EnvironmentProvider {

    String getEnvironment();
}
