/*
 * Row model for the header at the top of the menu, built from the component's details rather than
 * from a menu item. It takes the description, the hero image URL and that image's alt text as
 * title. Two presence flags, computed once, let the layout hide the description or image when
 * absent.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.ImageSizeCalculator;
import com.talbeza.orlandoresort.network.gamification.domain.common.ContentDetails;

public class MenuHeaderItem extends BaseItemViewModel {

	private final String title;

	private final String description;

	private final boolean hasDescriptionText;

	private final String imageUrl;

	private int imageSize;

	private final boolean hasImageUrl;

	MenuHeaderItem(ContentDetails contentDetails, GamificationTheme helper, int itemWidth, int itemHeightPadding, int itemSpacing) {
		super(helper);

		description = contentDetails.getDescription();
		imageUrl = contentDetails.getHeroImageUrl();
		title = contentDetails.getHeroImageAltText();
		// TextUtils.isEmpty treats null and empty alike, so both give false.
		hasDescriptionText = !TextUtils.isEmpty(contentDetails.getDescription());
		hasImageUrl = !TextUtils.isEmpty(imageUrl);

		// Uses the fixed "Hero (2x1)" type whatever the content, so the header gets the same size
		// the calculator gives hero tiles.
		setImageSize(ImageSizeCalculator.calculateMenuImageSize(
						"Hero (2x1)", itemWidth, itemHeightPadding, itemSpacing));
	}

	public String getTitle() {
		return title;
	}

	public int getImageSize() {
		return imageSize;
	}

	public boolean hasDescription() {
		return hasDescriptionText;
	}

	public boolean hasImage() {
		return hasImageUrl;
	}

	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
		notifyPropertyChanged(702);
	}

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_menu_header;
	}
}
