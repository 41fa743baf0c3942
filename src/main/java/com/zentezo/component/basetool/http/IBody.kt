/*
 * Generic contract for a body that exposes nullable data of type T.
 */
package com.zentezo.component.basetool.http

interface IBody<T> {
    val data: T?
}
