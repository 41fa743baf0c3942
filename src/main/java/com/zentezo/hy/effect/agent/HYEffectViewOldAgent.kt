/*
 * Does the same work as the newer agent with an older set of players. It builds and caches an SVGA
 * or PAG player per animation type, attaches each player's view to the parent once, and switches
 * visibility per type. Static images have no player here, so TYPE_IMAGE, like any other unlisted
 * type, yields no player and no view.
 */
package com.zentezo.hy.effect.agent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.effect4.SvgaEffectPlayer
import app.effect4.WalrusEffectPlayer
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.effect.constant.HYEffectScaleType
import com.zentezo.hy.effect.contract.HYEffectInnerPlayerContract
import com.zentezo.hy.effect.contract.HYEffectViewAgentContract
import com.zentezo.walrus.bridge.WalrusAnimType

class HYEffectViewOldAgent(
    private val mContext: Context,
    private var mScaleType: HYEffectScaleType,
    private val mParentViewGroup: ViewGroup
) : HYEffectViewAgentContract {
    companion object {}

    /**
     * Records attached views so that repeated addEffectView calls for a type add its view only
     * once.
     */
    private val effectViews = LinkedHashSet<View>()

    /**
     * Player cache keyed by type. A cached player keeps the scale type it was created with.
     */
    private val effectPlayers = LinkedHashMap<WalrusAnimType, HYEffectInnerPlayerContract>()


    override fun addEffectView(effectType: WalrusAnimType) {
        MethodTracer.i(40313)
        // TYPE_IMAGE and unsupported types return null here, so no view is added.
        getEffectPlayer(effectType)?.view?.let {
            if (effectViews.add(it)) {
                mParentViewGroup.addView(it)
            }
        }
        MethodTracer.o(40313)
    }

    override fun getEffectPlayer(type: WalrusAnimType?): HYEffectInnerPlayerContract? {
        MethodTracer.i(40312)
        // A type that is already cached returns the same player, so state set on it earlier is
        // kept.
        if (type != null && effectPlayers.containsKey(type)) {
            MethodTracer.o(40312)
            return effectPlayers[type]
        }

        val player = when (type) {
            WalrusAnimType.TYPE_SVGA -> {//SVGA图
                SvgaEffectPlayer(mContext).apply {
                    setScaleType(mScaleType)
                }
            }
            WalrusAnimType.TYPE_PAG -> {//PAG图
                WalrusEffectPlayer(mContext).apply {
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
        MethodTracer.o(40312)
        return player
    }

    override fun hideEffectViews(type: WalrusAnimType?) {
        MethodTracer.i(40315)
        effectViews.forEach {
            // The given type's view stays as it is and all other attached views become gone.
            // Looking up an uncached type builds and caches its player on the spot.
            if (!(type != null && it == getEffectPlayer(type)?.view)) {
                it.setGone()
            }
        }
        MethodTracer.o(40315)
    }

    override fun showEffectView(type: WalrusAnimType?) {
        MethodTracer.i(40314)
        // A null type yields no player, so nothing is shown.
        getEffectPlayer(type)?.view?.let {
            it.setVisible()
        }
        MethodTracer.o(40314)
    }

}
