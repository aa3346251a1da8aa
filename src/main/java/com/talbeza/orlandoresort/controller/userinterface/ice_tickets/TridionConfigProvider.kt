@file:JvmName("TridionConfigProvider")

package com.talbeza.orlandoresort.controller.userinterface.ice_tickets

import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig

/**
 * The ticket labels loaded with the content data; an empty config while none has loaded.
 */
fun getTridionConfig(): TridionConfig = CartInventoryErrors.getTridionConfig()
