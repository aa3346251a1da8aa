package com.talbeza.orlandoresort.gamehub.framework.ui.detail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.PicassoProvider;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.CardTextBindingImpl;
import com.talbeza.orlandoresort.databinding.DashboardDetailBinding;
import com.talbeza.orlandoresort.databinding.GameHubDetailBinding2;
import com.talbeza.orlandoresort.databinding.InteractiveExperienceDetailBinding;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemTextDividerBaseObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.GHHeaderObservable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A game's detail screen as its fragment joins it: the detail layout bound to the detail
 * model, the game's title section and requirements listed, and its buttons and chevrons handed to
 * the model's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHubDetailScreenTest {

    private ActivityController<AppCompatActivity> host;
    private DashboardDetailBinding binding;
    private DetailHeaderModel model;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity screen = host.get();
        binding = DataBindingUtil.inflate(screen.getLayoutInflater(), R.layout.fragment_gh_details,
                (ViewGroup) screen.findViewById(android.R.id.content), false);
        model = new DetailHeaderModel("Play", "See all games", 8, 16,
                v -> clicks.add("previous"), v -> clicks.add("next"),
                "Previous page", "Next page", v -> clicks.add("cta " + v.getId()));
        model.setSubtitle("#2B2F7A");
        model.setTitle("#101233");
        binding.setDashboardViewModel(new GHHeaderObservable(16, 32, 4, null));
        binding.setDetailViewModel(model);
        screen.setContentView(binding.getRoot());
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
    }

    private void settle() {
        binding.executePendingBindings();
        ShadowLooper.idleMainLooper();
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        binding.getRoot().layout(0, 0, 1080, 1920);
    }

    @Test
    public void theGamesTitleSectionAndRequirementsAreListed() {
        model.setHeaderItems(Arrays.asList(
                new GameTitleSectionItem("title", "Adventure", "Quest", "Find the lost map", "#FFFFFF", "#2B2F7A", "#101233"),
                new ItemTextDividerBaseObservable("More details", "more")));
        model.setFooterItems(Collections.singletonList(
                new GameRequirementItem(0, "A band", "https://img/band.png", "", R.color.text_primary_white)));
        settle();

        GameHubDetailBinding2 title = DataBindingUtil.getBinding(
                binding.mListTwo.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Quest", title.titleText.getText().toString());
        assertEquals("Adventure", title.subtitleText.getText().toString());
        assertEquals("Find the lost map", title.footerText.getText().toString());
        CardTextBindingImpl divider = DataBindingUtil.getBinding(
                binding.mListTwo.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("More details", divider.tvHeader.getText().toString());
        InteractiveExperienceDetailBinding requirement = DataBindingUtil.getBinding(
                binding.mListThree.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("A band", requirement.label.getText().toString());

        // A title section with no category hides the category line. The list differ works on
        // another thread, so the screen settles once the new section is listed.
        GameTitleSectionItem uncategorized =
                new GameTitleSectionItem("title", "", "Quest", "Find the lost map", "#FFFFFF", "#2B2F7A", "#101233");
        model.setHeaderItems(Collections.singletonList(uncategorized));
        long deadline = System.currentTimeMillis() + 5000;
        while (!uncategorized.equals(model.getHeaderItems().getItemAt(0)) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        settle();
        title = DataBindingUtil.getBinding(binding.mListTwo.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.GONE, title.subtitleText.getVisibility());
    }

    @Test
    public void theButtonsAndChevronsReachTheModelsListeners() {
        settle();
        assertEquals("Play", binding.mPrimaryButton.getText().toString());
        assertEquals("See all games", binding.mSecondaryButton.getText().toString());
        assertEquals("Previous page", binding.mIcon.getContentDescription().toString());

        binding.mIcon.performClick();
        binding.mIconAlt.performClick();
        binding.mPrimaryButton.performClick();
        binding.mSecondaryButton.performClick();

        assertEquals(Arrays.asList("previous", "next", "cta " + R.id.gh_game_details_play_cta,
                "cta " + binding.mSecondaryButton.getId()), clicks);
    }
}
