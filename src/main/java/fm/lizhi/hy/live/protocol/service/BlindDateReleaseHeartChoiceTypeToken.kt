/*
 * Gson TypeToken for the full ITResponse<ResponseBlindDateReleaseHeartChoice> generic type.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class BlindDateReleaseHeartChoiceTypeToken :
    TypeToken<ITResponse<ResponseBlindDateReleaseHeartChoice>>()
