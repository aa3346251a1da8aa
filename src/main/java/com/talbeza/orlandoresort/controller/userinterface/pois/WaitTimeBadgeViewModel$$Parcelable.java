/*
 * Moves a WaitTimeBadgeViewModel across an Android Parcel by writing its 41 fields in one fixed
 * order and reading them back in that same order. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and then call the static write and read. Callers that pass one shared
 * collection get each instance sent in full once and referred to by id after that. Booleans travel
 * as 1 or 0 ints and Strings as Parcel strings. Reading assigns the package-private fields
 * directly, so the model's setters and their change notifications do not run.
 */
package com.talbeza.orlandoresort.controller.userinterface.pois;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for {@link WaitTimeBadgeViewModel}.
 */
public class WaitTimeBadgeViewModel$$Parcelable implements Parcelable, ParcelWrapper<WaitTimeBadgeViewModel> {

    /**
     * Android uses this to rebuild wrappers from a parcel; newArray only allocates an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<WaitTimeBadgeViewModel$$Parcelable> CREATOR = new Parcelable.Creator<WaitTimeBadgeViewModel$$Parcelable>() {

        @Override
        public WaitTimeBadgeViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // A brand-new collection is passed, so only ids recorded during this same read can be
            // matched as earlier instances.
            return new WaitTimeBadgeViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public WaitTimeBadgeViewModel$$Parcelable[] newArray(int size) {
            return new WaitTimeBadgeViewModel$$Parcelable[size] ;
        }

    };

    /**
     * The wrapped model; getParcel hands back this same reference rather than a copy.
     */
    private WaitTimeBadgeViewModel waitTimeBadgeViewModel;

    public WaitTimeBadgeViewModel$$Parcelable(WaitTimeBadgeViewModel model) {
        waitTimeBadgeViewModel = model;
    }

