/*
 * A Gson TypeToken that keeps ITResponse<ResponseBatchGetUserSimpleInfo> available at runtime
 * despite erasure.
 */
package fm.lizhi.hy.user.protocol.service

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.service.ITResponse

class BatchGetUserSimpleInfoType : TypeToken<ITResponse<ResponseBatchGetUserSimpleInfo>>()
