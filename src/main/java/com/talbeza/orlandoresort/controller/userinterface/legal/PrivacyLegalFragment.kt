/*
 * Builds the PRIVACY_AND_LEGAL screen from dynamic-UI state. onCreateView inflates the layout,
 * binds PrivacyLegalViewModel, sets the toolbar title and submits the mapped components to that
 * view model. onViewCreated and onResume report page analytics. handleIntent opens the privacy
 * preferences screen when the intent carries the Privacy_Legal tag.
 */
package com.talbeza.orlandoresort.controller.userinterface.legal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.MarketingCloudHelper
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.databinding.LegalFragmentBinding
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiFragment
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiMapper
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository.PageType
import timber.log.Timber

class PrivacyLegalFragment : DynamicUiFragment() {

    companion object {
        private const val SIDE_NAV_ITEM = "Privacy_Legal"
    }

    private lateinit var binding: LegalFragmentBinding

    /**
     * Looked up on first access and then reused. A null state makes every dynamicUiModel step
     * below do nothing, so the screen shows no title, no items and no tracking.
     */
    private val dynamicUiModel by lazy {
        DynamicUiStateRepository.getState(PageType.PRIVACY_AND_LEGAL)
    }

    private val viewModel by lazy { PrivacyLegalViewModel() }

    override fun handleIntent(intent: Intent) {
        // Only the exact SIDE_NAV_ITEM tag acts. A missing extra reads as null and falls through
        // to the else branch.
        when(intent.getStringExtra("SIMPLE_INTENT_TAG")){
            SIDE_NAV_ITEM -> {
                // Nothing is shown when getLifecycleActivity() returns null.
                getLifecycleActivity()?.let { activity ->
                    MarketingCloudHelper.showPrivacyPreferences(activity)
                }
            }
            else -> {
                Timber.d("do nothing for SimpleIntent ${intent.getStringExtra("SIMPLE_INTENT_TAG")}")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_legal, container, false)
        binding.setLegalViewModel(viewModel)
        // Inside run, this is the state, which is what buildComponents receives.
        dynamicUiModel?.run {
            // The title is applied only when the host is a BaseToolbarActivity; other hosts keep
            // their own title.
            navigationTitle?.let { title ->
                (getLifecycleActivity() as? BaseToolbarActivity)?.setToolbarTitle(uprContentProvider.getString(title))
            }
            // Without a Context no components are built and nothing is submitted to the view
            // model.
            context?.let { context ->
                viewModel.setListItems(DynamicUiMapper.buildComponents(this, actionCallback, uprContentProvider, context))
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dynamicUiModel?.run { trackPageContent(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page name comes only from the first analytics entry. It is tracked only when the
        // host is a BottomNavActivity.
        dynamicUiModel?.pageAnalytics?.firstOrNull()?.userPagename?.source?.let {
            if (getLifecycleActivity() is BottomNavActivity) {
                bottomNavActivityViewModel.trackPage(it)
            }
        }
    }
}
