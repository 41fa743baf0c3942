package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Captures ITResponse of ResponseGetElfSkillnfo for Gson despite type erasure.
 */
public class GetElfSkillnfoTypeToken : TypeToken<ITResponse<ResponseGetElfSkillnfo>>() {
}
