package com.talbeza.orlandoresort.controller.userinterface.common.emptystate;

/**
 * What an empty-state layout is bound to.
 */
public interface EmptyStateHandler {
}
