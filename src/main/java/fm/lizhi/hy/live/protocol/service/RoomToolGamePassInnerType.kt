/*
 * Gson TypeToken holding the generic ITResponse<ResponseRoomToolGamePass> type for
 * deserialization.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class RoomToolGamePassInnerType : TypeToken<ITResponse<ResponseRoomToolGamePass>>() {
}
