/*
 * Captures ITResponse<ResponseUrgeRookieAnchor> as a Gson TypeToken, keeping the generic type
 * available at runtime.
 */
package fm.lizhi.hy.user.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

internal class UrgeRookieAnchorTypeToken : TypeToken<ITResponse<ResponseUrgeRookieAnchor>>()
