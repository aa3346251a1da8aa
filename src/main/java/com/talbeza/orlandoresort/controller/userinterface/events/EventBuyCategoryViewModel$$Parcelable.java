/*
 * Writes an EventBuyCategoryViewModel into an Android Parcel and rebuilds it from one, wrapping it
 * so it can travel as a Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. The static write and read pass that collection on to the nested item and
 * disclaimer writers, so an object met twice is written once and read back as the same instance.
 * read must consume values in the exact order write emits them: identity key, item count and
 * items, error flag, disclaimer, then id count and strings.
 */
package com.talbeza.orlandoresort.controller.userinterface.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.controller.userinterface.detail.items.FeatureDisclaimerModelItem$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventBuyCategoryViewModel$$Parcelable implements Parcelable, ParcelWrapper<EventBuyCategoryViewModel> {

    public static final Parcelable.Creator<EventBuyCategoryViewModel$$Parcelable> CREATOR
            = new Parcelable.Creator<EventBuyCategoryViewModel$$Parcelable>() {
        @Override
        public EventBuyCategoryViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity table, and nested reads reuse it through
            // the utils argument.
            return new EventBuyCategoryViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EventBuyCategoryViewModel$$Parcelable[] newArray(int size) {
            return new EventBuyCategoryViewModel$$Parcelable[size];
        }
    };
    private EventBuyCategoryViewModel category;

    public EventBuyCategoryViewModel$$Parcelable(EventBuyCategoryViewModel category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(category, parcel, flags, new IdentityCollection());
    }

    @Override
    public EventBuyCategoryViewModel getParcel() {
        return category;
    }

    public static EventBuyCategoryViewModel read(Parcel parcel, IdentityCollection utils) {
        // The first int is the identity key that write chose; a key already in the table means
        // this object was read earlier in the same parcel.
        int identity = parcel.readInt();
        if (utils.containsKey(identity)) {
            // A reserved key whose instance is still being built means the stream refers back to
            // an object that is under construction.
            if (utils.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EventBuyCategoryViewModel) utils.get(identity);
        }
        // The instance is registered before its fields are read, so nested references back to it
        // resolve to this same object.
        int i = utils.reserve();
        EventBuyCategoryViewModel loopInstance = new EventBuyCategoryViewModel();
        utils.put(i, loopInstance);
        int viewModelCount = parcel.readInt();
        // A count of -1 marks a null list, so the loop is skipped and the field stays null; a
        // count of 0 gives an empty list.
        ArrayList<BuyTabItemViewModel> viewModels = viewModelCount < 0 ? null : new ArrayList<BuyTabItemViewModel>(viewModelCount);
        for (int i2 = 0; i2 < viewModelCount; i2++) {
            viewModels.add(BuyTabItemViewModel$$Parcelable.read(parcel, utils));
        }
        loopInstance.viewModelList = viewModels;
        // The boolean travels as an int, with 1 meaning true.
        loopInstance.hasError = (parcel.readInt() == 1);
        loopInstance.disclaimerModelItem = FeatureDisclaimerModelItem$$Parcelable.read(parcel, utils);
        int tcmIdCount = parcel.readInt();
        ArrayList<String> tcmIds = tcmIdCount < 0 ? null : new ArrayList<String>(tcmIdCount);
        for (int i3 = 0; i3 < tcmIdCount; i3++) {
            tcmIds.add(parcel.readString());
        }
        loopInstance.tcmIds = tcmIds;
        // The instance is also stored under the key from the stream, so later occurrences of that
        // key return it.
        utils.put(identity, loopInstance);
        return loopInstance;
    }

    public static void write(EventBuyCategoryViewModel eventBuyCategoryViewModel, Parcel parcel, int flags, IdentityCollection utils) {
        // -1 means this object has not been written yet; otherwise only its key is written, and
        // read returns the earlier instance.
        int identity = utils.getKey(eventBuyCategoryViewModel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Only the item list, error flag, disclaimer and ids are written, so a read instance gets
        // a fresh LoadingViewModel and no adapter.
        parcel.writeInt(utils.put(eventBuyCategoryViewModel));
        if (eventBuyCategoryViewModel.viewModelList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(eventBuyCategoryViewModel.viewModelList.size());
            for (BuyTabItemViewModel viewModel : eventBuyCategoryViewModel.viewModelList) {
                BuyTabItemViewModel$$Parcelable.write(viewModel, parcel, flags, utils);
            }
        }
        parcel.writeInt(eventBuyCategoryViewModel.hasError ? 1 : 0);
        FeatureDisclaimerModelItem$$Parcelable.write(eventBuyCategoryViewModel.disclaimerModelItem, parcel, flags, utils);
        if (eventBuyCategoryViewModel.tcmIds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(eventBuyCategoryViewModel.tcmIds.size());
            for (String str : eventBuyCategoryViewModel.tcmIds) {
                parcel.writeString(str);
            }
        }
    }
}
