/*
 * Holds the gray state of each scene in memory and tells the subscribers registered for that scene
 * ID when its state changes. A scene with no stored entry reads as state 2. switchGrayState flips
 * one scene locally between 1 and 2. updateGrayData takes a fetched list as the full set and
 * resets any scene missing from it to 2. Both paths go through applyGrayInfoList, which stores the
 * new model before it notifies subscribers with the old and new models.
 */
package com.zentezo.hy.common.polling.gray.manager

import com.zentezo.hy.common.polling.gray.network.HYGrayFetchNetworkService
import com.zentezo.hy.common.polling.gray.network.contract.HYGrayDataNetworkContract
import com.zentezo.hy.common.polling.gray.network.model.HYGrayInfoBizModel
import com.zentezo.hy.common.polling.gray.protocol.HYGrayInfoSubscriberProtocol
import com.zentezo.hy.common.polling.gray.protocol.HYGrayManagerProtocol
import java.util.concurrent.CopyOnWriteArrayList

class HYGrayManager : HYGrayManagerProtocol {
    /**
     * 订阅者集合
     */
    private val subscriberMap by lazy { mutableMapOf<String, CopyOnWriteArrayList<HYGrayInfoSubscriberProtocol>>() }

    /**
     * 获取灰度数据集合
     */
    private val dataFetchProvider: HYGrayDataNetworkContract by lazy { HYGrayFetchNetworkService() }

    /**
     * 灰度开关
     */
    private val grayInfoMap by lazy { mutableMapOf<String, HYGrayInfoBizModel>() }

    override fun addGrayStateSubscriber(
        sceneID: String, subscriber: HYGrayInfoSubscriberProtocol
    ) {
        // getOrPut creates the scene's list on the first subscription, and the contains check
        // keeps a subscriber from being added twice, so each change reaches it once.
        val existSubscriber = subscriberMap.getOrPut(sceneID, { CopyOnWriteArrayList() })
        if (existSubscriber.contains(subscriber).not()) {
            existSubscriber.add(subscriber)
        }
    }

    override fun getGrayState(sceneID: String): HYGrayInfoBizModel {
        // An unknown scene is reported as state 2 but not stored; this is the same value that is
        // applied to scenes dropped from a fetch.
        return grayInfoMap[sceneID] ?: HYGrayInfoBizModel(sceneID, 2)
    }

    override fun removeGrayStateSubscriber(
        sceneID: String, subscriber: HYGrayInfoSubscriberProtocol
    ) {
        subscriberMap[sceneID]?.remove(subscriber)
    }

    override fun switchGrayState(sceneID: String) {
        val currentGrayInfo = getGrayState(sceneID)
        // A state of 1 becomes 2, and any other value, including the default 2, becomes 1.
        val toChangeState = if (currentGrayInfo.grayState == 1) {
            2
        } else {
            1
        }
        applyGrayInfoList(
            mutableListOf(
                HYGrayInfoBizModel(
                    sceneID = currentGrayInfo.sceneID, grayState = toChangeState
                )
            )
        )
    }

    override fun updateGrayData() {
        // cleanExtraScene is true, so the fetched list replaces the whole local state.
        dataFetchProvider.fetchGrayInfoData({ grayInfoList ->
            applyGrayInfoList(grayInfoList, true)
        })
    }

    /**
     * 应用灰度信息
     */
    private fun applyGrayInfoList(newGrayInfoList: List<HYGrayInfoBizModel>, cleanExtraScene: Boolean = false) {
        newGrayInfoList.forEach { newGrayInfo ->
            val sceneID = newGrayInfo.sceneID
            // The old state is read before the overwrite on the next line, because subscribers
            // receive both the old and new models.
            val grayInfo = getGrayState(sceneID)
            grayInfoMap[sceneID] = newGrayInfo
            // The map is always updated, but callbacks fire only on a real change: a stored 1
            // replaced by 1 notifies no one.
            subscriberMap[sceneID]?.forEach { subscriber ->
                if (grayInfo.grayState != newGrayInfo.grayState) {
                    subscriber.grayStateChange(sceneID, grayInfo, newGrayInfo)
                }
            }
        }
        if (cleanExtraScene) {
            // 除去接口返回列表之后，本地灰度map里需要被清理的
            val toCleanSceneIDList = newGrayInfoList.map { it.sceneID }.toSet()
            val existSceneIDList = grayInfoMap.keys
            // keys is a live view of the map; filter copies it into a list, so the removals below
            // do not alter the collection being iterated.
            val diffSceneIDList = existSceneIDList.filter { !toCleanSceneIDList.contains(it) }

            diffSceneIDList.forEach { sceneID ->
                val grayInfo = grayInfoMap.remove(sceneID)
                if (grayInfo != null) {
                    // Example: a scene stored at 1 but absent from the response is removed and its
                    // subscribers are told 1→2; a scene stored at 2 is removed with no callback.
                    val newGrayInfo = HYGrayInfoBizModel(sceneID, 2)
                    subscriberMap[sceneID]?.forEach { subscriber ->
                        if (grayInfo.grayState != newGrayInfo.grayState) {
                            subscriber.grayStateChange(sceneID, grayInfo, newGrayInfo)
                        }
                    }
                }
            }
        }
    }
}
