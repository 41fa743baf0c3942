package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 表情实体
 */
data class Emotion(
    @JvmField
    var emotionId: Long?, // 表情ID
    @JvmField
    var type: Int?, //类型 1:免费，2:vip,3:vip+
    @JvmField
    var name: String?, //表情名称
    @JvmField
    var previewIcon: String?, //预览icon
    @JvmField
    var resourceIcon: String?, //资源地址
    @JvmField
    var svgaPackageId: Long?, //SVGA 资源包ID
    @JvmField
    var iconType: Int?, //1：动效；2：静态；3：静动预览；4：动静预览
    @JvmField
    var status: Int?, //状态 0：未擦亮；1：已擦亮
) : Struct {

}
