package com.talbeza.orlandoresort.controller.userinterface.onboarding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels.LabelViewModel;
import com.talbeza.orlandoresort.databinding.OnboardingBinding4;
import com.talbeza.orlandoresort.view.infiniteviewpager.InfinitePagerFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

/**
 * Layout content manager for On-boarding carousel images and other items. Reports any touch events through a subject to be collected by an Observer elsewhere.
 */
public class OnBoardingCarouselFragment extends InfinitePagerFragment {

    /**
     * Exposed through getTouchActions and fed the action code of each scroll-view touch.
     */
    private PublishSubject<Integer> touchSubject = PublishSubject.create();

    private static final String KEY_ARG_IMAGE_RES_ID = "KEY_ARG_IMAGE_RES_ID";
    private static final String KEY_ARG_MESSAGE = "KEY_ARG_MESSAGE";
    private static final String KEY_ARG_CAROUSEL_CONTENT_DES = "KEY_ARG_CAROUSEL_CONTENT_DES";
    private static final String KEY_ARG_POSITION = "KEY_ARG_POSITION";

    private int imageResId;
    private String message;
    private String carouselContentDescription;

    private int position;

    /**
     * Called when a touch screen event occurred.
     * @param view The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about the event.
     * @return Always false, so the event is not consumed.
     */
    private boolean onCarouselTouch(View view, MotionEvent event) {
        touchSubject.onNext(event.getAction());
        view.performClick();
        //Return false so the event can be passed on to other views
        return false;
    }

    /**
     * Instance generator for created an On-boarding carousel item.
     * @param imageResId Resource ID of image to display
     * @param message Message to display. Null or empty string will display nothing.
     * @param carouselContentDescription Content description for On-boarding carousel items
     * @param position Position in carousel list
     * @return New instance of OnBoardingCarouselFragment
     */
    public static OnBoardingCarouselFragment newInstance(int imageResId, String message, String carouselContentDescription, int position) {
        OnBoardingCarouselFragment fragment = new OnBoardingCarouselFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_ARG_IMAGE_RES_ID, imageResId);
        args.putString(KEY_ARG_MESSAGE, message);
        args.putString(KEY_ARG_CAROUSEL_CONTENT_DES, carouselContentDescription);
        args.putInt(KEY_ARG_POSITION,position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
        final Bundle args = getArguments();
        // Without arguments, -1 marks both image and position as absent, and the strings stay
        // null.
        if (args == null) {
            imageResId = -1;
            message = null;
            carouselContentDescription = null;
            position = -1;
        } else {
            // Missing int keys read as 0, not -1, so a 0 image id still reaches setColorRes.
            imageResId = args.getInt(KEY_ARG_IMAGE_RES_ID);
            message = args.getString(KEY_ARG_MESSAGE);
            carouselContentDescription = args.getString(KEY_ARG_CAROUSEL_CONTENT_DES);
            position = args.getInt(KEY_ARG_POSITION);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //On-boarding carousel fragment
        OnboardingBinding4 onboardingBodyBinding = (OnboardingBinding4) DataBindingUtil.inflate(inflater,
                R.layout.fragment_on_boarding_body,
                container,
                false);

        LabelViewModel viewModel = new LabelViewModel();
        // The caption is set even when the description is null.
        viewModel.setCaption(carouselContentDescription);
        onboardingBodyBinding.setOnboardingViewModel(viewModel);
        // -1 means no image was supplied, so the view model's colour is left unset.
        if (imageResId != -1) {
            viewModel.setColorRes(imageResId);
        }

        // A null or empty message leaves the title unset.
        if (!TextUtils.isEmpty(message)) {
            viewModel.setTitle(message);
        }

        // The listener returns false, so the scroll view still receives and handles every touch.
        onboardingBodyBinding.scrollView.setOnTouchListener((View view, MotionEvent event) -> onCarouselTouch(view, event));
        return onboardingBodyBinding.getRoot();
    }

    /**
     * -1 when the fragment was created without arguments.
     */
    public int getPosition() {
        return position;
    }

    public Observable<Integer> getTouchActions() {
        return touchSubject;
    }

    public String getCarouselContentDescription() {
        return carouselContentDescription;
    }
}
