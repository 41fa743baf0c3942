/*
 * Keeps the home screen's "my follow" flag and a repeating app heartbeat, sending both as protobuf
 * requests through PBCoTask and handling replies in fetch callbacks. The follow flag lives in one
 * lazily created MutableLiveData that only this class writes and the UI reads. The heartbeat
 * reschedules itself after each reply and retries on failure, sharing the retry counter and
 * interval fields across calls.
 */
package com.zentezo.heiye.home.mvvm.viewmodel

import android.os.RemoteException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import app.common.AppContextHolder as ApplicationLike
import platform.base.common.network.PbRequiredHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @className: PPHomeV2ViewModel
 * @desc: 首页业务逻辑实现，向UI层提供LiveData对象，观察后对UI层对应控件进行更新。
 */
class PPHomeV2ViewModel : BaseV2ViewModel() {

    /**
     * 我的关注标识
     */
    private val followFlagLiveDataDelegate = lazy { MutableLiveData<Boolean>() }
    /**
     * Read-only view of the same MutableLiveData that requestHomeMyFollowFlag writes.
     */
    val myFollowFlagLiveData: LiveData<Boolean>
        get() {
            MethodTracer.enter(31573)
            val data = followFlagMutable
            MethodTracer.exit(31573)
            return data
        }

    /**
     * 用于监听心跳的次数
     */
    private val heartRetryCount = 5
    /**
     * Reset to 0 by any heartbeat reply that has an rcode and raised by each failure. Once it
     * passes 5, the loop stops until networkReConnection.
     */
    private var currentHeartRetryCount = 0
    /**
     * Starts at 5000 ms and is then replaced by the server's interval. It serves as the timeout
     * for failure retries.
     */
    private var heartInterval:Long = 5 * 1000

    @Throws(RemoteException::class)
    fun requestHomeMyFollowFlag() {
        MethodTracer.enter(31574)
        val request = ZalneRaBusiness.RequestHomeMyFollowFlag.newBuilder()
            .apply {
                required = PbRequiredHelper.getRequired()
            }
        val response = ZalneRaBusiness.ResponseHomeMyFollowFlag.newBuilder()
        val pbCoTask = PBCoTask(request, response)
            .apply {
                op = 12675
            }
        // The prompt is shown whatever the rcode, but the flag is only updated when rcode is 0.
        fetch(pbCoTask.sendAsync(), {
            if (it.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(it.prompt)
            }
            if (it.hasRcode() && it.rcode == 0){
                followFlagMutable.value = it.liveFlag
            }
        })
        MethodTracer.exit(31574)
    }

    @JvmOverloads
    fun requestAppHeartbeat(isFirstRun: Boolean = false, timeOut : Long = 30 * 1000) {
        MethodTracer.enter(31575)
        val request = ZalneRaBusiness.RequestAppHeartbeat.newBuilder()
            .apply {
                required = PbRequiredHelper.getRequired()
                isColdStart = isFirstRun
                appVersion = PrivacyMethodProcessor.getVersionNameFromManifest(ApplicationLike.getContext()).toString()
            }
        val response = ZalneRaBusiness.ResponseAppHeartbeat.newBuilder()
        val pbCoTask = PBCoTask(request, response)
                .apply {
                    this.op = 12329
                    this.properties.putLong("timeout", timeOut)
                }
        fetch(pbCoTask.sendAsync(), {
            if(it.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(it.prompt)
            }
            if(it.hasRcode()){
                currentHeartRetryCount = 0
                viewModelScope.launch {
                    heartInterval = it.interval * 1000L
                    Logz.Companion.tag("PPHomeV2ViewModel").i("心跳执行成功，下次执行时间间隔为${it.interval}秒")
                    delay(heartInterval)
                    requestAppHeartbeat(timeOut = heartInterval)
                }
            }
        }, {
            // Counts 1..5 retry, so 6 stops the chain.
            ++currentHeartRetryCount
            if(currentHeartRetryCount <= heartRetryCount)
                requestAppHeartbeat(false,heartInterval)
        })
        MethodTracer.exit(31575)
    }

    /**
     * Restarts only after the chain has given up, with the defaults: not a cold start and a 30000
     * ms timeout.
     */
    fun networkReConnection() {
        MethodTracer.enter(31578)
        if (currentHeartRetryCount > heartRetryCount) {
            requestAppHeartbeat()
        }
        MethodTracer.exit(31578)
    }

    /**
     * The lazy delegate creates the MutableLiveData on first access, so both getters return that
     * same object.
     */
    private val followFlagMutable: MutableLiveData<Boolean>
        get() {
            MethodTracer.enter(31571)
            val value = followFlagLiveDataDelegate.value
            MethodTracer.exit(31571)
            return value
        }
}
