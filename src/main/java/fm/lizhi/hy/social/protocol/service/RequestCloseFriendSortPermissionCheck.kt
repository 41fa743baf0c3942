/*
 * Parameterless request checking whether the caller may sort their close friends.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 校验我的密友排序权限
 */
@Suppress("unused", "SpellCheckingInspection")
class RequestCloseFriendSortPermissionCheck : Struct {

    override fun equals(other: Any?): Boolean = other is RequestCloseFriendSortPermissionCheck

    /**
     * Hashing the class object gives all instances one hash, matching equals.
     */
    override fun hashCode(): Int = RequestCloseFriendSortPermissionCheck::class.java.hashCode()

    override fun toString(): String = "RequestCloseFriendSortPermissionCheck()"
}
