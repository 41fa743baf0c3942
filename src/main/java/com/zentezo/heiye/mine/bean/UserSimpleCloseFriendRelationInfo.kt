/*
 * List entry for one close-friend relation member; copyFrom converts protocol
 * SimpleCloseFriendRelationInfo objects into these beans.
 */
package com.zentezo.heiye.mine.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness.SimpleCloseFriendRelationInfo

/**
 * 关系成员bean
 */
class UserSimpleCloseFriendRelationInfo : ItemBean {
    var relation: String? = ""

    /**
     * 用户id
     */
    var userId: Long? = 0

    /**
     * 性别
     */
    var gender: Int? = 0

    /**
     * 头像
     */
    var avatar: String? = ""

    companion object {
        /**
         * Produces one bean per source element, in the same order. It maps relationName to
         * relation and portrait to avatar, and copies userId and gender as they are. An empty
         * source yields an empty list.
         */
        fun copyFrom(sourceList: List<SimpleCloseFriendRelationInfo>): List<UserSimpleCloseFriendRelationInfo> {
            val list = ArrayList<UserSimpleCloseFriendRelationInfo>()

            for (bean in sourceList) {
                val bean1 = UserSimpleCloseFriendRelationInfo()
                bean1.relation = bean.relationName
                bean1.userId = bean.userId
                bean1.gender = bean.gender
                bean1.avatar = bean.portrait
                list.add(bean1)
            }
            return list
        }
    }
}
