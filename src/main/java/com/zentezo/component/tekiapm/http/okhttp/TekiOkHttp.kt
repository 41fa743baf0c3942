package com.zentezo.component.tekiapm.http.okhttp

import okhttp3.EventListener
import okhttp3.OkHttpClient

/**
 * Where the app's OkHttp clients are built, so the APM module sees every client that is made.
 */
object TekiOkHttp {

    @JvmStatic
    fun newBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    /** Sets the caller's event listener factory on the builder and returns the builder. */
    @JvmStatic
    fun eventListenerFactory(builder: OkHttpClient.Builder, factory: EventListener.Factory): OkHttpClient.Builder =
        builder.eventListenerFactory(factory)
}
