/*
 * Hosts the guest product checkout navigation graph in a dialog-style activity and starts the
 * graph with the launch intent's extras, which newIntent fills with a QuickCart. Screens post a
 * title and an activity type through the activity-scoped OffersMessageViewModel. The activity
 * observes that pair, then updates the base bundle extra, the action bar and the options menu.
 * Back and home clear a saved-state value on the nav controller before normal back handling, while
 * close finishes with RESULT_OK.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.SavedStateHelper
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.QuickCart

class ProductCheckoutActivity : DialogActivity() {
    /**
     * Activity-scoped; ProductOfferConfirmationFragment gets the same instance through
     * requireActivity() and posts the title to it.
     */
    private lateinit var viewModel: OffersMessageViewModel

    companion object {
        private const val KEY_ARG_CHECKOUT_DETAILS = "KEY_ARG_CHECKOUT_DETAILS"

        fun newIntent(
            context: Context,
            productCheckoutData: QuickCart
        ): Intent =
            Intent(context, ProductCheckoutActivity::class.java).apply {
                // The QuickCart becomes part of the extras that onCreate passes as the graph's
                // start arguments.
                putExtra(
                    KEY_ARG_CHECKOUT_DETAILS, productCheckoutData
                )
            }
    }

    /**
     * The pair's first value is the activity type and its second is the title text.
     */
    private fun handleCheckoutData(it: Pair<Int, String>) {
        showCheckout(message = it.second, type = it.first)
    }

    private fun showCheckout(message: String, type: Int) {
        // Stores the type under the base bundle key of the intent, so later reads of the intent's
        // base arguments see the new type.
        val bundle = Bundle().apply {
            putInt("KEY_ARGS_ACTIVITY_TYPE", type)
        }
        intent.putExtra("KEY_ARGS_BASE_BUNDLE", bundle)
        setupActionBar(message, type)
        // Rebuilds the options menu so its items follow the new type.
        invalidateOptionsMenu()
    }

    private var navController: NavController? = null

    override fun onBackPressed() {
        // Sets the saved value to null before going back; this is skipped when no nav host was
        // found.
        navController?.let { navController ->
            SavedStateHelper.setSavedValue(
                navController = navController,
                key = "KEY_SAVED_STATE_NEW_TPM",
                value = null
            )
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_product_checkout)

        viewModel = ViewModelProvider(this).get(OffersMessageViewModel::class.java)
        viewModel.message.observe(this, this::handleCheckoutData)

        // Without extras the graph is never set and the nav host stays empty.
        intent?.extras.let { data ->
            if (data != null) {
                val navHost =
                    supportFragmentManager.findFragmentById(R.id.checkout_nav_controller) as? NavHostFragment
                this.navController = navHost?.navController
                // The extras, including the QuickCart, become the start destination's arguments.
                this.navController
                    ?.setGraph(R.navigation.guest_product_checkout_graph, data)

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up goes through onBackPressed so it clears the saved value the same way back does.
            android.R.id.home -> {
                onBackPressed()

                true
            }

            R.id.action_close -> {
                // Reports completion to the caller, the same result the confirmation fragment sets
                // on dismiss or back.
                setResult(Activity.RESULT_OK)
                finish()

                // Always succeed here
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
