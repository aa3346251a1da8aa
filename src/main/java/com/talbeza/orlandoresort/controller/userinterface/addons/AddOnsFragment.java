package com.talbeza.orlandoresort.controller.userinterface.addons;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.solranex.coredatalayer.model.state.DataLayerState;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.uprnetworking.response.ApiResponse;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingAnalyticsTracker;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingEventListener;
import com.talbeza.orlandoresort.databinding.AddonsBinding;
import com.talbeza.orlandoresort.databinding.AddonsShoppingBinding;
import com.talbeza.orlandoresort.network.commerce.domain.extras.request.CatalogExtrasRequest;
import com.talbeza.orlandoresort.network.commerce.domain.extras.request.CategoryExtrasRequest;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.CatalogCategoryResult;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.CatalogExtrasResponse;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.CatalogSubcategoryResult;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.CategoryExtrasResponse;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionIdsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The add-ons shop (the shopping screen's extras): a tab per subcategory of the sales catalog's
 * extras category, each listing its products with Select and See Details, and Back and Continue
 * below. The catalog comes from the commerce service: first its categories, then the extras
 * category's subcategories with their products. Clicks go to the parent fragment (or activity)
 * as shopping events.
 */
public class AddOnsFragment extends NetworkFragment implements AddOnsCallbacks {

    private static final String DEFAULT_EXTRAS_CATEGORY = "Extras_Horizontal_SC_Android";

    private AddonsShoppingBinding binding;
    private final List<CatalogSubcategoryResult> subcategories = new ArrayList<>();
    private final AddonsViewModel addonsViewModel = new AddonsViewModel();
    private final SubcategoryPagerAdapter pagerAdapter = new SubcategoryPagerAdapter();

    public static AddOnsFragment newInstance() {
        AddOnsFragment fragment = new AddOnsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_ons, container, false);
        binding.setTridionConfig(CartInventoryErrors.getTridionConfig());
        binding.setAddonsModel(new FontTypefaces(Typeface.DEFAULT, Typeface.DEFAULT_BOLD));
        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.pager);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (subcategories.isEmpty()) {
            requestCatalog();
        }
    }

    private DataLayerState getDataLayerState() {
        return coreDataLayerFacade != null ? coreDataLayerFacade.getState(requireContext()) : null;
    }

    private void requestCatalog() {
        DataLayerState state = getDataLayerState();
        String catalogId = state != null ? state.getSalesCatalogId() : null;
        addonsViewModel.setLoading(true);
        sendRequest(new CatalogExtrasRequest.CatalogExtrasRequestBuilder(this)
                .setCatalogId(catalogId)
                .build());
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        if (response instanceof CatalogExtrasResponse) {
            handleCatalog((CatalogExtrasResponse) response);
        } else if (response instanceof CategoryExtrasResponse) {
            handleCategory((CategoryExtrasResponse) response);
        } else if (response instanceof TridionResultsResponse) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for the extras category of the catalog: the one named as the app's extras catalog, else
     * the first.
     */
    private void handleCatalog(CatalogExtrasResponse response) {
        List<CatalogCategoryResult> categories = response.getCategories();
        if (!response.isHttpStatusCodeSuccess() || categories == null || categories.isEmpty()) {
            showEmpty();
            return;
        }
        DataLayerState state = getDataLayerState();
        String extrasName = state != null && !TextUtils.isEmpty(state.getExtrasSubCatalogName())
                ? state.getExtrasSubCatalogName() : DEFAULT_EXTRAS_CATEGORY;
        CatalogCategoryResult extras = categories.get(0);
        for (CatalogCategoryResult category : categories) {
            if (category != null && extrasName.equalsIgnoreCase(category.getName())) {
                extras = category;
                break;
            }
        }
        sendRequest(new CategoryExtrasRequest.CategoryExtrasRequestBuilder(this)
                .setCatalogId(state != null ? state.getSalesCatalogId() : null)
                .setCategoryId(extras.getId())
                .build());
    }

    private void handleCategory(CategoryExtrasResponse response) {
        addonsViewModel.setLoading(false);
        subcategories.clear();
        if (response.isHttpStatusCodeSuccess() && response.getSubcategories() != null) {
            for (CatalogSubcategoryResult subcategory : response.getSubcategories()) {
                if (subcategory != null && !subcategory.getProducts().isEmpty()) {
                    subcategories.add(subcategory);
                }
            }
        }
        addonsViewModel.setEmpty(subcategories.isEmpty());
        pagerAdapter.notifyDataSetChanged();
        if (!subcategories.isEmpty()) {
            // the products' titles, teasers and images are their content labels
            TridionIdsRequest.TridionIdsRequestBuilder labels = new TridionIdsRequest.TridionIdsRequestBuilder(this);
            for (CatalogSubcategoryResult subcategory : subcategories) {
                for (PersonalizationExtrasProduct product : subcategory.getProducts()) {
                    labels.addId(product.getTcmId1());
                }
            }
            sendRequest(labels.build());
            ShoppingAnalyticsTracker.trackCategorySelection(subcategories, subcategories.get(0), analyticsTracker);
        }
    }

    private void showEmpty() {
        addonsViewModel.setLoading(false);
        addonsViewModel.setEmpty(true);
        subcategories.clear();
        pagerAdapter.notifyDataSetChanged();
    }

    List<CatalogSubcategoryResult> getSubcategories() {
        return subcategories;
    }

    private ShoppingEventListener getShoppingListener() {
        Fragment parent = getParentFragment();
        if (parent instanceof ShoppingEventListener) {
            return (ShoppingEventListener) parent;
        }
        if (getActivity() instanceof ShoppingEventListener) {
            return (ShoppingEventListener) getActivity();
        }
        Timber.w("getShoppingListener: no ShoppingEventListener");
        return null;
    }

    @Override
    public void onSelectClick(AddOnsShoppingProductItem item) {
        ShoppingAnalyticsTracker.trackProductSelection(item, analyticsTracker);
        ShoppingEventListener listener = getShoppingListener();
        if (listener != null) {
            listener.onAddOnSelected(item);
        }
    }

    /**
     * The shopping screen shows the product's details for this event.
     */
    @Override
    public void onSeeDetailsClick(AddOnsShoppingProductItem item) {
        ShoppingEventListener listener = getShoppingListener();
        if (listener != null) {
            listener.onAddOnRemoved(item);
        }
    }

    @Override
    public void onBack() {
        ShoppingEventListener listener = getShoppingListener();
        if (listener != null) {
            listener.onBack();
        }
    }

    @Override
    public void onContinue() {
        ShoppingEventListener listener = getShoppingListener();
        if (listener != null) {
            listener.onContinue();
        }
    }

    /**
     * One page per subcategory: its products, then the Back and Continue row.
     */
    private class SubcategoryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return subcategories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subcategories.get(position).getName();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            AddonsBinding page = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.fragment_add_ons_list, container, false);
            page.setAddonsViewModel(addonsViewModel);
            ItemAdapter adapter = new ItemAdapter(AddOnsFragment.this);
            for (PersonalizationExtrasProduct product : subcategories.get(position).getProducts()) {
                adapter.addItem(new AddOnsShoppingProductItem(product));
            }
            TridionConfig config = CartInventoryErrors.getTridionConfig();
            adapter.addItem(new AddOnItemViewModel(config.getBackLabel(), config.getContinueLabel()));
            page.mRecyclerView.setAdapter(adapter);
            page.executePendingBindings();
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
