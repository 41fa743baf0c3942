/*
 * Gson TypeToken subclass that keeps the generic ITResponse<ResponseMusicPersonalDecorate> type
 * despite erasure.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class LiveServiceClientGetMusicPersonalDecorateFutureType : TypeToken<ITResponse<ResponseMusicPersonalDecorate>>() {
}
