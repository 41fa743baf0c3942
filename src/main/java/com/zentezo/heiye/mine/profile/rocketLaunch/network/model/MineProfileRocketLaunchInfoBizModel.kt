/*
 * Copies one RocketLaunchInfo protocol entry into a mutable model that can sit in an ItemBean
 * list; every field is a nullable string except the launch count.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.live.protocol.RocketLaunchInfo

/**
 * 我的-我的主页-火箭发射信息Model
 */
class MineProfileRocketLaunchInfoBizModel : ItemBean {

    var name: String? = null

    var bgImage: String? = null

    var action: String? = null

    var launchCount: Int = 0

    var textColor: String? = null

    companion object {
        const val TAG = "MineProfileRocketLaunchInfoBizModel"

        /**
         * 根据火箭发射信息获取BizModel
         */
        fun from(data: RocketLaunchInfo): MineProfileRocketLaunchInfoBizModel {
            MethodTracer.i(28122)
            // The second apply closes the trace only after every field is copied, and still
            // returns the same model.
            return MineProfileRocketLaunchInfoBizModel().apply {
                action = data.action
                bgImage = data.bgImage
                name = data.name
                // A missing launch count becomes 0, so this field is never null.
                launchCount = data.launchCount ?: 0
                textColor = data.textColor
            }.apply {
                MethodTracer.o(28122)
            }
        }
    }
}
