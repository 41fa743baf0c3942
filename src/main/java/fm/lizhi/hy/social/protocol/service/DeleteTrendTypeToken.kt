package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * 用于传递给json的类型标识
 */
class DeleteTrendTypeToken : TypeToken<ITResponse<DeleteTrendResponse>>()
