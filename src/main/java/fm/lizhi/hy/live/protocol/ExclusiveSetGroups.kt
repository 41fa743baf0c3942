package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Groups NobleExclusiveSetItem entries under one name; items may be null.
 */
data class ExclusiveSetGroups(
    @JvmField
    var groupType: Int?, //类型
    @JvmField
    var settingType: Int?, //设置类型 1开关  2数值 3不显示红点，跳转
    @JvmField
    var groupName: String?, // 分组名称
    @JvmField
    var items: List<NobleExclusiveSetItem>?, //分组内容
) : Struct {

}
