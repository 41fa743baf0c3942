/*
 * Process-wide SVGA caching switch: a global enable flag, an optional outside strategy keyed by
 * file, and weakly held listeners told of each flag change. Inner caching applies only while
 * enabled with no strategy set. Disabling turns outside reads into null and outside saves into
 * no-ops.
 */
package com.zentezo.walrus.svga.memory

import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.lang.ref.WeakReference

object WalrusSvgaCache {

    private val TAG = "WalrusSvgaCache"

    internal interface EnableChangeListener {

        fun onEnableChanged(enable: Boolean)
    }

    var svgaCacheEnable = true
        set(value) {
            field = value
            // Listeners whose referent was collected yield null and are skipped, but their entries
            // stay in the list.
            listeners.forEach {
                it.get()?.onEnableChanged(value)
            }
        }

    var svgaCacheStrategy: SvgaCacheStrategy? = null

    internal fun useInnerCache() = svgaCacheEnable && svgaCacheStrategy == null

    internal fun saveCacheToOutside(file: File, entity: SVGAVideoEntity) {
        if (svgaCacheEnable) {
            svgaCacheStrategy?.onSvgaVideoEntityGranted(file, entity)
        }
    }

    internal fun readOutsideCache(file: File): SVGAVideoEntity? {
        return if (svgaCacheEnable) svgaCacheStrategy?.onSvgaVideoEntityRequest(file) else null
    }

    private val listeners by lazy {
        ArrayList<WeakReference<EnableChangeListener>>()
    }

    internal fun addEnableChangeListener(listener: WeakReference<EnableChangeListener>) {
        listeners.add(listener)
    }

    internal fun removeEnableChangeListener(listener: WeakReference<EnableChangeListener>) {
        // WeakReference equality is identity, so the same reference object given to add must be
        // passed here.
        listeners.remove(listener)
    }
}
