/*
 * Keeps ITResponse's type argument available to Gson despite erasure.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class MallEntranceConfigTypeToken : TypeToken<ITResponse<ResponseGetMallEntranceConfig?>?>()
