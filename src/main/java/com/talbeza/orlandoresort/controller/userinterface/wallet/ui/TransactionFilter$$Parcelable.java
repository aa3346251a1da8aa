/*
 * Moves a TransactionFilter in and out of an Android Parcel by reading and writing its fields in
 * one fixed order. An IdentityCollection maps each instance to an int id. The first time a filter
 * is written, write emits its id, then each collection as a size followed by its elements (-1 for
 * null), then timeSelection. A filter already seen in the same pass is written as its id alone.
 * read consumes exactly the same sequence, so any change to one method must be mirrored in the
 * other. CREATOR rebuilds the wrapper from a Parcel, and getParcel returns the wrapped filter.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;

public class TransactionFilter$$Parcelable
        implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.wallet.ui.TransactionFilter> {

    private TransactionFilter transactionFilter;

    public TransactionFilter$$Parcelable(TransactionFilter transactionFilter) {
        this.transactionFilter = transactionFilter;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TransactionFilter$$Parcelable> CREATOR = new Parcelable.Creator<TransactionFilter$$Parcelable>() {
        @Override
        public TransactionFilter$$Parcelable createFromParcel(Parcel parcel) {
            // Each createFromParcel starts a fresh identity collection, so shared references are
            // only resolved within a single read.
            return new TransactionFilter$$Parcelable(TransactionFilter$$Parcelable.read(parcel,
                    new org.parceler.IdentityCollection()));
        }

        @Override
        public TransactionFilter$$Parcelable[] newArray(int size) {
            return new TransactionFilter$$Parcelable[size];
        }
    };

    @Override public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(transactionFilter, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(TransactionFilter transactionFilter,
            Parcel parcel, int flags, org.parceler.IdentityCollection identities) {
        // An instance already written in this pass is written only as its id, so repeated
        // references are not serialized twice; -1 means not seen yet.
        int identity = identities.getKey(transactionFilter);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new id is written before the fields so that read can register the object under
            // the same id.
            parcel.writeInt(identities.put(transactionFilter));
            // -1 keeps null apart from empty: a null list writes -1, while an empty list writes 0
            // followed by no strings.
            if (transactionFilter.personOptions == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(transactionFilter.personOptions.size());
                for (String value : transactionFilter.personOptions) {
                    parcel.writeString(value);
                }
            }
            if (transactionFilter.timeOptions == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(transactionFilter.timeOptions.size());
                for (String value : transactionFilter.timeOptions) {
                    parcel.writeString(value);
                }
            }
            if (transactionFilter.personSelections == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(transactionFilter.personSelections.size());
                for (String value : transactionFilter.personSelections) {
                    parcel.writeString(value);
                }
            }
            if (transactionFilter.categoryOptions == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(transactionFilter.categoryOptions.size());
                for (String value : transactionFilter.categoryOptions) {
                    parcel.writeString(value);
                }
            }
            if (transactionFilter.timeOptionMap == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(transactionFilter.timeOptionMap.size());
                // Each entry is written as a key followed by its value, in the map's iteration
                // order. read puts them back into a HashMap, so that order does not matter.
                for (Map.Entry<String, String> entry : transactionFilter.timeOptionMap.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            if (transactionFilter.categorySelections == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(transactionFilter.categorySelections.size());
                for (String value : transactionFilter.categorySelections) {
                    parcel.writeString(value);
                }
            }
            // Written last, and must stay last, to match the final read in read().
            parcel.writeString(transactionFilter.timeSelection);
        }
    }

    public static TransactionFilter read(Parcel parcel,
            org.parceler.IdentityCollection identities) {
        // First int is the id written by write.
        int identity = parcel.readInt();
        if (identities.containsKey(identity)) {
            // An id that is known but still reserved refers to an object that is not finished yet,
            // so reading stops with an exception.
            if (identities.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A finished id returns the same object, which preserves shared references.
            return (TransactionFilter) identities.get(identity);
        }
        // The empty filter is registered under a reserved id before its fields are read.
        int assignedIdentity = identities.reserve();
        TransactionFilter transactionFilter = new TransactionFilter();
        identities.put(assignedIdentity, transactionFilter);
        List<String> personOptions;
        int personOptionsSize = parcel.readInt();
        // A negative size restores null, matching the -1 written for a null list.
        if (personOptionsSize < 0) {
            personOptions = null;
        } else {
            personOptions = new ArrayList<String>(personOptionsSize);
            for (int i = 0; i < personOptionsSize; i++) {
                personOptions.add(parcel.readString());
            }
        }
        transactionFilter.personOptions = personOptions;
        List<String> timeOptions;
        int timeOptionsSize = parcel.readInt();
        if (timeOptionsSize < 0) {
            timeOptions = null;
        } else {
            timeOptions = new ArrayList<String>(timeOptionsSize);
            for (int i = 0; i < timeOptionsSize; i++) {
                timeOptions.add(parcel.readString());
            }
        }
        transactionFilter.timeOptions = timeOptions;
        Set<String> personSelections;
        int personSelectionsSize = parcel.readInt();
        if (personSelectionsSize < 0) {
            personSelections = null;
        } else {
            // Sets come back as HashSet. Their element order is not kept, which does not matter
            // for sets.
            personSelections = new HashSet<String>(personSelectionsSize);
            for (int i = 0; i < personSelectionsSize; i++) {
                personSelections.add(parcel.readString());
            }
        }
        transactionFilter.personSelections = personSelections;
        List<String> categoryOptions;
        int categoryOptionsSize = parcel.readInt();
        if (categoryOptionsSize < 0) {
            categoryOptions = null;
        } else {
            categoryOptions = new ArrayList<String>(categoryOptionsSize);
            for (int i = 0; i < categoryOptionsSize; i++) {
                categoryOptions.add(parcel.readString());
            }
        }
        transactionFilter.categoryOptions = categoryOptions;
        Map<String, String> timeOptionMap;
        int timeOptionMapSize = parcel.readInt();
        if (timeOptionMapSize < 0) {
            timeOptionMap = null;
        } else {
            // MapsUtil sizes the map's initial capacity for the number of entries that follow.
            timeOptionMap = new HashMap<String, String>(org.parceler.MapsUtil.initialHashMapCapacity(timeOptionMapSize));
            for (int i = 0; i < timeOptionMapSize; i++) {
                // Java evaluates arguments left to right, so the key is read before the value,
                // matching write.
                timeOptionMap.put(parcel.readString(), parcel.readString());
            }
        }
        transactionFilter.timeOptionMap = timeOptionMap;
        Set<String> categorySelections = null;
        int categorySelectionsSize = parcel.readInt();
        // Same null rule as the other collections: only a non-negative size builds a set.
        if (categorySelectionsSize >= 0) {
            categorySelections = new HashSet<String>(categorySelectionsSize);
            for (int i = 0; i < categorySelectionsSize; i++) {
                categorySelections.add(parcel.readString());
            }
        }
        transactionFilter.categorySelections = categorySelections;
        transactionFilter.timeSelection = parcel.readString();
        // Registers the result under the id read from the parcel, so later references to that id
        // in the same read return this object.
        identities.put(identity, transactionFilter);
        return transactionFilter;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.wallet.ui.TransactionFilter getParcel() {
        return transactionFilter;
    }
}
