/*
 * Holds a fixed, ordered list of three analytics flow steps, one per onboarding modal page,
 * reached through one shared instance.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.common.analytics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AnalyticsEvents {
    /**
     * This is the sole instance, because the constructor is private, so callers read the list
     * through INSTANCE.getEVENTS().
     */
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    /**
     * The steps are in page order 1 to 3, and pages 2 and 3 pass the same second argument.
     */
    private static final List<AnalyticsFlowStep> EVENTS = CollectionsKt.listOf(new AnalyticsFlowStep[]{new AnalyticsFlowStep("onboarding modal page 1", "ePlayOnboardingStart", "universal play onboarding", "1", "onboarding start", "start"), new AnalyticsFlowStep("onboarding modal page 2", "ePlayOnboardingAccount", "universal play onboarding", "2", "create account or sign in", "continue"), new AnalyticsFlowStep("onboarding modal page 3", "ePlayOnboardingAccount", "universal play onboarding", "3", "sync & play", "complete")});

    private AnalyticsEvents() {
    }

    public final List<AnalyticsFlowStep> getEVENTS() {
        return EVENTS;
    }
}
