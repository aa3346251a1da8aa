/*
 * Either a success value or a throwable; Nothing lets Error fit any DataResult.
 */
package com.talbeza.orlandoresort.gamehub.business.data

sealed class DataResult<out T> {
    data class Success<out T>(val value: T): DataResult<T>()
    data class Error(val throwable: Throwable): DataResult<Nothing>()
}
