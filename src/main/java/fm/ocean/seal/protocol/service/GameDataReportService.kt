package fm.ocean.seal.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.ocean.seal.protocol.request.RequestReportGameData
import fm.ocean.seal.protocol.request.RequestReportGameUserData

/**
 * Game data reports. Each operation has a callback form returning the Future and a suspend form
 * returning the ITResponse; the replies carry no data.
 */
interface GameDataReportService {

    fun reportGameData(
            request: RequestReportGameData,
            callback: MethodCallback<ITResponse<Unit>>
    ): Future

    fun reportGameUserData(
            request: RequestReportGameUserData,
            callback: MethodCallback<ITResponse<Unit>>
    ): Future

    fun reportGameUserDataV2(
            request: RequestReportGameUserData,
            callback: MethodCallback<ITResponse<Unit>>
    ): Future

    suspend fun reportGameData(request: RequestReportGameData): ITResponse<Unit>

    suspend fun reportGameUserData(request: RequestReportGameUserData): ITResponse<Unit>

    suspend fun reportGameUserDataV2(request: RequestReportGameUserData): ITResponse<Unit>
}
