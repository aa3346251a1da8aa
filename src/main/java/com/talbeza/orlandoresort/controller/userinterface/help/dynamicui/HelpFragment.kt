/*
 * Shows the help page built from the stored dynamic UI state for the HELP page type. onCreateView
 * turns that state into a toolbar title and into list components that it hands to
 * HelpListViewModel. onViewCreated and onResume then report page analytics from the same state.
 */
package com.talbeza.orlandoresort.controller.userinterface.help.dynamicui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.databinding.HelpDynamicUiFragmentBinding
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiFragment
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiMapper
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState

/**
 * Fragment that shows the help page built from its dynamic UI state.
 */
class HelpFragment : DynamicUiFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: HelpDynamicUiFragmentBinding

    /**
     * View model holding the help list items
     */
    private val viewModel by lazy {
        HelpListViewModel()
    }

    /**
     * Dynamic UI state of the help page, if available
     */
    private val helpModel: DynamicUiState? by lazy {
        // Read once on first access; a null result leaves the page empty and skips the title, the
        // list and all tracking.
        DynamicUiStateRepository.getState(DynamicUiStateRepository.PageType.HELP)
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false)
        // Binds the same lazily created view model that setListItems fills below.
        binding.setDynamicUiViewModel(viewModel)

        helpModel?.let { dynamicUiState ->
            dynamicUiState.navigationTitle?.let { navigationTitle ->
                (lifecycleActivity as? BaseToolbarActivity)?.setToolbarTitle(
                    uprContentProvider.getString(navigationTitle))
            }

            // Without a context no components are built, so the list stays empty even though the
            // title may already be set.
            context?.let { context ->
                viewModel.setListItems(
                    DynamicUiMapper.buildComponents(
                        dynamicUiState,
                        actionCallback,
                        uprContentProvider,
                        context
                    )
                )
            }
        }

        return binding.root
    }

    /**
     * {@inheritDoc}
     */
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the page reports its content again.
        helpModel?.let {
            trackPageContent(it)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first analytics entry's default page name is tracked; if any link in this chain
        // is null, tracking is skipped.
        helpModel?.pageAnalytics?.firstOrNull()?.userPagename?.defaultValue?.let { pageName ->
            bottomNavActivityViewModel.trackPage(pageName)
        }
    }

    companion object
}
