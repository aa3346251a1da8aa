package com.talbeza.orlandoresort.controller.userinterface.addons;

/**
 * The add-ons wizard as its steps see it: the shared state of the guest's choices, and the
 * footer's buttons, which a step enables as its choices become complete.
 */
public interface AddOnsPresenter {

    AddOnsState getState();

    AddOnsState getAddOnsState();

    /**
     * The current step's own choices are complete (Next, or Add to Cart on the last step).
     */
    void setNextEnabled(boolean enabled);

    void setContinueEnabled(boolean enabled);

    void setStepComplete(boolean complete);

    void setSelectionMade(boolean selectionMade);

    /**
     * Add to Cart may be pressed: the whole selection is complete.
     */
    void setSubmitEnabled(boolean enabled);

    void setFinishEnabled(boolean enabled);

    /**
     * Whether the whole selection is complete, given whether the current step's choices are.
     */
    boolean isSelectionComplete(boolean stepComplete);

    boolean validateStep(boolean stepComplete);

    boolean validateSelection(boolean stepComplete);

    boolean validateSelections(boolean stepComplete);

    /**
     * Whether the footer shows Next (a step follows) rather than Add to Cart.
     */
    boolean shouldShowNext(boolean stepComplete);

    void showNext(boolean show);

    void setModified(boolean modified);

    void setBottomPanelVisible(boolean visible);

    void setFlexActive(boolean active);

    void setFlexVisible(boolean visible);
}
