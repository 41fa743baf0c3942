package com.dorvinia.cylavik.svga.listener

/**
 * Events of one SVGA play started through the svga load service: the size of the loaded entity,
 * start, finish, or an error with its code.
 */
interface OnSvgaPerformListener {
    fun onError(code: Int, message: String?)

    fun onStart()

    fun onFinish()

    fun onEntityConfig(width: Double, height: Double)
}
