package com.talbeza.orlandoresort.controller.userinterface.detail.interactive;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.InteractiveDetailBinding;
import com.talbeza.orlandoresort.helper.GamificationNavigator;
import com.talbeza.orlandoresort.model.gamification.ContentCard;
import com.talbeza.orlandoresort.network.gamification.domain.common.DeviceSession;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.solranex.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Lists the games of the point's location: its home component (a game menu), once the location's
 * configuration has come, then the interactive experiences (games, quizzes, messages) the guest has
 * unlocked there; a tap opens the experience's component.
 */
public class UniversalPlayFragment extends BaseFragment implements UniversalPlayItemListener {

    private static final String KEY_ARG_TITLE = "KEY_ARG_TITLE";
    private static final String KEY_ARG_LOCATION_ID = "KEY_ARG_LOCATION_ID";

    GamificationRepository gamificationRepository;

    GamificationNavigator helper;

    AnalyticsTracker analyticsManager;

    private InteractiveDetailBinding binding;

    private UniversalPlayAdapter viewModel;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static UniversalPlayFragment newInstance(String title, String locationId) {
        Bundle args = new Bundle();
        args.putString(KEY_ARG_TITLE, title);
        args.putString(KEY_ARG_LOCATION_ID, locationId);
        UniversalPlayFragment fragment = new UniversalPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponentHolder.getInstance(context).getGamificationComponent().injectInteractiveDetailFragment(this);
    }

    /**
     * The repository takes the location's configuration while the fragment is started, and saves
     * it for the game screens.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(gamificationRepository);
        gamificationRepository.setLocationId(getArguments().getString(KEY_ARG_LOCATION_ID));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_feature_list, container, false);
        viewModel = new UniversalPlayAdapter(this);
        binding.setInteractiveViewModel(viewModel);
        binding.titleText.setText(getArguments() != null ? getArguments().getString(KEY_ARG_TITLE) : null);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        disposables.add(gamificationRepository.getBeaconSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadItems, GamificationErrorHandler::logError));
    }

    @Override
    public void onPause() {
        disposables.clear();
        super.onPause();
    }

    /**
     * The location's home component first, then the active unlocked content by its priority order;
     * featured cards get the colored icon.
     */
    private void loadItems(DeviceSession home) {
        List<ContentCard> cards = new ArrayList<>();
        if (gamificationRepository != null) {
            Map<String, ContentCard> content = gamificationRepository.getActiveUnlockedContent();
            cards.addAll(content.values());
        }
        Collections.sort(cards, (left, right) -> Integer.compare(left.getPriorityOrder(), right.getPriorityOrder()));

        List<UniversalPlayItem> items = new ArrayList<>();
        items.add(new UniversalPlayItem(home.getSessionId(), 1, home.getOwnerId(), home.getToken()));
        for (ContentCard card : cards) {
            items.add(new UniversalPlayItem(card.getTitle(), card.isFeatured() ? 1 : 0, card.getLinkContentId(), card.getLinkType()));
        }
        viewModel.setItems(items);
    }

    @Override
    public void onItemSelected(UniversalPlayItem item) {
        if (item == null || getContext() == null) {
            return;
        }
        if (analyticsManager != null) {
            analyticsManager.trackAction(item.getTitle(), "Universal Play", null, "Universal Play", null);
        }
        helper.openComponent(getContext(), item.getComponentId(), item.getComponentType(), null);
    }
}
