/*
 * Contract for Rx HTTP clients: turn an HttpRequest into an Observable of returnType.
 */
package com.dorvinia.lizhi.sdk.network.http.rx

import com.dorvinia.lizhi.sdk.network.http.HttpRequest
import io.reactivex.Observable
import java.lang.reflect.Type

abstract class IRxHttpRequest<T> {

    abstract fun request(request: HttpRequest?, returnType: Type?): Observable<T>?
}
