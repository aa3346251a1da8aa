/*
 * Row model that shows up to two linked image tiles side by side: a primary and an optional
 * secondary. Each tile has its own title, subtitle, image and link. The primary is always bound. A
 * null secondary leaves its fields null, its link disabled and its state INVISIBLE. Both tiles
 * share one image size field.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification;

import android.view.View;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.ImageSizeCalculator;
import com.talbeza.orlandoresort.network.gamification.domain.common.ContentLink;
import com.talbeza.orlandoresort.network.gamification.domain.common.MenuItem2;

public final class NonHeroComponentItem extends BaseItemViewModel {

	private String title;

	private String secondaryTitle;

	private int imageSize;

	private String imageUrl;

	private String secondaryImageUrl;

	private String linkUrl;

	private String secondaryLinkUrl;

	private String subtitle;

	private String secondarySubtitle;

	private String linkText;

	private String secondaryLinkText;

	/**
	 * Both disabled flags start true and are cleared only when the matching item has a linked
	 * component.
	 */
	private boolean linkDisabled = true;

	private boolean secondaryLinkDisabled = true;

	/**
	 * INVISIBLE, unlike GONE, keeps the space of the second tile while hiding it.
	 */
	private int secondaryState = View.VISIBLE;

	NonHeroComponentItem(MenuItem2 primary, MenuItem2 secondary, GamificationTheme helper, int itemWidth, int itemHeightPadding, int itemSpacing) {
		super(helper);

		// Order matters: bindSecondary runs last, so when a secondary exists its menu type sets
		// the final shared size. Example: primary "Hero (2x1)" and a secondary of another type
		// leave the size computed from the secondary's type.
		bindPrimary(primary, itemWidth, itemHeightPadding, itemSpacing);
		bindSecondary(secondary, itemWidth, itemHeightPadding, itemSpacing);
	}

	/**
	 * primary must be non-null; every field here is read from it without a check.
	 */
	private void bindPrimary(MenuItem2 primary, int itemWidth, int itemHeightPadding, int itemSpacing) {
		imageUrl = primary.getImageUrl();

		title = primary.getImageAltText();

		subtitle = primary.getLinkText();

		// A missing link leaves linkUrl and linkText null and linkDisabled true.
		ContentLink p = primary.getIxpLinkedComponent();
		if (p != null) {
			linkUrl = p.getContentId();
			linkText = p.getType();
			linkDisabled = false;
		}

		setImageSize(ImageSizeCalculator.calculateMenuImageSize(
						primary.getMenuType(), itemWidth, itemHeightPadding, itemSpacing));
	}

	private void bindSecondary(MenuItem2 secondary, int itemWidth, int itemHeightPadding,
	                           int itemSpacing) {
		if (secondary != null) {
			secondaryImageUrl = secondary.getImageUrl();

			secondaryTitle = secondary.getImageAltText();

			secondarySubtitle = secondary.getLinkText();

			ContentLink s = secondary.getIxpLinkedComponent();
			if (s != null) {
				secondaryLinkUrl = s.getContentId();
				secondaryLinkText = s.getType();
				secondaryLinkDisabled = false;
			}

			// Overwrites the size set by bindPrimary.
			setImageSize(ImageSizeCalculator.calculateMenuImageSize(
							secondary.getMenuType(), itemWidth, itemHeightPadding, itemSpacing));
		} else {
			secondaryState = View.INVISIBLE;
		}
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getLinkText() {
		return linkText;
	}

	public int getImageSize() {
		return imageSize;
	}

	public int getSecondaryState() {
		return secondaryState;
	}

	public String getSecondaryTitle() {
		return secondaryTitle;
	}

	public String getSecondaryImageUrl() {
		return secondaryImageUrl;
	}

	public String getSecondaryLinkUrl() {
		return secondaryLinkUrl;
	}

	public String getSecondarySubtitle() {
		return secondarySubtitle;
	}

	public String getSecondaryLinkText() {
		return secondaryLinkText;
	}

	public boolean isLinkDisabled() {
		return linkDisabled;
	}

	public boolean isSecondaryLinkDisabled() {
		return secondaryLinkDisabled;
	}

	/**
	 * The change notification lets bound views pick up the size set during binding.
	 */
	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
		notifyPropertyChanged(702);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_non_hero_component;
	}
}
