/*
 * Downloads animation effects through the shared decision singleton, always handing it the single
 * mDownloadListener. That listener fans each callback out to per-effect listener sets kept in
 * mListenerMap and keyed by effect id. download sets the root directory once, registers the
 * caller's listener for the id and then triggers an immediate download. Finishing, or state 5,
 * notifies every listener for that id and then drops them all. triggerDownload checks the info
 * object and URL, posts an analysis log and attaches a listener that posts a LabeledItem on finish
 * and forwards each state to the dispatcher.
 */
package com.zentezo.hy.basic.downloader

import app.animres.AnimResDownloadConfig
import app.storage3.FilePathHelper
import com.zentezo.hy.base.common.manager.BasicGlobalCheckAnalysisManager
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm
import com.zalnera.loach.download.bean.AnimEffect
import com.zalnera.loach.download.downloader.LoachDownloadStatusListener
import com.zalnera.loach.download.downloader.LoachDownloadDecisioner
import live.floatsvga.LabeledItem
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 基础动效 effect 下载
 *
 */
object LoachDownload {
    // 下载回调 loach 监听器
    private val downloadListener: EffectDownloadDispatcher by lazy {
        // Created on first use, which is the first state callback reaching an
        // EffectDownloadListener.
        EffectDownloadDispatcher()
    }

    // 下载监听管理
    private val mListenerMap: ConcurrentHashMap<Long, CopyOnWriteArraySet<LoachDownloadStatusListener>> by lazy {
        // Each set ignores duplicates, and iterating it works on a snapshot, so removals during a
        // fan-out do not disturb it.
        ConcurrentHashMap()
    }

    /**
     * 增加单个特效监听器，支持多播
     *
     * @param effectId 特效ID
     * @param listener 监听器，为空时不添加
     */
    fun addListener(effectId: Long, listener: LoachDownloadStatusListener?) {
        // Ids of zero or less are never stored, so forEachListener only finds entries for positive
        // ids.
        if (effectId <= 0L || listener == null){
            return
        }
        val effectListeners = mListenerMap.get(effectId)
        if (effectListeners != null) {
            // Registering the same listener twice for id 7 leaves one entry, so it is notified
            // once per callback.
            if (effectListeners.contains(listener).not()) {
                effectListeners.add(listener)
            }
        } else {
            mListenerMap.put(
                effectId, CopyOnWriteArraySet<LoachDownloadStatusListener>().also {
                    it.add(listener)
                }
            )
        }
    }

    /**
     * 移除单个特效的全部监听器
     *
     * @param effectId 特效ID
     */
    fun removeEffectListeners(effectId: Long) {
        if (effectId <= 0L) {
            return
        }

        val effectListeners = mListenerMap.get(effectId)
        effectListeners?.let {
            // Empties the set for any code still holding it; a fan-out already iterating keeps its
            // snapshot.
            it.clear()
        }
        mListenerMap.remove(effectId)
    }

    // 特效下载请求制造器
    fun download(animEffect: AnimEffect?, limit: Boolean, listener: LoachDownloadStatusListener?) {
        // A null effect returns before initialize, so the path is not configured.
        animEffect ?: return
        initialize()
        // Registered before the trigger, so callbacks that arrive during
        // triggerDownloadImmediately still reach this listener.
        addListener(animEffect.effectId, listener)
        // The caller's listener is never passed here; it is reached only through the map via
        // mDownloadListener.
        LoachDownloadDecisioner.Companion.getInstance().triggerDownloadImmediately(
            animEffect,
            limit,
            mDownloadListener
        )
    }

    // 触发特效下载
    fun triggerDownload(
        orm: BasicEffectRdsBasicInfoOrm?,
        url: String?,
        md5: String
    ) {
        // A null orm yields an empty traceId and id 0, which then returns before logging.
        val traceId = orm?.traceId ?: ""
        val effectId = orm?.effectId ?: 0L
        if (effectId == 0L || url.isNullOrEmpty()){
            return
        }
        BasicGlobalCheckAnalysisManager.Companion.get().postAnalysisLog(
            "LoachDownload",
            "triggerDownloadAnimEffect",
            "执行特效下载操作，effectId = %s , url = %s , md5 = %s",
            effectId.toString(), url, md5
        )
        // Each call builds a new listener, so triggering the same effect twice registers two
        // distinct listeners and both receive callbacks.
        download(
            AnimEffect(effectId, url, md5),
            true,
            EffectDownloadListener(traceId, orm, url)
        )
    }

    private class EffectDownloadListener(
        private val traceId: String,
        private val orm: BasicEffectRdsBasicInfoOrm?,
        private val url: String?
    ) : LoachDownloadStatusListener() {

        override fun onDownloadFinish(effectId: String) {
            BasicGlobalCheckAnalysisManager.Companion.get().postAnalysisLog(
                "LoachDownload",
                "triggerDownloadAnimEffect",
                "triggerDownloadAnimEffect LoachDownloadStatusListener onDownloadFinish effectId = $effectId"
            )
            // effectId is parsed with toLong, which throws for a non-numeric string before
            // anything is posted.
            EventBus.getDefault().post(
                LabeledItem(
                    effectId.toLong(), traceId
                )
            )
        }

        override fun onDownloadState(state: Int, effectId: String?) {
            super.onDownloadState(state, effectId)
            // Only the stored orm, the state and the url are forwarded; the callback's effectId is
            // not passed on.
            downloadListener.dispatchEffectEvent(orm, state, url)
        }
    }

    private val mDownloadListener = object : LoachDownloadStatusListener() {

        override fun onDownloadFinish(effectId: String) {
            super.onDownloadFinish(effectId)
            // Notifies first and removes afterwards, so each registered listener sees the finish
            // once and a later download of the same id starts with no listeners.
            forEachListener(effectId.toLong()){ it.onDownloadFinish(effectId) }
            removeEffectListeners(effectId.toLong())
        }

        override fun onDownloadState(state: Int, effectId: String?) {
            super.onDownloadState(state, effectId)
            // A null or empty id returns before toLong would fail on it.
            if (effectId.isNullOrEmpty()) {
                return
            }
            val idLong = effectId.toLong()
            forEachListener(idLong){it.onDownloadState(state, effectId)}
            // 状态为 5 时移除该特效的全部监听器
            if (5 == state) {
                removeEffectListeners(idLong)
            }
        }
    }

    private fun forEachListener(
        effectId: Long,
        block: (LoachDownloadStatusListener) -> Unit
    ){
        if (effectId <= 0L) {
            return
        }

        // An id with no registered set does nothing.
        mListenerMap[effectId]?.forEach(block)
    }

    // 初始化
    private var initialized: Boolean = false
    private fun initialize() {
        if (initialized) {
            return
        }
        // The flag is set before the path call, so a throw there is not retried by later
        // downloads.
        initialized = true
        AnimResDownloadConfig.setDownloadPath(FilePathHelper.getLiveAnimRootDir())
    }
}
