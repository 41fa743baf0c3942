/*
 * Subclassing TypeToken captures ITResponse of ResponseFetchDolphinConfig as a complete generic
 * type for Gson.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

public class GetDolphinConfigTypeToken : TypeToken<ITResponse<ResponseFetchDolphinConfig>>() {
}
