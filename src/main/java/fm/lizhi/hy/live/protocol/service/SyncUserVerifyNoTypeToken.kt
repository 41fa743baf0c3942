/*
 * Captures ITResponse<ResponseSyncUserVerifyNo> as a full generic type so Gson can use it.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SyncUserVerifyNoTypeToken : TypeToken<ITResponse<ResponseSyncUserVerifyNo>>()
