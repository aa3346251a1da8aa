/*
 * Converts a DisplayPricing to Android Parcel data and back using Parceler's wrapper scheme. write
 * emits an identity key and then the BigDecimal, string and list fields in a fixed order, passing
 * one IdentityCollection down to the Adjustment, Taxes and FinanceDetails writers. read consumes
 * exactly that order, so the two methods must change together. writeToParcel and CREATOR each
 * start a fresh IdentityCollection, so back-references resolve only within one parcel operation.
 * BigDecimal values travel through Java serialization, and each list travels as a count followed
 * by its elements.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelWrapper;

public class DisplayPricing$$Parcelable implements Parcelable, ParcelWrapper<DisplayPricing> {

    /**
     * The wrapped model, stored as given by the constructor rather than copied.
     */
    private DisplayPricing displayPricing;

    /**
     * Android uses CREATOR to rebuild the wrapper from a parcel; getParcel then yields the
     * DisplayPricing that read produced.
     */
    public static final Parcelable.Creator<DisplayPricing$$Parcelable> CREATOR = new Creator<DisplayPricing$$Parcelable>() {
        @Override
        public DisplayPricing$$Parcelable createFromParcel(Parcel parcel) {
            return new DisplayPricing$$Parcelable(DisplayPricing$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public DisplayPricing$$Parcelable[] newArray(int i) {
            return new DisplayPricing$$Parcelable[i];
        }
    };

    public DisplayPricing$$Parcelable(DisplayPricing displayPricing) {
        this.displayPricing = displayPricing;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.displayPricing, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(DisplayPricing displayPricing, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
        // getKey returns -1 for an instance not yet written in this context. Any other key is
        // written alone as a back-reference, so an instance reached twice is serialized once and
        // read back as one shared object.
        int identityHashCode = parcelContext.getKey(displayPricing);
        if (identityHashCode != -1) {
            parcel.writeInt(identityHashCode);
        } else {
            // put registers the instance and returns its new key. Writing that key first is what
            // lets read tell a fresh record from a back-reference.
            parcel.writeInt(parcelContext.put(displayPricing));
            // From here on the fields must stay in this exact sequence, because read takes them by
            // position and no field names are written.
            parcel.writeSerializable(displayPricing.totalDownPaymentTax);
            parcel.writeSerializable(displayPricing.totalPriceSavings);
            // A null list is written as -1 and an empty one as 0, so read restores null and empty
            // distinctly. For example, two adjustments give the count 2 followed by two Adjustment
            // records.
            if (displayPricing.adjustments == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(displayPricing.adjustments.size());
                Iterator iterator = displayPricing.adjustments.iterator();
                while (iterator.hasNext()) {
                    Adjustment$$Parcelable.write((Adjustment) iterator.next(), parcel, flags, parcelContext);
                }
            }
            parcel.writeSerializable(displayPricing.grandTotal);
            if (displayPricing.taxes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(displayPricing.taxes.size());
                Iterator iterator2 = displayPricing.taxes.iterator();
                while (iterator2.hasNext()) {
                    Taxes$$Parcelable.write((Taxes) iterator2.next(), parcel, flags, parcelContext);
                }
            }
            parcel.writeSerializable(displayPricing.salesTax);
            parcel.writeSerializable(displayPricing.totalCharged);
            if (displayPricing.financeDetails == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(displayPricing.financeDetails.size());
                Iterator iterator3 = displayPricing.financeDetails.iterator();
                while (iterator3.hasNext()) {
                    FinanceDetails$$Parcelable.write((FinanceDetails) iterator3.next(), parcel, flags, parcelContext);
                }
            }
            parcel.writeSerializable(displayPricing.totalDownPayment);
            parcel.writeSerializable(displayPricing.shippingTax);
            parcel.writeSerializable(displayPricing.totalFinanced);
            // currency is the one plain string; every other scalar here is a BigDecimal that read
            // casts back from readSerializable.
            parcel.writeString(displayPricing.currency);
            parcel.writeSerializable(displayPricing.totalProductPrice);
            parcel.writeSerializable(displayPricing.shippingCharge);
            parcel.writeSerializable(displayPricing.adjustmentTotal);
        }
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public DisplayPricing getParcel() {
        return this.displayPricing;
    }

    public static DisplayPricing read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        // The leading int decides whether fields follow. When a(readInt) holds, none were written,
        // and either the earlier instance is returned or org.parceler.ParcelerRuntimeException is thrown.
        int readInt = parcel.readInt();
        if (parcelContext.containsKey(readInt)) {
            if (!parcelContext.isReserved(readInt)) {
                return (DisplayPricing) parcelContext.get(readInt);
            }
            throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The instance is put under a reserved id before any nested reader runs, and under the key
        // read from the parcel only after every field is set.
        DisplayPricing displayPricing = new DisplayPricing();
        int reservedId = parcelContext.reserve();
        parcelContext.put(reservedId, displayPricing);
        displayPricing.totalDownPaymentTax = (BigDecimal) parcel.readSerializable();
        displayPricing.totalPriceSavings = (BigDecimal) parcel.readSerializable();
        int readInt2 = parcel.readInt();
        // A negative count yields null instead of a list, and the loop then runs zero times, so
        // the null list is never added to.
        List arrayList = readInt2 < 0 ? null : new ArrayList(readInt2);
        for (int i = 0; i < readInt2; i++) {
            arrayList.add(Adjustment$$Parcelable.read(parcel, parcelContext));
        }
        displayPricing.adjustments = arrayList;
        displayPricing.grandTotal = (BigDecimal) parcel.readSerializable();
        // The same count variable is reused for the taxes and financeDetails lists, each read
        // right where write placed it.
        readInt2 = parcel.readInt();
        ArrayList taxes = readInt2 < 0 ? null : new ArrayList(readInt2);
        for (int i2 = 0; i2 < readInt2; i2++) {
            taxes.add(Taxes$$Parcelable.read(parcel, parcelContext));
        }
        displayPricing.taxes = taxes;
        displayPricing.salesTax = (BigDecimal) parcel.readSerializable();
        displayPricing.totalCharged = (BigDecimal) parcel.readSerializable();
        readInt2 = parcel.readInt();
        ArrayList arrayList2 = readInt2 < 0 ? null : new ArrayList(readInt2);
        for (int i3 = 0; i3 < readInt2; i3++) {
            arrayList2.add(FinanceDetails$$Parcelable.read(parcel, parcelContext));
        }
        displayPricing.financeDetails = arrayList2;
        displayPricing.totalDownPayment = (BigDecimal) parcel.readSerializable();
        displayPricing.shippingTax = (BigDecimal) parcel.readSerializable();
        displayPricing.totalFinanced = (BigDecimal) parcel.readSerializable();
        displayPricing.currency = parcel.readString();
        displayPricing.totalProductPrice = (BigDecimal) parcel.readSerializable();
        displayPricing.shippingCharge = (BigDecimal) parcel.readSerializable();
        displayPricing.adjustmentTotal = (BigDecimal) parcel.readSerializable();
        // From here, later back-references to readInt in this context resolve to this fully
        // populated instance.
        parcelContext.put(readInt, displayPricing);
        return displayPricing;
    }
}
