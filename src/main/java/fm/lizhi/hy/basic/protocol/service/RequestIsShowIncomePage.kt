/*
 * Request with no fields, asking whether the income page should show.
 */
package fm.lizhi.hy.basic.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 是否显示收益页面的请求实体
 */
class RequestIsShowIncomePage : Struct {

    override fun equals(other: Any?): Boolean {
        // Any two instances are equal, since there is no state to compare.
        return other is RequestIsShowIncomePage
    }

    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }

    override fun toString(): String {
        return "RequestIsShowIncomePage()"
    }
}
