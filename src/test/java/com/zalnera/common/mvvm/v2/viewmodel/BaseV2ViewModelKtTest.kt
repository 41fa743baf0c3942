/*
 * Runs idlHandler with a block that throws SocketTimeoutException. It checks that the error
 * callback and then the complete callback run, in that order, and that the scope's exception
 * handler records no crash.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import android.os.Looper
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseV2ViewModelKtTest {

    @Test
    fun aTimedOutRequestReachesErrorThenComplete() {
        val calls = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, _ -> calls.add("crash") })

        idlHandler<Any>(scope, { throw SocketTimeoutException() },
            error = { calls.add("error") }, complete = { calls.add("complete") })
        // Runs anything posted to the main looper before the recorded calls are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("error", "complete"), calls)
    }
}
