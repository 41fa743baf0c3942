package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

/***
 * 关闭亲密关系
 * @property prompt Prompt?
 * @property suc Boolean
 * @property countDown Long?
 * @property msg String?
 * @constructor
 */
data class ResponseOperateCloseFriendRelation(
        @JvmField
        var prompt: Prompt?,
        //出框结果
        @JvmField
        var suc: Boolean,
        //出框倒计时时间
        @JvmField
        var countDown: Long?,
        //弹框说明和提示语
        @JvmField
        var msg: String?

) : Struct
