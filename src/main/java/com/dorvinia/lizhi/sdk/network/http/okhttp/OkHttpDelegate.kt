/*
 * Runs an HttpRequest through OkHttp inside an RxJava Observable and turns the response body into
 * the caller's type. Each request goes through buildRequest, which picks a body by method and
 * bodyType. It then goes through getOkHttpClient, which builds a client from the request's
 * timeouts, then a blocking execute, then transformResponse. Nothing runs until subscription, so
 * the call blocks whatever thread the subscription runs on. The two request overloads differ only
 * in taking a Class or a reflective Type.
 */
package com.dorvinia.lizhi.sdk.network.http.okhttp

import com.google.gson.Gson
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.lizhi.sdk.network.http.HttpRequest
import com.dorvinia.lizhi.sdk.network.http.rx.IRxHttpRequest
import com.dorvinia.socket.network.http.HTTPSVerifUtils
import com.dorvinia.socket.network.http.OkHttpProxy
import io.reactivex.Observable
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManager
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod

class OkHttpDelegate<T : Any> : IRxHttpRequest<T>() {

    companion object {

        /**
         * A new builder is made for every call, with all three timeouts read from the request in
         * milliseconds.
         */
        private fun getOkHttpClient(request: HttpRequest): OkHttpClient {
            MethodTracer.j(43119)
            val builder = OkHttpClient.Builder().apply {
                writeTimeout(request.writeTimeOut, TimeUnit.MILLISECONDS)
                connectTimeout(request.connTimeOut, TimeUnit.MILLISECONDS)
                readTimeout(request.readTimeOut, TimeUnit.MILLISECONDS)
            }
            // When the request supplies a stream, HTTPSVerifUtils turns it into the single trust
            // manager given to OkHttpProxy. inputStream() is called twice here, once to test it
            // and once to read it.
            val okHttpClient = if (request.inputStream() != null) {
                OkHttpProxy(
                        builder,
                        arrayOf<TrustManager>(HTTPSVerifUtils.getTrustMgr(request.inputStream())),
                        null
                ).build()
            } else {
                OkHttpProxy(
                        builder
                ).build()
            }
            MethodTracer.m(43119)
            return okHttpClient
        }
    }

    /**
     * Copies the URL, method and headers onto an OkHttp Request and attaches a body. For example,
     * method "post" with bodyType 2 and strBody "a=1" gives a string body typed by contentType.
     */
    private fun buildRequest(request: HttpRequest): Request {
        MethodTracer.j(43719)
        // Only POST carries a body, matched case-insensitively; other methods are sent with no
        // body even if body fields are set, or an empty one where the method needs a body.
        val requestBody = if (request.method.equals("POST", true)) {
            // Types 1, 2 and 4 use body, strBody and fileBody; an unknown type or an absent field
            // sends an empty body.
            when (request.bodyType) {
                1 -> {
                    if (request.body != null) {
                        RequestBody.create(
                                request.contentType.toMediaTypeOrNull(),
                                request.body
                        )
                    } else {
                        null
                    }
                }
                2 -> {
                    if (request.strBody != null) {
                        RequestBody.create(request.contentType.toMediaTypeOrNull(), request.strBody)
                    } else {
                        null
                    }
                }
                // Type 3 always yields a body, even for an empty formBody. The charset is the one
                // named in contentType, UTF-8 if it names none, or null if contentType does not
                // parse.
                3 -> {
                    FormBody.Builder(request.contentType.toMediaTypeOrNull()?.charset(Charset.forName("UTF-8")))
                            .also {
                                for (entry in request.formBody.entries) {
                                    it.add(entry.key, entry.value)
                                }
                            }
                            .build()
                }
                4 -> {
                    if (request.fileBody != null) {
                        RequestBody.create(
                                request.contentType.toMediaTypeOrNull(),
                                request.fileBody
                        )
                    } else {
                        null
                    }
                }
                else -> null
            }
        } else {
            null
        }
        // The zero-byte fallback keeps Request.Builder.method from rejecting a body-requiring
        // method with a null body.
        val okHttpRequest = Request.Builder()
                .url(request.url)
                .method(request.method, requestBody ?: if (HttpMethod.requiresRequestBody(request.method)) RequestBody.create(null, ByteArray(0)) else null)
                .headers(request.headers.toHeaders())
                .build()
        MethodTracer.m(43719)
        return okHttpRequest
    }

    /**
     * Its T shadows the class's T, so tClass alone fixes the result type. The second map reuses
     * the outer request rather than the mapped value.
     */
    fun <T> request(request: HttpRequest, tClass: Class<T>): Observable<T> {
        MethodTracer.j(43725)
        val requestObservable: Observable<HttpRequest> = Observable.just(request)
        val okHttpResponseObservable = requestObservable.map { request ->
            buildRequest(request)
        }.map { okHttpRequest ->
            getOkHttpClient(request).newCall(okHttpRequest).execute()
        }
        val observable = okHttpResponseObservable.map { response ->
            transformResponse(response, tClass)
        }
        MethodTracer.m(43725)
        return observable
    }

    /**
     * A null request makes Observable.just throw at call time. A null returnType only fails in the
     * last map, after the HTTP call has already run, and reaches the subscriber as an error.
     */
    override fun request(request: HttpRequest?, returnType: Type?): Observable<T>? {
        MethodTracer.j(43726)
        val requestObservable: Observable<HttpRequest> = Observable.just(request)
        val okHttpResponseObservable = requestObservable.map { request ->
            buildRequest(request)
        }.map { okHttpRequest ->
            getOkHttpClient(request!!).newCall(okHttpRequest).execute()
        }
        val observable = okHttpResponseObservable.map { response ->
            transformResponse(response, returnType!!)
        }
        MethodTracer.m(43726)
        return observable
    }

    /**
     * Picks the decoding by returnType. ByteArray returns the raw bytes and requires a body. Any
     * or String return the text, or null when there is no body. Any other type is parsed by a new
     * Gson, which returns null for a null string. For example, Foo::class.java with body {"x":1}
     * yields a Foo. Reading the body consumes it.
     */
    private fun transformResponse(response: Response, returnType: Type): T {
        MethodTracer.j(43721)
        val result: T?
        if (returnType == ByteArray::class.java) {
            result =response.body!!.bytes() as T?
        } else if (returnType == Any::class.java || returnType == String::class.java) {
            result = if (response.body != null) {
                response.body!!.string() as T?
            } else {
                null
            }
        } else {
            result = Gson().fromJson<T>(
                    if (response.body != null) response.body!!.string() else null,
                    returnType
            )
        }
        MethodTracer.m(43721)
        return result as T
    }

    /**
     * Follows the same three cases as the Type overload, compared against a Class.
     */
    private fun <T> transformResponse(response: Response, tClass: Class<T>): T {
        MethodTracer.j(43720)
        val stringType = String::class.java
        val baseType: Type = Any::class.java
        val result: T?
        if (tClass == ByteArray::class.java) {
            result =response.body!!.bytes() as T?
        } else if (tClass == baseType || tClass == stringType) {
            result = if (response.body != null) {
                response.body!!.string() as T?
            } else {
                null
            }
        } else {
            result = Gson().fromJson<T>(
                    if (response.body != null) response.body!!.string() else null,
                    tClass
            )
        }
        MethodTracer.m(43720)
        return result as T
    }
}
