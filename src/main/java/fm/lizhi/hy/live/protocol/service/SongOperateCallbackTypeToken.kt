/*
 * TypeToken capturing ITResponse<ResponseSongOperate> with its type argument for Gson.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class SongOperateCallbackTypeToken: TypeToken<ITResponse<ResponseSongOperate>>() {
}
