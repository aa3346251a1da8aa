/*
 * Shows the manual barcode entry screen inside the scanner activity. newInstance places the
 * analytics and content configs in the fragment arguments, and onCreate reads them back.
 * onCreateView then requests injection, records the manual-entry page view, and binds a fresh
 * ScanViewModel and the footer listener to the layout. A footer press with config 5 records the
 * continue click. It then passes the typed input to the hosting UPRScanActivity, or sets the view
 * model's enabled flag back to true when there is no input or no such host.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.scanner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solranex.analytics.AnalyticsTracker;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.ScannerFooterBinding;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;

/**
 * Fragment that displays footer to allow user input of barcode.
 */
public class ScanManualFragment extends Fragment {

    /**
     * Package-visible so ScanAnalyticsBinder can assign it; onCreateView requests injection before
     * this field is first read.
     */
    protected AnalyticsTracker analytics;

    private ScanAnalyticsConfig analyticsConfig;
    private ScanContentConfig contentConfig;
    private ScanViewModel viewModel;
    /**
     * Kept as a field, so the same listener instance is handed to the binding each time a view is
     * created.
     */
    private FooterListener footerListener = this::onFooterAction;

    private void onFooterAction(final int buttonConfig) {
        // 5 is the footer button config set by ScanViewModel
        if (buttonConfig == 5) {
            // analyticsConfig is null when the fragment has no arguments, and tracking is then
            // skipped.
            if(analyticsConfig != null) {
                AnalyticsHelper.trackClick(analyticsConfig.getManualEntryPageName(), analyticsConfig.getManualEntryContinueEvName(), analytics);
            }

            // if user activated by barcode manual entry, make sure they have entered barcode information
            if(getActivity() instanceof UPRScanActivity && !TextUtils.isEmpty(viewModel.getUserInput())){
                // The flag is set to false before the input goes back, because returnUserInput
                // finishes the activity.
                viewModel.setEnabled(false);
                ((UPRScanActivity)getActivity()).returnUserInput(viewModel.getUserInput());
            } else {
                // Reached when the input is null or empty, or when the host is some other
                // activity.
                viewModel.setEnabled(true);
            }
        }
    }

    /**
     * Both configs travel in the arguments bundle, so they are still there when the fragment is
     * recreated; the keys must match the ones read in onCreate.
     */
    public static ScanManualFragment newInstance(ScanAnalyticsConfig analyticsConfig, ScanContentConfig contentConfig) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_ARG_SCAN_ANALYTICS_CONFIG", analyticsConfig);
        bundle.putParcelable("KEY_ARG_SCAN_CONTENT_CONFIG", contentConfig);
        ScanManualFragment resultFragment = new ScanManualFragment();
        resultFragment.setArguments(bundle);
        return resultFragment;
    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both configs stay null, and ScanViewModel then leaves all its text and
        // its footer null.
        if (args != null) {
            analyticsConfig = args.getParcelable("KEY_ARG_SCAN_ANALYTICS_CONFIG");
            contentConfig = args.getParcelable("KEY_ARG_SCAN_CONTENT_CONFIG");
        }
    }

    /** {@inheritDoc} */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before the tracking call below, which reads analytics.
        AppComponentHolder.getInstance(getContext()).getComponent().injectScanManualFragment(this);
        if(analyticsConfig != null) {
            AnalyticsHelper.trackScan(analyticsConfig.getManualEntryPageName(), analyticsConfig, analytics);
        }

        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        ScannerFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scanner_manual, container, false);
        // Each new view gets a new view model, so input held by an earlier view model is not
        // carried over.
        viewModel = new ScanViewModel(contentConfig);
        binding.setScannerViewModel(viewModel);
        binding.setFooterCallbacks(footerListener);
        return binding.getRoot();
    }
}
