package com.talbeza.orlandoresort.controller.userinterface.filter;

import com.solranex.core.binding.ItemAdapter;

/**
 * A click on one row of a multi-choice filter.
 */
public interface FilterListener2 extends ItemAdapter.Listener {

    void onFilterItemClicked(MultiChoiceFilterItemViewModel viewModel);
}
