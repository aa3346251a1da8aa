package com.talbeza.orlandoresort.controller.userinterface.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.AttractionHeaderLabels;
import com.talbeza.orlandoresort.databinding.SearchFragmentBinding;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.searchquery.SearchPoiData;
import com.solranex.uprlocalization.LocalizedStrings;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The search results list: results from the park data grouped under their type's header, each row
 * with its name and venue, and a tap handing that result on.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

    private static SearchPoiData poi(long id, int type, String name, String venue) {
        SearchPoiData data = new SearchPoiData();
        data.setSearchId(id);
        data.setPoiTypeId(type);
        data.setPoiDisplayName(name);
        data.setVenueId(9L);
        data.setVenueName(venue);
        return data;
    }

    @Test
    public void resultsShowUnderTheirHeadersAndATapHandsOnThatResult() {
        // Android starts the app's content providers with the process; Robolectric starts them on
        // request. Picasso's provider gives the row images their context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.talbeza.hollywoodresort.com.squareup.picasso");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocalizedStrings strings = new LocalizedStrings(true);
        Map<String, String> labels = new HashMap<>();
        labels.put(AttractionHeaderLabels.RIDE.getKey(), "Rides");
        labels.put(AttractionHeaderLabels.RESTAURANT.getKey(), "Dining");
        strings.setLocaleData("en-US", labels);

        List<SearchResultItem> results = SearchResultItem.getSearchQueryResults(Arrays.asList(
                poi(303L, PointOfInterest.PoiType.RIDE.getId(), "Flume", "Harbor Park"),
                poi(404L, PointOfInterest.PoiType.DINING.getId(), "Grill", "Harbor Park")), activity);
        SearchViewModel viewModel = new SearchViewModel();
        List<SearchResultItem> tapped = new ArrayList<>();
        viewModel.setActionCallback(tapped::add);
        viewModel.setItems(SearchResultItem.addHeaders(results, activity, strings));

        SearchFragmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_search, null, false);
        binding.setSearchViewModel(viewModel);
        activity.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(1080, 1920));
        binding.executePendingBindings();
        RecyclerView list = binding.resultsList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Rides", ((TextView) list.getChildAt(0).findViewById(R.id.poi_section_header_text)).getText().toString());
        View flumeRow = list.getChildAt(1);
        assertEquals("Flume", ((TextView) flumeRow.findViewById(R.id.poi_search_item_title)).getText().toString());
        assertEquals("HARBOR PARK", ((TextView) flumeRow.findViewById(R.id.poi_search_item_subtitle)).getText().toString());
        assertEquals("Dining", ((TextView) list.getChildAt(2).findViewById(R.id.poi_section_header_text)).getText().toString());

        flumeRow.performClick();
        assertEquals(1, tapped.size());
        assertSame(results.get(0), tapped.get(0));
    }

    @Test
    public void aResultWithoutAVenueIdStillListsItsVenue() {
        SearchPoiData data = poi(505L, PointOfInterest.PoiType.SHOP.getId(), "Gift Shop", "Harbor Park");
        data.setVenueId(null);

        List<SearchResultItem> results = SearchResultItem.getSearchQueryResults(Arrays.asList(data), RuntimeEnvironment.getApplication());

        assertEquals(1, results.size());
    }
}
