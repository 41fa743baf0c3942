package callback

/**
 * Receives the response of a request.
 */
interface ResponseCallback<T> {
    fun onResponse(data: T)
}
