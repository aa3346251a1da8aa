/*
 * Shows the buy landing screen from the stored BUY_LANDING page state. When the view is created,
 * the state becomes bound components in the view model's adapter. The same state drives page
 * tracking on view creation and on every resume.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity
import com.talbeza.orlandoresort.databinding.BuyLandingBinding
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiFragment
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiMapper
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState

class BuyLandingFragment: DynamicUiFragment()
{
    private val viewModel: BuyLandingViewModel by lazy { BuyLandingViewModel() }
    private lateinit var binding: BuyLandingBinding

    /**
     * Read on first access and kept for the fragment's lifetime; if null, no items are built and
     * neither tracking call runs.
     */
    private val landingModel: DynamicUiState? by lazy {
        DynamicUiStateRepository.getState(DynamicUiStateRepository.PageType.BUY_LANDING)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = BuyLandingBinding.inflate(inflater, container, false)
        binding.setShoppingModel(viewModel)

        // Items are built only when both the state and a context are present; otherwise no list
        // reaches the adapter.
        landingModel?.let { stateModel ->
            context?.let { ctx ->
                viewModel.setItems(
                    DynamicUiMapper.buildComponents(
                    stateModel, actionCallback, uprContentProvider, ctx
                ))
            }
        }
        (lifecycleActivity as? BottomNavActivity)?.setToolbarLogoImage(R.drawable.ic_action_bar_titled_logo)

        setHasOptionsMenu(false)
        return binding.root
    }

    override fun onResume()
    {
        super.onResume()

        // Runs on every resume, so coming back to this screen tracks its content again.
        landingModel?.let {landingDynamicUiModel ->
            trackPageContent(landingDynamicUiModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first analytics entry's default page name is tracked; a null anywhere in the
        // chain skips tracking.
        landingModel?.pageAnalytics?.firstOrNull()
            ?.userPagename?.defaultValue?.let { title ->
                bottomNavActivityViewModel.trackPage(title)
            }
    }
}
