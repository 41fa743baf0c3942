/*
 * Every call returns a new two-element array of zeros.
 */
package com.zentezo.heiye.mine.ui.fragment

object UserProfileHomeLiveStateLocationLambda : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(0, 0)
    }

}
