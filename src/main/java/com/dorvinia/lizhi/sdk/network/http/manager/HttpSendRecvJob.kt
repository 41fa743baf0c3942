/*
 * Sends one short-link task's request buffer over HTTP, trying each candidate host in order until
 * one answers. Hosts come from the dispatch center for the current app id, or from the manager's
 * net source when that list is null or empty. A response is handed to the manager, which also
 * receives each per-host failure through analyDispatch; a request error or a cancellation ends the
 * job at once. When every host fails, or none exist, the profile is marked finished, pruned from
 * the shared lists and moved to the long channel.
 */
package com.dorvinia.lizhi.sdk.network.http.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.configure.ConfigCenter
import com.zentezo.itnet.dispatchcenter.DispatchCenterMgr
import com.dorvinia.cylavik.itnet.model.ITNetAllConf
import com.dorvinia.socket.network.http.HttpsUtils
import com.braratix.dns.util.http.ShortLinkOtherException
import com.braratix.dns.util.http.ShortLinkRequestException
import com.braratix.dns.util.http.ShortLinkResponseException
import com.braratix.dns.util.http.ShortLinkTimeoutException
import com.dorvinia.socket.network.task.TaskProfile
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.UrlUtils

import java.util.LinkedHashMap
import java.util.Queue
import java.util.concurrent.CancellationException


@Suppress("SwallowedException")
internal class HttpSendRecvJob(
    private val manager: ShortLinkTaskManager,
    private val profile: TaskProfile,
    private val reqBuf: ByteArray,
    private val finished: MutableList<TaskProfile>,
    private val synList: Queue<TaskProfile>,
) : Runnable {

    override fun run() {
        // Each return path calls MethodTracer.exit with the same id as this enter.
        MethodTracer.enter(43948)
        val task = profile.task
        var nowHttpHosts = UrlUtils.filterHttpsUrl(
            DispatchCenterMgr.instance.getUrls2(ConfigCenter.getCurrentConfigBean().getAppId().toString())
        )
        if (nowHttpHosts.isNullOrEmpty()) {
            NetUtil.info(NetUtil.logger, "httpSendRecv() hosts from netSource shortLinkHttpHost")
            nowHttpHosts = manager.netSource.getShortLinkHttpHosts()?.toList()
        }
        NetUtil.info(NetUtil.logger, "EVENT_NET httpSendRecv() hosts=$nowHttpHosts")
        // Elements are either plain URL strings or ShortLinkIp entries, so the list is typed Any
        // and resolved per element below.
        val hostList = ArrayList<Any>()
        hostList.addAll(nowHttpHosts.orEmpty())
        val startTime = System.currentTimeMillis()
        // Try each host in turn; the first response ends the task
        for ((index, obj) in hostList.withIndex()) {
            val host = if (obj is String) obj else (obj as ITNetAllConf.ShortLinkIp).ip
            try {
                task.currentHost = host
                // retryTimes counts from one: the third host has index 2 and retryTimes 3.
                task.retryTimes = index + 1
                profile.transferProfile.startSendTime = NetUtil.now()
                profile.transferProfile.sendDataSize = reqBuf.size
                val headers = LinkedHashMap<String, String>()
                if (obj is ITNetAllConf.ShortLinkIp) {
                    // For an IP entry the URL uses its ip while the Host header carries the
                    // entry's host name.
                    headers["Host"] = obj.host
                }
                headers["index"] = index.toString()
                headers["version"] = 5.toString()
                val response = HttpsUtils.postForByteArray(
                    "$host${task.cgi}",
                    reqBuf,
                    headers
                )
                // sentSize is recorded as the buffer size plus 50, so a 200-byte request reports
                // 250.
                profile.transferProfile.sentSize = profile.transferProfile.sendDataSize + 50
                // A null response makes !! throw, which the generic catch below treats as a failed
                // host, and the loop continues.
                manager.onResponse(startTime, host, index, profile, response!!, finished)
                MethodTracer.exit(43948)
                return
            } catch (e: ShortLinkTimeoutException) {
                notifyFailure(host, index, e)
            } catch (e: ShortLinkRequestException) {
                profile.transferProfile.sentSize = profile.transferProfile.sendDataSize + 50
                profile.transferProfile.lastReceivePkgTime = NetUtil.now()
                manager.mNetHook.onTaskEndShort(
                    task.taskId,
                    task.cmdId,
                    profile,
                    1,
                    e.code
                )
                manager.analyDispatch(false, host, e.code)
                // A request error ends the task without trying other hosts or switching to the
                // long channel.
                finished.add(profile)
                MethodTracer.exit(43948)
                return
            } catch (e: ShortLinkResponseException) {
                profile.transferProfile.sentSize = profile.transferProfile.sendDataSize + 50
                profile.transferProfile.lastReceivePkgTime = NetUtil.now()
                manager.analyDispatch(false, host, e.code)
            } catch (e: CancellationException) {
                NetUtil.warn(NetUtil.logger, manager.TAG, e)
                profile.transferProfile.lastReceivePkgTime = NetUtil.now()
                manager.mNetHook.onTaskEndShort(
                    task.taskId,
                    task.cmdId,
                    profile,
                    5,
                    -1
                )
                MethodTracer.exit(43948)
                return
            } catch (e: ShortLinkOtherException) {
                NetUtil.warn(NetUtil.logger, manager.TAG, e)
                profile.transferProfile.lastReceivePkgTime = NetUtil.now()
                // Failures without a code are reported to the dispatcher with -1, as timeouts are.
                val manualOffecArg = -1
                manager.analyDispatch(false, host, manualOffecArg)
            } catch (e: Exception) {
                NetUtil.warn(NetUtil.logger, manager.TAG, e)
                profile.transferProfile.lastReceivePkgTime = NetUtil.now()
                val manualOffecArg = -1
                manager.analyDispatch(false, host, manualOffecArg)
            }
        }
        // Reached only when no host produced a response or an ending exception, including when the
        // host list is empty.
        finished.add(profile)
        manager.removeFinish(synList, finished)
        NetUtil.info(
            NetUtil.logger,
            "EVENT_NET  all http is failure,switch long link,task op is " + task.cmdId + " "
        )
        // Errors from the channel switch are dropped so the tracer exit below still runs.
        try {
            manager.mNetHook.changeToLongChannel(profile)
        } catch (e: Exception) {
        }
        MethodTracer.exit(43948)
    }

    // Timeout on one host: record it and let the loop move on to the next host
    private fun notifyFailure(host: String, index: Int, e: ShortLinkTimeoutException) {
        NetUtil.warn(NetUtil.logger, manager.TAG, e)
        profile.transferProfile.lastReceivePkgTime = NetUtil.now()
        manager.analyDispatch(false, host, -1)
    }

}
