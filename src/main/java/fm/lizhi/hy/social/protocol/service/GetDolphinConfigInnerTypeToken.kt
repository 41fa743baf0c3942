/*
 * Gives Gson the full generic type ITResponse of ResponseFetchDolphinConfig, which erasure would
 * otherwise lose.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

public class GetDolphinConfigInnerTypeToken : TypeToken<ITResponse<ResponseFetchDolphinConfig>>() {
}
