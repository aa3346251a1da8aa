/*
 * Hosts one step of a multi-step purchase flow and picks the child screen to show from a shop item
 * type. That type lives in a parcelable observable that is saved and restored across recreation.
 * Step taps, callbacks from child screens and the toolbar cart icon all route through this
 * fragment, which starts ticket lists, add-on wizards, HTML detail pages and the cart, sending
 * analytics events along the way. The cart badge count sits in a ShoppingCounter bound into the
 * menu action view and is refreshed from CartManager. A cart change receiver is registered in
 * onResume and removed in onPause, so cart broadcasts reach this fragment only while it is
 * resumed.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.core.view.MenuItemCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnDetailActivity
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsFragment
import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.AddOnsWizardActivity
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterState
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartActivity
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListFragment
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeUtils
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment
import com.talbeza.orlandoresort.controller.userinterface.web.HtmlRawViewerActivity
import com.talbeza.orlandoresort.databinding.FragmentShoppingBinding
import com.talbeza.orlandoresort.databinding.MenuActionCartBinding
import com.talbeza.orlandoresort.model.state.cart.CartChangeReceiver
import com.talbeza.orlandoresort.model.state.cart.CartChangedFilter
import com.talbeza.orlandoresort.model.state.cart.CartManager
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.request.TicketOrderRequest
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig
import com.talbeza.orlandoresort.utils.web.CustomTabUtils
import com.solranex.analytics.constants.AnalyticsVariable
import org.parceler.Parcels
import timber.log.Timber
import java.util.HashMap

class ShoppingFragment : NetworkFragment(), ShoppingEventListener {

    /**
     * Read once from the arguments, and the stored index is converted by
     * ThemeUtils.themeIndexToFlag. With no arguments the result is 0; with arguments but no theme
     * key, index 0 goes to the converter. The value is handed to every activity this fragment
     * launches.
     */
    private val theme: Int by lazy {
        arguments?.let {
            ThemeUtils.themeIndexToFlag(
                it.getInt(
                    KEY_ARG_UNIVERSAL_THEME,
                    0
                )
            )
        } ?: 0
    }

    /**
     * Lazy, so the same counter instance is bound into the menu action view and written by
     * refreshCartBadge, whichever happens first.
     */
    private val cartViewModel by lazy { ShoppingCounter() }
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var mBinding: FragmentShoppingBinding
    /**
     * Holds the current step's shop item type and title. It stays null until onCreateView, and
     * while null openCart and onBack do nothing.
     */
    private var observable: ShoppingFragmentBaseObservable? = null
    /**
     * Receiver for handling updating cart.
     */
    private var cartReceiver: CartChangeReceiver? = null
    /** The receiver holds its listener weakly; the fragment keeps it for as long as the receiver may be registered. */
    private val cartListener = CartChangeReceiver.CartChangeListener { refreshCart() }

    /**
     * Presenter bound into the layout's step indicator; the step action button goes through
     * onBack.
     */
    private val stepListener = object:ShoppingStepListener{
        override fun onStepAction() {
            onBack()
        }

        // Tapping the step already shown does nothing. Indexes 0 to 2 rebuild a fresh back stack:
        // the Buy tab, then ShoppingActivity for step 0 and each later step up to the target. For
        // example, index 2 starts four activities: bottom nav, step 0, step 1, step 2. Pressing
        // Back then walks through the earlier steps. Any other index opens the cart.
        override fun onStepClicked(index: Int) {
            val context = context ?: return
            // With a null observable the comparison is null against an Int, so it is never equal
            // and the tap is handled.
            if (observable?.shopItemType == index) {
                return
            }
            when (index) {
                0 -> {
                    val bottomNav = BottomNavActivity.createTabIntent(context, BottomNavTab.BUY)
                    val parent = ShoppingActivity.createIntent(context, 0)
                    // startActivities launches the whole stack at once, with the last intent added
                    // on top.
                    TaskStackBuilder.create(context).addNextIntent(bottomNav)
                        .addNextIntent(parent).startActivities()
                }

                1 -> {
                    val bottomNav = BottomNavActivity.createTabIntent(context, BottomNavTab.BUY)
                    val parent = ShoppingActivity.createIntent(context, 0)
                    val expressPasses =
                        ShoppingActivity.createIntent(context, 1)
                    TaskStackBuilder.create(context).addNextIntent(bottomNav)
                        .addNextIntent(parent).addNextIntent(expressPasses).startActivities()
                }

                2 -> {
                    val bottomNav = BottomNavActivity.createTabIntent(context, BottomNavTab.BUY)
                    val parent = ShoppingActivity.createIntent(context, 0)
                    val expressPasses =
                        ShoppingActivity.createIntent(context, 1)
                    val addOns = ShoppingActivity.createIntent(context, 2)
                    TaskStackBuilder.create(context).addNextIntent(bottomNav)
                        .addNextIntent(parent).addNextIntent(expressPasses).addNextIntent(addOns)
                        .startActivities()
                }

                else -> {
                    openCart()
                }
            }
        }
    }

    /**
     * Page view sent from onCheckout before the promo page opens, with purchase params built from
     * a false flag, a fixed event list and the "Product Selection" label.
     */
    private fun trackBrowseTickets() {
        val customField =
            ShoppingAnalyticsTracker.buildPurchaseParams(false, "event2, event5, event89", "Product Selection")
        analyticsTracker.trackPageView(
            "AppTickets.UO",
            null,
            "App Tickets Store",
            "Browse Tickets",
            "Parks/Resorts",
            null,
            null,
            null,
            customField,
            true,
            null
        )
    }

    /**
     * Maps the step type to a page name: 0, 3 and 4 give "Ticket Details", 1 gives "Express Ticket
     * Details" and 2 gives "Select your Add-Ons". Any other value is only logged and no action is
     * sent. For example, type 3 sends event 105 with page name "Ticket Details".
     */
    private fun trackCartClick(shopItemType: Int) {
        val pageName = when (shopItemType) {
            0, 3, 4 -> "Ticket Details"
            1 -> "Express Ticket Details"
            2 -> "Select your Add-Ons"
            5, 6 -> {
                Timber.d("Unhandled ShopItemType: %s", shopItemType)
                null
            }

            else -> {
                Timber.d("Unhandled ShopItemType: %s", shopItemType)
                null
            }
        }
        if (pageName != null) {
            // The click label and page name go in the custom fields, and event 105 appears both in
            // the "&&events" field and in the int array.
            val customFields: MutableMap<String, String> = HashMap()
            customFields["event_name"] = "Shopping cart Icon"
            customFields["&&events"] = "event105"
            customFields[AnalyticsVariable.USER_ACTION_CLICK.stringVal] = "Shopping cart Icon"
            customFields[AnalyticsVariable.USER_PAGE_NAME.stringVal] = pageName
            analyticsTracker.trackAction(
                null,
                "Shopping cart Icon",
                intArrayOf(105),
                null,
                customFields
            )
        }
    }

    /**
     * Sent only from onBack when moving from step 1 to step 2, with event 38 and page name
     * "Express Passes".
     */
    private fun trackExpressPassesContinue() {
        val customFields = HashMap<String, String>()
        customFields[AnalyticsVariable.USER_PAGE_NAME.stringVal] = "Express Passes"
        analyticsTracker.trackAction(
            null, "CONTINUE Button",
            intArrayOf(38), null, customFields
        )
    }

    /**
     * Update the UI based on the user's current cart.
     */
    private fun refreshCart() {
        // Called through cartListener whenever a cart-changed broadcast arrives while the receiver
        // is registered.
        refreshCartBadge()
        // Lets the bound layout pick up the new cart state; skipped before onCreateView.
        observable?.updateCart()
    }

    /**
     * Helper to open the shopping cart page.
     */
    fun openCart() {
        // Does nothing if the fragment is detached or the observable is not yet built. Analytics
        // are sent before the cart is launched. Reached from the menu icon, from step taps above
        // index 2, and from onBack on steps 2 to 4.
        val context = context ?: return
        observable?.apply {
            trackCartClick(shopItemType)
            val intent = ShoppingCartActivity.createIntent(context, theme)
            startActivity(intent)
        }
    }

    override fun onAddOnSelected(extrasProductItem: AddOnsShoppingProductItem) {
        val context = context ?: return
        // Items without an extras product are ignored. The wizard's result returns to
        // onActivityResult under REQUEST_CODE_ADD_ON_DETAILS_WIZARD.
        extrasProductItem.extrasProduct?.let { extrasProduct ->
            val addOnIntent =
                AddOnsWizardActivity.Builder(context).setExtrasProduct(extrasProduct).setTheme(theme)
                    .build()
            startActivityForResult(addOnIntent, REQUEST_CODE_ADD_ON_DETAILS_WIZARD)
        }

    }

    /**
     * Unlike onAddOnSelected, this passes the adult and child counts from the TicketFilterState
     * singleton, so the wizard opens with the guest counts chosen in the ticket filter. A null
     * product is ignored.
     */
    override fun onPersonalizationSelected(product: PersonalizationExtrasProduct?) {
        val context = context
        if (context != null && product != null) {
            val filter = TicketFilterState.getInstance()
            val addOnIntent =
                AddOnsWizardActivity.Builder(context).setExtrasProduct(product).setAdultCount(
                    filter.adultCount
                )
                    .setChildCount(filter.childCount).setTheme(theme).build()
            startActivityForResult(addOnIntent, REQUEST_CODE_ADD_ON_DETAILS_WIZARD)
        }
    }

    override fun onPersonalizationOptions(
        mdvpProducts: List<PersonalizationExtrasProduct>,
        selectedProduct: PersonalizationExtrasProduct?
    ) {
        val context = context
        if (context != null && selectedProduct != null) {
            // The analytics call comes before the launch and uses the selection label from the
            // shared config. Nothing at all happens when selectedProduct is null.
            ShoppingAnalyticsTracker.trackTicketDetails(
                analyticsTracker,
                "Ticket Details",
                CartInventoryErrors.getTridionConfig().mdvpSelectLabel
            )
            val filter = TicketFilterState.getInstance()
            // Passes the full option list along with the chosen product, so the wizard gets every
            // option as well as the current choice.
            val addOnIntent =
                AddOnsWizardActivity.Builder(context).setMdvpProducts(mdvpProducts)
                    .setExtrasProduct(selectedProduct).setAdultCount(filter.adultCount)
                    .setChildCount(filter.childCount).setTheme(theme).build()
            startActivityForResult(addOnIntent, REQUEST_CODE_ADD_ON_DETAILS_WIZARD)
        }
    }

    override fun onAddOnRemoved(extrasProductItem: AddOnsShoppingProductItem) {
        val context = context ?: return
        // Opens AddOnDetailActivity with the item's labelSpecTcmId1 title and details. It returns
        // silently when the item has no labels.
        val labels = extrasProductItem.labelSpecTcmId1 ?: return
        val detailIntent = AddOnDetailActivity.createIntent(
            context,
            CartInventoryErrors.getTridionConfig().addOnDetailsLabel, labels.title, labels.details,
            theme
        )
        startActivity(detailIntent)
    }

    override fun onTicketGroupSelected(commerceGroup: CommerceGroup) {
        val context = context ?: return
        // Builds the HTML from the group using the context and shows it under an empty title, with
        // the same false flag that onCheckout passes to withHtmlContent.
        val details = commerceGroup.getCommerceCardDetailsHtmlString(context)
        val intent = HtmlRawViewerActivity.Builder(context).withTitle("").withHtmlContent(
            details, false
        ).withTheme(theme).build()
        startActivity(intent)
    }

    override fun onContinue() {
        lifecycleActivity?.apply {
            // Skips finish when the host activity is already finishing, so a repeated continue
            // does not finish it twice.
            if (!isFinishing) {
                finish()
            }
        }
    }

    /**
     * The title is not used. An empty or null URL is ignored, and anything else opens in a Custom
     * Tab.
     */
    override fun onCategoryChanged(title: String, url: String) {
        val context = context ?: return
        if (!TextUtils.isEmpty(url)) {
            CustomTabUtils.openCustomTab(context, url)
        }
    }

    override fun onCheckout() {
        val context = context ?: return
        // The promo title and details come from the shared config, and the browse-tickets page
        // view is sent before the HTML viewer opens.
        val labels: TridionConfig = CartInventoryErrors.getTridionConfig()
        trackBrowseTickets()
        val intent = HtmlRawViewerActivity.Builder(context).withTitle(labels.promoBPTitle)
            .withHtmlContent(labels.promoBPDetails, false).withTheme(theme).build()
        startActivity(intent)
    }

    override fun onBack() {
        val context = context ?: return
        // Moves to the next step: type 0 opens step 1, type 1 sends the continue event and opens
        // step 2, and types 2 to 4 open the cart. Types 5 and 6 are only logged, and null or other
        // values do nothing. Unlike onStepClicked, each launch is one themed activity pushed onto
        // the current stack.
        when (observable?.shopItemType) {
            0 -> {
                val ticketIntent =
                    ShoppingActivity.createIntentWithTheme(context, 1, theme)
                startActivity(ticketIntent)
            }

            1 -> {
                trackExpressPassesContinue()
                val addOnsIntent =
                    ShoppingActivity.createIntentWithTheme(context, 2, theme)
                startActivity(addOnsIntent)
            }

            2, 3, 4 -> {
                openCart()
            }

            5, 6 -> {
                Timber.d("Unhandled ShopItemType: %s", observable?.shopItemType)
            }

            null -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the wizard's request code is handled here, and only on RESULT_OK; a cancelled
        // wizard shows nothing. Other request codes go to super.
        when (requestCode) {
            REQUEST_CODE_ADD_ON_DETAILS_WIZARD -> {
                if (Activity.RESULT_OK == resultCode) {
                    context?.apply {
                        AlertDialogFragment.Builder(this).setText(
                            CartInventoryErrors.getTridionConfig().ticketingConfirmationText
                        ).setIconRes(2).setCancelable(true)
                            .setBold(true).show()
                        // Only the badge is refreshed here; the observable is updated by
                        // refreshCart when a cart broadcast arrives.
                        refreshCartBadge()
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Replaces the cart item's view with a data-bound layout, so the badge follows cartViewModel
     * and taps reach openCart through ShoppingCallback. SHOW_AS_ACTION_ALWAYS keeps the item in
     * the toolbar instead of the overflow menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.activity_shopping, menu)
        val item = menu.findItem(R.id.action_cart)
        val binding: MenuActionCartBinding = MenuActionCartBinding.inflate(
            layoutInflater
        )
        binding.setCartViewModel(this.cartViewModel)
        binding.setCartCallback(ShoppingCallback { openCart() })
        MenuItemCompat.setActionView(
            item, binding.root
        )
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentShoppingBinding.inflate(inflater, container, false)


        // Retrieve values passed in arguments, or from saved state...
        if (savedInstanceState?.containsKey(KEY_STATE_SHOPPING_FRAGMENT_BASE_OBSERVABLE) == true) {
            observable =
                Parcels.unwrap(savedInstanceState.getParcelable<Parcelable>(KEY_STATE_SHOPPING_FRAGMENT_BASE_OBSERVABLE))
        }
        if (observable == null) {
            // A missing argument or a value outside 0..4 falls back to 0; for example, an argument
            // of 5 builds an observable of type 0.
            val initialShopItemType = arguments?.getInt(KEY_ARG_SHOP_ITEM_TYPE) ?: 0
            val validShopItemType = if (initialShopItemType in 0..4) {
                initialShopItemType
            } else {
                0
            }
            observable = ShoppingFragmentBaseObservable(validShopItemType)
        }
        // Bind data/UI
        mBinding.setObservable(observable)
        mBinding.setPresenter(stepListener)
        Timber.i("onCreate: savedInstanceState ${if (savedInstanceState == null) "==" else "!="} null")
        // Adds the "shopping now" cart icon
        setHasOptionsMenu(true)

        // The toolbar title is set only when the host is a BaseToolbarActivity.
        observable?.apply {
            (lifecycleActivity as? BaseToolbarActivity)?.setToolbarTitle(title)
            // The child is added only on first creation. After recreation the child fragment
            // manager restores it, and replacing it again would discard the restored one.
            if (savedInstanceState == null) {
                // Types 0, 1, 3 and 4 get a ShoppingListFragment for that type and type 2 gets
                // AddOnsFragment. Any other type, which can only come from saved state, leaves the
                // container empty.
                val fragment: NetworkFragment? = when (shopItemType) {
                    0, 1, 3, 4 -> ShoppingListFragment.newInstance(
                        shopItemType
                    )

                    2 -> AddOnsFragment.newInstance()
                    else -> null
                }

                fragment?.let {
                    childFragmentManager.beginTransaction()
                        .replace(mBinding.container.id, it)
                        .commit()
                }
            }
        }

        return mBinding.root
    }


    override fun onPause() {
        // Mirrors the registration in onResume. The reference is cleared so the next onResume
        // creates a new receiver.
        cartReceiver?.let { receiver ->
            context?.let {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
            }
        }
        cartReceiver = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // refresh cart
        sendRequest(TicketOrderRequest.Builder(this).build())
        // Each resume wraps the same retained cartListener in a new receiver.
        val receiver = CartChangeReceiver(cartListener)
        cartReceiver = receiver
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(receiver, CartChangedFilter())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Parceler wraps the observable, and onCreateView unwraps it under the same key.
        outState.putParcelable(KEY_STATE_SHOPPING_FRAGMENT_BASE_OBSERVABLE, Parcels.wrap(observable))
        Timber.i("onSaveInstanceState")
    }

    /**
     * Update cart icon in the ActionBar to show the count.
     */
    fun refreshCartBadge() {
        // Reads the ticket count from the CartManager singleton into the counter that the menu's
        // action layout is bound to.
        cartViewModel.count = CartManager.getInstance().ticketCount
    }


    companion object {
        /**
         * The shopping item type to display in this category.
         */
        private const val KEY_ARG_SHOP_ITEM_TYPE = "KEY_ARG_SHOP_ITEM_TYPE"

        /**
         * Bundle key for the saved observable, written in onSaveInstanceState and checked in
         * onCreateView.
         */
        private const val KEY_STATE_SHOPPING_FRAGMENT_BASE_OBSERVABLE =
            "KEY_STATE_SHOPPING_FRAGMENT_BASE_OBSERVABLE"

        /**
         * Request code used to identify an activity result from the add-on wizard.
         */
        private const val REQUEST_CODE_ADD_ON_DETAILS_WIZARD = 101

        /**
         * Argument key for the theme index that the lazy theme property reads.
         */
        private const val KEY_ARG_UNIVERSAL_THEME = "KEY_ARG_UNIVERSAL_THEME"

        /**
         * Create a new instance of this fragment.
         *
         * @param shopItemType The category of shop item to show, Tickets or Add-ons.
         * @return A new instance of this fragment.
         */
        fun create(shopItemType: Int, theme: Int): ShoppingFragment {
            // Both values go into the arguments, so they are restored when the framework recreates
            // the fragment.
            val bundle = Bundle().apply {
                putInt(KEY_ARG_SHOP_ITEM_TYPE, shopItemType)
                putInt(KEY_ARG_UNIVERSAL_THEME, theme)
            }
            val fragment = ShoppingFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
