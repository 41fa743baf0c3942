/*
 * Holds two top-level helpers: a Context check that fails only for destroyed or finishing
 * activities, and a factory for a do-nothing interface proxy.
 */
@file:JvmName("ExtKt")

package com.zentezo.walrus.common.utils

import android.app.Activity
import android.content.Context
import java.lang.reflect.Proxy

/**
 * 校验 Context 是否可用于 Glide（Activity 未销毁/未结束）。
 */
fun Context.isValidGlideContext(): Boolean {
    return if (this is android.app.Activity) {
        !isDestroyed && !isFinishing
    } else {
        true
    }
}

/**
 * T must be an interface, as Proxy requires.
 */
inline fun <reified T> noDelegate(): T {
    return Proxy.newProxyInstance(
        T::class.java.classLoader,
        arrayOf(T::class.java)
    ) { proxy, method, args ->
        Unit
    } as T
}
