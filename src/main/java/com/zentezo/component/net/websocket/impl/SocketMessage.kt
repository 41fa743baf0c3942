/*
 * Interprets text frames from a push websocket and turns server replies into listener callbacks.
 * The companion sorts a frame by its service or type field, and the matching handler then decodes
 * the reply with a shared Gson or a JSONObject. Device registration and alias replies update the
 * shared SocketContext and notify connection observers or a CallbackHandle. When the connection
 * step itself fails, the handler closes the connection with code 3001. Push frames are decoded by
 * parsePushMsg, and a decoded push can then be passed to parseLongPushMsgAndBack, which replays it
 * to push observers as one head followed by body slices.
 */
package com.zentezo.component.net.websocket.impl

import android.os.SystemClock
import android.util.Base64
import com.google.gson.Gson
import com.zentezo.component.net.websocket.model.ConnInfo
import com.zentezo.component.net.websocket.model.PushData
import com.zentezo.component.net.websocket.model.RespAlias
import com.zentezo.component.net.websocket.model.RespDevice
import com.zentezo.component.net.websocket.model.SliceData
import com.dorvinia.cylavik.base.websocket.observer.CallbackHandle
import com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle
import com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.RDStatUtils
import com.dorvinia.socket.network.util.TAGUtils
import datetime.toDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString
import org.json.JSONObject
import timing.DelayAlgorithm
import kotlin.math.ceil

/**
 * Holds no fields of its own; each handler gets the SocketContext and listener maps as arguments.
 */
class SocketMessage {
	companion object {
		private var TAG = TAGUtils.TAG_WEBSOCKET + ":SocketMessage"
		/**
		 * Length in bytes (512 KiB) of each body slice built by parseLongPushMsgAndBack.
		 */
		const val SLICE_SIZE = 524288

		/**
		 * Created on first use and shared by every instance for all reply decoding.
		 */
		private val gsonLazy = lazy { Gson() }
		private val gson: Gson
			get() = gsonLazy.value

		/**
		 * A frame with a service field is a reply to a client request, and a known name maps to
		 * its request type, while an unknown service falls through to PUSH. A frame with only a
		 * type field is keep-alive for ping or pong and push otherwise. Any parse failure is
		 * logged and also yields PUSH, so this method never returns UN_KNOW.
		 */
		fun parseMsgType2(content: String?): SocketMsgType {
			try {
				val jo = JSONObject(content)
				if (jo.has("service")) {
					val service = jo.getString("service")
					if ("regDevice" == service) {
						return SocketMsgType.REG_DEVICE
					} else if ("setAlias" == service) {
						return SocketMsgType.SET_ALIAS
					} else if ("unsetAlias" == service) {
						return SocketMsgType.SET_UNALIAS
					} else if ("subscribe" == service) {
						return SocketMsgType.SUBSCRIBE_TOPIC
					} else if ("unsubscribe" == service) {
						return SocketMsgType.UNSUBSCRIBE_TOPIC
					}
				} else if (jo.has("type")) {
					val type = jo.getString("type")
					return if ("ping" == type || "pong" == type) {
						SocketMsgType.PONG
					} else {
						SocketMsgType.PUSH
					}
				}
			} catch (e: Exception) {
				LogUtils.error(TAG, "parseMsgType() Error:" + e.message)
			}

			return SocketMsgType.PUSH
		}

		/**
		 * Only a null frame yields UN_KNOW; other bytes are decoded as UTF-8 (Kotlin's default for
		 * String(ByteArray)) and sorted like a text frame.
		 */
		fun parseMsgTypeBytes(content: ByteString?): SocketMsgType {
			return if (content != null) {
				parseMsgType2(String(content.toByteArray()))
			} else {
				SocketMsgType.UN_KNOW
			}
		}
	}

	/**
	 * Does nothing unless the context, the reply and its delay block are all present. Otherwise it
	 * stores in delayTime the value DelayAlgorithm derives from the registration time, the
	 * retryInterval stamp and the server's st0 and st1.
	 */
	fun applyDelay(context: SocketContext?, respDevice: RespDevice?) {
		if (context != null && respDevice != null && respDevice.delay != null) {
			context.delayTime = DelayAlgorithm.applyTimeDelayByInterval(
				context.regDeviceTime,
				context.retryInterval,
				respDevice.delay!!.st0,
				respDevice.delay!!.st1
			).toLong()
		}
	}

