/*
 * Subclassing captures ITResponse<ResponseOperateLiveAnonymousSwitch> so Gson sees its full
 * generic type.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class OperateLiveAnonymousSwitchSuspendTypeToken : TypeToken<ITResponse<ResponseOperateLiveAnonymousSwitch>>()
