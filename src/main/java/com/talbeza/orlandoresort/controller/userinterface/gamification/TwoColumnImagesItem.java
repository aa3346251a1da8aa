/*
 * Row model for two image tiles in columns, each with a title, an image URL and an optional link
 * from the item's linked component. Unlike the other rows, it extends BaseBindingItem directly and
 * takes no theme helper. The first item is required. A null second item leaves its fields null and
 * sets its state to INVISIBLE.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification;

import android.view.View;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.model.gamification.ImageSizeCalculator;
import com.talbeza.orlandoresort.network.gamification.domain.common.ContentLink;
import com.talbeza.orlandoresort.network.gamification.domain.common.MenuItem2;
import com.solranex.core.binding.BaseBindingItem;

public class TwoColumnImagesItem extends BaseBindingItem {

	private String firstTitle;

	private String secondTitle;

	private int imageSize;

	private String firstImageUrl;

	private String secondImageUrl;

	private String firstLinkUrl;

	private String secondLinkUrl;

	private String firstLinkText;

	/**
	 * View visibility value read by the layout; INVISIBLE keeps the second column's space while
	 * hiding it.
	 */
	private int secondState = View.VISIBLE;

	private String secondLinkText;

	public TwoColumnImagesItem(MenuItem2 firstItem, MenuItem2 secondItem, int itemWidth, int itemHeightPadding, int itemSpacing) {
		// bindSecond runs last, so the shared imageSize ends up computed from the second item's
		// menu type whenever one exists.
		bindFirst(firstItem, itemWidth, itemHeightPadding, itemSpacing);
		bindSecond(secondItem, itemWidth, itemHeightPadding, itemSpacing);
	}

	private void bindFirst(MenuItem2 first, int itemWidth, int itemHeightPadding,
	                       int itemSpacing) {
		firstImageUrl = first.getImageUrl();

		firstTitle = first.getImageAltText();

		// There is no disabled flag here, unlike NonHeroComponentItem; a missing link shows only
		// as null URL and text.
		ContentLink p = first.getIxpLinkedComponent();
		if (p != null) {
			firstLinkUrl = p.getContentId();
			firstLinkText = p.getType();
		}

		setImageSize(ImageSizeCalculator.calculateMenuImageSize(
						first.getMenuType(), itemWidth, itemHeightPadding, itemSpacing));
	}

	private void bindSecond(MenuItem2 second, int itemWidth, int itemHeightPadding, int itemSpacing) {
		if (second != null) {
			secondImageUrl = second.getImageUrl();

			secondTitle = second.getImageAltText();

			// Replaces the size computed for the first item.
			setImageSize(ImageSizeCalculator.calculateMenuImageSize(
							second.getMenuType(), itemWidth, itemHeightPadding, itemSpacing));

			ContentLink s = second.getIxpLinkedComponent();
			if (s != null) {
				secondLinkUrl = s.getContentId();
				secondLinkText = s.getType();
			}
		} else {
			secondState = View.INVISIBLE;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_two_column_images;
	}

	public String getFirstTitle() {
		return firstTitle;
	}

	public String getFirstImageUrl() {
		return firstImageUrl;
	}

	public String getFirstLinkUrl() {
		return firstLinkUrl;
	}

	public String getFirstLinkText() {
		return firstLinkText;
	}

	public int getImageSize() {
		return imageSize;
	}

	public int getSecondState() {
		return secondState;
	}

	public String getSecondTitle() {
		return secondTitle;
	}

	public String getSecondImageUrl() {
		return secondImageUrl;
	}

	public String getSecondLinkUrl() {
		return secondLinkUrl;
	}

	public String getSecondLinkText() {
		return secondLinkText;
	}

	/**
	 * The change notification lets bound views read the size, which bindFirst and bindSecond set
	 * in turn.
	 */
	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
		notifyPropertyChanged(702);
	}
}
