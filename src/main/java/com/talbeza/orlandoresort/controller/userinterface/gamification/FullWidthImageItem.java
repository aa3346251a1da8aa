/*
 * Builds the row model for one full-width image from a single menu item. It copies the image URL
 * and alt text and records the highlight flag. It sizes the image from the item's menu type and
 * the caller's width, padding and spacing. When the item has a linked component, that component's
 * content ID and type become the link target.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.ImageSizeCalculator;
import com.talbeza.orlandoresort.network.gamification.domain.common.ContentLink;
import com.talbeza.orlandoresort.network.gamification.domain.common.MenuItem2;

public class FullWidthImageItem extends BaseItemViewModel {

	private int imageSize;

	private final String title;

	private final String imageUrl;

	private String linkUrl;

	private String linkText;

	private boolean highlighted;

	FullWidthImageItem(MenuItem2 menuItem, boolean highlighted, GamificationTheme helper, int itemWidth, int itemHeightPadding, int itemSpacing) {
		super(helper);

		imageUrl = menuItem.getImageUrl();
		title = menuItem.getImageAltText();
		this.highlighted = highlighted;

		// Goes through the setter rather than the field, so the change notification also fires
		// during construction.
		setImageSize(ImageSizeCalculator.calculateMenuImageSize(
						menuItem.getMenuType(), itemWidth, itemHeightPadding, itemSpacing));

		ContentLink p = menuItem.getIxpLinkedComponent();
		// Without a linked component, linkUrl and linkText stay null.
		if (p != null) {
			linkUrl = p.getContentId();
			linkText = p.getType();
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

	public int getImageSize() {
		return imageSize;
	}

	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
		notifyPropertyChanged(702);
	}

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_full_width_image;
	}
}
