package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Keeps ITResponse of ResponseGetElfSkillnfo as a complete generic type for Gson.
 */
public class GetElfSkillnfoInnerTypeToken : TypeToken<ITResponse<ResponseGetElfSkillnfo>>() {
}
