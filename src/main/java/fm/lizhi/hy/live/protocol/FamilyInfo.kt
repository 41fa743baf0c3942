/*
 * Carries family membership data as a Struct: whether a family exists, plus its id, name, icon and
 * icon jump target.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class FamilyInfo(
    @JvmField
    var isFamily: Boolean?, //  是否有家族
    @JvmField
    var familyId: Long?, //家族id
    @JvmField
    var familyName: String?, //家族名称
    @JvmField
    var familyCover: String?, //家族图标
    @JvmField
    var familyAction: String?, //家族图标跳转
) : Struct {

}
