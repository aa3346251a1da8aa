package com.talbeza.orlandoresort.controller.userinterface.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper of a BuyTabItemViewModel, in the form of the other $$Parcelable classes: its
 * product (Serializable), ids, price text and flags; the label specs are resolved again on display.
 */
public class BuyTabItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<BuyTabItemViewModel> {
    private BuyTabItemViewModel buyTabItemViewModel$$0;

    public static final Creator<BuyTabItemViewModel$$Parcelable> CREATOR = new Creator<BuyTabItemViewModel$$Parcelable>() {
        @Override
        public BuyTabItemViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BuyTabItemViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BuyTabItemViewModel$$Parcelable[] newArray(int size) {
            return new BuyTabItemViewModel$$Parcelable[size];
        }
    };

    public BuyTabItemViewModel$$Parcelable(BuyTabItemViewModel buyTabItemViewModel$$2) {
        buyTabItemViewModel$$0 = buyTabItemViewModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(buyTabItemViewModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(BuyTabItemViewModel viewModel, Parcel parcel, int flags, IdentityCollection context) {
        if (viewModel == null) {
            parcel.writeInt(-1);
            return;
        }
        int identity = context.getKey(viewModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(viewModel));
            parcel.writeSerializable(viewModel.extrasProduct);
            parcel.writeString(viewModel.tcmId1);
            parcel.writeString(viewModel.tcmId2);
            parcel.writeString(viewModel.textPrice);
            parcel.writeInt(viewModel.buyable ? 1 : 0);
            parcel.writeInt(viewModel.srcID);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BuyTabItemViewModel getParcel() {
        return buyTabItemViewModel$$0;
    }

    public static BuyTabItemViewModel read(Parcel parcel, IdentityCollection context) {
        int i = parcel.readInt();
        if (i == -1) {
            return null;
        }
        if (context.containsKey(i)) {
            if (context.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BuyTabItemViewModel) context.get(i);
        }
        int reservation = context.reserve();
        BuyTabItemViewModel viewModel = new BuyTabItemViewModel();
        context.put(reservation, viewModel);
        viewModel.extrasProduct = (PersonalizationExtrasProduct) parcel.readSerializable();
        viewModel.tcmId1 = parcel.readString();
        viewModel.tcmId2 = parcel.readString();
        viewModel.textPrice = parcel.readString();
        viewModel.buyable = parcel.readInt() == 1;
        viewModel.srcID = parcel.readInt();
        context.put(i, viewModel);
        return viewModel;
    }
}
