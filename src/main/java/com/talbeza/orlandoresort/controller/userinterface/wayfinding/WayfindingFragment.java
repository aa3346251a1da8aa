package com.talbeza.orlandoresort.controller.userinterface.wayfinding;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.wayfinding.Path;
import com.solranex.coredatalayer.model.wayfinding.RoutingOption;
import com.solranex.coredatalayer.network.response.WayfindingRouteResponse;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The route to a point of interest from where the guest stands, one page a step, with guidance in
 * the notification shade while it is open.
 */
public class WayfindingFragment extends BaseFragment {

    private static final String KEY_ARG_POI = "KEY_ARG_POI";

    private JazzyViewPager viewPager;
    private TextView messageText;
    private WayfindingPagerAdapter adapter;
    private Disposable routeRequest;

    public static WayfindingFragment newInstance(PointOfInterest2 pointOfInterest) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_POI, pointOfInterest);
        WayfindingFragment fragment = new WayfindingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wayfinding, container, false);
        viewPager = view.findViewById(R.id.fragment_wayfinding_pager);
        messageText = view.findViewById(R.id.fragment_wayfinding_message);
        view.findViewById(R.id.fragment_wayfinding_stop).setOnClickListener(v -> {
            if (getActivity() instanceof WayfindingNavigator) {
                ((WayfindingNavigator) getActivity()).closeWayfinding(true);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PointOfInterest2 destination = requireArguments().getParcelable(KEY_ARG_POI);
        Location location = WayfindingService.lastKnownLocation(requireContext());
        if (destination == null || destination.getExternalId() == null || location == null) {
            messageText.setText(R.string.wayfinding_no_route);
            return;
        }
        messageText.setText(R.string.wayfinding_loading);
        routeRequest = coreDataLayerFacade.fetchWayfindingRoute(location.getLatitude(), location.getLongitude(),
                        destination.getExternalId(), RoutingOption.OPTION_ALL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    WayfindingRouteResponse route = response.isSuccessful() ? response.body() : null;
                    showRoute(route != null ? route.getPaths() : null);
                }, error -> {
                    Timber.e(error);
                    showRoute(null);
                });
        requireContext().startService(WayfindingService.createIntent(requireContext(),
                new WayfindingOptions.Builder().setPointOfInterest(destination).build()));
    }

    private void showRoute(@Nullable List<Path> paths) {
        if (paths == null || paths.isEmpty()) {
            messageText.setText(R.string.wayfinding_no_route);
            return;
        }
        messageText.setVisibility(View.GONE);
        adapter = new WayfindingPagerAdapter(viewPager, getChildFragmentManager(), paths);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        if (routeRequest != null) {
            routeRequest.dispose();
        }
        if (adapter != null) {
            adapter.clearViewPager();
        }
        super.onDestroyView();
    }
}