    /**
     * Takes an id from the parcel's current position, then, for an instance not yet recorded, the
     * 41 field values in exactly the order write emits them. One read out of step with write
     * misaligns every field after it.
     */
    public static WaitTimeBadgeViewModel read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        // An id seen before refers to an instance already (being) built
        if (context.containsKey(id)) {
            // A reserved id belongs to an instance whose build has started but not finished, so
            // meeting it again needs an object that is not ready yet; reading stops with an
            // exception instead.
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // This branch reads no field values. It pairs with write, which emits only the id when
            // context.getKey(model) returns anything other than -1.
            return (WaitTimeBadgeViewModel) context.get(id);
        }
        // The id is reserved and the empty model registered before any field is read; this line
        // depends on WaitTimeBadgeViewModel keeping a no-argument constructor.
        int reservedId = context.reserve();
        WaitTimeBadgeViewModel model = new WaitTimeBadgeViewModel();
        context.put(reservedId, model);
        // Any int other than 1 reads as false; write only emits 1 or 0. Strings come back as
        // written, null included.
        model.showClosedLayout = parcel.readInt() == 1;
        model.showClosedComingSoonText = parcel.readInt() == 1;
        model.showTimeOpensText = parcel.readString();
        model.showShowTimeVirtualLineText = parcel.readInt() == 1;
        model.recurringTextVisibility = parcel.readInt() == 1;
        model.showWaitTimeMinWaitText = parcel.readInt() == 1;
        model.showClosedVirtualLineText = parcel.readInt() == 1;
        model.recurringText = parcel.readString();
        model.showCircleBadgeRootLayout = parcel.readInt() == 1;
        model.showClosedText = parcel.readInt() == 1;
        // Color values are copied as raw ints with no conversion.
        model.showTimeStartsTextColor = parcel.readInt();
        model.waitTimeMinNumText = parcel.readString();
        model.showClosedTemporaryWeatherText = parcel.readInt() == 1;
        model.showClosedWeatherText = parcel.readInt() == 1;
        model.showClosedColoredBadgeBackground = parcel.readInt() == 1;
        model.showClosedNoWaitText = parcel.readInt() == 1;
        model.closedTemporaryWeatherText = parcel.readString();
        model.waitTimeMinText = parcel.readString();
        model.showTimeAmPmText = parcel.readString();
        model.showWaitTimeMinWaitVirtualLineText = parcel.readInt() == 1;
        model.showClosedCapacityText = parcel.readInt() == 1;
        model.showShowTimeStartsText = parcel.readInt() == 1;
        model.showTimeStartsTimeText = parcel.readString();
        model.showClosedTemporaryText = parcel.readInt() == 1;
        model.showWaitTimeLayout = parcel.readInt() == 1;
        model.showShowTimeAmPmText = parcel.readInt() == 1;
        model.circleBadgeRootLayoutContentDescription = parcel.readString();
        model.showTimeStartsText = parcel.readString();
        model.showShowTimeBackgroundBlue = parcel.readInt() == 1;
        model.displayShowVirtualLineText = parcel.readInt() == 1;
        model.showShowTimeLayout = parcel.readInt() == 1;
        model.showClosedUnColoredBadgeBackground = parcel.readInt() == 1;
        model.closeCapacityText = parcel.readString();
        model.showTimeAmPmTextColor = parcel.readInt();
        model.closeText = parcel.readString();
        model.comingSoonText = parcel.readString();
        model.waitTimeMinWaitVirtualLineText = parcel.readString();
        model.startText = parcel.readString();
        model.showShowTimeOpensText = parcel.readInt() == 1;
        model.waitTimeDelayedText = parcel.readString();
        model.showShowTimeBackgroundGray = parcel.readInt() == 1;
        // Records the finished model under the id taken from the stream, so later references to
        // that id in the same collection resolve to this instance.
        context.put(id, model);
        return model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call means every writeToParcel emits the full field list.
        write(waitTimeBadgeViewModel, parcel, flags, new IdentityCollection());
    }

    /**
     * The order of these writes is the wire format: each one must stay paired with the read at the
     * same position. A new field needs a write here and a read at the matching spot in read.
     */
    public static void write(WaitTimeBadgeViewModel model, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this collection has not seen the instance yet.
        int id = context.getKey(model);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put assigns a new id, and it is written before the fields because read takes the id
            // first.
            parcel.writeInt(context.put(model));
            // Each boolean becomes 1 for true and 0 for false, which read turns back with == 1.
            parcel.writeInt((model.showClosedLayout?1 : 0));
            parcel.writeInt((model.showClosedComingSoonText?1 : 0));
            parcel.writeString(model.showTimeOpensText);
            parcel.writeInt((model.showShowTimeVirtualLineText?1 : 0));
            parcel.writeInt((model.recurringTextVisibility?1 : 0));
            parcel.writeInt((model.showWaitTimeMinWaitText?1 : 0));
            parcel.writeInt((model.showClosedVirtualLineText?1 : 0));
            parcel.writeString(model.recurringText);
            parcel.writeInt((model.showCircleBadgeRootLayout?1 : 0));
            parcel.writeInt((model.showClosedText?1 : 0));
            parcel.writeInt(model.showTimeStartsTextColor);
            parcel.writeString(model.waitTimeMinNumText);
            parcel.writeInt((model.showClosedTemporaryWeatherText?1 : 0));
            parcel.writeInt((model.showClosedWeatherText?1 : 0));
            parcel.writeInt((model.showClosedColoredBadgeBackground?1 : 0));
            parcel.writeInt((model.showClosedNoWaitText?1 : 0));
            parcel.writeString(model.closedTemporaryWeatherText);
            parcel.writeString(model.waitTimeMinText);
            parcel.writeString(model.showTimeAmPmText);
            parcel.writeInt((model.showWaitTimeMinWaitVirtualLineText?1 : 0));
            parcel.writeInt((model.showClosedCapacityText?1 : 0));
            parcel.writeInt((model.showShowTimeStartsText?1 : 0));
            parcel.writeString(model.showTimeStartsTimeText);
            parcel.writeInt((model.showClosedTemporaryText?1 : 0));
            parcel.writeInt((model.showWaitTimeLayout?1 : 0));
            parcel.writeInt((model.showShowTimeAmPmText?1 : 0));
            parcel.writeString(model.circleBadgeRootLayoutContentDescription);
            parcel.writeString(model.showTimeStartsText);
            parcel.writeInt((model.showShowTimeBackgroundBlue?1 : 0));
            parcel.writeInt((model.displayShowVirtualLineText?1 : 0));
            parcel.writeInt((model.showShowTimeLayout?1 : 0));
            parcel.writeInt((model.showClosedUnColoredBadgeBackground?1 : 0));
            parcel.writeString(model.closeCapacityText);
            parcel.writeInt(model.showTimeAmPmTextColor);
            parcel.writeString(model.closeText);
            parcel.writeString(model.comingSoonText);
            parcel.writeString(model.waitTimeMinWaitVirtualLineText);
            parcel.writeString(model.startText);
            parcel.writeInt((model.showShowTimeOpensText?1 : 0));
            parcel.writeString(model.waitTimeDelayedText);
            parcel.writeInt((model.showShowTimeBackgroundGray?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        // 0 because the written content is only ints and strings, with no file descriptors.
        return  0;
    }

    @Override
    public WaitTimeBadgeViewModel getParcel() {
        // Returns the wrapped reference itself, so changes made through it show on the wrapped
        // model.
        return waitTimeBadgeViewModel;
    }

}
