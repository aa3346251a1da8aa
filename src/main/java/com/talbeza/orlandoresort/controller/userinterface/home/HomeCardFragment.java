package com.talbeza.orlandoresort.controller.userinterface.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailNavigator;
import com.talbeza.orlandoresort.controller.userinterface.events.EventSeriesDetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * One page of the home carousel: the card of a {@link HomeCard}, its image and name read from the
 * local database by the card's id and kind (1 event series, 2 favourite, 3 recently viewed point of
 * interest, 4 offer). A tap opens the item's detail page.
 */
public class HomeCardFragment extends BaseFragment {

    private static final String KEY_ARG_CARD_ID = "KEY_ARG_CARD_ID";
    private static final String KEY_ARG_LAYOUT_TYPE = "KEY_ARG_LAYOUT_TYPE";

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ImageView image;
    private TextView title;

    public static HomeCardFragment newInstance(HomeCard card) {
        HomeCardFragment fragment = new HomeCardFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_ARG_CARD_ID, card.getCardId());
        args.putInt(KEY_ARG_LAYOUT_TYPE, card.getLayoutType());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_card, container, false);
        image = view.findViewById(R.id.fragment_home_card_image);
        title = view.findViewById(R.id.fragment_home_card_title);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long id = requireArguments().getLong(KEY_ARG_CARD_ID);
        switch (requireArguments().getInt(KEY_ARG_LAYOUT_TYPE)) {
            case 1:
                coreDataLayerFacade.getEventSeriesLiveData(id).observe(getViewLifecycleOwner(), eventSeries -> {
                    if (eventSeries != null) {
                        show(eventSeries.getDisplayName(), eventSeries.getHeroImageUrl());
                        view.setOnClickListener(v -> startActivity(new Intent(v.getContext(), EventSeriesDetailActivity.class)
                                .putExtras(EventSeriesDetailActivity.newInstance(eventSeries))));
                    }
                });
                break;
            case 2:
            case 3:
                disposables.add(Single.fromCallable(() -> coreDataLayerFacade.getPoiById(id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(poi -> {
                            show(poi.getName(), poi.getImageUrl());
                            view.setOnClickListener(v -> openPoi(v.getContext(), poi));
                        }, Timber::e));
                break;
            case 4:
                coreDataLayerFacade.getOfferLiveData(id).observe(getViewLifecycleOwner(), offer -> {
                    if (offer != null) {
                        show(offer.getDisplayName(), offer.getThumbnailImageUrl());
                        view.setOnClickListener(v -> DetailNavigator.openOfferDetailPage(v.getContext(), id, coreDataLayerFacade));
                    }
                });
                break;
            default:
                Timber.w("Unknown home card type");
                break;
        }
    }

    private void show(String name, String imageUrl) {
        title.setText(name);
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.ic_no_image_logo_detail_hero).fit().centerCrop().into(image);
        }
    }

    private void openPoi(Context context, PointOfInterest2 poi) {
        disposables.add(Single.fromCallable(() -> coreDataLayerFacade.getVenue(poi.getExternalId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(venue -> DetailNavigator.openDetailPage(context, venue, poi, true, null, uprContentProvider),
                        Timber::e));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
