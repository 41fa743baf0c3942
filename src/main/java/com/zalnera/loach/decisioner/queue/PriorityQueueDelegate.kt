/*
 * Runs animation effects one at a time in a single player view. Callers add effects to a queue,
 * and each add or end event is sent to a background HandlerThread, whose handler forwards it to a
 * main-looper handler. Only that main handler decides what plays: it lets the running animation
 * absorb a queued hit with the same transaction and anim, waits for the current animation to end,
 * or polls the queue head and loads it through AnimLoader. The loader's end callback sends
 * msgAnimEnd, which drives the next poll. setView must be called before any message reaches the
 * main handler, because the decision code dereferences the view with !!.
 */
package com.zalnera.loach.decisioner.queue

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.View
import com.zalnera.loach.AnimLoader
import com.zalnera.loach.common.LoachAnimListenter
import com.zalnera.loach.common.dynamic.LoachDynamicEntity
import com.zalnera.loach.common.listenter.HitAnimaEffectListenter
import com.zalnera.loach.common.utils.LogUtils
import com.zalnera.loach.decisioner.listenters.PlayAnimEffectListenter
import com.zalnera.loach.decisioner.priority.PlayAnimEffect
import com.zalnera.loach.decisioner.report.AnimEffectReporter
import com.zentezo.hy.basic.ext.isNull
import com.zalnera.loach.widget.LoachAnimView
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

class PriorityQueueDelegate : IPlayAnimQueue {

    init {
        LogUtils.i(LogUtils.getTag(), "PriorityQueueDelegate init")
    }

    companion object {
        /**
         * Message codes shared by CallBackHanlder and the main handler; the worker thread forwards
         * all three to the main looper.
         */
        private var msgAnimAdded = 1000
        private var msgAnimImmediate = 1001
        private var msgAnimEnd = 1002
    }

    private var mLoachAnimView: LoachAnimView? = null

    private var mCallBackHanlder: CallBackHanlder? = null

    /**
     * Reading the queue for the first time also creates the HandlerThread and mCallBackHanlder. So
     * the first add sets the handler before its following sendEmptyMessage uses it.
     */
    private val mQueue: Queue<PlayAnimEffect> by lazy {
        createHandlerThread()
        MyPriorityQueue<PlayAnimEffect>()
    }

    /**
     * This is the effect last started by playAnim. It stays set after its animation ends, until
     * another effect starts, and is used both for hit matching and for reports.
     */
    private var mPlayAnimEffect: PlayAnimEffect? = null


    private val mUIHanlder: Handler by lazy { initMainHandler() }

    override fun addPlayAnimEffect(animEffect: PlayAnimEffect) {
        mQueue.add(animEffect)
        // This reaches the main handler as a non-polling decision, so a running animation is not
        // interrupted.
        mCallBackHanlder?.sendEmptyMessage(msgAnimAdded)
    }

    override fun addPlayAnimEffectImmediately(animEffect: PlayAnimEffect) {
        // Int.MAX_VALUE is the largest value the field can hold. It is set even when the effect
        // falls back to a normal add below.
        animEffect.priority = Int.MAX_VALUE
        // 当前动画不可打断时，按普通方式加入队列
        if (mPlayAnimEffect?.effectConfig?.isUninterruptible == true) {
            addPlayAnimEffect(animEffect)
            return
        }
        mQueue.add(animEffect)
        // msgAnimImmediate makes the main handler stop the running animation before choosing, so
        // the next poll can play a queued effect.
        mCallBackHanlder?.sendEmptyMessage(msgAnimImmediate)
    }

    override fun addPlayAnimEffectListenter(listenter: PlayAnimEffectListenter) {
        // Duplicate registrations, compared by equals, are ignored.
        if (!mPlayAnimEffectListenters.contains(listenter)) {
            mPlayAnimEffectListenters.add(listenter)
        }
    }

    override fun clearPlayAnimEffect(clearCanvas: Boolean) {
        // Only pending effects are dropped; mPlayAnimEffect keeps the last started effect.
        mQueue.clear()
        (mLoachAnimView as? LoachAnimView)?.apply {
            if (clearCanvas && mLoachAnimView!!.isRunning()) {
                mLoachAnimView!!.stopAnimation()
                mLoachAnimView!!.clear(true)
            }
        }
    }

