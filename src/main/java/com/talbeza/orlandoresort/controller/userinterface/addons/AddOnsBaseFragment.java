package com.talbeza.orlandoresort.controller.userinterface.addons;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;

/**
 * A step of the add-ons wizard. It finds the wizard (the presenter of the shared state and the
 * footer) in its parent fragment or else its activity when it is attached; presenter and
 * addOnsHost name the same wizard.
 */
public abstract class AddOnsBaseFragment extends NetworkFragment {

    protected AddOnsPresenter presenter;
    protected AddOnsPresenter addOnsHost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        while (parent != null && !(parent instanceof AddOnsPresenter)) {
            parent = parent.getParentFragment();
        }
        if (parent != null) {
            presenter = (AddOnsPresenter) parent;
        } else if (context instanceof AddOnsPresenter) {
            presenter = (AddOnsPresenter) context;
        }
        addOnsHost = presenter;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter = null;
        addOnsHost = null;
    }

    /**
     * Whether the wizard may go back a step now; a step with steps of its own says no while one
     * of them is showing.
     */
    public boolean isBackAllowed() {
        return true;
    }

    /**
     * Goes back within the step's own steps, when it has them.
     */
    public void popChildFragment() {
    }

    /**
     * Returns the step to its first own step, when it has them.
     */
    public void resetToStepOne() {
    }
}
