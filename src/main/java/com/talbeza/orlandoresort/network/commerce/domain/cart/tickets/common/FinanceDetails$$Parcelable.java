/*
 * Converts a FinanceDetails to Android Parcel data and back. write puts an identity key and, for a
 * first occurrence, the plan count followed by each plan through PaymentPlan$$Parcelable, all
 * sharing one IdentityCollection. read mirrors that sequence to rebuild the list.
 * DisplayPricing$$Parcelable calls the static write and read with its own collection, so
 * back-references there span the whole pricing object.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.PaymentPlan;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.PaymentPlan$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FinanceDetails$$Parcelable implements Parcelable, ParcelWrapper<FinanceDetails> {

    private FinanceDetails financeDetails;

    public static final Parcelable.Creator<FinanceDetails$$Parcelable> CREATOR = new Creator<FinanceDetails$$Parcelable>() {
        @Override
        public FinanceDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new FinanceDetails$$Parcelable(FinanceDetails$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public FinanceDetails$$Parcelable[] newArray(int i) {
            return new FinanceDetails$$Parcelable[i];
        }
    };

    public FinanceDetails$$Parcelable(FinanceDetails financeDetails) {
        this.financeDetails = financeDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.financeDetails, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(FinanceDetails financeDetails, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
        // -1 means this instance has not been written in this context yet; any other key is
        // written alone as a back-reference.
        int identityHashCode = parcelContext.getKey(financeDetails);
        if (identityHashCode != -1) {
            parcel.writeInt(identityHashCode);
        } else {
            parcel.writeInt(parcelContext.put(financeDetails));
            // A null plan list is written as -1 and read back as null, unlike an empty list, which
            // is written as 0 and read back as an empty list.
            if (financeDetails.paymentPlans == null) {
                parcel.writeInt(-1);
                // Returning here is fine, since paymentPlans is the only field this writer emits
                // after the key.
                return;
            }
            // For example, two plans give the count 2 followed by two PaymentPlan records in list
            // order.
            parcel.writeInt(financeDetails.paymentPlans.size());
            Iterator iterator = financeDetails.paymentPlans.iterator();
            while (iterator.hasNext()) {
                PaymentPlan$$Parcelable.write((PaymentPlan) iterator.next(), parcel, flags, parcelContext);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FinanceDetails getParcel() {
        return this.financeDetails;
    }

    public static FinanceDetails read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        int readInt = parcel.readInt();
        // When a(readInt) holds, no plan data follows, and either the earlier instance is returned
        // or org.parceler.ParcelerRuntimeException is thrown.
        if (parcelContext.containsKey(readInt)) {
            if (!parcelContext.isReserved(readInt)) {
                return (FinanceDetails) parcelContext.get(readInt);
            }
            throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The instance is put under a reserved id before the plans are read, and under the parcel
        // key only once its list is set.
        FinanceDetails financeDetails = new FinanceDetails();
        int reservedId = parcelContext.reserve();
        parcelContext.put(reservedId, financeDetails);
        int readInt2 = parcel.readInt();
        // A negative count skips the loop, so the null list is never added to.
        List arrayList = readInt2 < 0 ? null : new ArrayList(readInt2);
        for (int i = 0; i < readInt2; i++) {
            arrayList.add(PaymentPlan$$Parcelable.read(parcel, parcelContext));
        }
        financeDetails.paymentPlans = arrayList;
        parcelContext.put(readInt, financeDetails);
        return financeDetails;
    }
}
