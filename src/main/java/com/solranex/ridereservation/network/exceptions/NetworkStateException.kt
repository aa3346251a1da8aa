package com.solranex.ridereservation.network.exceptions

/**
 * IllegalStateException for network state errors.
 * The given string is not passed on as the exception message.
 */
class NetworkStateException(s: String) : IllegalStateException()
