/*
 * Holds the purchasable items for an event tab and feeds them, followed by an optional disclaimer,
 * into a data-bound ItemAdapter. updateList turns product extras into BuyTabItemViewModel entries
 * and collects their content ids, but it only clears the adapter. displayList then resolves label
 * specs and adds the items, so it must run after updateList and once an adapter exists. Setters
 * raise property-change notifications for data binding.
 */
package com.talbeza.orlandoresort.controller.userinterface.events;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.detail.items.FeatureDisclaimerModelItem;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class EventBuyCategoryViewModel extends BaseObservable {

    List<BuyTabItemViewModel> viewModelList = new ArrayList<>();
    LoadingViewModel loadingViewModel = new LoadingViewModel();
    boolean hasError;
    FeatureDisclaimerModelItem disclaimerModelItem;

    ItemAdapter dataBoundAdapter;

    List<String> tcmIds;

    /**
     * Used when rebuilding from a Parcel; it creates no adapter, so setCallback or setAdapter must
     * be called before displayList.
     */
    EventBuyCategoryViewModel() {
        // Parcel
    }

    /**
     * Builds the ItemAdapter around the callback, so items added to it later report to that
     * callback.
     */
    public EventBuyCategoryViewModel(BuyTabItemListener callback) {
        setCallback(callback);
    }

    public void displayList() {
        for (BuyTabItemViewModel viewModel : getViewModelList()) {
            String tcmId1 = viewModel.getTcmId1();
            // Null or empty ids are skipped, which leaves that label spec unset.
            if (!TextUtils.isEmpty(tcmId1)) {
                viewModel.setLabelSpecTcmId1(ContentLabelResolver.getLabelSpec(tcmId1));
            }

            String tcmId2 = viewModel.getTcmId2();
            if (!TextUtils.isEmpty(tcmId2)) {
                viewModel.setLabelSpecTcmId2(ContentLabelResolver.getLabelSpec(tcmId2));
            }

            getDataBoundAdapter().addItem(viewModel);
        }


        // The disclaimer, when set, is added after all the items.
        if (getDisclaimerModelItem() != null) {
            getDataBoundAdapter().addItem(getDisclaimerModelItem());
        }
    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    public FeatureDisclaimerModelItem getDisclaimerModelItem() {
        return disclaimerModelItem;
    }

    public boolean getHasError() {
        return hasError;
    }

    public LoadingViewModel getLoadingViewModel() {
        return loadingViewModel;
    }

    public List<String> getTcmIds() {
        return tcmIds;
    }

    public List<BuyTabItemViewModel> getViewModelList() {
        return viewModelList;
    }

    /**
     * Loading state lives in the LoadingViewModel rather than in a field of this class.
     */
    public boolean isLoading() {
        return loadingViewModel.isLoading();
    }

    public void setAdapter(ItemAdapter adapter) {
        dataBoundAdapter = adapter;
        notifyPropertyChanged(284);
    }

    public void setCallback(BuyTabItemListener callback) {
        setAdapter(new ItemAdapter(callback));
    }

    public void setDisclaimerModelItem(FeatureDisclaimerModelItem disclaimerModelItem) {
        this.disclaimerModelItem = disclaimerModelItem;
        notifyPropertyChanged(314);
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
        notifyPropertyChanged(495);
    }

    public void setLoading(boolean loading) {
        loadingViewModel.setLoading(loading);
        notifyPropertyChanged(670);
    }

    public void setTcmIds(List<String> tcmIds) {
        this.tcmIds = tcmIds;
        notifyPropertyChanged(1228);
    }

    public void setViewModelList(List<BuyTabItemViewModel> viewModelList) {
        this.viewModelList = viewModelList;
        notifyPropertyChanged(1366);
    }

    public void updateList(List<PersonalizationExtrasProduct> list, String seriesName) {
        // Because the adapter is cleared here and refilled only in displayList, it shows nothing
        // until displayList runs.
        getDataBoundAdapter().clearItems();
        List<String> tcmIds = new ArrayList<>();
        List<BuyTabItemViewModel> viewModelList = new ArrayList<>();

        for (PersonalizationExtrasProduct extra : list) {
            // Null products are dropped; for example, three products where one is null, one has
            // both ids and one has only the first give two view models and three ids.
            if (extra != null) {
                BuyTabItemViewModel viewModel = new BuyTabItemViewModel(seriesName, extra);
                if (!TextUtils.isEmpty(viewModel.getTcmId1())) {
                    tcmIds.add(viewModel.getTcmId1());
                }
                if (!TextUtils.isEmpty(viewModel.getTcmId2())) {
                    tcmIds.add(viewModel.getTcmId2());
                }
                viewModelList.add(viewModel);
            }
        }

        // Both lists are replaced rather than appended to, and each raises its own notification.
        setTcmIds(tcmIds);
        setViewModelList(viewModelList);
    }
}
