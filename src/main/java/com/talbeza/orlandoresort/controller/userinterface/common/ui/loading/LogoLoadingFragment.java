/*
 * Shows an animated logo splash as a fragment and reports through an RxJava stream when the intro
 * finishes. newInstance packs the message, content description and two flags into the arguments.
 * onCreateView reads the first three into a LoadingViewModel bound to the layout, and onStart
 * reads the glow flag, then rebuilds and starts the animation on every start. A finite intro set
 * (scale, fades and a 1600 ms rotation animator) runs alongside an endlessly repeating rotation
 * set, and only the intro set carries the listener that feeds completionSubject.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.ui.loading;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.databinding.LoadingBinding;

import timber.log.Timber;

import java.lang.ref.WeakReference;

public class LogoLoadingFragment extends BaseFragment {

    /**
     * Shared by newInstance and onStart; the other argument keys are written as literals in
     * newInstance and onCreateView and must match exactly.
     */
    private static final String KEY_ARG_SHOULD_SHOW_GLOW_IN_ANIMATION = "KEY_ARG_SHOULD_SHOW_GLOW_IN_ANIMATION";

    // emits 1 when the intro animation ends, 2 when it is cancelled
    private io.reactivex.subjects.PublishSubject<Integer> completionSubject = io.reactivex.subjects.PublishSubject.create();

    private LoadingViewModel loadingViewModel;

    private ImageView logoView;

    private ImageView glowView;

    private ImageView sparkleView;

    private ImageView shineView;

    /**
     * These three sets stay null until the first onStart and are rebuilt on each one, so onPause,
     * onResume and onStop depend on onStart having run.
     */
    private AnimatorSet splashAnimatorSet;

    private AnimatorSet glowAnimatorSet;

    private AnimatorSet rotationAnimatorSet;

    /**
     * Attached only to glowAnimatorSet, so each finished or cancelled intro emits once; attaching
     * it twice would emit twice.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animator) {
            // no-op
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            completionSubject.onNext(1);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            completionSubject.onNext(2);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            // no-op
        }
    };

    /**
     * Posted by animateSplashLogo to reveal the views after the start delay; the view model is
     * held weakly, and run does nothing once it has been collected.
     */
    @SuppressLint("NewApi")
    private static class LoadingStateRunnable implements Runnable {

        private WeakReference<LoadingViewModel> viewModelRef;

        private boolean shouldShowGlow;

        LoadingStateRunnable(LoadingViewModel viewModel, boolean shouldShowGlow) {
            viewModelRef = new WeakReference<>(viewModel);
            this.shouldShowGlow = shouldShowGlow;
        }

        @Override
        public void run() {
            LoadingViewModel viewModel = viewModelRef.get();
            if (viewModel != null) {
                viewModel.setLogoVisible(true);
                viewModel.setSpinnerVisible(true);
                viewModel.setMessageVisible(true);

                viewModel.setGlowEnabled(shouldShowGlow);
                viewModel.setProgressColor(127);

                viewModel.setSpinnerAlpha(127);
                viewModel.setLogoAlpha(127);
            }
        }
    }

    /**
     * A null message or description is stored as null and read back as null in onCreateView.
     */
    public static LogoLoadingFragment newInstance(String loadingMessage, String contentDescription, boolean shouldShowMessage, boolean shouldShowGlow) {
        Bundle args = new Bundle();

        args.putString("KEY_ARG_LOADING_MESSAGE", loadingMessage);
        args.putString("KEY_ARG_LOADING_VIEW_CONTENT_DESCRIPTION", contentDescription);
        args.putBoolean("KEY_ARG_SHOULD_SHOW_MESSAGE", shouldShowMessage);

        args.putBoolean(KEY_ARG_SHOULD_SHOW_GLOW_IN_ANIMATION, shouldShowGlow);

        LogoLoadingFragment fragment = new LogoLoadingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String loadingMessage = null;
        String contentDescription = null;
        boolean shouldShowMessage = false;

        if (getArguments() != null) {
            loadingMessage = getArguments().getString("KEY_ARG_LOADING_MESSAGE");
            contentDescription = getArguments().getString("KEY_ARG_LOADING_VIEW_CONTENT_DESCRIPTION");
            shouldShowMessage = getArguments().getBoolean("KEY_ARG_SHOULD_SHOW_MESSAGE");
        }

        LoadingBinding binding = (LoadingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_uo_logo_loading, container, false);

        logoView = binding.logoImage;
        glowView = binding.logoGlow;
        sparkleView = binding.spinnerImage;
        shineView = binding.spinnerGlow;

        loadingViewModel = new LoadingViewModel(loadingMessage, contentDescription, shouldShowMessage);
        binding.setLoadingViewModel(loadingViewModel);

        ViewCompat.setImportantForAccessibility(binding.contentLayout, 2);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause comes before onStop, so the cancel in onStop finds no listener and emits
        // nothing.
        splashAnimatorSet.removeAllListeners();
        glowAnimatorSet.removeAllListeners();
        rotationAnimatorSet.removeAllListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getListeners returns null when none are attached, hence the null check; on the first
        // resume animateSplashLogo has already attached the listener, and the contains check stops
        // a second copy.
        if (glowAnimatorSet.getListeners() == null || !glowAnimatorSet.getListeners().contains(animatorListener)) {
            glowAnimatorSet.addListener(animatorListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        boolean shouldShowGlowAnimation = false;

        if (getArguments() != null) {
            shouldShowGlowAnimation = getArguments().getBoolean(KEY_ARG_SHOULD_SHOW_GLOW_IN_ANIMATION);
        }

        animateSplashLogo(shouldShowGlowAnimation);
    }

    @Override
    public void onStop() {
        // Cancelling the outer set also stops the endlessly repeating rotation set.
        splashAnimatorSet.cancel();
        super.onStop();
    }

    /**
     * completionSubject is a PublishSubject, so a subscriber sees only values emitted after it
     * subscribes and must subscribe before the intro ends to get the end value.
     */
    public io.reactivex.Observable<Integer> observeCompletion() {
        return completionSubject;
    }

    private void animateSplashLogo(boolean shouldShowGlow) {
        Timber.d("animateSplashLogo");

        // Listeners are removed before end() so that forcing the old sets to finish does not emit
        // a stale completion value.
        if (splashAnimatorSet != null && glowAnimatorSet != null && rotationAnimatorSet != null) {
            splashAnimatorSet.removeAllListeners();
            glowAnimatorSet.removeAllListeners();
            rotationAnimatorSet.removeAllListeners();
            splashAnimatorSet.end();
        }

        splashAnimatorSet = new AnimatorSet();
        glowAnimatorSet = new AnimatorSet();
        rotationAnimatorSet = new AnimatorSet();

        {
            // scale
            PropertyValuesHolder pvhXScale = PropertyValuesHolder.ofFloat("scaleX", 0f, 1.0f);
            PropertyValuesHolder pvhYScale = PropertyValuesHolder.ofFloat("scaleY", 0f, 1.0f);
            ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(logoView, pvhXScale, pvhYScale);
            // Scale grows from 0 to 1 over 900 ms; the overshoot interpolator with tension 1.2
            // pushes it briefly past full size before settling.
            scaleAnimator.setDuration(900);
            scaleAnimator.setInterpolator(new OvershootInterpolator(1.2f));

            // fade
            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1.0f);
            // One alpha holder is shared by the three fade animators, each fading its view in over
            // the same 900 ms.
            ObjectAnimator glowFadeAnimator = ObjectAnimator.ofPropertyValuesHolder(glowView, pvhAlpha);
            ObjectAnimator sparkleFadeAnimator = ObjectAnimator.ofPropertyValuesHolder(sparkleView, pvhAlpha);
            ObjectAnimator shineFadeAnimator = ObjectAnimator.ofPropertyValuesHolder(shineView, pvhAlpha);
            glowFadeAnimator.setDuration(900);
            sparkleFadeAnimator.setDuration(900);
            shineFadeAnimator.setDuration(900);
            LinearInterpolator fadeInterpolator = new LinearInterpolator();
            glowFadeAnimator.setInterpolator(fadeInterpolator);
            sparkleFadeAnimator.setInterpolator(fadeInterpolator);
            shineFadeAnimator.setInterpolator(fadeInterpolator);

            // rotation
            PropertyValuesHolder pvhLogoRotation = PropertyValuesHolder.ofFloat("rotation", 0f, 0f);
            ObjectAnimator rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(logoView, pvhLogoRotation);
            rotationAnimator.setDuration(1600);

            // play
            glowAnimatorSet.play(scaleAnimator).with(glowFadeAnimator).with(sparkleFadeAnimator)
                .with(shineFadeAnimator);
            // A separate play() call with no ordering also starts at the set's start, so the set
            // lasts as long as its longest child: max(900, 1600) = 1600 ms. With the 300 ms start
            // delay, the end value arrives about 1900 ms after start().
            glowAnimatorSet.play(rotationAnimator);

            // listen
            glowAnimatorSet.addListener(animatorListener);
        }



        {

            // create property holders
            PropertyValuesHolder pvhGlowRotation = PropertyValuesHolder.ofFloat("rotation", 0f, 360f);
            PropertyValuesHolder pvhSparkleRotation = PropertyValuesHolder.ofFloat("rotation", 0f, -180f);

            // The set's setDuration(16000) overrides both children, so the glow turns 360 degrees
            // (22.5 per second) and the sparkle 180 degrees the other way (11.25 per second)
            // before reversing.
            ObjectAnimator glowRotationAnimator = ObjectAnimator.ofPropertyValuesHolder(glowView, pvhGlowRotation);
            ObjectAnimator sparkleRotationAnimator = ObjectAnimator.ofPropertyValuesHolder(sparkleView, pvhSparkleRotation);

            // set repeat modes
            glowRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // Infinite repeat in reverse mode swings each view back and forth, so this set never
            // ends on its own.
            glowRotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
            glowRotationAnimator.setInterpolator(new LinearInterpolator());

            sparkleRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            sparkleRotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
            sparkleRotationAnimator.setInterpolator(new LinearInterpolator());

            // set duration
            rotationAnimatorSet.setDuration(16000);

            // play
            rotationAnimatorSet.play(glowRotationAnimator).with(sparkleRotationAnimator);
        }

        // The 300 ms start delay applies to both sets; because the rotation set repeats forever,
        // splashAnimatorSet ends only through end() or cancel().
        splashAnimatorSet.play(glowAnimatorSet).with(rotationAnimatorSet);
        splashAnimatorSet.setStartDelay(300);
        splashAnimatorSet.start();

        // Views stay hidden until the posted runnable shows them; its 300 ms delay matches the
        // start delay, so they appear as the animation begins.
        loadingViewModel.setLogoVisible(false);
        loadingViewModel.setSpinnerVisible(false);
        loadingViewModel.setMessageVisible(false);
        loadingViewModel.setGlowEnabled(false);

        logoView.postDelayed(new LoadingStateRunnable(loadingViewModel, shouldShowGlow), 300);
    }

}
