/*
 * Success, Error or Loading; Error and Loading are typed Nothing, so they fit any DataState.
 */
package com.talbeza.orlandoresort.gamehub.business.data

sealed class DataState<out M> {
    data class Success<out M>(val value: M): DataState<M>()
    data class Error(val throwable: Throwable): DataState<Nothing>()
    data class Loading(val isLoading: Boolean = false): DataState<Nothing>()
}
