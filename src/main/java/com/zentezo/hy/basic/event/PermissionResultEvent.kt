/*
 * Bundles a permission request code with its grant results into one event object.
 */
package com.zentezo.hy.basic.event

class PermissionResultEvent(
    val requestCode: Int,
    val grantResults: IntArray
) {
    companion object
}
