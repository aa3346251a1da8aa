/*
 * Shows the itinerary landing list: a "My Itinerary" row with the item count, followed by
 * recommended itineraries. onCreateView sets up the RecyclerView and Picasso cache, then observes
 * the core data layer's count. Each count change builds a fresh item list, fetches the recommended
 * itineraries on an IO thread and, back on the main thread, appends them and installs a new
 * adapter. The adapter reports clicks back through ItineraryClickListener, which opens either
 * MyItineraryActivity or ExploreActivity. The single disposable is shared between count updates
 * and onDestroy.
 */
package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreActivity;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.utils.image.ImageLoaderFactory;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ItinerariesFragment extends NetworkFragment
        implements ItineraryAdapter.ItineraryClickListener {

    private RecyclerView recyclerView;
    /**
     * Holds only the latest recommended-itinerary fetch; it is replaced on every count change and
     * disposed in onDestroy.
     */
    private Disposable disposable;
    private Picasso imageCache;

    /**
     * Called from onStart, so a page view is sent each time the fragment becomes visible, not only
     * on creation.
     */
    private void trackLandingPageView() {
        analyticsTracker.trackPageView(null,
                                       "Itineraries",
                                       "Landing Page",
                                       null,
                                       null,
                                       null,
                                       null,
                                       null,
                                       null,
                                       true,
                                       null);
    }

    /**
     * items already holds the My Itinerary row. The header and cards are appended only when
     * recommendations exist; otherwise the list shows that single row. A new adapter replaces the
     * old one instead of updating it.
     */
    private void showItineraries(List<ListItem> items, List<RecommendedItinerary> recommended) throws Exception {

        if (recommended != null && !recommended.isEmpty()) {
            String header = getString(R.string.itinerary_recommended_header_label);
            items.add(new HeaderItem(header));

            for (RecommendedItinerary itinerary : recommended) {
                items.add(new CardItem(itinerary));
            }
        }
        ItineraryAdapter adapter = new ItineraryAdapter(items, imageCache, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens My Itinerary in its own activity.
     */
    @Override
    public void onMyItineraryClicked() {
        // getContext is null once the fragment is detached, so a late click starts nothing.
        if (getContext() != null) {
            startActivity(new Intent(getContext(), MyItineraryActivity.class)
                                  .putExtras(MyItineraryActivity.createArguments()));
        }
    }

    public void onItemCountChanged(int count) {
        final List<ListItem> items = new ArrayList<>();
        String label = getString(R.string.itinerary_item_title);
        // Picks the plural form by count and formats the number into it, e.g. 1 gives the singular
        // form and 3 the plural with "3".
        String desc = getResources().getQuantityString(R.plurals.itinerary_items_count_format_plural, count, count);
        items.add(new ItineraryPair(label, desc));

        // Cancels an earlier fetch still in flight, so a slow older result cannot install its
        // adapter after a newer count.
        if (disposable != null) {
            disposable.dispose();
        }
        // getRecommendedItineraries runs on the IO scheduler and the list arrives on the main
        // thread, where views may be touched. Errors, including any thrown by showItineraries, are
        // only logged.
        disposable = io.reactivex.Observable.just(coreDataLayerFacade)
                           .map(CoreDataLayer::getRecommendedItineraries)
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(list -> showItineraries(items, list), Timber::e);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.i("onCreateView");

        if (getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).setToolbarTitle(getString(R.string.itinerary_landing_title));
        }

        View view = inflater.inflate(R.layout.fragment_recommended_itinerary_list, container, false);

        recyclerView = view.findViewById(R.id.fragment_recommended_itinerary_list_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Builds the Picasso instance with the cache name and the byte sizes 10 * 1024 * 1024 =
        // 10,485,760 and 50 * 1024 * 1024 = 52,428,800; the same instance is passed to each
        // adapter.
        imageCache = ImageLoaderFactory.getPicasso(getContext(), "poi-image-disk-cache", 10 * 1024 * 1024, 50 * 1024 * 1024);

        if (coreDataLayerFacade != null) {
            // Observing with the view lifecycle owner stops count callbacks once the view is
            // destroyed. Without the facade, the list and adapter are never built.
            coreDataLayerFacade.getCount().observe(getViewLifecycleOwner(), this::onItemCountChanged);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending fetch so its callback does not touch the recycler view after the
        // fragment is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.i("onStart");

        trackLandingPageView();
    }

    /**
     * Recommended Itinerary item was clicked, so show it in Explore.
     *
     * @param itinerary The itinerary item that was clicked
     */
    @Override
    public void onItineraryClicked(RecommendedItinerary itinerary) {
        // The clicked itinerary is set on the Explore config, so Explore opens with it; the title
        // comes from the recommended drawer label.
        ExploreConfig config =
                new ExploreConfig.ExploreConfigBuilder(getString(R.string.drawer_item_recommended), 47)
                        .setRecommendedItinerary(itinerary)
                        .build();
        startActivity(new Intent(getContext(), ExploreActivity.class)
                              .putExtras(ExploreActivity.createIntent(getContext(), config)));
    }
}
