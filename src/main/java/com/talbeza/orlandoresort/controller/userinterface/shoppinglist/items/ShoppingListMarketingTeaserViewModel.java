/*
 * Data-binding item for a marketing banner in the shopping list: it holds one MarketingBanner and
 * exposes its text, background image, side image and gradient to the layout. Each getter reads the
 * banner at call time, so the values follow the banner's current state rather than a copy. The
 * banner-taking constructor fires property-change notifications once; the no-argument one, used
 * when unparcelling, does not.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.model.layouthelper.MarketingBanner;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class ShoppingListMarketingTeaserViewModel extends BaseBindingItem {

    MarketingBanner teaserHelper;

    /**
     * Used by the parcel reader, which sets teaserHelper directly.
     */
    ShoppingListMarketingTeaserViewModel() {

    }

    ShoppingListMarketingTeaserViewModel(MarketingBanner teaserHelper) {
        this.teaserHelper = teaserHelper;
        updateShoppingListMarketingTeaser();
    }

    // raw data binding property ids
    private void updateShoppingListMarketingTeaser() {
        // With no banner, nothing is notified; each image id is notified only when the banner
        // reports that image.
        if (teaserHelper != null) {
            notifyPropertyChanged(697);
            if (teaserHelper.hasBackgroundImage()) {
                notifyPropertyChanged(93);
            }
            if (teaserHelper.hasForegroundSideImage()) {
                notifyPropertyChanged(543);
            }
            notifyPropertyChanged(623);
            notifyPropertyChanged(95);
            notifyPropertyChanged(624);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_horizontal_cards_marketing_teaser;
    }

    public String getMarketingTeaserText() {
        return teaserHelper.getMarketingText();
    }

    //background image methods
    public int getLayoutGravity() {
        // RIGHT only when the position equals "right" in any letter case; an empty, null or other
        // value keeps LEFT.
        int layoutGravity = Gravity.LEFT;
        if (!TextUtils.isEmpty(teaserHelper.getBgImagePosition()))
            if (teaserHelper.getBgImagePosition().equalsIgnoreCase("right")) {
                layoutGravity = Gravity.RIGHT;
            }

        return layoutGravity;
    }

    /**
     * The teaser area shows if any one of a background image, the text or a side image URL is
     * present.
     */
    public boolean getLayoutVisibility() {
        return teaserHelper.hasBackgroundImage()
                || !TextUtils.isEmpty(teaserHelper.getMarketingText())
                || !TextUtils.isEmpty(teaserHelper.getForegroundSideImageUrl());
    }

    public String getBGImageURL() {
        return teaserHelper.getBgImageUrl();
    }

    public boolean getBGImageAvailability() {
        return teaserHelper.hasBackgroundImage();
    }

    //foreground image side methods
    public boolean getImageVisibility() {
        return teaserHelper.hasForegroundSideImage();
    }

    public String getImageURL() {
        return teaserHelper.getForegroundSideImageUrl();
    }

    /**
     * A new drawable is built on each call, shading left to right from the primary to the
     * secondary colour.
     */
    public Drawable getBackGradient() {
        return new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{teaserHelper.getGradientPrimaryColor(), teaserHelper.getGradientSecondaryColor()});
    }

}
