/*
 * Gson type token that keeps the generic type ITResponse<ResponseEditAdminRecommendAuth?> readable
 * at runtime despite erasure.
 */
package fm.lizhi.hy.live.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

public class EditAdminRecommendAuthScopedTypeToken : TypeToken<ITResponse<ResponseEditAdminRecommendAuth?>>()
