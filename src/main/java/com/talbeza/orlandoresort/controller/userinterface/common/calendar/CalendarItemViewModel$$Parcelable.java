/*
 * Carries a CalendarItemViewModel through an Android Parcel by writing its fields in a fixed order
 * and reading them back in that same order. Each write and each read starts a fresh
 * IdentityCollection that maps integer ids to instances. A model already seen in that pass is
 * written as its id alone, and a repeated id on read returns the instance built earlier.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CalendarItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<CalendarItemViewModel> {

    public static final CalendarItemViewModel$$Parcelable.Creator<CalendarItemViewModel$$Parcelable> CREATOR = new Creator<CalendarItemViewModel$$Parcelable>() {
        @Override
        public CalendarItemViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each createFromParcel starts its own identity context, so ids mean something only
            // within one parcel read.
            return new CalendarItemViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CalendarItemViewModel$$Parcelable[] newArray(int size) {
            return new CalendarItemViewModel$$Parcelable[size];
        }
    };
    private CalendarItemViewModel calendarItemViewModel;

    public CalendarItemViewModel$$Parcelable(CalendarItemViewModel model) {
        calendarItemViewModel = model;
    }

    public static CalendarItemViewModel read(Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        // A known id points back to an instance built earlier in this read; a reserved but
        // unfilled id means that instance is still being built, and read rejects it.
        if (parcelContext.containsKey(id)) {
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CalendarItemViewModel) parcelContext.get(id);
        }

        int identity = parcelContext.reserve();

        CalendarItemViewModel calendarItemViewModel = new CalendarItemViewModel();

        parcelContext.put(identity, calendarItemViewModel);

        // Fields must be read in exactly the order write uses, or every later field is read out of
        // step. The background drawable is not in the stream, so it is null after reading.
        calendarItemViewModel.date = (Calendar) parcel.readSerializable();
        // Booleans travel as ints, and only 1 reads back as true.
        calendarItemViewModel.selectedCircleEnabled = parcel.readInt() == 1;
        calendarItemViewModel.description = parcel.readString();
        calendarItemViewModel.text = parcel.readString();
        calendarItemViewModel.textColor = parcel.readInt();
        calendarItemViewModel.selected = parcel.readInt() == 1;
        calendarItemViewModel.enabled = parcel.readInt() == 1;
        parcelContext.put(id, calendarItemViewModel);
        return calendarItemViewModel;
    }

    public static void write(CalendarItemViewModel calendarItemViewModel, Parcel parcel, int parcelFlags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(calendarItemViewModel);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // For an unseen model, put assigns and returns a new id, which is written before the
            // fields so read can register the instance under it.
            parcel.writeInt(parcelContext.put(calendarItemViewModel));

            parcel.writeSerializable(calendarItemViewModel.date);
            parcel.writeInt(calendarItemViewModel.selectedCircleEnabled ? 1 : 0);
            parcel.writeString(calendarItemViewModel.description);
            parcel.writeString(calendarItemViewModel.text);
            parcel.writeInt(calendarItemViewModel.textColor);
            parcel.writeInt(calendarItemViewModel.selected ? 1 : 0);
            parcel.writeInt(calendarItemViewModel.enabled ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CalendarItemViewModel getParcel() {
        return calendarItemViewModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(calendarItemViewModel, parcel, flags, new IdentityCollection());
    }

}
