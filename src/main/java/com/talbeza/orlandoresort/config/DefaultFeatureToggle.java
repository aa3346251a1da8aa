package com.talbeza.orlandoresort.config;

/**
 * Feature toggle whose state comes from {@link AppConfig}.
 */
public final class DefaultFeatureToggle implements FeatureToggle {
    /**
     * Reads AppConfig on every call, so a changed config shows on the next check without
     * rebuilding this toggle.
     */
    @Override public boolean isEnabled() {
        return AppConfig.isFeatureEnabled();
    }
}
