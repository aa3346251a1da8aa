/*
 * Row model for a header row using the gamification header layout, built with a null theme helper.
 * Its constructor is protected, so only this package or subclasses create it.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;

public final class GamificationHeaderItem extends BaseItemViewModel {

	private String title;

	@Override
	public int getLayoutId() {
		return R.layout.item_gamification_header;
	}

	public String getTitle() {
		return title;
	}

	protected GamificationHeaderItem() {
		super(null);
	}
}
