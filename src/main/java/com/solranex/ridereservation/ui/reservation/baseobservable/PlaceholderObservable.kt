package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.ItemAdapter

/**
 * Page observable backed by an [ItemAdapter] for the given listener.
 */
class PlaceholderObservable(
    listener: ItemAdapter.Listener
) : HeaderAwareObservable(ItemAdapter(listener))
