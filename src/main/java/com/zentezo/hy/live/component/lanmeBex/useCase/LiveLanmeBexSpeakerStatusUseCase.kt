/*
 * Processes speaker-state batches one at a time, in the order they are queued. Each batch is
 * matched against a snapshot of the seats on an IO thread, and the result is applied on the main
 * thread. Applying it fills in speaker ids, sets each seat's speaking state, updates
 * LiveSpeakerStateManager and reports the changed seat indexes to the listener. isHandling and
 * currentSubscription keep it to one batch at a time, and finish starts the next batch. reset
 * drops the running batch and all queued work.
 */
package com.zentezo.hy.live.component.lanmeBex.useCase

import com.zentezo.hy.basic.utils.ObjectUtils
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSpeakerStateManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import schedulers.IoSchedulers
import java.util.LinkedList
import java.util.Queue
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider

class LiveLanmeBexSpeakerStatusUseCase {

    companion object {
    }

    private val mQueue: Queue<List<LiveSpeakerStateBean>> by lazy { LinkedList() }
    /**
     * Only the latest seat list is kept, so a batch uses whichever list is current when it starts,
     * not necessarily the one passed in with it.
     */
    private var liveFunSeats : LinkedList<LiveFunSeat>? = null

    private var currentSubscription: Disposable? = null
    private var isHandling = false

    /**
     * setOnSpeakerChangedListener and setResultListener both write this field, so whichever is
     * called last wins.
     */
    private var resultListener: ((List<Int>) -> Unit)? = null

    /** Receives the seat positions whose speaking wave changed. */
    fun setOnSpeakerChangedListener(listener: ((List<Int>) -> Unit)?) {
        resultListener = listener
    }

    fun enqueue(speakerList: List<LiveSpeakerStateBean>,liveFunSeat : LinkedList<LiveFunSeat>) {
        mQueue.add(speakerList)
        this.liveFunSeats = liveFunSeat
        processNext()
    }

    private fun processNext() {
        // Returns early while a batch is running; finish calls this again once that batch ends.
        if (isHandling) return
        if (mQueue.peek() != null) {
            val next = mQueue.poll()
            if (next != null) {
                handleData(next)
            }
        }
    }

    private fun handleData(speakerList: List<LiveSpeakerStateBean>) {
        isHandling = true
        // Copies the seats on the calling thread so the IO work is not reading a list that a later
        // enqueue or reset replaces.
        val seats = liveFunSeats?.toList()
        RxObservable.just(speakerList)
            .subscribeOn(IoSchedulers.io())
            .map { buildUpdate(it,seats) }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : Observer<SpeakerStatusResult?> {

                private lateinit var subscription: Disposable

                override fun onSubscribe(disposable: Disposable) {
                    subscription = disposable
                    currentSubscription = disposable
                }

                override fun onNext(resultData: SpeakerStatusResult) {
                    // Drops results from a subscription that reset or a newer batch has replaced.
                    if (currentSubscription !== subscription) return
                    resultData.idUpdates.forEach { (bean, uniqueId, userId) ->
                        bean.uniqueId = uniqueId
                        bean.userId = userId
                    }

                    resultData.statusUpdates.forEach { (seat, isSpeaking) ->
                        seat.speakState = isSpeaking
                    }

                    resultData.needUpdateStatusSpeakerList.forEach { speaker ->
                        LiveSpeakerStateManager.getInstance().updateSpeakerState(speaker)
                    }

                    resultListener?.invoke(resultData.speakerWaveList)
                }

                override fun onError(e: Throwable) {
                    finish()
                }

                override fun onComplete() {
                    finish()
                }

                private fun finish() {
                    // The same identity check keeps a stale batch from clearing state or starting
                    // work after a reset.
                    if (currentSubscription !== subscription) return
                    currentSubscription = null
                    isHandling = false
                    processNext()
                }
            })
    }

    private inner class SpeakerStatusResult(
        var speakerWaveList: List<Int>,
        var needUpdateStatusSpeakerList: List<LiveSpeakerStateBean>
    ) {
        val statusUpdates = mutableListOf<Pair<LiveFunSeat, Int>>()
        val idUpdates = mutableListOf<Triple<LiveSpeakerStateBean, Long, Long>>()
    }

    private fun buildUpdate(speakerList: List<LiveSpeakerStateBean>,seats: List<LiveFunSeat>?): SpeakerStatusResult? {
        if (ObjectUtils.isEmpty2(speakerList)) return null
        if (seats.isNullOrEmpty()) return null
        /*
         * 过滤当前操作的音浪说话状态逻辑
         * @param speakerList 说话状态列表
         * @param seats       所有座位
         * @return            需要展示说话状态的座位下标、座位说话状态、需要修改说话状态的用户列表
         */

        var uniqueIdMap = HashMap<Long, LiveSpeakerStateBean>()
        var seatMap = HashMap<Int, LiveSpeakerStateBean>()
        // Speakers with a non-zero uniqueId are keyed by that id and the rest by seat number. A
        // later duplicate key overwrites the earlier one.
        for (item in speakerList) {
            // uniqueId 为 0 时按座位号匹配
            if (item.uniqueId != 0L) {
                uniqueIdMap[item.uniqueId] = item
            } else {
                seatMap[item.seat] = item
            }
        }

        val waveList: MutableList<Int> = ArrayList()
        val needUpdateList: MutableList<LiveSpeakerStateBean> = ArrayList()
        val builder = SpeakerStatusResult(waveList, needUpdateList)

        seats.forEachIndexed { index, itemSeat ->
            val speaker =
                uniqueIdMap[itemSeat.uniqueId.toLong()] ?: seatMap[itemSeat.seat]?.also {
                    builder.idUpdates.add(Triple(it, itemSeat.uniqueId.toLong(), itemSeat.userId))
                }

            // Seats with isOnEmotion set are skipped, so they get no wave index and keep their
            // speaking state.
            if (speaker != null && !itemSeat.isOnEmotion) {
                // This is the seat's position in the list, not its seat number.
                waveList.add(index)
                // Any status other than 1 is stored as not speaking.
                builder.statusUpdates.add(itemSeat to (if (speaker.status == 1) 1 else 0))
                needUpdateList.add(speaker)
            }
        }

        return builder
    }


    fun reset() {
        // Disposing stops callbacks from the running batch, and clearing the reference makes any
        // late callback fail the identity checks.
        currentSubscription?.dispose().also { currentSubscription = null }
        mQueue.clear()
        liveFunSeats = null
        isHandling = false
    }

    fun release() {
        reset()
    }

    fun setResultListener(listener: ((List<Int>) -> Unit)?) {
        resultListener = listener
    }
}