	/**
	 * Returns true only when the reply parses and its status is 0. A parse failure leaves
	 * respDevice null and is handled like a rejected registration.
	 */
	fun handleRegDeviceMsg(
		context: SocketContext?,
		content: String?,
		alias: Set<String>?,
		connectListenerMap: Map<String, List<ConnStatusObserverHandle>>
	): Boolean {
		if (context != null) {
			// Stamped before parsing, so applyDelay later sees the arrival time of this reply.
			context.retryInterval = SystemClock.elapsedRealtime()
		}
		val appId = context?.appId
		val url = context?.url
		var respDevice: RespDevice? = null

		try {
			respDevice = gson.fromJson(content, RespDevice::class.java)
			LogUtils.debug(
				TAG,
				"parseRegDeviceMsgAndBack: st1=" + respDevice?.delay?.st1 + ", " + "st0=" + respDevice?.delay?.st0 + ", st1=" + respDevice?.delay?.st1
			)
		} catch (e: Exception) {
			LogUtils.error(
				TAG,
				"parse reg device msg error: appId=$appId,url=$url, error=" + e.message + ",content:" + content
			)
		}

		return if (respDevice != null && respDevice.status == 0) {
			LogUtils.info(
				TAG,
				"reg device success（绑定设备成功）:" + " appId=" + appId + ",url=" + url + ",data=" + respDevice + ", isReConnect=" + context?.isReConnect
			)

			// 重连后相同别名继续绑定
			if (context?.isReConnect == true && !alias.isNullOrEmpty()) {
				// 再次绑定别名
				context.alias = alias as MutableSet<String>
				// On reconnect the stored aliases are bound again and the method returns early, so
				// connection observers get no connected status from this call.
				context.bindAlias(true)
				applyDelay(context, respDevice)
				return true
			}

			// On a first connect, or with no aliases, every observer registered for this appId
			// hears a connected status.
			val connectListenerList = connectListenerMap[appId]

			if (connectListenerList != null) {
				val listenerIterator: Iterator<*> = connectListenerList.iterator()
				while (listenerIterator.hasNext()) {
					val connectListener = listenerIterator.next() as ConnStatusObserverHandle
					connectListener.onConnStatus(appId, ConnInfo.makeConnectedConnInfo())
				}
			}
			applyDelay(context, respDevice)
			true
		} else {
			LogUtils.error(
				TAG,
				"reg device fail: appId=" + appId + ",url=" + url + ",data=" + content + ", isReConnect=" + context?.isReConnect
			)
			// Observers get the server status and message, or -1 with a null message when the
			// reply could not be parsed.
			val connectListenerList = connectListenerMap[appId]
			if (connectListenerList != null) {
				val listenerIterator: Iterator<*> = connectListenerList.iterator()

				while (listenerIterator.hasNext()) {
					val connectListener = listenerIterator.next() as ConnStatusObserverHandle
					connectListener.onConnStatus(
						appId,
						ConnInfo.makeDisConnectConnInfo(respDevice?.status ?: -1, respDevice?.msg)
					)
				}
			}
			// Closes with 3001 only after observers have been told the reason.
			context?.disConnect(3001)
			false
		}
	}

