/*
 * Gives the base config provider the live room's user name. It returns an empty string unless
 * there is a positive channel id.
 */
package com.zentezo.hy.live.component.lanmeBex.fenvaNia.provider

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.small.game.service.HYFenvaNiaBaseConfigProvider

class LiveLanmeBexFenvaNiaConfigProvider : HYFenvaNiaBaseConfigProvider() {

    companion object {
    }

    override fun getLiveRoomNjUserName(): String {
        MethodTracer.i(10027)
        val channelId = LivePlayerHelper.getInstance()?.channelId ?: 0L
        // A missing player helper also gives channelId 0, so it returns empty too. Later, any null
        // in the user chain makes the name empty.
        if (channelId <= 0L) {
            MethodTracer.o(10027)
            return ""
        }
        val name = LivePlayerHelper.getInstance()?.userInfo?.user?.name ?: ""
        MethodTracer.o(10027)
        return name
    }

}
