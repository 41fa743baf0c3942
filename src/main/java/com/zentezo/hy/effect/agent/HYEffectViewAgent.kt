/*
 * Creates, caches and shows effect players inside a parent view group, with one player per
 * animation type. getEffectPlayer builds an image, SVGA or PAG player the first time a type is
 * asked for, gives it the agent's scale type and keeps it in a map. addEffectView attaches that
 * player's view to the parent once. hideEffectViews and showEffectView then switch visibility so
 * that one type's view stays shown. The scale type is applied only when a player is created.
 */
package com.zentezo.hy.effect.agent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.effect.constant.HYEffectScaleType
import com.zentezo.hy.effect.contract.HYEffectInnerPlayerContract
import com.zentezo.hy.effect.contract.HYEffectViewAgentContract
import com.zentezo.hy.effect.player.HYEffectPagPlayer
import com.zentezo.hy.effect.player.ImageEffectPlayer
import com.zentezo.hy.effect.player.ViewEffectPlayer
import com.zentezo.walrus.bridge.WalrusAnimType

class HYEffectViewAgent(
    private val mContext: Context,
    private var mScaleType: HYEffectScaleType,
    private val mParentViewGroup: ViewGroup
) : HYEffectViewAgentContract {
    companion object {}

    /**
     * Views already attached to the parent, in insertion order. The result of add keeps the same
     * view from being attached twice.
     */
    private val effectViews = LinkedHashSet<View>()

    /**
     * Holds at most one player per type. This class never removes entries.
     */
    private val effectPlayers = LinkedHashMap<WalrusAnimType, HYEffectInnerPlayerContract>()


    override fun addEffectView(effectType: WalrusAnimType) {
        MethodTracer.i(40309)
        // An unsupported type has no player, so nothing is attached.
        getEffectPlayer(effectType)?.view?.let {
            if (effectViews.add(it)) {
                mParentViewGroup.addView(it)
            }
        }
        MethodTracer.o(40309)
    }

    override fun getEffectPlayer(type: WalrusAnimType?): HYEffectInnerPlayerContract? {
        MethodTracer.i(40308)
        if (type != null && effectPlayers.containsKey(type)) {
            MethodTracer.o(40308)
            return effectPlayers[type]
        }

        // A null type falls to else and yields null, so nothing is cached for it.
        val player = when (type) {
            WalrusAnimType.TYPE_IMAGE -> {//静态图
                ImageEffectPlayer(mContext).apply {
                    setScaleType(mScaleType)
                }
            }
            WalrusAnimType.TYPE_SVGA -> {//SVGA图
                ViewEffectPlayer(mContext).apply {
                    setScaleType(mScaleType)
                }
            }
            WalrusAnimType.TYPE_PAG -> {//PAG图
                HYEffectPagPlayer(mContext).apply {
                    setScaleType(mScaleType)
                }
            }
            else -> {//不支持的播放资源类型
                null
            }
        }

        player?.let {
            if (type != null) {
                effectPlayers[type] = it
            }
        }
        MethodTracer.o(40308)
        return player
    }

    override fun hideEffectViews(type: WalrusAnimType?) {
        MethodTracer.i(40311)
        // Every attached view except the given type's view is set gone, and a null type hides them
        // all. The lookup creates and caches a player for a type not requested before, but does
        // not attach its view.
        effectViews.forEach {
            if (!(type != null && it == getEffectPlayer(type)?.view)) {
                it.setGone()
            }
        }
        MethodTracer.o(40311)
    }

    override fun showEffectView(type: WalrusAnimType?) {
        MethodTracer.i(40310)
        // Only visibility changes here. A view that never went through addEffectView is not in the
        // parent.
        getEffectPlayer(type)?.view?.let {
            it.setVisible()
        }
        MethodTracer.o(40310)
    }

}
