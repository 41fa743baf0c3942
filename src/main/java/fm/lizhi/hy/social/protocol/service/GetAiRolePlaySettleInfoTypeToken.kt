/*
 * Supplies Gson with the parameterized ITResponse<ResponseGetAiRolePlaySettleInfo> type at
 * runtime.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class GetAiRolePlaySettleInfoTypeToken :
    TypeToken<ITResponse<ResponseGetAiRolePlaySettleInfo>>()