	/**
	 * Returns true only on status 0. While isAliasBinding is set, the outcome goes to connection
	 * observers as a connection status; otherwise it goes to setAliasCallback.
	 */
	fun handleSetAliasMsg(
		context: SocketContext?,
		content: String?,
		setAliasCallback: CallbackHandle?,
		connectListenerMap: Map<String, List<ConnStatusObserverHandle>>
	): Boolean {
		val appId = context?.appId
		val url = context?.url
		var respAlias: RespAlias? = null

		try {
			respAlias = gson.fromJson(content, RespAlias::class.java)
		} catch (e: Exception) {
			LogUtils.error(
				TAG,
				"parse set alias msg error: appId=" + appId + ",url=" + url + ",error=" + e.message + ",content:" + content
			)
		}

		return if (respAlias != null && respAlias!!.status == 0) {
			LogUtils.info(
				TAG,
				"set alias success（绑定别名成功） " + "appId=" + appId + ",url=" + url + ",data=" + respAlias + ", isReConnect=" + context?.isReConnect
			)
			//由于SDK会将别名绑定放在连接阶段，如果别名绑定失败则会让整个链接失败，因此如果别名绑定成功需要抛出链接成功状态
			if (context?.isAliasBinding == true) {
				val connectListeners: List<ConnStatusObserverHandle>? = connectListenerMap[appId]
				if (connectListeners != null) {
					for (listener in connectListeners) {
						listener.onConnStatus(appId, ConnInfo.makeConnectedConnInfo())
					}
				}
			} else {
				setAliasCallback?.onSuccess(context?.appId)
			}
			// Success statistics report zero codes and an empty message.
			RDStatUtils.postSetAlias(
				appId ?: "",
				context?.alias?.toString(),
				0,
				0,
				""
			)
			true
		} else {
			LogUtils.error(
				TAG,
				"set alias error: " + "appId=" + appId + ",url=" + url + ",data=" + content + ", isReConnect=" + context?.isReConnect
			)
			if (context?.isAliasBinding == true) {
				val connectListeners: List<ConnStatusObserverHandle>? = connectListenerMap[appId]
				if (connectListeners != null) {
					for (listener in connectListeners) {
						listener.onConnStatus(
							appId,
							ConnInfo.makeDisConnectConnInfo(respAlias?.status ?: -1, respAlias?.msg)
						)
					}
				}
				// Only a binding made during connection tears the link down; a standalone alias
				// request just fails its callback.
				context.disConnect(3001)
			} else {
				setAliasCallback?.onFail(context?.appId, respAlias?.status ?: -1, respAlias?.msg)
			}
			// Failure statistics carry the server status in both code arguments, or -1 when the
			// reply did not parse.
			RDStatUtils.postSetAlias(
				appId ?: "",
				context?.alias?.toString(),
				respAlias?.status ?: -1,
				respAlias?.status ?: -1,
				respAlias?.msg
			)
			false
		}
	}

	/**
	 * Unlike the other handlers, an unparsable reply fails the callback with code -1 and the raw
	 * content, and returns before any statistics are posted.
	 */
	fun handleCleanAliasMsg(context: SocketContext?, content: String?, setUnAliasCallback: CallbackHandle?): Boolean {
		val appId = context?.appId
		val url = context?.url
		var respAlias: RespAlias? = null

		try {
			respAlias = gson.fromJson(content, RespAlias::class.java)
		} catch (e: Exception) {
			LogUtils.error(
				TAG,
				"parse clean alias msg appId=$appId,url=$url,error=" + e.message + ",content:" + content
			)
		}

		if (respAlias == null) {
			setUnAliasCallback?.onFail(
				context?.appId,
				-1, "clean Alias error: appId=" + appId + ",url=" + url + ",error:" + content
			)
			return false
		}

		// Any status other than 0 passes the server's code and message to onFail and to the
		// statistics.
		return if (respAlias.status == 0) {
			LogUtils.info(
				TAG,
				"clear alias success（清除别名成功） appId=" + appId + ",url=" + url + ",data=" + respAlias
			)
			setUnAliasCallback?.onSuccess(context?.appId)
			RDStatUtils.postClearAlias(
				context?.appId ?: "",
				0,
				0,
				""
			)
			true
		} else {
			LogUtils.error(
				TAG,
				"clear alias error appId=" + appId + ",url=" + url + ",content:" + content
			)
			setUnAliasCallback?.onFail(
				context?.appId,
				respAlias.status, respAlias.msg
			)
			RDStatUtils.postClearAlias(
				context?.appId  ?: "",
				respAlias.status,
				respAlias.status,
				respAlias.msg
			)
			false
		}
	}

