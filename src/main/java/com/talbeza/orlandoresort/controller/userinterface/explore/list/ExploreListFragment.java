package com.talbeza.orlandoresort.controller.userinterface.explore.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.gson.Gson;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailNavigator;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.itinerary.ItineraryFavorites;
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiCardResConfig;
import com.talbeza.orlandoresort.databinding.ExploreListBinding2;
import com.solranex.core.binding.IdentifiableBindingItem;
import com.solranex.coredatalayer.model.pointofinterest.favorites.FavoritesDetails;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterestInfo;
import com.solranex.globaldesign.baseobservable.swimlane.PoiCardItemBaseObservable;
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The list page of an explore screen: a card for each point of interest the query finds, under
 * section headers. A tap opens the card's detail page; the heart marks it a favorite.
 */
public class ExploreListFragment extends BaseFragment implements SwimlaneCallback {

    private static final String KEY_ARG_QUERY = "KEY_ARG_SIMPLE_SQL_QUERY";
    private static final String KEY_ARG_EXPLORE_TYPE = "KEY_ARG_EXPLORE_TYPE";
    private static final String KEY_ARG_TITLE = "KEY_ARG_TITLE";
    private static final String KEY_ARG_SHOW_HEADERS = "KEY_ARG_SHOW_HEADERS";
    private static final String KEY_ARG_EVENT_SERIES_ID = "KEY_ARG_EVENT_SERIES_ID";
    private static final String KEY_ARG_HAS_EXPIRABLE_TICKETS = "KEY_ARG_HAS_EXPIRABLE_TICKETS";

    private Disposable cardsBuild = Disposables.disposed();

    private ExploreListViewModel viewModel;

    public static ExploreListFragment newInstance(SupportSQLiteQuery query, int exploreType, String title) {
        return newInstance(query, exploreType, title, Boolean.TRUE);
    }

    public static ExploreListFragment newInstance(SupportSQLiteQuery query, int exploreType, String title, Boolean showHeaders) {
        Bundle args = new Bundle();
        if (query != null) {
            args.putString(KEY_ARG_QUERY, new Gson().toJson(query));
        }
        args.putInt(KEY_ARG_EXPLORE_TYPE, exploreType);
        args.putString(KEY_ARG_TITLE, title);
        args.putBoolean(KEY_ARG_SHOW_HEADERS, showHeaders != null && showHeaders);
        ExploreListFragment fragment = new ExploreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The events of an event series.
     */
    public static ExploreListFragment newEventsInstance(SupportSQLiteQuery eventsQuery, int exploreType, String eventName,
                                                        Long eventSeriesId, boolean hasExpirableTickets) {
        ExploreListFragment fragment = newInstance(eventsQuery, exploreType, eventName, Boolean.FALSE);
        fragment.requireArguments().putSerializable(KEY_ARG_EVENT_SERIES_ID, eventSeriesId);
        fragment.requireArguments().putBoolean(KEY_ARG_HAS_EXPIRABLE_TICKETS, hasExpirableTickets);
        return fragment;
    }

    /**
     * The attractions that take part in an event series.
     */
    public static ExploreListFragment newAttractionsInstance(SupportSQLiteQuery attractionsQuery, int exploreType,
                                                             Long eventSeriesId, boolean hasExpirableTickets) {
        return newEventsInstance(attractionsQuery, exploreType, null, eventSeriesId, hasExpirableTickets);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ExploreListBinding2 binding = ExploreListBinding2.inflate(inflater, container, false);
        viewModel = new ExploreListViewModel();
        viewModel.setPoiAdapterAndCallback(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleSQLiteQuery query = new Gson().fromJson(requireArguments().getString(KEY_ARG_QUERY), SimpleSQLiteQuery.class);
        if (query == null) {
            viewModel.setShowList(false);
            return;
        }
        coreDataLayerFacade.getExploreListLiveData(query).observe(getViewLifecycleOwner(), pois -> {
            List<PointOfInterestInfo> infos = pois != null ? new ArrayList<>(pois) : new ArrayList<>();
            PoiCardResConfig resConfig = PoiCardFactory.INSTANCE.createCardResConfig(requireContext());
            boolean showHeaders = requireArguments().getBoolean(KEY_ARG_SHOW_HEADERS);
            // The cards read the park database (hours, names), so they are built off the main thread.
            cardsBuild.dispose();
            cardsBuild = Single.fromCallable(() -> PoiCardFactory.INSTANCE.buildPoiCards(uprContentProvider, infos,
                            resConfig, -1, 0, coreDataLayerFacade, 0, showHeaders))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cards -> {
                        viewModel.submitItems(cards);
                        viewModel.setShowList(!cards.isEmpty());
                    }, Timber::e);
        });
    }

    @Override
    public void onDestroyView() {
        cardsBuild.dispose();
        super.onDestroyView();
    }

    /**
     * The heart: the card's point of interest becomes, or stops being, a favorite.
     */
    @Override
    public void onSwimlaneAdded(PoiCardItemBaseObservable item) {
        Long poiId = item.getId();
        Completable.fromAction(() -> {
            FavoritesDetails details = coreDataLayerFacade.getFavorite(poiId);
            boolean favorite = details == null || !Boolean.TRUE.equals(details.isFavorite());
            ItineraryFavorites.favoritePoi(getActivity(), details, favorite, true, coreDataLayerFacade, analyticsTracker);
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
    }

    @Override
    public void onSwimlaneRemoved(PoiCardItemBaseObservable item) {
        Timber.d("locate %s", item.getPoiId());
    }

    /**
     * A tap on a card opens its detail page.
     */
    @Override
    public void onSwimlaneBound(IdentifiableBindingItem item) {
        if (!(item instanceof PoiCardItemBaseObservable) || getContext() == null) {
            return;
        }
        Long poiId = ((PoiCardItemBaseObservable) item).getId();
        Completable.fromAction(() -> {
            PointOfInterest2 poi = coreDataLayerFacade.getPoiById(poiId);
            if (poi != null) {
                DetailNavigator.openDetailPage(requireContext(), coreDataLayerFacade.getVenue(poi.getExternalId()), poi, true, null, uprContentProvider);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
    }
}
