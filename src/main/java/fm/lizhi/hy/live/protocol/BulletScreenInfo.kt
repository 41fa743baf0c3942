package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 弹幕门槛数据
 */
data class BulletScreenInfo(

    /**
     * 弹幕门槛提示语
     */
    @JvmField
    var hintText: String?,

    /**
     * 弹幕门槛权限
     */
    @JvmField
    var bulletScreenPermission: Int?,

    /**
     * 门槛弹框提示语
     */
    @JvmField
    var popupTips: String?,

    /**
     * 门槛弹框按钮文案
     */
    @JvmField
    var popupConfirmButtonText: String?,

    /**
     * 弹框点击按钮行为
     */
    @JvmField
    var action: String?,

    /**
     * 触发弹窗的间隔额度
     */
    @JvmField
    var bulletScreenAmount: Int?,
) : Struct
