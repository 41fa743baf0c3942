/*
 * Keeps ITResponse<ResponseQuickrecoveryQuery> available at runtime as a Type for Gson
 * deserialization.
 */
package fm.lizhi.hy.social.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class QuickrecoveryQueryTypeToken:TypeToken<ITResponse<ResponseQuickrecoveryQuery>>()
