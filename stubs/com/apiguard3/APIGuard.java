package com.apiguard3;

import java.security.cert.Certificate;
import java.util.List;

/**
 * Stand-in (stubs/) for a bot-defense SDK that no registry serves. It is a security service of
 * its maker's and is not rebuilt: only the callback type that the app implements is given.
 */
public final class APIGuard {

    private APIGuard() {
    }

    /**
     * What the SDK reports while it starts and checks the server certificates.
     */
    public interface InitializationCallback {
        void onInitializationSuccess();

        void onInitializationFailure(String message);

        void checkCertificates(List<Certificate> certificates, String hostname);

        void log(String message);
    }
}
