/*
 * Writes an AlertsListViewModel into an Android Parcel and rebuilds it, keeping only the selected
 * alert ids and the two visibility flags. Objects already handled are tracked in an
 * IdentityCollection, so the same model is written once per pass.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlertsListViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel>
{
    private com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel alertsListViewModel;
    public static final Creator<AlertsListViewModel$$Parcelable> CREATOR = new Creator<AlertsListViewModel$$Parcelable>() {


        public AlertsListViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AlertsListViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }


        public AlertsListViewModel$$Parcelable[] newArray(int size) {
            return new AlertsListViewModel$$Parcelable[size] ;
        }


    }
    ;

    public AlertsListViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel alertsListViewModel) {
        this.alertsListViewModel = alertsListViewModel;
    }


    public int describeContents() {
        return  0;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        write(alertsListViewModel, parcel, flags, new IdentityCollection());
    }


    /**
     * A model that was already written is sent only as its key; otherwise its new key comes before
     * the fields.
     */
    public static void write(com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel viewModel, Parcel parcel, int flags , IdentityCollection identityMap) {
        int identity = identityMap.getKey(viewModel);
        if (identity != (-1)) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(viewModel));
        // The set is sent as a count followed by each id, with -1 marking null so that read can
        // tell null from an empty set: {a, b} becomes 2, a, b, and an empty set becomes just 0.
        if (viewModel.mSelectedAlertIds == null) {
            parcel.writeInt((-1));
        } else {
            parcel.writeInt(viewModel.mSelectedAlertIds.size());
            for (String selectedAlertId : viewModel.mSelectedAlertIds) {
                parcel.writeString(selectedAlertId);
            }
        }
        // The flags are written as 1 or 0, in the order read expects.
        parcel.writeInt(viewModel.showAlerts ? 1 : 0);
        parcel.writeInt(viewModel.showNoAlerts ? 1 : 0);
    }


    public static com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity;
        com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel result;
        identity = parcel.readInt();
        // A key that is still reserved means the model is referenced from inside itself while
        // being built, so reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel) identityMap.get(identity);
        }
        // The no-argument constructor runs, so the rebuilt model gets an empty item list, a fresh
        // adapter and no actionCallback; only the fields below come from the parcel.
        com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel viewModel = new com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel();
        identityMap.put(
            identityMap.reserve(),
            viewModel);
        Set<String> selectedAlertIds;
        int count;
        count = parcel.readInt();
        // A negative count restores null; otherwise the ids go into a HashSet sized to the count,
        // so their order is not kept.
        if (count < 0) {
            selectedAlertIds = null;
        } else {
            selectedAlertIds = new HashSet<String>(count);
            for (int i = 0; i < count; i++) {
                selectedAlertIds.add(parcel.readString());
            }
        }
        viewModel.mSelectedAlertIds = selectedAlertIds;
        viewModel.showAlerts = (parcel.readInt() == 1);
        viewModel.showNoAlerts = (parcel.readInt() == 1);
        result = viewModel;
        // The model is stored under the sender's key so that later references to it return this
        // instance.
        identityMap.put(
            identity,
            result);
        return result;
    }


    public com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel getParcel() {
        return alertsListViewModel;
    }

}
