/*
 * Flattens an AddOnCalendarViewModel into an Android Parcel and rebuilds it from one. The CREATOR
 * gives read a fresh IdentityCollection, and writeToParcel gives write one. Both static methods
 * pass that same collection down to the legend-item and calendar-item writers and readers, so an
 * object reached twice is written once and later occurrences become a back-reference. write and
 * read must visit the fields in exactly the same order with the same encodings, because the parcel
 * carries no field names.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel$$Parcelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class AddOnCalendarViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<AddOnCalendarViewModel>
{

    /**
     * The wrapped model; the constructor sets it and getParcel returns it unchanged.
     */
    private AddOnCalendarViewModel addOnCalendarViewModel;

    public static final Parcelable.Creator<AddOnCalendarViewModel$$Parcelable> CREATOR = new Parcelable.Creator<AddOnCalendarViewModel$$Parcelable>() {


        public AddOnCalendarViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a new identity table, so back-references resolve only
            // within this one parcel.
            return new AddOnCalendarViewModel$$Parcelable(AddOnCalendarViewModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public AddOnCalendarViewModel$$Parcelable[] newArray(int size) {
            return new AddOnCalendarViewModel$$Parcelable[size] ;
        }

    }
    ;

    public AddOnCalendarViewModel$$Parcelable(AddOnCalendarViewModel model) {
        addOnCalendarViewModel = model;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(addOnCalendarViewModel, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(AddOnCalendarViewModel model, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
        // getKey yields -1 for an object not yet written. Any other value means the model already
        // sits earlier in this parcel, so only its key is emitted and read hands back the instance
        // it already built.
        int identity = parcelContext.getKey(model);
        if ((identity  != (-1))) {
            parcel .writeInt(identity);
        } else {
            identity = parcelContext.put(model);
            parcel .writeInt(identity);
            parcel .writeSerializable(model.maxRollingAvailabilityDate);
            // A null map or list is written as a size of -1, so read can tell null apart from
            // empty (size 0).
            if ((model.legendMap == null)) {
                parcel .writeInt((-1));
            } else {
                parcel .writeInt(model.legendMap.size());
                for (Map.Entry<String, AddOnCalendarLegendItemModel> entry : model.legendMap.entrySet()) {
                    parcel .writeString(entry .getKey());
                    AddOnCalendarLegendItemModel$$Parcelable.write(entry .getValue(), parcel, flags, parcelContext);
                }
            }
            parcel .writeString(model.selectDateLabel);
            parcel .writeString(model.description);
            parcel .writeString(model.calenderLegendLabel);
            parcel .writeInt(model.colorBackgroundDefault);
            parcel .writeInt(model.textColorDefault);
            parcel .writeString(model.title);
            // When selectedOption is the same instance as one of the dayOptions, the shared
            // IdentityCollection makes the later write of it a key only, so after reading both
            // fields point to one object again.
            CalendarItemViewModel$$Parcelable.write(model.selectedOption, parcel, flags, parcelContext);
            parcel .writeInt(model.colorBackgroundDisabled);
            parcel .writeString(model.availableTimes);
            parcel .writeInt(model.textColorDisabled);
            parcel .writeString(model.availableTimesLabel);
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel .writeInt(model.showAvailableTimes ? 1 : 0);
            parcel .writeSerializable(model.firstDayInCurrentMonth);
            parcel .writeString(model.calendarLabel);
            if ((model.dayOptions == null)) {
                parcel .writeInt((-1));
            } else {
                parcel .writeInt(model.dayOptions.size());
                for (CalendarItemViewModel calendarItemViewModel : model.dayOptions) {
                    CalendarItemViewModel$$Parcelable.write(calendarItemViewModel, parcel, flags, parcelContext);
                }
            }
            parcel .writeInt(model.previousEnabled ? 1 : 0);
            parcel .writeInt(model.nextEnabled ? 1 : 0);
            parcel .writeSerializable(model.selectedDate);
        }
    }

    public static AddOnCalendarViewModel read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        int identity = parcel .readInt();
        // A known identity is either a finished object, returned as is, or a reservation still
        // being filled, which means a cycle back to this model that cannot be resolved.
        if (parcelContext.containsKey(identity)) {
            if (parcelContext.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((AddOnCalendarViewModel) parcelContext.get(identity));
        }
        // Reserve a slot and fill it at once with the empty model, so nested readers that refer
        // back to this instance get it instead of failing the reserved check.
        int reservedIndex = parcelContext.reserve();
        int size;
        // Builds through the no-arg constructor, so members that write leaves out, such as the
        // legend adapter and the tap handler, keep what that constructor and the field
        // initialisers set up.
        AddOnCalendarViewModel model = new AddOnCalendarViewModel();
        parcelContext.put(reservedIndex, model);
        model.maxRollingAvailabilityDate = ((Calendar) parcel .readSerializable());
        size = parcel .readInt();
        LinkedHashMap<String, AddOnCalendarLegendItemModel> legendMap;
        if ((size < 0)) {
            legendMap = null;
        } else {
            // A LinkedHashMap filled in written order keeps the legend's original iteration order.
            legendMap = new LinkedHashMap<String, AddOnCalendarLegendItemModel>();
            for (int i = 0; (i < size); i++) {
                String key;
                AddOnCalendarLegendItemModel value;
                key = parcel .readString();
                value = (AddOnCalendarLegendItemModel) AddOnCalendarLegendItemModel$$Parcelable.read(parcel, parcelContext);
                legendMap .put(key, value);
            }
        }
        model.legendMap = legendMap;
        model.selectDateLabel = parcel .readString();
        model.description = parcel .readString();
        model.calenderLegendLabel = parcel .readString();
        model.colorBackgroundDefault = parcel .readInt();
        model.textColorDefault = parcel .readInt();
        model.title = parcel .readString();
        model.selectedOption = ((CalendarItemViewModel) CalendarItemViewModel$$Parcelable.read(parcel, parcelContext));
        model.colorBackgroundDisabled = parcel .readInt();
        model.availableTimes = parcel .readString();
        model.textColorDisabled = parcel .readInt();
        model.availableTimesLabel = parcel .readString();
        model.showAvailableTimes = (parcel .readInt() == 1);
        model.firstDayInCurrentMonth = ((Calendar) parcel .readSerializable());
        model.calendarLabel = parcel .readString();
        size = parcel .readInt();
        ArrayList<CalendarItemViewModel> dayOptions;
        if ((size < 0)) {
            dayOptions = null;
        } else {
            dayOptions = new ArrayList<CalendarItemViewModel>();
            for (int i = 0; (i < size); i++) {
                CalendarItemViewModel calendarItemViewModel;
                calendarItemViewModel = ((CalendarItemViewModel) CalendarItemViewModel$$Parcelable.read(parcel, parcelContext));
                dayOptions .add(calendarItemViewModel);
            }
        }
        model.dayOptions = dayOptions;
        model.previousEnabled = (parcel .readInt() == 1);
        model.nextEnabled = (parcel .readInt() == 1);
        model.selectedDate = ((Calendar) parcel .readSerializable());
        // Also register the finished model under the identity read from the parcel, so later
        // back-references to it resolve.
        parcelContext.put(identity, model);
        return  model;
    }

    public AddOnCalendarViewModel getParcel() {
        return addOnCalendarViewModel;
    }

}
