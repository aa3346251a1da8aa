/*
 * Row model for a hero tile built from the first item of a single-item section. The item's alt
 * text becomes the title, its link text the subtitle, and its menu type drives image sizing. A
 * linked component, when present, supplies the link's content ID and type; otherwise those stay
 * null.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.ImageSizeCalculator;
import com.talbeza.orlandoresort.network.gamification.domain.common.ContentLink;
import com.talbeza.orlandoresort.network.gamification.domain.common.MenuItem2;

public final class HeroItem extends BaseItemViewModel {

	private String title;

	private String subtitle;

	private int imageSize;

	private String imageUrl;

	private String linkUrl;

	private String linkText;

	/**
	 * Holds the item's menu type, not the link type, and is read only for sizing.
	 */
	private String type;

	HeroItem(MenuItem2 menuItem2, GamificationTheme helper, int itemWidth, int itemHeightPadding, int itemSpacing) {
		super(helper);

		// bindItem must run before sizing because the size is computed from the type field it
		// sets; if the order were swapped, the calculator would receive null.
		bindItem(menuItem2);
		setImageSize(ImageSizeCalculator.calculateMenuImageSize(
						type, itemWidth, itemHeightPadding, itemSpacing));
	}

	private void bindItem(MenuItem2 item) {
		title = item.getImageAltText();

		imageUrl = item.getImageUrl();

		subtitle = item.getLinkText();

		type = item.getMenuType();

		ContentLink p = item.getIxpLinkedComponent();
		if (p != null) {
			linkUrl = p.getContentId();
			linkText = p.getType();
		}
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getLinkText() {
		return linkText;
	}

	public int getImageSize() {
		return imageSize;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
		notifyPropertyChanged(702);
	}

	@Override
	public int getLayoutId() {
		return R.layout.menu_type_hero;
	}
}
