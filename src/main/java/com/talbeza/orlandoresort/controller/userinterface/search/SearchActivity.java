package com.talbeza.orlandoresort.controller.userinterface.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailNavigator;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.databinding.SearchFragmentBinding;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.pointofinterest.searchquery.SearchPoiData;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Search of the park's points of interest by name: results under their type's header as the guest
 * types; a tap opens the result's detail page.
 */
public class SearchActivity extends BaseNetworkActivity implements SearchItemCallback {

    private final SearchViewModel viewModel = new SearchViewModel();

    private LiveData<List<SearchPoiData>> results;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        SearchFragmentBinding binding = DataBindingUtil.bind(findViewById(R.id.activity_search_results));
        viewModel.setActionCallback(this);
        binding.setSearchViewModel(viewModel);
        EditText searchText = findViewById(R.id.activity_search_text);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    void search(String text) {
        if (results != null) {
            results.removeObservers(this);
        }
        if (text.isEmpty()) {
            viewModel.clear();
            viewModel.setShowResults(false);
            return;
        }
        results = coreDataLayerFacade.searchPois(text, null, null, false);
        results.observe(this, found -> {
            List<SearchResultItem> items = SearchResultItem.getSearchQueryResults(found, this);
            viewModel.setItems(SearchResultItem.addHeaders(items, this, uprContentProvider));
            viewModel.setShowResults(!items.isEmpty());
        });
    }

    @Override
    public void onItemSelected(SearchResultItem searchResultItem) {
        Completable.fromAction(() -> {
            PointOfInterest2 poi = coreDataLayerFacade.getPoiById(searchResultItem.getPoiId());
            if (poi != null) {
                DetailNavigator.openDetailPage(this, coreDataLayerFacade.getVenue(searchResultItem.getVenueId()), poi, true, null, uprContentProvider);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
    }
}
