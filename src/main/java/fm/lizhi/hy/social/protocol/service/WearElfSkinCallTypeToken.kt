/*
 * Subclassing TypeToken keeps ITResponse<ResponseWearElfSkin> readable at runtime despite type
 * erasure.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class WearElfSkinCallTypeToken : TypeToken<ITResponse<ResponseWearElfSkin>>()
