/*
 * Tracks network scenes pushed for a page and cancels them when the page is destroyed. Each
 * distinct scene registers this wrapper as the end listener for its command id. Subclasses get the
 * results through ITNetSceneEnd, and onDestroy cancels every tracked scene and removes its
 * listener.
 */
package com.zentezo.hy.live.service.common.wrapper

import app.netbase.NetScene
import app.session2.SessionHolder
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.lifecycle.PageLifecycleDelegate
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd

abstract class LiveBaseSceneWrapper(pageSource: LivePageSource) : PageLifecycleDelegate(pageSource),
    ITNetSceneEnd {

    val sceneList: MutableList<NetScene> by lazy { mutableListOf<NetScene>() }

    fun addScene(scene: NetScene?) {
        scene?.let {
            // A scene already in the list is pushed again but is not added or registered a second
            // time. Equality decides duplicates.
            if (!sceneList.contains(scene)) {
                sceneList.add(scene)
                SessionHolder.getSessionManager().addListener(scene.getCmdId(), this)
            }
            SessionHolder.getSessionManager().pushScene(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sceneList.forEach {
            SessionHolder.getSessionManager().cancelScene(it)
            SessionHolder.getSessionManager().removeListener(it.getCmdId(), this)
        }
    }

}
