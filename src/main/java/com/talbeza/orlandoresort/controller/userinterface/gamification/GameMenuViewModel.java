/*
 * Turns a component response into the ordered list of row models behind the menu's RecyclerView,
 * and holds the loading and content flags the layout binds to. bindResponse clears the adapter,
 * adds a header from the result, then walks the sections in order. Two-column sections are taken
 * in pairs, each becoming a non-hero pair or two column images. One-column sections become a
 * single hero, image or text row. Sections with any other column count add nothing. Every row
 * shares the theme helper and the width, padding and spacing given at construction, which feed
 * image sizing.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.common.ContentDetails;
import com.talbeza.orlandoresort.network.gamification.domain.common.ContentSection;
import com.talbeza.orlandoresort.network.gamification.domain.common.IxpComponentResponse;
import com.talbeza.orlandoresort.network.gamification.domain.common.MenuItem2;
import com.solranex.core.binding.ItemAdapter;

import java.util.List;

public final class GameMenuViewModel extends BaseItemViewModel {

	private String title;

	private ItemAdapter adapter;

	private boolean loading;

	private GamificationTheme itemHelper;

	private boolean hasContent;

	private int itemWidth;

	private int itemHeightPadding;

	private int itemSpacing;

	GameMenuViewModel(GamificationListener listener, GamificationTheme helper, int itemWidth,
			int itemHeightPadding, int itemSpacing) {
		super(helper);

		this.itemHelper = helper;
		this.itemWidth = itemWidth;
		this.itemHeightPadding = itemHeightPadding;
		this.itemSpacing = itemSpacing;
		adapter = new ItemAdapter(listener);
	}

    /**
     * A non-empty image URL picks the image row, which carries the highlight flag; otherwise a
     * text row is added and the flag is not used.
     */
    private void addTile(MenuItem2 menuItem2, boolean highlighted) {
        if (!TextUtils.isEmpty(menuItem2.getImageUrl())) {
            addFullWidthImage(menuItem2, highlighted);
        } else {
            addFullWidthText(menuItem2);
        }
    }

    /**
     * The non-hero check runs first and needs link text as well as an image URL. Example: first
     * item has link text and an image, second has only an image, so isNonHeroPair is false,
     * isTwoColumnPair is true, and a TwoColumnImagesItem is added. If either item lacks an image
     * URL, neither check passes and nothing is added.
     */
    private void addPair(MenuItem2 menuItem2, MenuItem2 menuItem2b) {
        if (isNonHeroPair(menuItem2, menuItem2b)) {
            addNonHeroPair(menuItem2, menuItem2b);
        } else if (isTwoColumnPair(menuItem2, menuItem2b)) {
            addTwoColumnImages(menuItem2, menuItem2b);
        }
    }

	private void addHeroHeader(ContentDetails contentDetails) {
		MenuHeaderItem item = new MenuHeaderItem(contentDetails, itemHelper, itemWidth, itemHeightPadding, itemSpacing);
		adapter.addItem(item);
	}

	/**
	 * Uses only the first item of the section; a null or empty list adds nothing.
	 */
	private void addHeroSection(ContentSection contentSection) {
		if (contentSection.getContentIds() != null && contentSection.getContentIds().size() > 0) {
			HeroItem item = new HeroItem(contentSection.getContentIds().get(0), itemHelper, itemWidth, itemHeightPadding, itemSpacing);
			adapter.addItem(item);
		}
	}

	private void addFullWidthImage(MenuItem2 menuItem, boolean highlighted) {
		FullWidthImageItem item = new FullWidthImageItem(menuItem, highlighted, itemHelper, itemWidth, itemHeightPadding, itemSpacing);
		adapter.addItem(item);
	}

    private void addNonHeroPair(MenuItem2 menuItem1, MenuItem2 menuItem2) {
        NonHeroComponentItem item = new NonHeroComponentItem(menuItem1, menuItem2, itemHelper, itemWidth, itemHeightPadding, itemSpacing);
        adapter.addItem(item);
    }

    /**
     * Reaches addHeroSection only for a single-item section whose item is a "Hero (2x1)" with an
     * image and whose type is not "ixpTile". Every other section is decided by its first item's
     * type: "ixpLink" gives a highlighted row, "ixpTile" a plain one, and other types add nothing.
     * So a hero-sized ixpTile is added through addTile, not as a hero.
     */
    private void addSection(ContentSection section) {
        if (!isHeroSingle(section) || isIxpTile(section)) {
            List<MenuItem2> items = section.getContentIds();

            MenuItem2 menuItem2 = (items == null || items.isEmpty()) ? null : items.get(0);
            if (menuItem2 != null) {
                switch (menuItem2.getType()) {
                    case "ixpTile":
                        addTile(menuItem2, false);
                        break;
                    case "ixpLink":
                        addTile(menuItem2, true);
                        break;
                    default:
                        // Nothing to show
                }
            }
        } else {
            addHeroSection(section);
        }
    }

	private void addFullWidthText(MenuItem2 menuItem) {
		FullWidthTextItem item = new FullWidthTextItem(menuItem, itemHelper);
		adapter.addItem(item);
	}

	private void addTwoColumnImages(MenuItem2 menuItem1, MenuItem2 menuItem2) {
		TwoColumnImagesItem item = new TwoColumnImagesItem(menuItem1, menuItem2, itemWidth, itemHeightPadding, itemSpacing);
		adapter.addItem(item);
	}

	/**
	 * Adds the items of a 2-column section to the adapter two at a time, either as a non-hero
	 * pair or as two column images. A trailing odd item is added without a partner.
	 * <p>
	 * Items that fit neither layout are dropped.
	 */
	private void addPairSection(ContentSection section) {
		// A null list counts as zero items, so the section adds nothing.
		int ixpCount = section.getContentIds() != null ? section.getContentIds().size() : 0;

		// Example: five items give two pairs, (0,1) and (2,3), then item 4 alone.
		int sectionCount = ixpCount / 2;
		for (int i = 0; i < sectionCount; i++) {
			MenuItem2 menuItem1 = section.getContentIds().get(i * 2);
			MenuItem2 menuItem2 = section.getContentIds().get((i * 2) + 1);

			addPair(menuItem1, menuItem2);
		}

		// With a null partner, both pair checks look only at the first item, so a lone item is
		// laid out like a half-filled pair.
		if (ixpCount % 2 == 1) {
			addPair(section.getContentIds().get(ixpCount - 1), null);
		}
	}

	/**
	 * Both items need non-empty link text and a non-empty image URL; with a null second item, only
	 * the first is checked.
	 */
	private boolean isNonHeroPair(MenuItem2 menuItem1, MenuItem2 menuItem2) {
		boolean firstNonHeroPair = true;
		firstNonHeroPair = firstNonHeroPair && !TextUtils.isEmpty(menuItem1.getLinkText());
		firstNonHeroPair = firstNonHeroPair && !TextUtils.isEmpty(menuItem1.getImageUrl());

		if (menuItem2 != null) {
			boolean secondNonHeroPair = true;
			secondNonHeroPair = secondNonHeroPair && !TextUtils.isEmpty(menuItem2.getLinkText());
			secondNonHeroPair = secondNonHeroPair && !TextUtils.isEmpty(menuItem2.getImageUrl());
			return firstNonHeroPair && secondNonHeroPair;
		} else {
			return firstNonHeroPair;
		}
	}

	/**
	 * Same shape as isNonHeroPair but requires only image URLs.
	 */
	private boolean isTwoColumnPair(MenuItem2 menuItem1, MenuItem2 menuItem2) {
		boolean firstTwoColumn = true;
		firstTwoColumn = firstTwoColumn && !TextUtils.isEmpty(menuItem1.getImageUrl());

		if (menuItem2 != null) {
			boolean secondTwoColumn = true;
			secondTwoColumn = secondTwoColumn && !TextUtils.isEmpty(menuItem2.getImageUrl());
			return firstTwoColumn && secondTwoColumn;
		} else {
			return firstTwoColumn;
		}
	}

	/**
	 * True only for exactly one item that is of menu type "Hero (2x1)" and has a non-empty image
	 * URL.
	 */
	private boolean isHeroSingle(ContentSection contentSection) {
		if (contentSection.getContentIds() != null &&
						contentSection.getContentIds().size() == 1) {
			MenuItem2 menuItem = contentSection.getContentIds().get(0);
			if ("Hero (2x1)".equals(menuItem.getMenuType()) &&
							!TextUtils.isEmpty(menuItem.getImageUrl())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * True only for exactly one item whose type is "ixpTile"; used in addSection to keep such
	 * tiles out of the hero path.
	 */
	private boolean isIxpTile(ContentSection contentSection) {
		if (contentSection.getContentIds() != null &&
						contentSection.getContentIds().size() == 1) {
			MenuItem2 menuItem = contentSection.getContentIds().get(0);
			if ("ixpTile".equals(menuItem.getType())) {
				return true;
			}
		}

		return false;
	}

	public RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Each setter fires a change notification with its own fixed id so the bound layout refreshes
	 * that value.
	 */
	public void setLoading(boolean loading) {
		this.loading = loading;
		notifyPropertyChanged(116);
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean hasContent() {
		return hasContent;
	}

	public void setHasContent(boolean hasContent) {
		this.hasContent = hasContent;
		notifyPropertyChanged(928);
	}

	/**
	 * Clearing first makes each call replace the rows instead of appending to them, which matters
	 * because every resume fetches again. The header is always the first row, even when there are
	 * no sections.
	 */
	public void bindResponse(IxpComponentResponse response) {
		adapter.clearItems();
		addHeroHeader(response.getResult());

		for (ContentSection ixpSection : response.getResult().getSections()) {
			// Example: a section with column count 3 or 0 falls to default and contributes no
			// rows.
			switch (ixpSection.getColumnCount()) {
				case 2:
					addPairSection(ixpSection);
					break;
				case 1:
					addSection(ixpSection);
					break;
				default:
					// No others
			}
		}
	}
}
