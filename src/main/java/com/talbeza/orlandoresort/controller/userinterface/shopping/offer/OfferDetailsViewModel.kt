/*
 * Backs the offer details screen with data-binding properties. It holds four visibility flags:
 * loading, error, unavailable and ticket assignment. It also fills a DiffAdapter with a loading
 * spinner, travel-party checkboxes plus an add-guest button, or an error text plus a retry-style
 * button. Two private flags, requestInFlight and stateApplied, are combined into buttonsEnabled by
 * updateEnabledState. Every public method recomputes that value after changing either flag.
 * showLoadingState, setTravelPartyItems and showError replace the adapter contents, while setState
 * only switches which section is visible.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model.TravelPartyMemberItem
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiMapper
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.ItemCheckBoxBaseObservable
import com.solranex.globaldesign.baseobservable.TextBaseObservable
import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable
import com.solranex.globaldesign.baseobservable.callback.ObserverList
import com.solranex.globaldesign.baseobservable.loading.LoadingBaseObservable
import com.solranex.globaldesign.util.Padding
import com.solranex.globaldesign.view.button.ButtonStyle

/**
 * Model that controls visibility of the different states of the offer details screen.
 */
class OfferDetailsViewModel(val productTitle: String,
                            val viewDetailsCTA: String,
                            val productQuantity: String,
                            val productPrice: String,
                            private val ticketAssignmentCallback: DiffAdapter.DiffListener,
                            val adapter: DiffAdapter = DiffAdapter(ticketAssignmentCallback),
                            val paymentMethodHeaderText: String,
                            val paymentMethodErrorText: String,
                            val paymentMethodErrorCTAText: String,
                            val paymentMethodFooterText: String,
                            initialTicketAssignmentHeaderText: String,
                            val orderDetailsHeader: String,
                            val subtotalText: String,
                            val subtotalValue: String,
                            val taxText: String,
                            val taxValue: String,
                            val totalText: String,
                            val totalValue: String,
                            val completePurchaseCTAText: String) : BaseObservable() {
    // The numbers passed to notifyPropertyChanged are the generated data binding property ids.
    @get:Bindable
    var loadingVisible: Boolean = false
        set(value) {
            field = value
            // The property change is raised after the field is assigned, so the binding reads the
            // new value when it calls the getter again.
            notifyPropertyChanged(868)
        }

    @get:Bindable
    var errorVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(866)
        }

    @get:Bindable
    var unavailableVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(865)
        }

    /**
     * Unlike the other three visibility flags, this one starts true, so the ticket assignment
     * section shows before any setState call.
     */
    @get:Bindable
    var ticketAssignmentVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(867)
        }

    @get:Bindable
    var buttonsEnabled: Boolean = false
        set(value) {
            // This is written only through updateEnabledState, never directly by the public
            // methods.
            field = value
            notifyPropertyChanged(225)
        }

    @get:Bindable
    var ctaEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(665)
        }

    /**
     * True while data is still expected. It is set by showLoadingState, by showError and by
     * setTravelPartyItems when the request is incomplete or the party is empty.
     */
    private var requestInFlight = false
    /**
     * True once setState has applied the error, ticket assignment or unavailable state, and reset
     * to false by the loading state.
     */
    private var stateApplied = false

    var ticketAssignmentHeaderText: String = initialTicketAssignmentHeaderText
        set(value) {
            field = value
            notifyPropertyChanged(1251)
        }
    /**
     * Passed as the first argument of the add-guest button built in setTravelPartyItems.
     */
    val addNewGuestAction = "ADD_NEW_GUEST_CTA"
    /**
     * Passed as the first argument of the button built in showError.
     */
    val errorCtaAction = "ERROR_CTA"

    private val items = mutableListOf<IdentifiableBindingItem>()
    private fun submitItems(items: List<IdentifiableBindingItem>) {
        adapter.submitList(items)
    }

    private fun updateEnabledState() {
        // Buttons are enabled only when nothing is in flight and no final state is applied. For
        // example, requestInFlight=false and stateApplied=false gives true, but a later
        // setState(ticketAssignment = true) turns it back to false.
        buttonsEnabled = !requestInFlight && !stateApplied
    }

    fun showLoadingState(showLoading: Boolean) {
        clearItems()
        requestInFlight = true
        updateEnabledState()
        if (showLoading) {
            submitItems(listOf(LoadingBaseObservable(0, padding = Padding(16.0, 16.0))))
        }
    }

    /**
     * The branches run in order: loading, error, ticketAssignment, unavailable. If several
     * arguments are true, the last true one decides both visibility and stateApplied. If all are
     * false, only the enabled state is recomputed.
     */
    fun setState(loading: Boolean = false, error: Boolean = false, ticketAssignment: Boolean = false, unavailable: Boolean = false) {
        if (loading) {
            loadingVisible = true
            errorVisible = false
            unavailableVisible = false
            ticketAssignmentVisible = false
            stateApplied = false
        }

        if (error) {
            loadingVisible = false
            errorVisible = true
            unavailableVisible = false
            ticketAssignmentVisible = false
            stateApplied = true
        }

        if (ticketAssignment) {
            loadingVisible = false
            errorVisible = false
            unavailableVisible = false
            ticketAssignmentVisible = true

            stateApplied = true
        }

        if (unavailable) {
            loadingVisible = false
            errorVisible = false
            unavailableVisible = true
            ticketAssignmentVisible = false

            stateApplied = true
        }
        updateEnabledState()
    }

    /**
     * Each member becomes a checkbox that carries over its checked and enabled values, and the
     * add-guest button always comes last.
     */
    fun setTravelPartyItems(travelPartyMemberItems: MutableList<TravelPartyMemberItem>, addNewGuestText: String, requestComplete: Boolean) {
        val addNewGuestButton =
            ButtonBaseObservable(
                addNewGuestAction,
                title = addNewGuestText,
                buttonStyle = ButtonStyle.TERTIARY_DARK,
                buttonWidth = "min",
                horizontalAlignment = "left",
                initialEnabled = true,
                discriminant = DynamicUiMapper.ComponentType.TERTIARY_DARK_CTA.key,
                itemStateManager = ObserverList()
            )

        // This local list shadows the private items field, so that field is not filled here.
        val items = mutableListOf<IdentifiableBindingItem>()

        if (travelPartyMemberItems.isNotEmpty()) {
            travelPartyMemberItems.forEach {
                val checkBox = ItemCheckBoxBaseObservable(id = it.id, text = it.fullName)

                checkBox.checked = it.checked
                checkBox.enabled = it.enabled
                items.add(checkBox)
            }
            items.add(addNewGuestButton)
            // With members present, buttons stay disabled until the caller reports the request
            // complete.
            requestInFlight = !requestComplete
        } else {
            clearItems()
            items.add(addNewGuestButton)
            // With an empty party, buttons are disabled whatever requestComplete says. The list
            // then holds only the add-guest button.
            requestInFlight = true
        }
        updateEnabledState()
        submitItems(items)
    }

    fun showError(errorText: String, errorCtaText: String) {
        clearItems()
        // Marking a request in flight disables the buttons while the error is shown.
        requestInFlight = true
        updateEnabledState()
        val components = listOf(
            TextBaseObservable(
                0,
                text = errorText,
                horizontalAlignment = "left"
            ),
            ButtonBaseObservable(
                errorCtaAction,
                title = errorCtaText,
                buttonStyle = ButtonStyle.TERTIARY_DARK,
                buttonWidth = "min",
                horizontalAlignment = "left",
                initialEnabled = true,
                discriminant = DynamicUiMapper.ComponentType.TERTIARY_DARK_CTA.key,
                itemStateManager = ObserverList()
            )
        )
        submitItems(components)
    }

    private fun clearItems() {
        // The adapter is emptied so that the next submitList starts from an empty list.
        adapter.clear()
        items.clear()
    }
}
