/*
 * Resumes a coroutine from a MethodCallback. Exceptions are turned into an ITResponse with a code
 * and message rather than thrown, so callers check the response code to detect failure.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class OrderMusicianSongFutureCallback(private val continuation: CancellableContinuation<ITResponse<ResponseOrderMusicianSong>>) : MethodCallback<ITResponse<ResponseOrderMusicianSong>> {

    override fun onError(e: Exception) {
        val ITResp = ITResponse<ResponseOrderMusicianSong>().apply {
            // The code is taken from an ITException, or set to -1 for any other exception.
            code = when (e) {
                is ITException -> e.code
                else -> -1
            }
            msg = e.message
        }
        // Resumption happens only while the continuation is still active.
        if (continuation.isActive) {
            continuation.resume(ITResp)
        }

    }

    override fun onSuccess(res: ITResponse<ResponseOrderMusicianSong>) {
        if (continuation.isActive) {
            continuation.resume(res)
        }
    }
}
