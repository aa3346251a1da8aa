package com.talbeza.orlandoresort.controller.userinterface.explore;

import java.util.List;

/**
 * Supplies a list of Long ids through a single method.
 */
public interface ExploreIdProvider {
    List<Long> getIds();
}
