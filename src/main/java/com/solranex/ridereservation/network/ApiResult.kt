/*
 * A tagged result type: Success and Error each carry an Int code and a body, while EmptyResult
 * carries neither.
 */
package com.solranex.ridereservation.network

sealed class ApiResult<out T> {
    data class Success<out T>(val code: Int, val body: T) : ApiResult<T>()
    class EmptyResult<out T> : ApiResult<T>()
    data class Error<out T>(val code: Int, val body: T) : ApiResult<T>()
}
