package com.talbeza.orlandoresort.controller.userinterface.virtualline.model

/**
 * The party-size picker's bounds and its starting value: the view model builds it from the
 * queue's largest party and the ticket quantity, the picker binds minimum and maximum, and the
 * party-size observable starts at defaultPartySize.
 */
data class PartySizeConfiguration(
    val maximum: Int,
    val defaultPartySize: Int,
    val minimum: Int = 1
)
