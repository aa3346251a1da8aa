/*
 * Shows an offer's images in a swipeable pager, with page dots and a text overlay of venue name,
 * offer name and description. onCreate sizes a square content area from the screen's shorter side,
 * and onCreateView applies that height to the pager container, reads the offer id from arguments
 * or saved state, and observes the offer's live data for the view's lifetime. Each emission goes
 * to bindOfferDetail, which refreshes the text and builds the pager and dots once per view,
 * guarded by the imagesLoaded flag. Page changes come back through onPageSelected, which records
 * currentPage and re-highlights the dots; currentPage and offerId are saved and restored across
 * recreation.
 */
package com.talbeza.orlandoresort.controller.userinterface.offers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailPagerAdapter;
import com.talbeza.orlandoresort.controller.userinterface.image.PagerDots;
import com.talbeza.orlandoresort.controller.userinterface.image.PicassoProvider;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.utils.image.ImageLoaderFactory;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;
import com.solranex.coredatalayer.model.offer.detail.OfferImagesDetailData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * A fragment showing a series of images for an offer and an overlay with offer info.
 *
 */
public class OfferImagesFragment extends NetworkFragment implements 
    ViewPager.OnPageChangeListener,
    PicassoProvider {

    /**
     * Argument key for the offer id; onSaveInstanceState reuses it as the saved-state key.
     */
    private static final String KEY_ARG_OFFER_ID = "KEY_ARG_OFFER_ID";
    private static final String KEY_STATE_CUR_VIEWPAGER_TAB = "KEY_STATE_CUR_VIEWPAGER_TAB";

    // The ratio of the image height to the content area height
    private final static double IMAGE_HEIGHT_RATIO = 0.7037037037037037;

    // container views
    private RelativeLayout viewPagerContainer;
    private JazzyViewPager viewPager;
    private LinearLayout dotLayout;
    private View bottomGradient;
    private TextView venueNameText;
    private TextView poiNameText;
    private TextView poiDescText;

    // data
    private DetailPagerAdapter pagerAdapter;
    /**
     * Boxed id that stays null if neither the arguments nor saved state supplied it.
     */
    private Long offerId;
    /**
     * Pager height in dp, computed in onCreate and converted to pixels in onCreateView.
     */
    private int imageHeight;
    /**
     * Index of the selected page; decides which dot is highlighted when dots are built and when
     * pages change.
     */
    private int currentPage;
    /**
     * True once the pager and dots exist for the current view; reset in onCreate and onDestroyView
     * so the next view rebuilds them.
     */
    private boolean imagesLoaded;
    /**
     * Picasso instance returned by getPicasso; null until onCreateView assigns it.
     */
    private Picasso imageCache;



    /**
     * Responsible for creating a placeholder.
     *
     * @return Returns a list of uri with a null value.
     */
    private List<Uri> createPlaceholderList() {
        // The single null entry gives the pager one page when the offer has no usable image URLs.
        List<Uri> uriList = new ArrayList<>();
        uriList.add(null);
        return uriList;
    }

    /**
     * Null data is ignored. Text fields refresh on every emission, but the pager and dots are
     * built only while imagesLoaded is false. That flag is cleared in onCreate and when the view
     * is destroyed, so later emissions for the same view change only the text.
     */
    private void bindOfferDetail(OfferImagesDetailData offerImagesDetailData) {
        if (offerImagesDetailData != null) {
            final String venueNameString = offerImagesDetailData.getVenueDisplayName();
            final String poiNameString = offerImagesDetailData.getDisplayName();
            final String poiDescString;
            // The long description wins; the short one is used only when the long one is null or
            // empty.
            if (TextUtils.isEmpty(offerImagesDetailData.getLongDescription())) {
                poiDescString = offerImagesDetailData.getShortDescription();
            } else {
                poiDescString = offerImagesDetailData.getLongDescription();
            }

            // Upper-casing with Locale.US keeps the result independent of the device locale; a
            // null name becomes empty text and the view is hidden.
            venueNameText.setText(venueNameString != null ? venueNameString.toUpperCase(Locale.US) : "");
            venueNameText.setVisibility(TextUtils.isEmpty(venueNameString) ? View.GONE : View.VISIBLE);
            poiNameText.setText(poiNameString);
            poiNameText.setVisibility(TextUtils.isEmpty(poiNameString) ? View.GONE : View.VISIBLE);
            poiDescText.setText(poiDescString);
            poiDescText.setVisibility(TextUtils.isEmpty(poiDescString) ? View.GONE : View.VISIBLE);

            if (!imagesLoaded) {

                List<Uri> listOfImageUris = new ArrayList<>();
                List<String> listOfImageStrings = offerImagesDetailData.getDetailImageUrls();
                // A null list and null entries are skipped, so any subset of valid URLs still
                // yields pages.
                if (listOfImageStrings != null) {
                    for (String imageString : listOfImageStrings) {
                        if (imageString != null) {
                            try {
                                Uri imageUri = Uri.parse(imageString);
                                listOfImageUris.add(imageUri);
                            } catch (Exception e) {
                                Timber.w(e,
                                        "onLoadFinished: invalid image URL: %s", imageString);
                            }
                        }
                    }
                }

                // With nothing left, for example a null list or all entries null, the placeholder
                // gives the pager exactly one page instead of none.
                if (listOfImageUris.size() <= 0) {
                    listOfImageUris = createPlaceholderList();
                }

                // Adapter for ViewPager
                pagerAdapter = new DetailPagerAdapter(
                        viewPager,
                        getChildFragmentManager(),
                        listOfImageUris);

                // The adapter is kept in a field so onDestroyView can release it.
                viewPager.setAdapter(pagerAdapter);

                // Dots
                dotLayout.removeAllViews();
                // The dot row is cleared and rebuilt to match the page count, and the dot whose
                // index equals currentPage starts highlighted.
                final int dotCount = pagerAdapter.getCount();
                // With zero or one page the dots and the bottom gradient are hidden together;
                // three images, for example, give three dots and a visible gradient.
                if (dotCount > 1) {
                    for (int i = 0; i < dotCount; i++) {
                        View dotView = PagerDots.createDot(
                                dotLayout,
                                (i == currentPage),
                                0);
                        dotLayout.addView(dotView);
                    }
                    dotLayout.setVisibility(View.VISIBLE);
                    bottomGradient.setVisibility(View.VISIBLE);
                } else {
                    dotLayout.setVisibility(View.GONE);
                    bottomGradient.setVisibility(View.GONE);
                }
            }
            // Set after the first non-null emission for this view, so later emissions skip the
            // pager rebuild.
            imagesLoaded = true;
        }
    }

    /**
     * Create a new instance of this fragment
     */
    public static OfferImagesFragment newInstance(Long offerId) {

        Timber.d("newInstance: newsid = %s", offerId);

        OfferImagesFragment fragment = new OfferImagesFragment();

        // If no arguments exist yet a new Bundle is created; otherwise the id is added to the
        // existing one.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        // putLong takes a primitive, so offerId must be non-null here.
        args.putLong(KEY_ARG_OFFER_ID, offerId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Picasso getPicasso() {
        // Null until onCreateView has built the cache.
        return imageCache;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Timber.i("onActivityCreated: savedInstanceState "
                + (savedInstanceState == null ? "==" : "!=") + " null");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Timber.i("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.i("onCreate: savedInstanceState "
                + (savedInstanceState == null ? "==" : "!=") + " null");

        // Get page tab view height and width and set the Image Height
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Pixels divided by density gives the screen size in dp; using the shorter side for both
        // width and height makes the content area square and the same in either orientation.
        final double pageWidth = dm.widthPixels / dm.density;
        final double pageHeight = dm.heightPixels / dm.density;

        final double contentWidth = Math.min(pageWidth, pageHeight);
        final double contentHeight = contentWidth;

        // Example: a 1080x1920 px screen at density 3 is 360x640 dp, the shorter side is 360, and
        // 360 times the ratio rounds to 253 dp.
        imageHeight = (int) Math.round(contentHeight * IMAGE_HEIGHT_RATIO);

        // Cleared so the first data emission for this instance builds the pager.
        imagesLoaded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.i("onCreateView: savedInstanceState "
                + (savedInstanceState == null ? "==" : "!=") + " null");

        // Inflate the layout for this fragment and map views
        View rootView = inflater.inflate(R.layout.fragment_offer_detail_images_and_title, container, false);

        viewPagerContainer = rootView.findViewById(R.id.fragment_offer_images_and_title_viewpager_container);
        viewPager = rootView.findViewById(R.id.fragment_offer_images_and_title_viewpager);
        dotLayout = rootView.findViewById(R.id.fragment_offer_images_and_title_dot_layout);
        bottomGradient = rootView.findViewById(R.id.fragment_offer_images_and_title_bottom_gradient);
        venueNameText = rootView.findViewById(R.id.fragment_offer_images_and_title_venue_name_text);
        poiNameText = rootView.findViewById(R.id.fragment_offer_images_and_title_poi_name_text);
        poiDescText = rootView.findViewById(R.id.fragment_offer_images_and_title_poi_desc_text);

        // Set initial visibility of text elements
        venueNameText.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the layout space until bindOfferDetail sets each text to VISIBLE or GONE
        // based on its content.
        poiNameText.setVisibility(View.INVISIBLE);
        poiDescText.setVisibility(View.INVISIBLE);

        // Dots and gradient stay hidden until the data shows more than one page.
        dotLayout.setVisibility(View.GONE);
        bottomGradient.setVisibility(View.GONE);

        // Set height of view pager container
        final int contentHeight;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts the dp height from onCreate back to pixels; in the example above, 253 dp at
        // density 3 gives 759 px.
        contentHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageHeight, dm));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPagerContainer.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = contentHeight;
        viewPagerContainer.setLayoutParams(layoutParams);

        // Page changes are routed to onPageSelected, which keeps the dots in step.
        viewPager.setOnPageChangeListener(this);
        // Set transition effect and disable page fade
        viewPager.setTransitionEffect(0);
        viewPager.setFadeEnabled(false);

        // Built again on every view creation; getPicasso returns this instance.
        imageCache = ImageLoaderFactory.getPicasso(
                getContext(),
                "poi-image-disk-cache",
                10485760L,
                52428800L);


        Bundle args = getArguments();
        // The id is read from arguments only while attached to an activity; otherwise offerId
        // keeps its previous value, which is null on a new instance.
        if (args != null && getLifecycleActivity() != null) {
            offerId = args.getLong(KEY_ARG_OFFER_ID);
        }


        // On a fresh start the page comes from the pager, which has no adapter yet at this point;
        // after recreation both the page and the id come from saved state, overriding the argument
        // value.
        if (savedInstanceState == null) {
            // Keep the current page the user is on
            currentPage = viewPager.getCurrentItem();

        } else {
            // Get the current page and offer id from saved instance state
            currentPage = savedInstanceState.getInt(KEY_STATE_CUR_VIEWPAGER_TAB);
            offerId = savedInstanceState.getLong(KEY_ARG_OFFER_ID);
        }

        // If coreDataLayerFacade is null nothing is observed, and the views keep their initial
        // hidden state.
        if (coreDataLayerFacade != null) {
            coreDataLayerFacade.getOfferDetailsLiveData(offerId)
                    .observe(getViewLifecycleOwner(), offerImagesDetailData -> {
                        bindOfferDetail(offerImagesDetailData);
                    });
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Timber.i("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Timber.i("onDestroyView");

        // Releases the adapter from the old pager; imagesLoaded is reset so a recreated view
        // builds a fresh pager and dots.
        if (pagerAdapter != null) {
            pagerAdapter.releasePager();
        }
        imagesLoaded = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do Nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do Nothing
    }

    @Override
    public void onPageSelected(int selectedPosition) {
        Timber.d("onPageSelected: %d", selectedPosition);

        currentPage = selectedPosition;

        // Set or swap Dots in the footer
        final int dotCount = dotLayout.getChildCount();

        if (dotCount > 1) {
            for (int i = 0; i < dotCount; i++) {
                View dotView = dotLayout.getChildAt(i);
                if (dotView != null) {
                    // Each dot's background is swapped in place rather than rebuilding the row,
                    // and only the dot at the selected index is highlighted.
                    dotView.setBackgroundResource(PagerDots.getDotDrawable((i == currentPage), 0));
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        Timber.i("onSaveInstanceState");

        // Both values are read back in onCreateView when the fragment is recreated; offerId is
        // unboxed here, so it must be non-null.
        savedInstanceState.putInt(KEY_STATE_CUR_VIEWPAGER_TAB, currentPage);
        savedInstanceState.putLong(KEY_ARG_OFFER_ID, offerId);
    }

    @Override
    public void onStart() {
        super.onStart();

        Timber.i("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();

        Timber.i("onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.i("onViewCreated: savedInstanceState "
                + (savedInstanceState == null ? "==" : "!=") + " null");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        Timber.i("onViewStateRestored: savedInstanceState "
                + (savedInstanceState == null ? "==" : "!=") + " null");
    }

}
