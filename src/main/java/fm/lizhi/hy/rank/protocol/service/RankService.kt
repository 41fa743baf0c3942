/*
 * Declares three rank operations, each pairing a request struct with an ITResponse that wraps the
 * matching response struct. Every operation comes in two forms: one takes a MethodCallback and
 * returns a Future, and the other is a suspend function.
 */
package fm.lizhi.hy.rank.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

// 榜单服务
interface RankService {

    // 获取全局榜单
    fun getGlobalRank(request: RequestGetGlobalRank, callback: MethodCallback<ITResponse<ResponseGetGlobalRank>>): Future;

    /**
     * Suspend variant, where the ITResponse is the return value rather than being handed to a
     * callback.
     */
    suspend fun getGlobalRank(request: RequestGetGlobalRank): ITResponse<ResponseGetGlobalRank>;

    // 获取热榜内容
    fun getHotRankContent(request: RequestGetHotRankContent, callback: MethodCallback<ITResponse<ResponseGetHotRankContent>>): Future;

    suspend fun getHotRankContent(request: RequestGetHotRankContent): ITResponse<ResponseGetHotRankContent>;

    // 获取App升级
    fun getAppUpgrade(request: RequestGetAppUpgrade, callback: MethodCallback<ITResponse<ResponseGetAppUpgrade>>): Future;

    suspend fun getAppUpgrade(request: RequestGetAppUpgrade): ITResponse<ResponseGetAppUpgrade>;

}
