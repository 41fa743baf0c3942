package com.zentezo.walrus.resource

import android.content.Context

/**
 * Description: used by  resource provider fot load  file path
 *
 */
interface RequestResourceProvider<T> {
    /**
     * The result is nullable, so callers must handle a null path.
     */
    fun load(context: Context, source: T): String?
}
