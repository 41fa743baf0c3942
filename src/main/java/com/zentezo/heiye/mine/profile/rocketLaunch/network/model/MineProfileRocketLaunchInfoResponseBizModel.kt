/*
 * Converts a rocket launch response into one model that holds the response action and a list with
 * one MineProfileRocketLaunchInfoBizModel per received entry, in the order received, typed as
 * ItemBean.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.user.protocol.service.ResponseRocketLaunchInfo

/**
 * 我的-我的主页-火箭发射返回内容BizModel
 */
class MineProfileRocketLaunchInfoResponseBizModel {

    var action: String? = null

    /**
     * The list is created on first access and filled by from; a null entry list in the response
     * leaves it empty.
     */
    val rocketLaunchInfoList: MutableList<ItemBean> by lazy {
        MethodTracer.i(28125)
        mutableListOf<ItemBean>().apply {
            MethodTracer.o(28125)
        }
    }

    companion object {
        const val TAG = "MineProfileRocketLaunchInfoResponseBizModel"

        /**
         * 根据返回的结构获取返回的bizModel
         */
        fun from(data: ResponseRocketLaunchInfo): MineProfileRocketLaunchInfoResponseBizModel {
            MethodTracer.i(28123)
            return MineProfileRocketLaunchInfoResponseBizModel().apply {
                action = data.action

                data.rocketLaunchInfo?.forEach {
                    rocketLaunchInfoList.add(MineProfileRocketLaunchInfoBizModel.from(it))
                }
            }.apply {
                MethodTracer.o(28123)
            }
        }
    }

}
