/*
 * Captures the full generic type List<TrendImage?>? so Gson can parse nullable image lists despite
 * erasure.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import com.google.gson.reflect.TypeToken
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendImage

class TrendListTypeToken : TypeToken<List<TrendImage?>?>()
