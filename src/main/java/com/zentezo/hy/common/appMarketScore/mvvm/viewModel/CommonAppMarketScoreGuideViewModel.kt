/*
 * Backs the app-market rating guide dialog by reporting the user's chosen operation and opening
 * the customer service page. Reports run in viewModelScope without a result, and navigation
 * failures are only logged as warnings.
 */
package com.zentezo.hy.common.appMarketScore.mvvm.viewModel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.appMarketScore.network.CommonAppMarketScoreGuideNetworkService
import com.zentezo.hy.common.appMarketScore.network.contract.CommonAppMarketScoreGuideNetworkContract
import com.zentezo.hy.common.appMarketScore.util.CommonAppMarketScoreLogUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * description:通用应用商店评分引导弹窗ViewModel
 */
class CommonAppMarketScoreGuideViewModel : BaseV2ViewModel() {

    /**
     * Created on first report, so a ViewModel that never reports builds no network service.
     */
    private val mMarketScoreGuideNetworkContract: CommonAppMarketScoreGuideNetworkContract by lazy {
        CommonAppMarketScoreGuideNetworkService()
    }

    // 上报评分引导弹窗的操作类型
    fun scoreGuideAlertOperate(type: Int) {
        // The response is ignored, and the request is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            mMarketScoreGuideNetworkContract.scoreGuideAlertOperate(type)
        }
    }

    /*
      * 跳转客服中心
      * @param context
      */
    fun gotoServicePage(context: Context) {
        // Exceptions from the host service call, malformed JSON or the action call are caught here
        // and only logged.
        runCatching {
            val json = ModuleServiceUtil.HostService.service.getKfEntranceActionString()
            val jsonObject = JSONObject(json)
            // optString yields an empty string when "action" is absent.
            jsonObject.optString("action").goAction(context)
            jsonObject
        }.onFailure {
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider().w(TAG, "gotoServicePage", "跳转客服页面失败")
        }

    }

    companion object {
        val TAG = "CommonAppMarketScoreGuideViewModel"
    }

}
