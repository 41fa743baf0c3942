/*
 * Empty request for the caller's own close-friend page, holding no state.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 获取我的密友页
 */
@Suppress("unused", "SpellCheckingInspection")
class RequestCloseFriendInfoPage : Struct {

    /**
     * A type check alone decides equality, since there are no fields.
     */
    override fun equals(other: Any?): Boolean = other is RequestCloseFriendInfoPage

    override fun hashCode(): Int = RequestCloseFriendInfoPage::class.java.hashCode()

    override fun toString(): String = "RequestCloseFriendInfoPage()"
}
