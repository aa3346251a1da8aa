/*
 * Shows the About tab inside RRQueuesFragment. It inflates the about layout and takes the parent's
 * RRQueuesViewModel. Title, HTML body and button text are resolved through uprContentProvider. The
 * venue name stays current by observing the view model's venue LiveData. The back callback passes
 * the action to the parent's callbacks.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.androidviewmodels.RRQueuesViewModel
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.AboutScreenBaseObservable
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.callbacks.ActionCallback
import com.talbeza.orlandoresort.databinding.RideReservationEntryBinding
import com.solranex.coredatalayer.model.venue.Venue2
import timber.log.Timber

class RRAboutFragment : BaseFragment() {

    /**
     * Looks up the parent when the action fires. If the parent is not RRQueuesFragment or has no
     * callbacks, nothing happens.
     */
    private val backCallback = object : ActionCallback {
        override fun onAction() {
            (parentFragment as? RRQueuesFragment)?.callbacks?.onConfirm()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<RideReservationEntryBinding>(inflater, R.layout.fragment_rr_about_screen, container, false)
        // Without a parent fragment nothing is bound, and the bare layout is returned.
        parentFragment?.let { parentFrag ->
            if (parentFrag is RRQueuesFragment) {
                try {
                    // Scoped to the parent fragment, so the instance lives as long as the parent,
                    // not this tab.
                    val viewModel =
                        ViewModelProvider(parentFrag).get(RRQueuesViewModel::class.java)
                    val aboutBaseObservable = AboutScreenBaseObservable(
                        uprContentProvider.getString(viewModel.aboutTabReservationText),
                        uprContentProvider.getHtml(viewModel.aboutDescription),
                        uprContentProvider.getString(viewModel.reserveButtonText)
                    )

                    fun bindVenueName(venue: Venue2?) {
                        aboutBaseObservable.venueName = venue?.displayName
                    }

                    // Tied to viewLifecycleOwner so updates stop once the view is destroyed. A
                    // null venue clears the name.
                    viewModel.venueLiveData.observe(
                        viewLifecycleOwner,
                        Observer {
                            bindVenueName(it)
                        }
                    )

                    binding.setBaseObservables(aboutBaseObservable)
                    binding.setCallbacks(backCallback)
                } catch (e: Exception) {
                    // Any failure while building the bindings is only logged, and the layout is
                    // still returned without data.
                    Timber.d("onCreateView: ${e.message}")
                }
            } else {
                Timber.d("onCreateView: incorrect parent fragment.")
            }
        }

        return binding.root
    }
}
