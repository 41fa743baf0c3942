/*
 * Gives Gson the generic type ITResponse<ResponseWantToPlayGame>, which erasure would otherwise
 * lose.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class WantToPlayGameSuspendTypeToken : TypeToken<ITResponse<ResponseWantToPlayGame>>()
