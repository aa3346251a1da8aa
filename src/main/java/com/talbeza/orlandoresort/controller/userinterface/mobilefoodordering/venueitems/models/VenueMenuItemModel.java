/*
 * One tappable menu row, built from a stand and a product group or rebuilt from a Parcel so the
 * list can be saved and restored. Construction works out the display name, the image, the price
 * text and the variant and modifier flags, and the activity uses those flags to choose the next
 * screen. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.cynetor.vnfmdata.data.Product;
import com.cynetor.vnfmdata.data.ProductGroup;
import com.cynetor.vnfmdata.data.ProductInfo;
import com.cynetor.vnfmdata.data.Stand;

import java.math.BigDecimal;
import java.util.ArrayList;

public class VenueMenuItemModel extends BaseBindingItem implements Parcelable {

    private final String name;
    private final String marketingDescription;
    private final String description;
    private final String standName;
    private final String standUuid;
    private String priceText;
    private String imageUrl;

    private boolean hasVariants;
    private boolean hasModifiers;


    private final String menuItemUuid;

    /**
     * The reads mirror writeToParcel exactly: uuids, text, price, image, two flags as 1 or 0, then
     * the stand name last. Reordering either side would shift every later field.
     */
    protected VenueMenuItemModel(Parcel in) {
        standUuid = in.readString();
        menuItemUuid = in.readString();
        name = in.readString();
        marketingDescription = in.readString();
        description = in.readString();
        priceText = in.readString();
        imageUrl = in.readString();
        hasVariants = in.readInt() == 1 ? true : false;
        hasModifiers = in.readInt() == 1 ? true : false;
        standName = in.readString();
    }

    public VenueMenuItemModel(Stand stand, ProductGroup productGroup) {
        standUuid = stand.getStandUuid();
        standName = stand.getName();
        menuItemUuid = productGroup.getMenuItemUuid();

        ProductInfo productInfo = productGroup.getProductInfo();

        // With no list images, imageUrl stays null.
        if (productInfo.getListImageUrls().size() > 0) {
            imageUrl = productInfo.getListImageUrls().get(0);
        }

        // A single variant does not count. Variants need more than one product.
        hasVariants = productGroup.getProductVariants() != null && productGroup.getProductVariants().size() > 1;
        hasModifiers = (productInfo.getModifierGroups() != null && !productInfo.getModifierGroups().isEmpty());

        String name;
        // Finds the lowest variant price. The no-prefix flag survives only if every price compares
        // equal. For prices 5.00, 3.00 and 4.00, lowest becomes 3.00 and the flag turns false, so
        // the text gets the from prefix. For 4.00 and 4.00 there is no prefix. The name comes from
        // the variant group.
        if (hasVariants) {
            ArrayList<Product> products = productGroup.getProductVariants();
            boolean isLowestPriceDefault = true;
            BigDecimal lowestPrice = products.get(0).getPrice();
            for (Product product : products) {
                if (product.getPrice().compareTo(lowestPrice) < 0) {
                    lowestPrice = product.getPrice();
                    isLowestPriceDefault = false;
                } else if (product.getPrice().compareTo(lowestPrice) > 0) {
                    isLowestPriceDefault = false;
                }

            }

            priceText = isLowestPriceDefault ? "" : UniversalOrlandoApplication.getAppContext().getString(R.string.from) + " ";
            priceText += CurrencyUtils.formatCurrencyWithDigits(lowestPrice, 2, 2);

            name = productInfo.getVariantGroupName();
        } else {
            // A zero default price leaves priceText null, so no price is shown for that row.
            if (productInfo.getDefaultPrice().doubleValue() != 0)
                priceText = CurrencyUtils.formatCurrencyWithDigits(productInfo.getDefaultPrice(), 2, 2);

            name = productInfo.getName();
        }
        this.name = name;

        marketingDescription = productInfo.getMarketingDescription();
        description = productInfo.getDescription();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_venue_item_view;
    }


    public String getMarketingDescription() {
        return marketingDescription;
    }


    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }


    public String getPriceText() {
        return priceText;
    }


    public String getMenuItemUuid() {
        return menuItemUuid;
    }

    public String getStandName() {
        return standName;
    }

    public String getStandUuid() {
        return standUuid;
    }

    /**
     * Derived from the uuid, so rows for the same menu item give the same value.
     */
    public int getMenuItemHashCode() {
        return menuItemUuid.hashCode();
    }

    public boolean hasModifiers() {
        return hasModifiers;
    }

    public boolean hasVariants() {
        return hasVariants;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(standUuid);
        dest.writeString(menuItemUuid);
        dest.writeString(name);
        dest.writeString(marketingDescription);
        dest.writeString(description);
        dest.writeString(priceText);
        dest.writeString(imageUrl);
        dest.writeInt(hasVariants ? 1 : 0);
        dest.writeInt(hasModifiers ? 1 : 0);
        dest.writeString(standName);
    }

    /**
     * Lets Android rebuild rows from the list saved in the activity's instance state.
     */
    public static final Creator<VenueMenuItemModel> CREATOR = new Creator<VenueMenuItemModel>() {
        @Override
        public VenueMenuItemModel createFromParcel(Parcel in) {
            return new VenueMenuItemModel(in);
        }

        @Override
        public VenueMenuItemModel[] newArray(int size) {
            return new VenueMenuItemModel[size];
        }
    };
}
