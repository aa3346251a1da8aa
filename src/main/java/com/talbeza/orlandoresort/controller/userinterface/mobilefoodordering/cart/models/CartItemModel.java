/*
 * Wraps one cart entry as a bindable, parcelable row. The constructor derives the display name,
 * modifier summary, price text and icon labels from the entry. setQuantity writes each quantity
 * change into both the entry and its backup copy, consults the global max-order check, and reports
 * the result through one of two listeners. createItems builds one row per entry, pairing each
 * entry with a backup by index.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.uprlocalization.LocalizedStrings;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;

import java.util.LinkedList;
import java.util.List;

public class CartItemModel extends BaseBindingItem implements Parcelable {

    private CartCallbacks itemListener;
    /**
     * Parallel copy of entry that setQuantity keeps at the same quantity as entry, including after
     * a rollback.
     */
    private final Cart2Entry backupEntry;
    private String minusAltText;
    private final Cart2Entry entry;
    private final String name;
    private String plusAltText;
    private int quantity;
    private String priceText;
    private String modifiers;
    private ItemRemovalListener removalListener;

    private void setMinusAltText(String minusAltText) {
        this.minusAltText = minusAltText;
        notifyPropertyChanged(297);

    }

    private void setPlusAltText(String plusAltText) {
        this.plusAltText = plusAltText;
        notifyPropertyChanged(560);
    }

    private void initLabels(LocalizedStrings localizedStrings) {
        setPlusAltText(localizedStrings.getString(RestaurantLabels.RESTAURANT_CART_PLUS_ICON_ALT_TEXT.getKey()));
        setMinusAltText(localizedStrings.getString(RestaurantLabels.RESTAURANT_CART_MINUS_ICON_ALT_TEXT.getKey()));
    }

    /**
     * Pairs entries.get(i) with backup.get(i), so backup must hold at least as many elements as
     * entries; an empty entries list yields an empty result.
     */
    public static List<CartItemModel> createItems(ItemRemovalListener deleteListener,
                                                  List<Cart2Entry> entries, List<Cart2Entry> backup,
                                                  CartCallbacks itemListener,
                                                  LocalizedStrings localizedStrings) {
        List<CartItemModel> modelList = new LinkedList<>();
        for (int i = 0; i < entries.size(); i++) {
            modelList.add(new CartItemModel(entries.get(i), backup.get(i), itemListener,
                                            deleteListener, localizedStrings));
        }
        return modelList;
    }

    public CartItemModel(Cart2Entry entry, Cart2Entry backupEntry, CartCallbacks itemListener,
                         ItemRemovalListener removalListener, LocalizedStrings localizedStrings) {
        this.entry = entry;
        this.backupEntry = backupEntry;
        this.itemListener = itemListener;
        this.removalListener = removalListener;
        // Keeps only the text between the first and second slash, trimmed: "Snacks / Pretzel"
        // becomes "Pretzel", and "A/B/C" becomes "B".
        this.name = entry.getName().contains("/") ? entry.getName().split("/")[1].trim()
                                                  : entry.getName();
        quantity = entry.getQuantity();
        // Only product entries carry modifiers; for any other entry type, modifiers stays null.
        if (entry instanceof Cart2Entry.Cart2ProductEntry) {
            modifiers = MobileFoodOrderingUtils.buildModifierSummary(((Cart2Entry.Cart2ProductEntry)entry).getSelectedModifiers());
        }
        updatePrice();
        initLabels(localizedStrings);
    }

    public Cart2Entry getEntry() {
        return entry;
    }

    public String getMinusAltText() {
        return minusAltText;
    }

    public String getPlusAltText() {
        return plusAltText;
    }

    public String getModifiers() {
        return modifiers;
    }

    public String getName() {
        return name;
    }

    /**
     * A zero total leaves priceText unchanged, which is null on a freshly built model, so a
     * zero-priced entry has no price text.
     */
    private void updatePrice() {
        if (entry.getTotalPrice().doubleValue() != 0.0) {
            priceText = CurrencyUtils.formatCurrencyWithDigits(entry.getTotalPrice(), 2, 2);
        }
    }

    public String getPriceText() {
        return priceText;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * The quantity is applied to the model, entry and backup before isOverMaxOrderAmount is asked.
     * If that check reports the limit is exceeded, the change is rolled back by one.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        entry.setQuantity(quantity);
        backupEntry.setQuantity(this.quantity);
        if (MobileFoodOrderingUtils.isOverMaxOrderAmount()) {
            // Rolls back by exactly one, whatever the size of the change: raising 4 to 5 over the
            // limit leaves 4 in the model and in both entries. The price text is not recomputed on
            // this path.
            entry.setQuantity(--this.quantity);
            backupEntry.setQuantity(this.quantity);
            notifyPropertyChanged(600);
            removalListener.onItemRemoved();
        } else {
            // Under the limit, the price text is recomputed from the entry's total, and
            // onCartUpdateFailed is invoked on the cart callbacks.
            updatePrice();
            notifyPropertyChanged(599);
            itemListener.onCartUpdateFailed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_cart_item;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Modifiers and both
     * listeners are not parcelled, so they come back null.
     */
    protected CartItemModel(Parcel in) {
        name = in.readString();
        quantity = in.readInt();
        priceText = in.readString();
        plusAltText = in.readString();
        minusAltText = in.readString();
        entry = (Cart2Entry)in.readSerializable();
        backupEntry = (Cart2Entry)in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(quantity);
        dest.writeString(priceText);
        dest.writeString(plusAltText);
        dest.writeString(minusAltText);
        dest.writeSerializable(entry);
        dest.writeSerializable(backupEntry);
    }

    /**
     * Parcelable factory required by Android; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<CartItemModel> CREATOR = new Creator<CartItemModel>() {
        @Override
        public CartItemModel createFromParcel(Parcel in) {
            return new CartItemModel(in);
        }

        @Override
        public CartItemModel[] newArray(int size) {
            return new CartItemModel[size];
        }
    };

    /**
     * Told by setQuantity when a quantity is rolled back for exceeding the maximum order amount.
     */
    public interface ItemRemovalListener {

        void onItemRemoved();
    }


}
