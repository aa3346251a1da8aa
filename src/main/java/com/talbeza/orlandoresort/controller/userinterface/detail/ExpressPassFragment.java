package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiDetailLabel;
import com.talbeza.orlandoresort.controller.userinterface.data.PointOfInterestQueries;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListFragment;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;

/**
 * Universal Express: what it is, and the shops that sell it.
 */
public class ExpressPassFragment extends BaseFragment {

    // The explore type of shop lists (DetailNavigator opens shops with it)
    private static final int EXPLORE_TYPE_SHOPS = 7;

    public static ExpressPassFragment newInstance() {
        return new ExpressPassFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_express_pass, container, false);
        TextView descriptionText = view.findViewById(R.id.fragment_express_pass_description_text);
        String description = uprContentProvider != null
                ? uprContentProvider.getString(PoiDetailLabel.DETAIL_UNIVERSAL_EXPRESS_DESCRIPTION.getKey()) : null;
        descriptionText.setText(TextUtils.isEmpty(description) ? getString(R.string.express_pass_description) : description);

        if (savedInstanceState == null && coreDataLayerFacade != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_express_pass_shops_container, ExploreListFragment.newInstance(
                            PointOfInterestQueries.getPoiTypeQuery(new FilterOptions(null, EXPLORE_TYPE_SHOPS), true,
                                    coreDataLayerFacade, false, PointOfInterest.PoiType.SHOP.getId()),
                            EXPLORE_TYPE_SHOPS, getString(R.string.express_pass_where_to_buy)))
                    .commit();
        }
        return view;
    }
}
