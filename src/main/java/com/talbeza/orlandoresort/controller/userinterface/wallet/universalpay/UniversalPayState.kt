/*
 * Models the QR payment screen as loading, failed, or showing a QR value with its lifetime in
 * seconds.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay

sealed class UniversalPayState {
    data class SuccessState(val qrCodeValue : String, val durationInSec : Long) : UniversalPayState()
    object ErrorState : UniversalPayState()
    object LoadingState : UniversalPayState()
}
