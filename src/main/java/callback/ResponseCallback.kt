package callback

/**
 * Receives the response of a request, or its failure.
 */
interface ResponseCallback<T> {
    fun onResponse(data: T)

    fun onError(e: Throwable) {}
}
