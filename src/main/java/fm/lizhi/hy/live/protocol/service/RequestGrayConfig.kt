/*
 * A Struct request with no fields, so any two instances count as equal.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

// 获取当前用户请的灰度配置项
class RequestGrayConfig : Struct {

    /**
     * Equality depends only on the type, so hashCode returns the class hash to stay consistent
     * with it.
     */
    override fun equals(other: Any?): Boolean {
        return other is RequestGrayConfig
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
    override fun toString(): String {
        return "RequestGrayConfig()"
    }

}
