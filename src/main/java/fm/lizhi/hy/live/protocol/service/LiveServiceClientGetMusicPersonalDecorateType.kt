/*
 * Gson TypeToken that keeps the full ITResponse<ResponseMusicPersonalDecorate> type after erasure.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class LiveServiceClientGetMusicPersonalDecorateType : TypeToken<ITResponse<ResponseMusicPersonalDecorate>>() {
}
