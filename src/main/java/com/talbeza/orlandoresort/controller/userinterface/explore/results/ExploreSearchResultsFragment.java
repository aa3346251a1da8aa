/*
 * Shows a short animated badge with the number of explore results for each new search.
 * onDatabaseConfigured stores the query and moves the LiveData observer to the explore list for
 * it. onResultsLoaded shows the count only while that stored query is pending, then clears it.
 * showResultCount runs one animation at a time under the canAnimate flag, which the animation's
 * end or hideResultsCount sets back. With zero results the badge shows no-results label text
 * instead of a number.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.results;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.FilterLabel;
import com.talbeza.orlandoresort.controller.userinterface.data.DatabaseCallback;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.solranex.coredatalayer.model.pointofinterest.explorelist.ExploreListData;

import java.util.List;

/**
 * A fragment that displays the number of results gathered after a search request is executed.
 */
public class ExploreSearchResultsFragment extends NetworkFragment implements DatabaseCallback {

	private RelativeLayout countImageLayout;
	private TextView countTextView;
	private TextView descriptionTextView;
	/**
	 * Non-null only between a new query arriving and its first result, marking that the next
	 * emission should show a count.
	 */
	private SimpleSQLiteQuery searchQuery;
	private LiveData<List<ExploreListData>> resultsLiveData;
	/**
	 * False while the badge animation runs; showResultCount ignores calls until it turns true
	 * again.
	 */
	private boolean canAnimate = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_explore_search_results, container, false);

		countImageLayout = root.findViewById(R.id.fragment_explore_search_results_count_image);
		countTextView = root.findViewById(R.id.fragment_explore_search_results_count_text_view_result_header);

		descriptionTextView = root.findViewById(R.id.fragment_explore_search_results_count_text_view_result_desc);
		Resources r = getActivity().getResources();
		countTextView.setTextColor(r.getColor(R.color.text_white));
		descriptionTextView.setTextColor(r.getColor(R.color.text_white));

		return root;
	}

	private void onResultsLoaded(List<ExploreListData> results) {

		// LiveData can emit again when the underlying data changes; the null check keeps those
		// emissions from re-showing the badge.
		if (searchQuery != null) {
			showResultCount(results.size());
		}
		searchQuery = null;
	}

	private void showResultCount(int resultsSize) {

		// A count arriving during a running animation is dropped, not queued.
		if (canAnimate) {
			canAnimate = false;

			if (resultsSize > 0) {
				countTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.explore_search_results_count_text_size_large));
				descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.explore_search_results_desc_text_size_large));
				countTextView.setText(String.valueOf(resultsSize));
				descriptionTextView.setText(uprContentProvider.getHtml(FilterLabel.RESULTS.getKey()));

			} else {
				countTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.explore_search_results_count_text_size));
				descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.explore_search_results_desc_text_size));
				countTextView.setText(uprContentProvider.getHtml(FilterLabel.NO_RESULTS_FOUND.getKey()));

				descriptionTextView.setText(uprContentProvider.getHtml(FilterLabel.NO_RESULTS_FOUND_DESCRIPTION.getKey()));
			}

			// The layout is shown before the scale-and-fade starts, and onAnimationEnd hides it
			// again.
			countImageLayout.setVisibility(View.VISIBLE);

			Animation expandAndFade = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up_fade_out);
			expandAndFade.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationEnd(Animation animation) {
					countImageLayout.setVisibility(View.GONE);
					canAnimate = true;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}

			});

			countImageLayout.startAnimation(expandAndFade);

		}
	}

	// Public Methods

	public void hideResultsCount() {
		// After cancelling, canAnimate is reset here so the next search can show its count.
		if (countImageLayout.getAnimation() != null) {
			countImageLayout.getAnimation().cancel();
			canAnimate = true;
		}
		// Hidden even when no animation was attached.
		countImageLayout.setVisibility(View.GONE);
	}

	@Override
	public void onDatabaseConfigured(SimpleSQLiteQuery searchQuery) {
		// A null query is ignored and the previous observer stays active.
		if (searchQuery != null) {
			this.searchQuery = searchQuery;
			// Dropping the old observer stops results of an earlier query from reaching
			// onResultsLoaded.
			if (resultsLiveData != null) {
				resultsLiveData.removeObservers(this);
			}
			resultsLiveData = coreDataLayerFacade.getExploreListLiveData(this.searchQuery);
			// Observed with the fragment as lifecycle owner, so delivery follows the fragment's
			// lifecycle.
			resultsLiveData.observe(this, this::onResultsLoaded);
		}
	}
}// END class
