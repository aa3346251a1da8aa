package com.solranex.core.sync

/**
 * Interval supplier that always returns null, so PeriodicSynchronizer uses its default.
 */
class NullSupplier : () -> Long? {
    override fun invoke(): Long? = null
}