    override fun onDestory() {
        super.onDestory()
        mQueue.clear()
        // quitSafely ends the worker loop after the messages already due are handled. Messages
        // sent to its handler after that are not delivered.
        mHandlerThread?.quitSafely()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setHitAnimaEffectListenter(listenter: HitAnimaEffectListenter) {
        this.mHitAnimaEffectListenter = listenter
        // The view gets the forwarding listener, not the caller's, so a later call only swaps the
        // field the forwarder reads. If no view is set yet, playAnim still attaches the forwarder
        // through AnimLoader.
        mLoachAnimView?.setHitAnimLIstenter(mLoachHitAnimListenter)
    }

    //-----------HandlerThread---------------------
    private var mHandlerThread: HandlerThread? = null
    /**
     * Counts created worker threads to name them; for example, the first is
     * EffectPlayQueueThread-1.
     */
    private var mThreadNum = 0

    //-----------HitAnimListenter----------------
    private var mHitAnimaEffectListenter: HitAnimaEffectListenter? = null
    private val mLoachHitAnimListenter: HitAnimaEffectListenter by lazy {
        object : HitAnimaEffectListenter {
            override fun onHitClick(tradeCount: Int): Boolean {
                // Returns false when no caller listener is set.
                return mHitAnimaEffectListenter?.onHitClick(tradeCount) ?: false
            }

            override fun onHitEnd(groupId: Int, hitCount: Int) {
                mHitAnimaEffectListenter?.onHitEnd(groupId, hitCount)
            }

            override fun onHitLoop(reqTradeCount: Int, realConsumeCount: Int) {
                mHitAnimaEffectListenter?.onHitLoop(reqTradeCount, realConsumeCount)
            }

            override fun onNoEnoughMoney() {
                mHitAnimaEffectListenter?.onNoEnoughMoney()
            }
        }
    }

    //----------------动画播放监听---------------------------------
    private val mPlayAnimEffectListenters = LinkedList<PlayAnimEffectListenter?>()

    private fun createHandlerThread() {
        // This runs at most once per instance, since mHandlerThread is never cleared.
        if (mHandlerThread.isNull()) {
            LogUtils.i(LogUtils.getTag(), "create HandlerThread")
            mThreadNum++
            val threadName = "EffectPlayQueueThread-$mThreadNum"
            mHandlerThread = HandlerThread(threadName).apply {
                // start() must come before reading looper, because the Looper exists only once the
                // thread is running.
                start()
                if (mCallBackHanlder.isNull()) {
                    // The handler holds the delegate weakly, so the delegate can be collected
                    // while the worker thread still runs.
                    mCallBackHanlder = CallBackHanlder(looper, this@PriorityQueueDelegate)
                }
            }
        }
    }

    private val mLoachAnimListenter: LoachAnimListenter by lazy {
        object : LoachAnimListenter {
            override fun onAnimationCancel() {
                super.onAnimationCancel()
            }

            override fun onAnimationEnd() {
                // Asks for the next decision through the worker thread. notifyEffectEnd below
                // reports whatever mPlayAnimEffect holds, which playAnim replaces only when it
                // starts another effect.
                mCallBackHanlder?.sendEmptyMessage(msgAnimEnd)
                (mLoachAnimView as? LoachAnimView)?.apply {
                    mLoachAnimView!!.clear(true)
                }
                notifyEffectEnd()
                LogUtils.i(LogUtils.getTag(), "onEnd")
            }

            override fun onAnimationStart() {
                super.onAnimationStart()
                LogUtils.i(LogUtils.getTag(), "onStart")
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                // This only reports the error. Unlike onAnimationEnd it sends no msgAnimEnd, so
                // the queue moves on only through later adds or end events.
                notifyEffectError(code, message)
                LogUtils.e(LogUtils.getTag(), "onError,code:$code message:$message")
            }
        }
    }

    private fun playAnim(effect: PlayAnimEffect?) {
        // A null effect means mQueue.poll() found the queue empty.
        if (effect.isNull()) {
            LogUtils.i(LogUtils.getTag(), "playAnim queue isEmpty!!")
            return
        }
        effect?.apply {
            mLoachAnimView?.apply {
                val bitmapEntitys = effect.animUrl

                // With no animUrl the polled effect is dropped. mPlayAnimEffect is not updated and
                // listeners are not notified. The next queued effect is then requested.
                if (bitmapEntitys.isNullOrEmpty()) {
                    mCallBackHanlder?.sendEmptyMessage(msgAnimEnd)
                    return@apply
                }
                LogUtils.i(LogUtils.getTag(), "playAnim type:${effect.type},animId:${effect.animId}")
                visibility = View.VISIBLE
                // Set before notifyEffectStart so the start report carries this effect's ids.
                mPlayAnimEffect = effect
                notifyEffectStart()
                // A missing dynamic entity becomes a new LoachDynamicEntity, so the !! below
                // cannot fail.
                val dynamicEntity: LoachDynamicEntity? = if (effect.dynamicEntity.isNull())
                    LoachDynamicEntity() else effect.dynamicEntity
                // Loads and auto-plays into this view; end and error callbacks arrive at
                // mLoachAnimListenter.
                AnimLoader.with(context)
                        .autoPlay(true)
                        .load(effect.animUrl)
                        .type(effect.type)
                        .animId(effect.animId)
                        .config(effect.effectConfig)
                        .transactionId(effect.transactionId)
                        .hit(effect.groupId, effect.hitCount)
                        .listener(mLoachAnimListenter)
                        .hitListener(mLoachHitAnimListenter)
                        .dynamicEntity(dynamicEntity!!)
                        .into(this)
            }
        }
    }

    override fun setView(view: LoachAnimView): PriorityQueueDelegate {
        this.mLoachAnimView = view
        // The view stays hidden until playAnim shows it; returning this allows chained setup.
        mLoachAnimView!!.visibility = View.GONE
        return this
    }

    /**
     * Runs on the main looper for every queue message. With poll true (an immediate add), a
     * running animation is stopped first. It then picks the queued effect sharing transactionId
     * and animId with mPlayAnimEffect, or else the head. While an animation still runs, it only
     * tries to merge that match into the running hit animation and returns. Otherwise it polls and
     * plays the head.
     */
    private fun onhandleMessageByAnimAddedOrPoll(poll: Boolean) {
        val isRun = mLoachAnimView!!.isRunning()
        var curIsRun = isRun
        if (poll && curIsRun) {
            mLoachAnimView!!.stopAnimation()
            curIsRun = false
        }

        // 优先找到与当前播放动画同一事务、同一动画的待播项
        val preTransactionId: PlayAnimEffect? = mPlayAnimEffect?.let { cur ->
            mQueue.firstOrNull { it.transactionId == cur.transactionId && it.animId == cur.animId }
        }
        // For example, with T1/anim 5 running and the queue holding T2/6 then T1/5 with hitCount
        // 3, the T1/5 entry is chosen even though T2/6 comes first.
        val preTransactionId1: PlayAnimEffect? = preTransactionId ?: mQueue.peek()

        LogUtils.i(LogUtils.getTag(), "onhandleMessageByAnimAddedOrPoll" +
                " isRun:$curIsRun " +
                "curtransactionId:${mPlayAnimEffect?.transactionId}" +
                "preTrationId:${preTransactionId1?.transactionId}")
        // Returning here while an animation runs means a non-matching head waits for msgAnimEnd
        // rather than interrupting.
        if (curIsRun && preTransactionId1 != null) {
            mPlayAnimEffect?.apply {
                if (transactionId == preTransactionId1.transactionId &&
                        animId == preTransactionId1.animId) {
                    // 正在播放的连击动画消费该项
                    if (mLoachAnimView!!.consumeHitTrade(preTransactionId1.hitCount)) {
                        LogUtils.i(LogUtils.getTag(), "hitsTradeConsume this anim")
                        mQueue.remove(preTransactionId1)
                    }
                }
            }
            return
        }
        // Polls the head even if a matching entry was found, since nothing is running now.
        playAnim(mQueue.poll())
    }

    private fun onWorkDispatchMessage(worker: Int) {

    }

    private fun postUiMessage(what: Int) {
        // This is the second hop: the worker thread hands each message to the main looper, where
        // all queue decisions run one after another.
        mUIHanlder.sendEmptyMessage(what)
    }

    private class CallBackHanlder(getLooper: Looper,prQueue :PriorityQueueDelegate) : Handler(getLooper) {
        private var prQueue = WeakReference<PriorityQueueDelegate>(prQueue)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            msg?.apply {
                when (msg.what) {
                    // Once the delegate has been collected, get() returns null and the message is
                    // dropped.
                    msgAnimAdded, msgAnimEnd, msgAnimImmediate -> prQueue.get()?.postUiMessage(msg.what)
                    else -> prQueue.get()?.onWorkDispatchMessage(msg.what)
                }
            }
        }
    }

