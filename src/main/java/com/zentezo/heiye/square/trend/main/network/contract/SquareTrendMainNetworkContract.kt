/*
 * Declares two network calls: fetching the square tab unread count and reporting tab exposure.
 */
package com.zentezo.heiye.square.trend.main.network.contract

interface SquareTrendMainNetworkContract {
    fun getSquareTabUnReadCount(callback: ((Int) -> Unit)?)

    fun reportSquareTrendTabExposure(callback: (() -> Unit)? = null)
}
