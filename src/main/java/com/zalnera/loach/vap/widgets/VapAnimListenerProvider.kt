/*
 * Factory that builds a new VapAnimListener bound to this provider's view on each call.
 */
package com.zalnera.loach.vap.widgets

internal class VapAnimListenerProvider(internal val view: LoachVapAnimView) : () -> VapAnimListener {
    override fun invoke(): VapAnimListener {
        return VapAnimListener(this)
    }
}
