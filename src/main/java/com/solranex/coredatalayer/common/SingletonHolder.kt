/*
 * Lazily builds a single T from three arguments on the first three-argument call and returns that
 * same object on every later call. The no-argument getInstance only reads what that call stored.
 */
package com.solranex.coredatalayer.common

open class SingletonHolder<out T, in A, in B, in C>(creator: (A, B, C) -> T) {

    private var creator: ((A, B, C) -> T)? = creator

    /**
     * Volatile so that the unlocked fast-path read sees an instance published inside the
     * synchronized block.
     */
    @Volatile
    var instance: @UnsafeVariance T? = null
        @JvmName("peekInstance") get
        private set

    /**
     * Throws until the three-argument overload has run once, because this overload never creates
     * anything.
     */
    fun getInstance(): T =
        instance ?: throw RuntimeException("getInstance with arguments needs to be called first")

    // Double-checked locking; the creator is released once the instance exists.
    fun getInstance(
        arg1: A, arg2: B, arg3: C
    ): T {
        val instanceAlreadyCreated = instance
        if (instanceAlreadyCreated != null) {
            return instanceAlreadyCreated
        }
        return synchronized(this) {
            val instanceAlreadyCreatedInSync = instance
            if (instanceAlreadyCreatedInSync != null) {
                instanceAlreadyCreatedInSync
            } else {
                instance = creator?.invoke(arg1, arg2, arg3)
                creator = null
                instance as T
            }
        }
    }
}
