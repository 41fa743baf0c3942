package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

/**
 * Captures the type ITResponse of ResponseGetElfTaskList for Gson despite erasure.
 */
public class GetElfTaskListTypeToken : TypeToken<ITResponse<ResponseGetElfTaskList>>() {
}
