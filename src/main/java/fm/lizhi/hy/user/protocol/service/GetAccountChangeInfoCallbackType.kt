/*
 * A Gson TypeToken holding ITResponse<ResponseGetAccountChangeInfo> as a full runtime type.
 */
package fm.lizhi.hy.user.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class GetAccountChangeInfoCallbackType : TypeToken<ITResponse<ResponseGetAccountChangeInfo>>()
