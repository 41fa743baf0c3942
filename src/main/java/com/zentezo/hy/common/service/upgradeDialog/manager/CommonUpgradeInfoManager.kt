/*
 * Fetches app upgrade info from the rank service and keeps the shared CommonUpgradeCacheManager in
 * step with it. requestUpgradeInfo sends the installed version code, stores the mapped result,
 * hands it to the caller, then saves poll settings. Failures and non-zero codes fall back to
 * clearUpgradeCache instead. clearUpgradeCache and updateUpgradeState both write the stored build
 * and the four red-dot flags, then post CommonUpgradeRedDotEvent so views refresh from the cache.
 * All callers share one instance from get().
 */
package com.zentezo.hy.common.service.upgradeDialog.manager

import app.common.AppContextHolder
import com.zentezo.component.fdogsdk.utils.SystemUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.toIntOrDefault
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.service.upgradeDialog.bean.CommonUpgradeBean
import com.zentezo.hy.common.service.upgradeDialog.bean.CommonUpgradePollInfoBean
import com.zentezo.hy.common.service.upgradeDialog.event.CommonUpgradeRedDotEvent
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.rank.protocol.service.RankServiceClient
import fm.lizhi.hy.rank.protocol.service.RequestGetAppUpgrade
import fm.lizhi.hy.rank.protocol.service.ResponseGetAppUpgrade
import upgrade.UpgradeMapper

class CommonUpgradeInfoManager {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create just one
         * manager.
         */
        private val instance: Lazy<CommonUpgradeInfoManager> = lazy { CommonUpgradeInfoManager() }
        private fun getInstance(): CommonUpgradeInfoManager {
            MethodTracer.i(43526)
            val manager = instance.value
            MethodTracer.o(43526)
            return manager
        }

