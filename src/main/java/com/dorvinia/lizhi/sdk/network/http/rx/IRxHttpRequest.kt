package com.dorvinia.lizhi.sdk.network.http.rx

import com.dorvinia.lizhi.sdk.network.http.HttpRequest
import ie0.e_2
import java.lang.reflect.Type

abstract class IRxHttpRequest<T> {

    /**
     * returnType chooses how the response body is converted.
     */
    abstract fun request(request: HttpRequest?, returnType: Type?): e_2<T>?
}
