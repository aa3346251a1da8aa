/*
 * Wraps an ItemAdapter as a HeaderAwareObservable and adds no members of its own.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.ItemAdapter

class ItemAdapterBaseObservable(
    adapter: ItemAdapter
) : HeaderAwareObservable(adapter)
