package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.DashboardBinding;
import com.talbeza.orlandoresort.databinding.GamehubCardBinding;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemComingSoonCardBaseObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemGameCardObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ListObserver;

import org.jetbrains.annotations.NotNull;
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
import java.util.List;

/**
 * The game hub's dashboard screen as its fragment joins it: the dashboard layout bound to the
 * header and games observables, the games listed as cards whose buttons reach the card listener,
 * and the header's tour button shown only with a caption.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHubDashboardScreenTest {

    /** The fragment's card listener: see-more, play and coming-soon taps, in order. */
    private static class Taps implements ListObserver, ItemComingSoonCardBaseObservable.ComingSoonCardListener {
        final List<String> taps = new ArrayList<>();

        @Override
        public void onItemAdded(@NotNull ItemGameCardObservable item) {
            taps.add("see more " + item.getGameId());
        }

        @Override
        public void onItemRemoved(@NotNull ItemGameCardObservable item) {
            taps.add("play " + item.getGameId());
        }

        @Override
        public void onComingSoonCardChanged(@NotNull ItemComingSoonCardBaseObservable card) {
            taps.add("coming soon " + card.getTitle());
        }
    }

    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity screen;
    private DashboardBinding binding;
    private DashboardGamesObservable games;
    private GHHeaderObservable header;
    private final Taps taps = new Taps();
    private final List<View> tourClicks = new ArrayList<>();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen = host.get();
        binding = DataBindingUtil.inflate(screen.getLayoutInflater(), R.layout.fragment_gh_dashboard,
                (ViewGroup) screen.findViewById(android.R.id.content), false);
        games = new DashboardGamesObservable(8, 16, "#2B2F7A", "#101233", "All games", taps);
        header = new GHHeaderObservable(16, 32, 4, tourClicks::add);
        binding.setDashboardCallbacks(games);
        binding.setDashboardState(header);
        screen.setContentView(binding.getRoot());
        binding.executePendingBindings();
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

    private static ItemGameCardObservable game(String id, int index, String name, String category) {
        return new ItemGameCardObservable(id, index, null, id, name, name + " story", "https://img/" + id + "-bg.png",
                "https://img/" + id + "-fg.png", "Any land", "See more", "Play", "See more " + id, "Play " + id,
                category, null, null);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void theGamesAreListedAsCardsWhoseButtonsOpenTheGameOrItsDetails() {
        games.setItems(Arrays.asList(game("quest", 1, "Quest", "Adventure"), game("hunt", 2, "Hunt", "")));
        // The list's differ works off the main thread and posts the new list back.
        long deadline = System.currentTimeMillis() + 5000;
        while (binding.primaryList.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        settle();

        RecyclerView list = binding.primaryList;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("All games", binding.title.getText().toString());
        assertEquals(View.VISIBLE, binding.title.getVisibility());
        View quest = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(quest).containsAll(Arrays.asList("Quest", "Adventure", "See more", "Play")));
        GamehubCardBinding card = DataBindingUtil.getBinding(quest);
        assertEquals(View.VISIBLE, card.tvCategory.getVisibility());
        // A card with no category hides the category line.
        GamehubCardBinding hunt = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Hunt", hunt.tvTitle.getText().toString());
        assertEquals(View.GONE, hunt.tvCategory.getVisibility());

        assertNotNull(card);
        assertEquals("See more quest", card.btnPrimary.getContentDescription().toString());
        card.btnPrimary.performClick();
        card.btnSecondary.performClick();
        assertEquals(Arrays.asList("see more quest", "play quest"), taps.taps);
    }

    @Test
    public void theHeaderShowsTheHeroAndOnlyACaptionedTourButtonOpensTheTour() {
        header.setTitle("Play all over the resort");
        header.setSubtitle("#FFFFFF");
        settle();

        assertEquals("Play all over the resort", binding.includedBinding.titleText.getText().toString());
        assertEquals(View.GONE, binding.includedBinding.actionButton.getVisibility());

        header.setCaption("Take the tour");
        settle();
        assertEquals(View.VISIBLE, binding.includedBinding.actionButton.getVisibility());
        assertEquals("Take the tour", binding.includedBinding.actionButton.getText().toString());
        binding.includedBinding.actionButton.performClick();
        assertEquals(1, tourClicks.size());
    }

    @Test
    public void withNoGamesTheGamesHeaderIsHidden() {
        games.setVisible(false);
        settle();
        assertEquals(View.GONE, binding.title.getVisibility());
        assertEquals(0, binding.primaryList.getAdapter().getItemCount());
    }
}
