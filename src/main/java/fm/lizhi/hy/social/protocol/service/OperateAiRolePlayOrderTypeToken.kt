package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * 泛型类型获取用的 type token
 */
class OperateAiRolePlayOrderTypeToken : TypeToken<ITResponse<ResponseOperateAiRolePlayOrder>>()
