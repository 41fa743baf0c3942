package subscribe

/**
 * The outcome of one request: onSuccess with the response, or onFailed with the error.
 */
interface RequestCallback<T> {
    fun onSuccess(t: T)

    fun onFailed(e: Throwable)
}
