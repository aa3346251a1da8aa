/*
 * Hosts the universal pay QR screen. createIntent packs a payment card and a PIN-availability flag
 * into extras. onCreate sets the window to maximum brightness and sets the title, and on a fresh
 * start it installs UniversalPayQrFragment built from those extras. The activity closes itself
 * when the card is missing or is not primary, so only a primary card ever reaches the fragment.
 * The extra keys are plain string literals that must match exactly between createIntent and
 * showPaymentCardFragment, or the lookups return nothing.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils
import com.talbeza.orlandoresort.controller.userinterface.wallet.label.UniversalPayLabel
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard

/**
 * Container for [UniversalPayQrFragment]
 */
class UniversalPayActivity : BaseToolbarActivity() {
    /**
     * Builds the [Intent] that opens a [UniversalPayActivity].
     */
    companion object UniversalPayLauncher {
        fun createIntent(
            context: Context,
            primaryPaymentCard: PaymentCard,
            universalPinAvailable: Boolean
        ): Intent {
            val intent = Intent(context, UniversalPayActivity::class.java)
            val extras = Bundle()
            extras.putParcelable(
                "KEY_ARG_PRIMARY_PAYMENT_CARD",
                primaryPaymentCard
            )
            extras.putBoolean(
                "KEY_ARG_UNIVERSAL_PIN_AVAILABLE",
                universalPinAvailable
            )
            intent.putExtras(extras)
            return intent
        }
    }

    /**
     * Adds a [UniversalPayQrFragment] as it is the only one controlled by this activity.
     *
     */
    private fun showPaymentCardFragment() {
        val bundle = intent.extras
        var paymentCard: PaymentCard? = null

        if (bundle != null) {
            paymentCard = bundle.getParcelable("KEY_ARG_PRIMARY_PAYMENT_CARD") as PaymentCard?
        }

        // For example, a non-primary card, or an intent started without these extras, finishes the
        // activity without showing any fragment.
        if (paymentCard != null && paymentCard.isPrimary()) {
            // Bundle.getBoolean returns false for an absent key, so a missing flag means no PIN is
            // available.
            val pinAvailable = bundle?.getBoolean("KEY_ARG_UNIVERSAL_PIN_AVAILABLE")
                ?: false
            val fragment =
                UniversalPayQrFragment.create(paymentCard, pinAvailable)
            val supportFragmentManager = supportFragmentManager
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // Using replace instead of add leaves exactly one fragment in the container.
            fragmentTransaction.replace(R.id.container_universal_pay, fragment)
            fragmentTransaction.commit()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_universal_pay)
        UiUtils.setMaxBrightness(window)
        setToolbarTitle(uprContentProvider.getString(UniversalPayLabel.UNIVERSAL_PAY_TITLE.key))

        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment that was already added. Adding it again here would stack a duplicate.
        if (savedInstanceState == null) {
            showPaymentCardFragment()
        }
    }
}
