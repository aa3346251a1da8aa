package com.talbeza.orlandoresort.controller.userinterface.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.detail.items.FeatureDisclaimerModelItem;
import com.talbeza.orlandoresort.controller.userinterface.detail.models.DetailListModel;
import com.talbeza.orlandoresort.databinding.DiningMenuLinksBinding;
import com.solranex.coredatalayer.model.eventseries.EventSeries;

import java.util.ArrayList;
import java.util.List;

/**
 * The feature list under an event series' about text: the series' disclaimer as a feature row,
 * in the detail pages' list layout.
 */
public class ReservationBinder extends Fragment {

    private static final String KEY_ARG_EVENT_SERIES = "KEY_ARG_EVENT_SERIES";

    public static ReservationBinder newInstance(EventSeries eventSeries) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ARG_EVENT_SERIES, eventSeries);
        ReservationBinder fragment = new ReservationBinder();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DiningMenuLinksBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dining_menu_links, container, false);
        DetailListModel model = new DetailListModel(null);
        List<Object> items = new ArrayList<>();
        EventSeries eventSeries = (EventSeries) requireArguments().getSerializable(KEY_ARG_EVENT_SERIES);
        FeatureDisclaimerModelItem disclaimer = eventSeries != null ? FeatureDisclaimerModelItem.from(eventSeries.getDisclaimer()) : null;
        if (disclaimer != null) {
            items.add(disclaimer);
        }
        model.setItems(items);
        binding.setDiningMenuLinksModel(model);
        return binding.getRoot();
    }
}
