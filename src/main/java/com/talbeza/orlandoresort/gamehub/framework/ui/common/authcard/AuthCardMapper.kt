/*
 * Turns a login card state into the texts shown on the dashboard's auth card.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.common.authcard

import com.talbeza.orlandoresort.gamehub.business.data.login.models.LoginCardState
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.AuthCardUIModel

class AuthCardMapper {

    fun map(model: LoginCardState): AuthCardUIModel {
        // The when has no else branch, so every LoginCardState case must be listed here; Empty
        // yields a model whose four texts are empty strings.
        return when (model) {
            is LoginCardState.UnauthorizedCard ->
                AuthCardUIModel(
                    headlineText = model.cardHeader,
                    bodyText = model.cardDetails,
                    startCTAText = model.cardCtaStart,
                    endCTAText = model.cardCtaEnd
                )
            is LoginCardState.Empty -> AuthCardUIModel("", "", "", "")
        }
    }
}
