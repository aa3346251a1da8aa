/*
 * Writes a ShoppingListCommerceGroupViewModel into an Android Parcel and rebuilds it, following
 * Parceler's wrapper contract. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read. Nested Parcelable classes call
 * those same methods with a shared collection, so an instance referenced twice is stored once and
 * restored as one object. read must consume values in exactly the order write emits them. Adding,
 * removing or reordering a field in one method but not the other misaligns every value that
 * follows.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.model.layouthelper.TextGradient;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShoppingListCommerceGroupViewModel$$Parcelable implements Parcelable, ParcelWrapper<ShoppingListCommerceGroupViewModel> {

    private ShoppingListCommerceGroupViewModel shoppingListCommerceGroupViewModel;

    public ShoppingListCommerceGroupViewModel$$Parcelable(ShoppingListCommerceGroupViewModel model) {
        shoppingListCommerceGroupViewModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets its own identity map, so keys are never shared between
        // separate parcels.
        write(shoppingListCommerceGroupViewModel, parcel, flags, new IdentityCollection());
    }

    /**
     * The instance's identity key is always written first. An instance already in identityMap is
     * written as that key alone. Otherwise a newly assigned key is followed by every parcelled
     * field.
     */
    public static void write(ShoppingListCommerceGroupViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(model.buyable ? 1 : 0);
            // A length of -1 marks a null array. An empty array writes 0 and reads back as an
            // empty array, not null.
            if (model.logoViewModel == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.logoViewModel.length);
                for (ShoppingListCommerceGroupLogoItemViewModel shoppingListCommerceGroupLogoItemViewModel : model.logoViewModel) {
                    // Logo items share identityMap, so a logo item referenced elsewhere in the
                    // same parcel is written once.
                    ShoppingListCommerceGroupLogoItemViewModel$$Parcelable.write(shoppingListCommerceGroupLogoItemViewModel, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(model.groupAvailability ? 1 : 0);
            parcel.writeString(model.secondaryPurchaseLabel);
            parcel.writeInt(model.showSeeDetailsButton ? 1 : 0);
            parcel.writeString(model.groupTitle);
            parcel.writeInt(model.enabled ? 1 : 0);
            parcel.writeString(model.primaryPurchasePriceText);
            parcel.writeString(model.taxLabel);
            parcel.writeInt(model.showSelectButton ? 1 : 0);
            parcel.writeInt(model.groupVisibility ? 1 : 0);
            parcel.writeInt(model.showAddToCartButton ? 1 : 0);
            parcel.writeString(model.primaryPurchaseLabel);
            parcel.writeString(model.cardId);
            // The group goes through the same identity map, so a group shared with other parcelled
            // objects comes back as a single instance.
            CommerceGroup$$Parcelable.write(model.commerceGroup, parcel, flags, identityMap);
            parcel.writeString(model.selectLabel);
            parcel.writeInt(model.hasBuyableItems ? 1 : 0);
            parcel.writeString(model.addtoCartLabel);
            parcel.writeString(model.seeDetailsLabel);
            parcel.writeString(model.secondaryPurchasePriceText);
            parcel.writeInt(model.addToCartEnabled ? 1 : 0);
            // TextGradient goes through Java serialization and is not tracked by identityMap.
            parcel.writeSerializable(model.groupRibbon);
            parcel.writeString(model.groupDescriptionString);
        }
    }

    public static final Parcelable.Creator<ShoppingListCommerceGroupViewModel$$Parcelable> CREATOR = new Parcelable.Creator<ShoppingListCommerceGroupViewModel$$Parcelable>() {

        @Override
        public ShoppingListCommerceGroupViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ShoppingListCommerceGroupViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ShoppingListCommerceGroupViewModel$$Parcelable[] newArray(int size) {
            return new ShoppingListCommerceGroupViewModel$$Parcelable[size];
        }
    };

    /**
     * If the key was seen before, the instance already rebuilt for it is returned. If the key is
     * still only reserved, the object is being built further up the call chain and the cycle
     * cannot be resolved, so read throws.
     */
    public static ShoppingListCommerceGroupViewModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShoppingListCommerceGroupViewModel) identityMap.get(identity);
        }
        // The new, empty model is registered under a reserved key before any nested objects are
        // read. A nested reference back to it then resolves to this instance instead of hitting
        // the reserved state.
        int reservation = identityMap.reserve();
        // The no-arg constructor supplies an empty logo adapter. actionCallback and fontTypeface
        // are not in the parcel, so they are null after read.
        ShoppingListCommerceGroupViewModel model = new ShoppingListCommerceGroupViewModel();
        identityMap.put(reservation, model);
        model.buyable = parcel.readInt() == 1;
        int count = parcel.readInt();
        // Any negative count restores a null array, not only the -1 that write emits.
        if (count < 0) {
            model.logoViewModel = null;
        } else {
            ShoppingListCommerceGroupLogoItemViewModel[] logoViewModels = new ShoppingListCommerceGroupLogoItemViewModel[count];
            for (int index = 0; index < count; index++) {
                logoViewModels[index] = ShoppingListCommerceGroupLogoItemViewModel$$Parcelable.read(parcel, identityMap);
            }
            model.logoViewModel = logoViewModels;
        }
        model.groupAvailability = parcel.readInt() == 1;
        model.secondaryPurchaseLabel = parcel.readString();
        model.showSeeDetailsButton = parcel.readInt() == 1;
        model.groupTitle = parcel.readString();
        model.enabled = parcel.readInt() == 1;
        model.primaryPurchasePriceText = parcel.readString();
        model.taxLabel = parcel.readString();
        model.showSelectButton = parcel.readInt() == 1;
        model.groupVisibility = parcel.readInt() == 1;
        model.showAddToCartButton = parcel.readInt() == 1;
        model.primaryPurchaseLabel = parcel.readString();
        model.cardId = parcel.readString();
        model.commerceGroup = CommerceGroup$$Parcelable.read(parcel, identityMap);
        model.selectLabel = parcel.readString();
        model.hasBuyableItems = parcel.readInt() == 1;
        model.addtoCartLabel = parcel.readString();
        model.seeDetailsLabel = parcel.readString();
        model.secondaryPurchasePriceText = parcel.readString();
        model.addToCartEnabled = parcel.readInt() == 1;
        model.groupRibbon = (TextGradient) parcel.readSerializable();
        model.groupDescriptionString = parcel.readString();
        // The model is also stored under the key read from the parcel, so later references with
        // that key resolve to this instance.
        identityMap.put(identity, model);
        return model;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public ShoppingListCommerceGroupViewModel getParcel() {
        return shoppingListCommerceGroupViewModel;
    }
}
