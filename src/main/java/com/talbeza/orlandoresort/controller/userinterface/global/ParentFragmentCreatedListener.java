package com.talbeza.orlandoresort.controller.userinterface.global;

/**
 * Notified by a {@link BaseFragment} once its activity has been created.
 */
public interface ParentFragmentCreatedListener
{
    /**
     * Called from a child BaseFragment's onActivityCreated. It may fire once per child and again
     * after recreation.
     */
    void onParentFragmentCreated();
}
