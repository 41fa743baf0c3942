/*
 * Subclassing TypeToken keeps the full ITResponse<ResponseAgentList> type for Gson
 * deserialization.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class AgentListInnerTypeToken : TypeToken<ITResponse<ResponseAgentList>>()
