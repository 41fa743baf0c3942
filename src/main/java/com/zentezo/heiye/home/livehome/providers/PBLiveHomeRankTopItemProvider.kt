/*
 * Supplies the rank-top row to a multi-type adapter. It claims every RankTopItem and inflates
 * home_view_rank_top for both layout ids. It then builds a PBLiveHomeRankTopItemHolder with two
 * lambdas, one for clicks and one for visibility. The click lambda turns a non-empty actionStr
 * into an Action, sends it through the host service and reports the click with roomId and tagName.
 * The visible lambda forwards to the optional callback. convert only logs, so the holder does all
 * the binding.
 */
package com.zentezo.heiye.home.livehome.providers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import bean.RankTopCommend
import bean.RankTopItem
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.heiye.home.livehome.providers.holder.PBLiveHomeRankTopItemHolder
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.lzlogan.Logz
import itemprovider.BaseItemProvider
import org.json.JSONObject

/**
 * 首页排行榜顶部 item 的提供者，排行项可见时回调 [callback]
 */
class PBLiveHomeRankTopItemProvider(val tagName: String, val callback: ((RankTopCommend) -> Unit)? = null) :
    BaseItemProvider<RankTopItem, LzViewHolder<RankTopItem>>() {

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is RankTopItem
    }

    override fun getLayoutId(): Int {
        return R.layout.home_view_rank_top
    }

    override fun getItemLayoutId(): Int {
        return R.layout.home_view_rank_top
    }

    override fun create(view: View, parent: ViewGroup): LzViewHolder<RankTopItem> {
        return PBLiveHomeRankTopItemHolder(view, { _, rankTopCommend ->
            rankTopCommend.actionStr?.takeIf { it.isNotEmpty() }?.let { actionStr ->
                Logz.tag("PBLiveHomeRankTopItemPr").d("convert， page click id=${rankTopCommend.id}")
                Logz.tag("PBLiveHomeRankTopItemPr").d("convert， page click actionStr=${actionStr}")
                // runCatching swallows both malformed JSON and a failing dispatch, so the click
                // report below still runs after a bad actionStr.
                runCatching {
                    val jsObject = JSONObject(actionStr)
                    val action = Action.parseJson(jsObject, "")
                    ModuleServiceUtil.HostService.service.action(action, view.context)
                }
                // This report is skipped only when actionStr is null or empty, because the whole
                // block sits inside takeIf/let.
                HomeLanvoTixServiceManager.get().getHomeLanvoTixService().homePageRankTopClick(
                    rankTopCommend.roomId,
                    tagName
                )
            }
        }, {
            // When no callback was passed, visibility is only logged.
            callback?.invoke(it)
            Logz.tag("PBLiveHomeRankTopItemPr").d("convert， page visible id=${it.id}")
        })
    }

    override fun convert(
        context: Context,
        helper: LzViewHolder<RankTopItem>,
        data: RankTopItem,
        position: Int
    ) {
        Logz.tag("PBLiveHomeRankTopItemPr").d("convert")
    }

    companion object
}
