package com.zentezo.bizarch.oceandl.api.model

/** Outcome of a download: the value on success, the error on failure. */
sealed class OceanDLResult<out T, out E> {
    data class Success<out T>(val value: T) : OceanDLResult<T, Nothing>()

    data class Failure<out E>(val error: E) : OceanDLResult<Nothing, E>()
}