    private fun notifyEffectEnd() {
        mPlayAnimEffectListenters.forEach { it?.onPlayAnimEffectEnd() }
        //动画结束
        mPlayAnimEffect?.apply {
            AnimEffectReporter.getInstance().reportEnd(transactionId, animId, type)
        }
    }

    private fun notifyEffectStart() {
        mPlayAnimEffectListenters.forEach { it?.onPlayAnimEffectStart() }
        //动画开始
        mPlayAnimEffect?.apply {
            AnimEffectReporter.getInstance().reportStart(transactionId, animId, type)
        }
    }

    private fun notifyEffectError(code: Int, message: String?) {
        mPlayAnimEffectListenters.forEach { it?.onPlayAnimEffectError(code, message) }
        //动画错误
        mPlayAnimEffect?.apply {
            // message.toString() turns a null message into the text "null".
            AnimEffectReporter.getInstance().reportError(transactionId, animId, type, code.toString(), message.toString())
        }
    }

    //-------SafeHander-------
    private fun initMainHandler(): Handler {
        return object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                msg?.apply {
                    LogUtils.i(LogUtils.getTag(), "uiTread handlerMessage: what=$what")
                    // Added and end events decide without stopping the current animation; only the
                    // immediate event passes poll as true.
                    if (what == msgAnimAdded || what == msgAnimEnd) {
                        onhandleMessageByAnimAddedOrPoll(false)
                    } else if (what == msgAnimImmediate) {
                        onhandleMessageByAnimAddedOrPoll(true)
                    }
                }
            }
        }
    }
}
