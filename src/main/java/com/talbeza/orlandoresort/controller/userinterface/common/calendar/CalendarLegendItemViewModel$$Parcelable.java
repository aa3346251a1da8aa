/*
 * Carries a CalendarLegendItemViewModel through an Android Parcel as an id followed by its title
 * and colour. An IdentityCollection ensures a model met twice in one write is stored once and
 * restored as the same instance.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CalendarLegendItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<CalendarLegendItemViewModel> {

    public static final Parcelable.Creator<CalendarLegendItemViewModel$$Parcelable> CREATOR = new Parcelable.Creator<CalendarLegendItemViewModel$$Parcelable>() {
        @Override
        public CalendarLegendItemViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CalendarLegendItemViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CalendarLegendItemViewModel$$Parcelable[] newArray(int size) {
            return new CalendarLegendItemViewModel$$Parcelable[size];
        }
    };
    private CalendarLegendItemViewModel calendarLegendItemViewModel;

    public CalendarLegendItemViewModel$$Parcelable(CalendarLegendItemViewModel model) {
        calendarLegendItemViewModel = model;
    }

    public static CalendarLegendItemViewModel read(Parcel parcel, IdentityCollection parcelContext) {
        // The leading int is either a back-reference to an instance already read or the id of a
        // new one whose fields follow.
        int id = parcel.readInt();
        if (parcelContext.containsKey(id)) {
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CalendarLegendItemViewModel) parcelContext.get(id);
        }

        // The slot is reserved and filled before any fields are read. The instance is then also
        // stored under the id taken from the parcel.
        int identity = parcelContext.reserve();

        // Uses the package-private no-arg constructor, then sets title and legendColor directly.
        CalendarLegendItemViewModel calendarLegendItemViewModel = new CalendarLegendItemViewModel();

        parcelContext.put(identity, calendarLegendItemViewModel);

        // Must match write's order: title, then legendColor. legendDrawable is not in the stream,
        // so it stays null until bind sets it.
        calendarLegendItemViewModel.title = parcel.readString();
        calendarLegendItemViewModel.legendColor = parcel.readInt();
        parcelContext.put(id, calendarLegendItemViewModel);
        return calendarLegendItemViewModel;
    }

    public static void write(CalendarLegendItemViewModel calendarLegendItemViewModel, Parcel parcel, int parcelFlags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(calendarLegendItemViewModel);
        // -1 from getKey means this model has not yet been written in this context.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(calendarLegendItemViewModel));

            parcel.writeString(calendarLegendItemViewModel.title);
            parcel.writeInt(calendarLegendItemViewModel.legendColor);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CalendarLegendItemViewModel getParcel() {
        return calendarLegendItemViewModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Because each call uses a fresh context, instance sharing spans only this one parcel
        // write.
        write(calendarLegendItemViewModel, parcel, flags, new IdentityCollection());
    }

}
