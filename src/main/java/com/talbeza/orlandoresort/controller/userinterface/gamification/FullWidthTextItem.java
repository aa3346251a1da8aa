/*
 * Builds the row model for a text-only full-width entry from one menu item, using the item's link
 * text as the title. When the item carries a linked component, that component's content ID and
 * type become the link target and the link is enabled.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.common.ContentLink;
import com.talbeza.orlandoresort.network.gamification.domain.common.MenuItem2;

public final class FullWidthTextItem extends BaseItemViewModel {

	private String title;

	private String linkUrl;

	private String linkText;

	/**
	 * Starts true, so a row with no linked component is not clickable; bindData clears it only
	 * when a link exists.
	 */
	private boolean linkDisabled = true;

	FullWidthTextItem(MenuItem2 menuItem2, GamificationTheme helper) {
		super(helper);

		bindData(menuItem2);
	}

	private void bindData(MenuItem2 menuItem2) {
		title = menuItem2.getLinkText();

		ContentLink p = menuItem2.getIxpLinkedComponent();
		if (p != null) {
			linkUrl = p.getContentId();
			linkText = p.getType();
			linkDisabled = false;
		}
	}

	public String getTitle() {
		return title;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getLinkText() {
		return linkText;
	}

	public boolean isLinkDisabled() {
		return linkDisabled;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_full_width_text_component;
	}
}
