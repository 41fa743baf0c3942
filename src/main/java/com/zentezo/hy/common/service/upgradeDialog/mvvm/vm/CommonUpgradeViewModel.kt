/*
 * Drives an app-upgrade dialog: it fetches upgrade info from the rank service, keeps the mapped
 * bean in LiveData, and emits one-shot cancel or download events through a channel exposed as a
 * Flow. Each action launches in viewModelScope, so pending work is cancelled when the ViewModel is
 * cleared. A download event carries whatever bean the last successful fetch stored.
 */
package com.zentezo.hy.common.service.upgradeDialog.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.service.upgradeDialog.bean.CommonUpgradeBean
import com.zentezo.hy.common.service.upgradeDialog.network.contract.CommonUpgradeNetWorkContract

import fm.lizhi.hy.rank.protocol.service.RankServiceClient
import fm.lizhi.hy.rank.protocol.service.RequestGetAppUpgrade

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import upgrade.UpgradeMapper
import upgrade.common.CommonUpgradeEvent

class CommonUpgradeViewModel : BaseV2ViewModel(), CommonUpgradeNetWorkContract {
    private val rankServiceClientLazy = lazy { RankServiceClient().withConfig() }
    private val upgradeInfoLiveDataLazy = lazy { MutableLiveData<CommonUpgradeBean>() }

    // Rendezvous channel carrying one-shot dialog events (cancel / download)
    private val upgradeDialogEventChannelLazy = lazy { Channel<CommonUpgradeEvent>() }
    /**
     * Built during construction, after the channel's lazy above, so the getter finds it ready;
     * receiveAsFlow hands each event to only one collector, and send suspends until one takes it.
     */
    val upgradeDialogEventFlow: Flow<CommonUpgradeEvent> = upgradeDialogEventChannel.receiveAsFlow()

    override fun cancelUpgrade() {
        viewModelScope.launch {
            upgradeDialogEventChannel.send(CommonUpgradeEvent.CommonUpgradeCacheState)
        }
    }

    override fun fetchUpgradeInfo(versionCode: String) {
        viewModelScope.launch {
            val netResponse = rankServiceClient.getAppUpgrade(RequestGetAppUpgrade(versionCode))
            // The server prompt is shown whatever the response code.
            netResponse.data?.prompt?.let { prompt ->
                PromptUtil.getInstance().showPromptFromProto(prompt)
            }
            // Only code 0 with a non-null mapped bean updates the LiveData; otherwise the previous
            // value stays.
            if (netResponse.code == 0) {
                val bean = UpgradeMapper.toCommonUpgradeBean(netResponse.data?.appUpgradeInfo)
                if (bean != null) {
                    // Setting value directly is allowed because viewModelScope runs on the main
                    // dispatcher.
                    upgradeInfoMutableLiveData.value = bean
                }
            }
        }
    }

    override fun downloadUpgrade() {
        viewModelScope.launch {
            // Before any successful fetch, both version and url are sent as null.
            upgradeDialogEventChannel.send(CommonUpgradeEvent.CommonUpgradeDownloadEvent(upgradeInfoLiveData.value?.version, upgradeInfoLiveData.value?.upgradeUrl))
        }
    }

    /**
     * These getters resolve their lazies on first access.
     */
    private val rankServiceClient: RankServiceClient get() = rankServiceClientLazy.value
    private val upgradeInfoLiveData: LiveData<CommonUpgradeBean> get() = upgradeInfoMutableLiveData
    private val upgradeDialogEventChannel: Channel<CommonUpgradeEvent> get() = upgradeDialogEventChannelLazy.value
    private val upgradeInfoMutableLiveData: MutableLiveData<CommonUpgradeBean> get() = upgradeInfoLiveDataLazy.value
}
