/*
 * Gathers the colour strings and the image or effect URLs that style a close-friend relation
 * display into one mutable Struct record that only stores values.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class CloseFriendConfig(
    @JvmField var relationNameColor: String?,                // 标签颜色,16进制
    @JvmField var nameColor: String?,                        // 名字颜色
    @JvmField var levelColor: String?,                       // 当前等级字体颜色
    @JvmField var dayColor: String?,                         // 亲密天数字体颜色
    @JvmField var declarationColor: String?,                 // 亲密宣言字体颜色
    @JvmField var relationSkin: String?,                     // 背景图片
    @JvmField var avatarWidget: String?,                     // 头像边框
    @JvmField var declarationBackgroud: String?,                      // 亲密宣言背景
    @JvmField var relationNameBackgroud: String?,                                                // 亲密组名背景颜色
    @JvmField var memorialName: String?,        //纪念亲密昵称颜色
    @JvmField var leftLabelImageUrl: String?,        //左侧标签url
    @JvmField var rightLabelImageUrl: String?,       //右侧标签url
    @JvmField var backgroundEffectUrl: String?       //背景特效url
) : Struct