        @JvmStatic
        fun get(): CommonUpgradeInfoManager {
            MethodTracer.i(43527)
            val manager = getInstance()
            MethodTracer.o(43527)
            return manager
        }
    }

    /**
     * Built and configured on first use, then reused for every request.
     */
    private val rankServiceClient: Lazy<RankServiceClient> =
        lazy { RankServiceClient().withConfig() }

    fun requestUpgradeInfo(block: (bean: CommonUpgradeBean) -> Unit) {
        MethodTracer.i(43534)
        val versionCode = SystemUtil.getVersionCode(AppContextHolder.getContext())
        // The server receives the installed version code as a string.
        val requestGetAppUpgrade = RequestGetAppUpgrade(versionCode.toString())
        getRankServiceClient().getAppUpgrade(
            requestGetAppUpgrade,
            object : MethodCallback<ITResponse<ResponseGetAppUpgrade>> {
                override fun onSuccess(response: ITResponse<ResponseGetAppUpgrade>) {
                    MethodTracer.i(43528)
                    response?.let {
                        val prompt = it.data?.prompt
                        // The prompt is shown whenever present, before the code is checked, so
                        // error replies can still show one.
                        if (prompt != null) {
                            PromptUtil.getInstance().showPromptFromProto(prompt)
                        }
                        if (it.code == 0) {
                            // Missing data or upgrade info clears the cache first, but the flow
                            // goes on: the mapped result of the null info is still stored, passed
                            // to block and followed by the poll update.
                            if (it.data == null || it.data?.appUpgradeInfo == null) {
                                this@CommonUpgradeInfoManager.clearUpgradeCache()
                            }
                            val upgradeBean = UpgradeMapper.toCommonUpgradeBean(
                                it.data?.appUpgradeInfo
                            )
                            // The cache is written before block runs, so the callback can already
                            // read the new bean from CommonUpgradeCacheManager.
                            CommonUpgradeCacheManager.get().upgradeBean = upgradeBean
                            block(upgradeBean)
                            Logz.tag("AppUpgradeInfo").d(upgradeBean)
                            this@CommonUpgradeInfoManager.updatePollInfo(
                                UpgradeMapper.toPollInfoBean(
                                    it.data?.appUpgradePollInfo
                                )
                            )
                        } else {
                            // A non-zero code never calls block; only the cache is reset.
                            this@CommonUpgradeInfoManager.clearUpgradeCache()
                        }
                    }
                    MethodTracer.o(43528)
                }

                override fun onError(e: Exception) {
                    MethodTracer.i(43529)
                    // Network errors also skip block and only reset the cache.
                    this@CommonUpgradeInfoManager.clearUpgradeCache()
                    MethodTracer.o(43529)
                }
            })
        MethodTracer.o(43534)
    }

    private fun getRankServiceClient(): RankServiceClient {
        MethodTracer.i(43533)
        val rankServiceClient = rankServiceClient.value
        MethodTracer.o(43533)
        return rankServiceClient
    }

    /**
     *  清除升级缓存
     */
    fun clearUpgradeCache() {
        // Storing the installed version as the newest build makes a later updateUpgradeState
        // compare bean builds against the running app.
        MethodTracer.i(43535)
        val local = SystemUtil.getVersionCode(AppContextHolder.getContext())
        CommonUpgradeCacheManager.get().setNewBuild(local.toString())
        CommonUpgradeCacheManager.get().setMyRedDot(false)
        CommonUpgradeCacheManager.get().setSettingRedDot(false)
        CommonUpgradeCacheManager.get().setAboutRedDot(false)
        CommonUpgradeCacheManager.get().setAboutBtnRedDot(false)
        // Posted after all flags are written, so subscribers read the cleared state.
        CommonUpgradeRedDotEvent.post()
        MethodTracer.o(43535)
    }

    /**
     * 更新从升级协议中获取的攒凑更新配置数据
     */
    fun updatePollInfo(bean: CommonUpgradePollInfoBean?) {
        MethodTracer.i(43536)
        // A null bean leaves the cache unchanged.
        bean?.let {
            // eventTime is multiplied by 1000 before storing, e.g. 30 becomes 30000.
            CommonUpgradeCacheManager.get().setRequestCollingTime((it.eventTime!! * 1000).toLong())
            CommonUpgradeCacheManager.get().setOpenUpgradeRule(it.openAccumulateRule)
        }
        MethodTracer.o(43536)
    }

    /**
     *  功能描述 更新升级红点状态
     */
    fun updateUpgradeState(bean: CommonUpgradeBean?) {
        MethodTracer.i(43537)
        val local = SystemUtil.getVersionCode(AppContextHolder.getContext())
        // Dots go off when the cache is dirty, no bean is given, or upgradeType is anything but 0.
        if (CommonUpgradeCacheManager.get().dirty || bean == null || bean.upgradeType != 0) {
            CommonUpgradeCacheManager.get().setMyRedDot(false)
            CommonUpgradeCacheManager.get().setSettingRedDot(false)
            CommonUpgradeCacheManager.get().setAboutRedDot(false)
            CommonUpgradeCacheManager.get().setAboutBtnRedDot(false)
        } else if (bean.buildVersion.toIntOrDefault(0) != CommonUpgradeCacheManager.get().getNewBuild().toIntOrDefault(
                local
            )
        ) {
            CommonUpgradeCacheManager.get().setMyRedDot(true)
            CommonUpgradeCacheManager.get().setSettingRedDot(true)
            CommonUpgradeCacheManager.get().setAboutRedDot(true)
            CommonUpgradeCacheManager.get().setAboutBtnRedDot(true)
        }
        // Posted on every call, even when no flag changed.
        CommonUpgradeRedDotEvent.post()
        // Recording the bean's build means a repeat call with the same build hits neither branch,
        // so the flags keep their last values; a null bean passes null here.
        if (!CommonUpgradeCacheManager.get().dirty) {
            CommonUpgradeCacheManager.get().setNewBuild(bean?.buildVersion)
        }
        MethodTracer.o(43537)
    }
}
