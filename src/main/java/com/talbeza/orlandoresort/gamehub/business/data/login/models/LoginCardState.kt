package com.talbeza.orlandoresort.gamehub.business.data.login.models

/**
 * The sign-in card: shown with its texts, or not at all.
 */
sealed class LoginCardState {
    data class UnauthorizedCard(
        val cardHeader: String,
        val cardDetails: String,
        val cardCtaStart: String,
        val cardCtaEnd: String
    ) : LoginCardState()

    object Empty : LoginCardState()
}
