/*
 * Keeps a network state code and pushes it to registered remote listeners about a second after
 * each accepted change. fireState applies the transition rules: ACTIVE is accepted only after
 * RETRY_OUT, RETRY_OUT is ignored while LOST or UNKNOWN, and VALIDATE resets the retry counter.
 * Each accepted change schedules the trigger, whose executor sends getState() to every registered
 * listener. getState reports WAITING instead of the stored state while the restore time set by
 * handleOutOfBand is still ahead of the clock.
 */
package com.dorvinia.cylavik.itnet.network

import android.os.RemoteCallbackList

import com.dorvinia.cylavik.base.services.coreservices.INetworkEvent
import com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor
import com.dorvinia.socket.network.util.NetUtil

import app.common.PeriodicTrigger

class NetworkEvent : INetworkEvent.Stub() {
    companion object {
        const val EVENT_NETWORK_LOST     = 0
        const val EVENT_NETWORK_CONNECTED = 1
        const val EVENT_NETWORK_UNKNOWN  = 2
        const val EVENT_NETWORK_RETRY_OUT = 3
        const val EVENT_NETWORK_ACTIVE   = 4
        const val EVENT_NETWORK_VALIDATE = 5
        const val EVENT_WAITING          = 6
    }

    private val mPool = RemoteCallbackList<IOnNetworkChange>()
    /**
     * Starting at VALIDATE means an initial VALIDATE event counts as no change, so listeners are
     * not notified.
     */
    private var mCurState = EVENT_NETWORK_VALIDATE
    private var mRetry = 0
    /**
     * Held in epoch seconds, compared against currentTimeMillis()/1000; zero lies in the past, so
     * it never produces WAITING.
     */
    private var mRestoreTime = 0L

    /**
     * Handles an out-of-band service message: "1,<restoreTime>" sets the restore time,
     * any other type clears it.
     */
    fun handleOutOfBand(cmd: String) {
        NetUtil.info(NetUtil.logger, "service out of band:$cmd")

        try {
            val parts = cmd.split(",").toTypedArray()
            // A non-numeric field throws and is caught below, which leaves mRestoreTime unchanged;
            // for example "1,500" sets it to 500, while "2" clears it to 0.
            val type = parts[0].toInt()
            if (type == 1) {
                mRestoreTime = if (parts.size > 1) parts[1].toInt().toLong() else 0L
            } else {
                mRestoreTime = 0L
            }
        } catch (e: Exception) {
            NetUtil.info(NetUtil.logger, " the message is ${e.message}")
        }
    }
    private val mTrigger: PeriodicTrigger = PeriodicTrigger(
        object : TriggerExecutor {
            override fun execute(): Boolean {
                // Every beginBroadcast must be matched by the finishBroadcast below, even when a
                // listener throws, which is why each call is wrapped in its own try.
                val N = mPool.beginBroadcast()
                for (i in N - 1 downTo 0) {
                    try {
                        val item = mPool.getBroadcastItem(i)
                        // Sends the state at delivery time, not the event that scheduled it, so
                        // listeners may receive WAITING.
                        item.fireState(getState())
                    } catch (e: Exception) {
                        NetUtil.info(NetUtil.logger, " the message is ${e.message}")
                    }
                }
                mPool.finishBroadcast()
                return false
            }
        }, false
    )

    /**
     * Updates the current state and schedules a listener notification when it changes.
     * @param event one of EVENT_* constants
     */
    fun fireState(event: Int) {
        var notify = false
        if (event != mCurState) {
            if (EVENT_NETWORK_ACTIVE == event) {
                // only write if previously we were in RETRY_OUT state
                if (mCurState == EVENT_NETWORK_RETRY_OUT) {
                    mCurState = event
                    notify = true
                }
            } else if (EVENT_NETWORK_RETRY_OUT == event) {
                if (mCurState != EVENT_NETWORK_LOST && mCurState != EVENT_NETWORK_UNKNOWN) {
                    if (++mRetry > 0) {
                        mCurState = EVENT_NETWORK_RETRY_OUT
                        notify = true
                    }
                }
            } else if (EVENT_NETWORK_VALIDATE == event) {
                // Reached only when the current state is not already VALIDATE, because the outer
                // check filters out repeated events.
                mRetry = 0
                mCurState = EVENT_NETWORK_VALIDATE
                notify = true
            } else {
                mCurState = event
                notify = true
            }
        }
        if (notify) {
            // schedule an update to listeners in 1 second
            mTrigger.schedule(1000)
        }
    }

    override fun getServiceRestoreTime(): Long = mRestoreTime

    override fun getState(): Int {
        // Return WAITING while the service restore time lies in the future
        return if (0L > intervalBySysInSecond(mRestoreTime)) EVENT_WAITING else mCurState
    }

    /**
     * Returns how many seconds ago the given epoch-second time was, and the result is negative for
     * future times. For example, now=100 and time=160 give -60, so getState returns WAITING.
     */
    fun intervalBySysInSecond(time: Long): Long {
        val now = System.currentTimeMillis() / 1000
        return now - time
    }

    override fun kill() {
        mPool.kill()
    }

    override fun registInterface(change: IOnNetworkChange) {
        mPool.register(change)
    }

    override fun unregistInterface(change: IOnNetworkChange) {
        mPool.unregister(change)
    }
}
