/*
 * Captures ITResponse<ResponseWearElfSkin> for Gson, the same type WearElfSkinCallTypeToken
 * captures.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class WearElfSkinTypeToken : TypeToken<ITResponse<ResponseWearElfSkin>>()
