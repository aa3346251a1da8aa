package com.talbeza.orlandoresort.controller.userinterface.filter;

import com.solranex.core.binding.ItemAdapter;

/**
 * The clear and done buttons of a multi-choice filter.
 */
public interface FilterListener extends ItemAdapter.Listener {

    void onClearClicked();

    void onDoneClicked();
}
