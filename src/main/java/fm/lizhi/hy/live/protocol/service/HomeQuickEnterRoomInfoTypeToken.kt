/*
 * Captures the nullable ITResponse generic type so Gson can read it despite erasure.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class HomeQuickEnterRoomInfoTypeToken : TypeToken<ITResponse<ResponseGetHomeQuickEnterRoomInfo?>?>()
