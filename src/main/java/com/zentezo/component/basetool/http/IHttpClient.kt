package com.zentezo.component.basetool.http

/**
 * Sends a Request: at once, waiting for its Response, or in the background, handing the Response
 * with the caller's task id to the callback.
 */
interface IHttpClient {
    fun request(request: Request): Response

    fun request(taskId: Long, request: Request, callback: (requestId: Long, response: Response) -> Unit)
}
