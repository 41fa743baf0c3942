/*
 * Builds a serializable feed user record from the TrendUserInfo protocol object, converting each
 * nested part through its own from() mapper: basic user info, text effect config, live status and
 * avatar widget, while the label URL is copied as is.
 */
package com.zentezo.heiye.square.trend.main.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig

import fm.lizhi.hy.asset.protocol.TrendUserInfo

import java.io.Serializable

class SquareTrendUserInfo : Serializable {

    companion object {

        const val TAG = "SquareTrendUserInfo"

        fun from(data: TrendUserInfo?): SquareTrendUserInfo? {
            MethodTracer.i(37153)
            // Null input is the only case that returns null; the tracer exit call runs before this
            // early return just as before the normal one.
            if (data == null) {
                MethodTracer.o(37153)
                return null
            }
            val bean = SquareTrendUserInfo()
            bean.userInfo = BasicUserInfo.from(data.userInfo)
            bean.textEffectConfig = BaseTextEffectConfig.from(data.textEffectConfig)
            // The live status and avatar widget mappers return an object even when the nested data
            // is missing, so these two fields are non-null after this method.
            bean.liveStatusInfo = SquareTrendUserLiveStatusInfo.from(data.liveStatusInfo)
            bean.userLabelURL = data.userLabelURL
            bean.userAvatarWidget = SquareTrendUserAvatarWidget.from(data.userAvatarWidget)
            MethodTracer.o(37153)
            return bean
        }
    }


    var userInfo: BasicUserInfo? = null

    var textEffectConfig: BaseTextEffectConfig? = null

    /**
     * 用户直播状态信息。
     * */

    var liveStatusInfo: SquareTrendUserLiveStatusInfo? = null

    /**
     * 用户标签图片 url。
     * */
    var userLabelURL: String? = null

    /**
     * 头像挂件。
     * */
    var userAvatarWidget: SquareTrendUserAvatarWidget? = null

}
