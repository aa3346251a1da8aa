/*
 * Shows an onboarding carousel in an infinite pager with dot indicators and timed auto-scroll. For
 * flow type 2 with an attached activity, it shows a logo loading fragment instead and reports that
 * fragment's completion through a behavior subject. onCreateView reads the config and flow type
 * from the arguments, builds the pages and puts every subscription into one CompositeDisposable.
 * onResume starts auto-scroll through a Handler that posts AutoScrollTask, which animates a fake
 * drag and reposts itself; onPause drops the Handler. Touch and motion events from the pager and
 * pages go to handlePagerState, which restarts or stops the timer.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.accessibility.AccessibilityUtils;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.loading.LogoLoadingFragment;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.image.PagerDots;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels.OnboardingListViewModel;
import com.talbeza.orlandoresort.databinding.OnboardingBinding3;
import com.talbeza.orlandoresort.model.onboarding.OnboardingItem;
import com.talbeza.orlandoresort.model.onboarding.OnboardingScreen;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.view.infiniteviewpager.InfiniteJazzyViewPager;
import com.talbeza.orlandoresort.view.infiniteviewpager.InfinitePagerFragment;
import com.talbeza.orlandoresort.view.infiniteviewpager.InfiniteViewPagerAdapter;
import com.talbeza.orlandoresort.view.infiniteviewpager.ZoomPageTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class OnBoardingFragment extends BaseFragment {
    
    // ===========================================================
    // Fields
    // ===========================================================
    
    private ConstraintLayout rootLayout;
    private InfiniteJazzyViewPager viewPager;
    private InfiniteViewPagerAdapter pagerAdapter;
    private OnboardingScreen onBoardingConfig;
    
    /** Cleared in {@link #onDestroyView()} and disposed of in {@link #onDestroy()}. */
    private CompositeDisposable disposables = new CompositeDisposable();
    
    /**
     * Created by startAutoScroll and set to null in onPause; while it is null, handlePagerState
     * ignores all events, so touches before resume or after pause start nothing.
     */
    private Handler handler;
    private AutoScrollTask autoScrollTask;
    private ObjectAnimator dragAnimator;
    /**
     * Stays -1 until onCreateView reads the argument; the value 2 selects the loading-screen path
     * in onCreateView, onActivityCreated and onResume.
     */
    private int flowType = -1;
    
    /**
     * A BehaviorSubject, so a subscriber that arrives after handleAnimationEvent has fired still
     * receives the last true value.
     */
    private BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.create();
    
    /**
     * Implemented by the host activity to receive footer position changes forwarded by
     * onFooterPositionChanged.
     */
    interface PositionListener {
        
        void onPositionChanged(int position);
    }
    
    /**
     * Subscribe to {@link #viewPager}'s motion events to pause or restart the auto scroll.
     */
    private void subscribeToMotion() {
        // Each motion value goes to handlePagerState: 1 restarts the timer and any other value
        // stops it.
        disposables.add(viewPager.getMotionObserver()
                .subscribe(pageIndexConsumer(), GamificationErrorHandler::logError));
    }
    
    /**
     * Builds one carousel fragment per item in list order, and subscribes to each fragment's touch
     * actions so they feed the same pager-state handler as the motion events.
     */
    private List<InfinitePagerFragment> createPagerFragments(List<OnboardingItem> screens) {
        // Setup the fragments that will be display inside the pager
        List<InfinitePagerFragment> fragments = new LinkedList<>();
        int screenIndex = 0;
        
        if (screens.size() > 1) {
            for (OnboardingItem screen : screens) {
                // screenIndex runs from 0 to size-1, so the modulo leaves it unchanged; for
                // example, three items get positions 0, 1 and 2.
                OnBoardingCarouselFragment screenFragment = OnBoardingCarouselFragment.newInstance(screen.getIndex(), screen.getLabel(), screen.getCaption(), screenIndex % screens.size());
                disposables.add(screenFragment.getTouchActions()
                        .subscribe(pageIndexConsumer(), GamificationErrorHandler::logError));
                fragments.add(screenFragment);
                screenIndex++;
            }
        } else {
            // A single item gets position 0; an empty item list fails at get(0), so the config
            // must hold at least one item.
            OnBoardingCarouselFragment screenFragment = OnBoardingCarouselFragment.newInstance(screens.get(0).getIndex(), screens.get(0).getLabel(), screens.get(0).getCaption(), 0);
            disposables.add(screenFragment.getTouchActions()
                    .subscribe(pageIndexConsumer(), GamificationErrorHandler::logError));
            fragments.add(screenFragment);
        }
        
        return fragments;
    }
    
    private Consumer<Integer> pageIndexConsumer() {
        return this::handlePagerState;
    }
    
    /**
     * Skipped while touch exploration is on, or when there is only one item. Each call replaces
     * the handler and task fields with new ones, and the first tick comes 4000 ms later.
     */
    private void startAutoScroll() {
        // when talk back is on disable auto scroll
        if (!AccessibilityUtils.isTouchExplorationActive()) {
            if (onBoardingConfig.getItems().size() > 1) {
                Timber.d("Adding handler callback for view pager auto scroll.");
                handler = new Handler();
                autoScrollTask = new AutoScrollTask(this);
                handler.postDelayed(autoScrollTask, 4000);
            }
        }
    }
    
    /**
     * run reads the fragment through the weak reference and does nothing once the fragment is gone
     * or before the pager and adapter exist.
     */
    private class AutoScrollTask implements Runnable {
        
        final private WeakReference<OnBoardingFragment> fragmentRef;
        
        private AutoScrollTask(OnBoardingFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
        
        @Override
        public void run() {
            OnBoardingFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.viewPager != null && fragment.pagerAdapter != null) {
                // Animates the pager's "drag" property from 0 to 90 over 600 ms; autoCancel makes
                // a new start cancel any earlier animator still running on the same target and
                // property.
                fragment.dragAnimator = ObjectAnimator.ofFloat(fragment.viewPager, "drag", 0f, 90f);
                fragment.dragAnimator.setDuration(600);
                fragment.dragAnimator.setInterpolator(new LinearInterpolator());
                fragment.dragAnimator.setAutoCancel(true);
                fragment.dragAnimator.addListener(animatorListener);
                fragment.dragAnimator.start();
                
                if (fragment.handler != null) {
                    // 4600 ms is the 600 ms animation plus a 4000 ms pause, so after the first
                    // tick at 4 s, the ticks come 4.6 s apart.
                    fragment.handler.postDelayed(fragment.autoScrollTask, 4600); // scroll to the next page after some delay to trigger the animation for dragging the page
                }
            }
        }
        
        /**
         * Brackets each animation with beginFakeDrag and endFakeDrag. Animator calls
         * onAnimationEnd after onAnimationCancel, so a cancelled drag is still ended.
         */
        private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
                OnBoardingFragment.this.viewPager.beginFakeDrag();
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                OnBoardingFragment.this.viewPager.endFakeDrag();
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                // DO NOTHING
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
                // DO NOTHING
            }
        };
    }
    
    /**
     * Value 1 removes the pending tick and calls startAutoScroll, which waits the full 4000 ms
     * again. Any other value removes the pending tick and cancels a drag that is in progress, and
     * auto-scroll stays off until the next 1 or onResume.
     */
    private void handlePagerState(Integer scrollState) throws Exception {
        if (handler == null) {
            return;
        }

        if (scrollState == 1) {
            handler.removeCallbacks(autoScrollTask);
            startAutoScroll();
        } else {
            handler.removeCallbacks(autoScrollTask);
            if (dragAnimator != null) dragAnimator.cancel();
        }
    }
    
    /**
     * Given to the view model in onCreateView; footer position changes pass through it to the
     * activity.
     */
    private FooterListener footerListener = this::onFooterPositionChanged;

    private void onFooterPositionChanged(int position) {
        // If the host activity does not implement PositionListener, the position is dropped.
        if (getLifecycleActivity() instanceof PositionListener) {
            ((PositionListener)getLifecycleActivity()).onPositionChanged(position);
        }
    }

    /**
     * Gives the dot at selectedSlide the selected drawable and every other dot the unselected one.
     * A single slide needs no update, because createIndicators hides the layout in that case, and
     * any missing child view is skipped.
     */
    private static void updateIndicators(int totalSlides, LinearLayout dotsLayout, Integer selectedSlide) throws Exception {
        if (totalSlides > 1) {
            for (int i = 0; i < totalSlides; i++) {
                View dot = dotsLayout.getChildAt(i);
                if (dot != null) 
                    dot.setBackgroundResource(PagerDots.getDotDrawable(i == selectedSlide, 0));
            }
        }
    }
    
    /**
     * Used as the onComplete of the position stream, so when that stream completes, every
     * subscription in the fragment is cleared, including touch and motion.
     */
    private void clearDisposables() throws Exception {
        disposables.clear();
    }

    /**
     * The keys used here are the ones onCreateView reads back; the config travels as a Parcelable.
     */
    public static OnBoardingFragment newInstance(OnboardingScreen config, int flowType) {
        OnBoardingFragment fragment = new OnBoardingFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_ARG_ON_BOARDING_CONFIG", config);
        arguments.putInt("KEY_ARG_ON_BOARDING_TYPE", flowType);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Maps the flow type to an analytics caption; for example, 1 gives "Create Account". An
     * unknown type, including -1 from missing arguments, is only logged and nothing is tracked.
     */
    private void trackFlowStart(int flowType) {
        // Track the start of onboarding flow
        String startText;
        switch (flowType) {
            case 3:
                startText = "Tickets Found";
                break;
            case 11:
                startText = "Purchase Tickets";
                break;
            case 4:
                startText = "Set Up TapTu Pay";
                break;
            case 1:
                startText = "Create Account";
                break;
            case 2:
                startText = "Loading";
                break;
            case 8:
                startText = "Location Services";
                break;
            case 5:
                startText = "Onboarding Add Payment Method";
                break;
            case 7:
                startText = "Onboarding Add PIN";
                break;
            case 6:
                startText = "Onboarding Payments Found";
                break;
            case 12:
                startText = "Scan Tickets";
                break;
            case 10:
                startText = "Tickets Not Found";
                break;
            default:
                Timber.d("Unhandled on-boarding flow type");
                return;
        }
        trackScreen(startText);
    }

    /**
     * Rebuilds the dots from scratch with the first one selected, matching the pager's start page.
     * With one slide or none, the layout is hidden.
     */
    private void createIndicators(LinearLayout layout, int realSlides) {
        layout.removeAllViews();
        if (realSlides > 1) {
            for (int i = 0; i < realSlides; i++) {
                layout.addView(PagerDots.createDot(layout, i == 0, 0));
            }
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Needs an attached activity and a non-empty item list, and uses the first item's label and
     * caption. The fragment goes into the activity's fragment manager, not the child manager.
     */
    private void showLoadingScreen() {
        if (getLifecycleActivity() != null && onBoardingConfig.getItems() != null && !onBoardingConfig.getItems().isEmpty()) {
            LogoLoadingFragment loadingFragment = LogoLoadingFragment.newInstance(onBoardingConfig.getItems().get(0).getLabel(), onBoardingConfig.getItems().get(0).getCaption(), true, false);
            // Registered in disposables, so this observer is released in onDestroyView with the
            // others.
            disposables.add(loadingFragment.observeCompletion().subscribe(this::handleAnimationEvent, GamificationErrorHandler::logError));
            getLifecycleActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.layout_loading_screen, loadingFragment, LogoLoadingFragment.class.getName())
                    .commit();
        }
    }
    
    /**
     * Sends a page view with fixed section and category values; the caption is passed in two
     * argument positions.
     */
    private void trackScreen(String specificCaption) {
        String siteSection = "CRM";
        String screenCategory = "Account";
        String linkCategory = "Tutorial";
        String siteSubsection = "Resort Wide";
        
        analyticsTracker.trackPageView(siteSection, screenCategory, linkCategory, null, siteSubsection, specificCaption, null, null, null, false, specificCaption);
    }
    
    /**
     * Moves position updates to the main thread, because updateIndicators changes views.
     */
    private void observePageIndicators(LinearLayout dotsLayout, int totalSlides) {
        disposables.add(
                viewPager.observeCurrentPosition().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(selectedSlide -> updateIndicators(totalSlides, dotsLayout, selectedSlide), GamificationErrorHandler::logError, this::clearDisposables)
        );
    }
    
    /**
     * Events 1 and 2 both emit true on loadingSubject; other values are logged, and null is
     * ignored.
     */
    private void handleAnimationEvent(Integer event) {
        if (event != null) {
            switch (event) {
                case 1:
                case 2:
                    loadingSubject.onNext(true);
                    break;
                
                default:
                    Timber.d("Invalid event: Event not defined in UOLoadingAnimationEvents.");
                    break;
            }
        }
    }
    
    public Observable<Boolean> getLoadingSubject() {
        return loadingSubject;
    }
    
    // ===========================================================
    // Override/Implement Parent
    // ===========================================================
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) { 
        super.onActivityCreated(savedInstanceState);
        // For every flow except the loading one, the root is hidden from accessibility services;
        // that path always sets rootLayout in onCreateView.
        if (flowType != 2) {
            ViewCompat.setImportantForAccessibility(rootLayout, View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // Handle parameters
        Bundle arguments = getArguments();
        // Without arguments, the config stays null and flowType stays -1.
        if (arguments != null) {
            onBoardingConfig = arguments.getParcelable("KEY_ARG_ON_BOARDING_CONFIG");
            flowType = arguments.getInt("KEY_ARG_ON_BOARDING_TYPE");
        }

        OnboardingBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false);
        OnboardingListViewModel viewModel = new OnboardingListViewModel(onBoardingConfig, footerListener);
        binding.setViewModel(viewModel);

        // The pager is built for every flow type except 2, and also for type 2 when no activity is
        // attached, since the loading screen needs one.
        if (flowType != 2 || getLifecycleActivity() == null) {
            // Setup the view pager and carousel fragments
            viewPager = binding.pager;
            rootLayout = binding.contentLayout;
            LinearLayout dotsLayout = binding.container;

            viewPager.setTransitionEffect(0);
            viewPager.setFadeEnabled(false);
            viewPager.setPageTransformer(true, new ZoomPageTransformer());
            
            pagerAdapter = new InfiniteViewPagerAdapter(getChildFragmentManager(), createPagerFragments(onBoardingConfig.getItems()));
            viewPager.setAdapter(pagerAdapter);

            // The dots are counted from the adapter's getRealCount rather than from the item list.
            int totalSlides = pagerAdapter.getRealCount();
            createIndicators(dotsLayout, totalSlides);
            observePageIndicators(dotsLayout, totalSlides);

            subscribeToMotion();
        } else {
            getLifecycleActivity().setTitle("");
            showLoadingScreen();
        }

        trackFlowStart(flowType);

        return binding.getRoot();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() keeps the composite usable, so a recreated view can add new subscriptions;
        // dispose() in onDestroy makes it reject any later additions.
        disposables.clear();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dragAnimator != null) {
            // Detaches the fake-drag listener from the last animator created by AutoScrollTask.
            dragAnimator.removeAllListeners();
        }
        
        if (disposables != null) {
            disposables.dispose();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        // Stop the auto scroll callbacks
        if (handler != null) {
            Timber.d("Removing handler callback for view pager auto scroll.");
            // Passing null removes every pending post, including the self-reposted tick; nulling
            // the field then makes handlePagerState ignore events until onResume.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        if (flowType != 2) {
            startAutoScroll();
            
            if (getLifecycleActivity() != null) {
                // The title comes from the caption of the item at the pager's current position,
                // which must be a valid index into the items.
                getLifecycleActivity().setTitle(onBoardingConfig.getItems().get(viewPager.getNewPosition()).getCaption());
            }
        }
    }
}
