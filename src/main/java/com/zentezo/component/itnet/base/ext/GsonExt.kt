/*
 * Keeps one lazily built Gson for itnet, plus JSON and URI helpers that fall back to an empty
 * string or null instead of throwing.
 */
package com.zentezo.component.itnet.base.ext

import com.google.gson.Gson
import java.net.URI

private val sharedGson: Gson by lazy { Gson() }

/**
 * itnet 共用的 Gson
 */
fun getGson(): Gson = sharedGson

fun Any?.toJson(): String = sharedGson.toJson(this)

/**
 * 序列化失败时为空串
 */
fun Any?.toJsonOrEmpty(): String = runCatching { sharedGson.toJson(this) }.getOrDefault("")

/**
 * 解析失败时为 null
 */
fun String?.toUriOrNull(): URI? = this?.let { runCatching { URI(it) }.getOrNull() }
