package com.zentezo.walrus.treasure.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zentezo.walrus.bridge.IAnimListener
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimTreasureErrorListener
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.service.AnimService
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.bridge.widgets.IWalrusView
import com.zentezo.walrus.common.utils.MainThreadUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.treasure.TreasurePlayTask
import com.zentezo.walrus.treasure.TreasurePlayTaskState

/**
 * The treasure effect view: a TreasurePlayTask plays the treasure's base gift and then each target
 * gift, one after the other, each on a child view of its own type (made by that type's player,
 * found by class name as WalrusAnimAgentImpl finds it); the task reports the whole treasure's
 * start and end to walrus's listener, and each item that fails to the treasure error listener.
 */
class WalrusTreasureAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IAnimView {

    companion object {
        /** The players of the types a treasure item can be, as WalrusAnimAgentImpl names them. */
        private val childServiceClassNames = mapOf(
            WalrusAnimType.TYPE_PAG to "com.zentezo.walrus.pag.PagAnimService",
            WalrusAnimType.TYPE_SVGA to "com.zentezo.walrus.svga.SvgaAnimService",
            WalrusAnimType.TYPE_VAP to "com.zentezo.walrus.vap.VapAnimService",
            WalrusAnimType.TYPE_WEB to "com.zentezo.walrus.web.animservice.WalrusWebAnimService",
            WalrusAnimType.TYPE_AVATAR_EFFECT to "com.zentezo.walrus.avatar.effect.animservice.WalrusAvatarEffectAnimService",
        )
    }

    private val TAG = "WalrusTreasureAnimView"

    private var mIWalrusView: IWalrusView? = null
    private var mTask: TreasurePlayTask? = null
    private var mAnimParams: WalrusChildAnimParams? = null
    private var mListener: IAnimListener? = null
    private val childViews = HashMap<WalrusAnimType, IAnimView>()
    private var shownChildView: IAnimView? = null

    /** Hears each item of the treasure that fails. */
    var errorListener: WalrusAnimTreasureErrorListener? = null

    /**
     * What the play task asks of this view: the listeners, the child view of each item's type,
     * showing and hiding it.
     */
    private val provider = object : TreasurePlayTask.Provider {
        override val errorListener: WalrusAnimTreasureErrorListener?
            get() = this@WalrusTreasureAnimView.errorListener
        override val listener: IAnimListener?
            get() = mListener
        override val context: Context
            get() = this@WalrusTreasureAnimView.context
        override val view: View
            get() = this@WalrusTreasureAnimView
        override var onNewEffectPlayedBlock: (() -> Unit)? = null

        override fun onTaskStopped() {
            WalrusLogger.logInfo(TAG, "${mAnimParams?.traceId} onTaskStopped")
        }

        override fun getAnimView(type: WalrusAnimType): IAnimView? = getChildView(type)

        override fun showAnimView(view: IAnimView?) {
            shownChildView = view
            view?.view?.visibility = View.VISIBLE
        }

        override fun hideAnimView(view: IAnimView?) {
            view?.view?.visibility = View.GONE
        }
    }

    override fun play(entity: WalrusChildAnimParams) {
        mAnimParams = entity
        MainThreadUtil.runOnMainThread {
            // A new treasure replaces the one still playing.
            mTask?.callToStop()
            val task = TreasurePlayTask(entity, provider)
            mTask = task
            visibility = View.VISIBLE
            task.callToStart()
        }
    }

    override fun stop() {
        MainThreadUtil.runOnMainThread {
            mTask?.callToStop()
        }
    }

    /**
     * A task plays once, so a replay plays the treasure again on a new one.
     */
    override fun replay(speed: Float?) {
        val params = mAnimParams ?: return
        if (speed != null) {
            params.speed = speed
        }
        play(params)
    }

    override fun isRunning(): Boolean {
        return mTask?.getState() == TreasurePlayTaskState.Started
    }

    override fun getEffectDuration(): Long {
        return mTask?.getEffectDuration() ?: 0L
    }

    override fun resizeAnimView(width: Int, height: Int) {
    }

    override fun setAnimViewListener(listener: IAnimListener) {
        mListener = listener
    }

    override fun getView(): View = this

    override fun getWalrusView(): IWalrusView? = mIWalrusView

    override fun bindWalrusView(walrusView: IWalrusView) {
        mIWalrusView = walrusView
        childViews.values.forEach { it.bindWalrusView(walrusView) }
    }

    override fun clean() {
        mTask?.clearDynamicRes()
        childViews.values.forEach { it.clean() }
    }

    override fun onViewCleared() {
        childViews.values.forEach { it.onViewCleared() }
    }

    override fun getSnapshotBitmap(): Bitmap? {
        return shownChildView?.getSnapshotBitmap()
    }

    /**
     * The child view of the item's type, made once; null when that type's player is not in the app.
     */
    private fun getChildView(type: WalrusAnimType): IAnimView? {
        childViews[type]?.let { return it }
        val childView = try {
            val service = Class.forName(childServiceClassNames[type] ?: "").newInstance() as AnimService
            service.getAnimView(context, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } catch (e: Exception) {
            WalrusLogger.logError(TAG, "${mAnimParams?.traceId} no player for $type: $e")
            return null
        }
        childViews[type] = childView
        addView(childView.view)
        mIWalrusView?.let { childView.bindWalrusView(it) }
        return childView
    }
}