	/**
	 * Builds PushData from the type string and the data object. An optional field becomes null
	 * when it is absent or JSON null, and timestamp then becomes 0. Any exception, such as a
	 * missing type or data or a payload that is not valid Base64, is logged and leaves the result
	 * null.
	 */
	fun parsePushMsg(context: SocketContext?, content: String?): PushData? {
		val appId = context?.appId
		val url = context?.url
		var pushData: PushData? = null

		try {
			val jo = JSONObject(content)
			val type = jo.getString("type")
			val jsonObject = jo.getJSONObject("data")
			val seq: String?
			seq = if (!jsonObject.isNull("seq")) {
				jsonObject.optString("seq")
			} else {
				null
			}

			val payloadId: String?
			payloadId = if (!jsonObject.isNull("payloadId")) {
				jsonObject.optString("payloadId")
			} else {
				null
			}

			val payload: String?
			payload = if (!jsonObject.isNull("payload")) {
				jsonObject.optString("payload")
			} else {
				null
			}

			val timestamp = if (!jsonObject.isNull("timestamp")) jsonObject.optLong("timestamp") else 0L
			val deviceId: String?
			deviceId = if (!jsonObject.isNull("deviceId")) {
				jsonObject.optString("deviceId")
			} else {
				null
			}

			val alias: String?
			alias = if (!jsonObject.isNull("alias")) {
				jsonObject.optString("alias")
			} else {
				null
			}

			val topic: String?
			topic = if (!jsonObject.isNull("topic")) {
				jsonObject.optString("topic")
			} else {
				null
			}

			val tranData = PushData.TranDate()
			// An absent payloadId is stored as an empty string rather than null.
			tranData.payloadId = payloadId?:""
			// The payload arrives as Base64 text and is stored as raw bytes decoded with NO_WRAP.
			tranData.payload = Base64.decode(payload, Base64.NO_WRAP)
			tranData.seq = seq
			tranData.timestamp = timestamp
			tranData.deviceId = deviceId
			tranData.alias = alias
			tranData.topic = topic
			pushData = PushData()
			pushData!!.data = tranData
			pushData!!.type = type
		} catch (e: Exception) {
			LogUtils.error(
				TAG,
				"parse push msg error: appId=$appId,url=$url,error= " + e.message + ",content:" + content + ","
			)
		}

		return pushData
	}

	/**
	 * Replays a decoded push to every observer of appId as one head and then ceil(size /
	 * SLICE_SIZE) body slices. A null data block is logged and nothing is sent.
	 */
	fun parseLongPushMsgAndBack(appId: String?, pushData: PushData, pushObserverListMap: Map<String, List<PushObserverHandle>>) {
		LogUtils.info(TAG, "parse long push msg（分片发送数据 $appId）")
		try {
			if (pushData.data == null) {
				LogUtils.error(TAG, "parse long push msg error data is NULL")
				return
			}

			// launch returns at once and the slices are delivered later on the Default dispatcher,
			// so this catch covers only the work done before it.
			CoroutineScope(Dispatchers.Default)
				.launch {
					// One timestamp is shared by the head and all bodies of this push.
					val timestamp = System.currentTimeMillis().toString()
					val payload = pushData.data?.payload!!
					// Locks on the companion so that the heads and bodies of concurrent long
					// pushes do not interleave.
					synchronized(SocketMessage) {
						// 构建pushHead
						pushObserverListMap[appId]?.forEach { handle ->
							handle.onPush(
								appId,
								SliceData.makeHead(
									pushData.data?.seq,
									pushData.data?.payloadId,
									payload.size,
									timestamp,
									pushData.data?.timestamp?.toDate()
								)
							)
						}

						val payloadLength = payload.size
						// For example, 1,200,000 bytes gives ceil(2.29) = 3 slices. An empty
						// payload gives 0 slices, so observers get only the head.
						val sliceCout = ceil(payloadLength / SLICE_SIZE.toDouble()).toInt()
						val tempLength = SLICE_SIZE
						var currentLength = 0
						var bytes = ByteArray(tempLength.toInt())

						//构建PushBody
						for (i in 0 until sliceCout) {
							// currentLength is the end offset of this slice; for the last slice it
							// can pass the payload size.
							currentLength += tempLength
							// Tracing 1,200,000 bytes: slices 0 and 1 copy 524,288 bytes each,
							// from offsets 0 and 524,288. Slice 2 ends at 1,572,864 and copies
							// 1,200,000 - 1,048,576 = 151,424 bytes from offset 1,048,576.
							val copyLength = if (currentLength >= payloadLength) {
								payloadLength - (currentLength - tempLength)
							} else {
								tempLength.toInt()
							}
							// Full-size slices reuse the same array, refilled on each pass; only
							// the last slice gets a new array sized to the remainder.
							if (currentLength >= payloadLength) {
								bytes = ByteArray(copyLength)
							}
							System.arraycopy(
								payload,
								currentLength - tempLength.toInt(),
								bytes,
								0,
								copyLength
							)
							// 构建pushBody
							pushObserverListMap[appId]?.forEach { handle ->
								handle.onPush(
									appId,
									SliceData.makeBody(bytes, currentLength, timestamp)
								)
							}
						}
					}
				}
		} catch (e: Exception) {
			// Observers of appId receive an exception PushData that carries the error message.
			LogUtils.error(TAG, e)
			pushObserverListMap[appId]?.forEach { handle ->
				handle.onPush(appId, PushData.makeExceptionPushData(e.message))
			}
		}
	}
}
