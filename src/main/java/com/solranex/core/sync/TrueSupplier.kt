package com.solranex.core.sync

/**
 * Always returns true, as PeriodicSynchronizer's default syncEnabled check.
 */
class TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
