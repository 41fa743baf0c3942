/*
 * Frames binary records for a TCP connection: each record is a 9-byte header (4-byte total length,
 * 1-byte version, 2-byte task id, 2-byte command id) followed by the body bytes. The companion
 * extension readRecord parses one record from a ByteReadChannel and writeRecord writes one to a
 * ByteWriteChannel, both in that same field order. readDataRecord parses the same format but reads
 * large bodies in 1200-byte chunks. For each chunk it reports a timing to
 * WeakNetworkLogic.onPkgEvent, using a start time it looks up and then removes in
 * ITHttpUtils.taskMap.
 */
package com.dorvinia.cylavik.itnet.services.coreservices.connpool

import com.dorvinia.cylavik.itnet.util.ITHttpUtils
import com.dorvinia.cylavik.weaknetwork.stn.WeakNetworkLogic
import com.dorvinia.socket.network.util.NetUtil
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readByte
import io.ktor.utils.io.readFully
import io.ktor.utils.io.readInt
import io.ktor.utils.io.readShort
import io.ktor.utils.io.writeByte
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writeInt
import io.ktor.utils.io.writeShort
import java.net.ProtocolException

/**
 * TCP 数据包格式
 */
data class ITNetRecord(
    val taskId: Int = 0,
    val cmdId: Int = 0,
    val body: ByteArray,
    var version: Byte = HEADER_VER,
) {
    /**
     * 4 bytes: 包长度 =  HEADER_LEN + body.size
     */
    var length = 0

    /**
     * The total length is derived here, not passed in, so copy() recomputes it; a 100-byte body
     * gives length 109.
     */
    init {
        length = HEADER_LEN + body.size
    }

    companion object {

        /**
         * This is a var, and the constructor's default version reads it at each construction, so
         * changing it affects records built afterwards.
         */
        var HEADER_VER:Byte = 0X05
        var HEADER_APPID = 0

        /**
         * 网络传输 包头部长度
         */
        const val HEADER_LEN = 9

        /**
         * 每个包最大的长度包含包头部的大小
         */
        const val MAX_PACKET_LENGTH = 0x10_0000

        /**
         * A record with an empty body is exactly 9 bytes, so anything shorter cannot hold a full
         * header.
         */
        const val MIN_PACKET_LENGTH = HEADER_LEN

        /**
         * 分段读取消息体时每段的长度
         */
        const val LIMIT_PACKAFE_LENGTH: Int = 1200

        const val MIN_NET_SEQ = 11

        const val MAX_NET_SEQ = Short.MAX_VALUE.toInt()

        const val NET_TOKEN_SEQ = MAX_NET_SEQ - 1

        const val HEADER_EMERGENCY_VER: Byte = 0x2

        const val HEADER_SSL_VER: Byte = 0x3

        const val HEADER_TOKEN_VER: Byte = 0x4

        const val HEADER_BODY_ENC_VER: Byte = 0x5

        /**
         * 从网络中读取一条消息
         */
        suspend fun ByteReadChannel.readRecord(): ITNetRecord {
            // All four header fields are consumed before the length is checked, so the stream is
            // already past the header when the ProtocolException is thrown.
            val packageLength = readInt()
            val version = readByte()
            // Ids are read as signed shorts and widened with toInt, so 0xFFFF on the wire becomes
            // -1.
            val taskId = readShort()
            val cmdId = readShort()
            if (MIN_PACKET_LENGTH > packageLength || MAX_PACKET_LENGTH < packageLength) {
                throw ProtocolException("Packet length(${packageLength}) invalid!")
            }
            // The allowed length range is 9 to 0x10_0000, so the body is 0 to 1,048,567 bytes.
            val body = ByteArray(packageLength - HEADER_LEN)
            readFully(body, 0, (packageLength - HEADER_LEN))
            return ITNetRecord(taskId.toInt(), cmdId.toInt(), body, version)
        }


        /**
         * 从网络中读取一条消息，消息体按 LIMIT_PACKAFE_LENGTH 分段读取并上报各段耗时
         */
        suspend fun ByteReadChannel.readDataRecord(): ITNetRecord {
            val packageLength = readInt()
            val version = readByte()
            val taskId = readShort()
            val cmdId = readShort()
            if (MIN_PACKET_LENGTH > packageLength || MAX_PACKET_LENGTH < packageLength) {
                throw ProtocolException("Packet length(${packageLength}) invalid!")
            }
            val lengthOfBody = packageLength - HEADER_LEN
            val body = ByteArray(lengthOfBody)


            // The start time is keyed by the task id's decimal string; without an entry, the
            // timings below fall back to zero or are skipped in logs.
            val time: Long? = ITHttpUtils.taskMap[taskId.toString()]
            if (time != null) {
                NetUtil.info(
                    NetUtil.logger,
                    "EVENT_NET  taskid is $taskId,time is $time"
                )
            }

            if (lengthOfBody <= LIMIT_PACKAFE_LENGTH) {
                readFully(body, 0, lengthOfBody)
                if (time != null) {
                    val firstReadTime = NetUtil.now() - time
                    NetUtil.info(
                        NetUtil.logger,
                        "EVENT_NET  body.size is <$LIMIT_PACKAFE_LENGTH firstReadTime is $firstReadTime"
                    )
                }
                // With no recorded start time this subtracts now from now, so the reported cost is
                // about 0.
                val cosTime = NetUtil.now() - (time ?: NetUtil.now())
                WeakNetworkLogic.onPkgEvent(
                    true,
                    cosTime.toInt()
                )
            } else {
                // Example: a 3000-byte body gives n = 2 full 1200-byte chunks and m = 600
                // remaining bytes.
                val n = lengthOfBody / LIMIT_PACKAFE_LENGTH
                val m = lengthOfBody - n * LIMIT_PACKAFE_LENGTH


                var lastTwoTime = 0L
                var afterTime = 0L

                for (x in 1..n) {
                    if (x == 1 ) {
                        // The first chunk reports onPkgEvent(true, …) with time since the recorded
                        // start. Later chunks report false with the gap since the previous chunk.
                        readFully(body, 0, LIMIT_PACKAFE_LENGTH).let {
                            val firstReadTime = if (time == null) {
                                0
                            } else {
                                NetUtil.now() - time
                            }

                            WeakNetworkLogic.onPkgEvent(
                                true,
                                firstReadTime.toInt()
                            )
                            if (time != null) {
                                NetUtil.info(
                                    NetUtil.logger,
                                    "EVENT_NET  body.size is >$LIMIT_PACKAFE_LENGTH firstReadTime is $firstReadTime"
                                )
                            }
                            afterTime = NetUtil.now()
                            lastTwoTime = afterTime
                        }
                    } else {
                        // Chunk x fills indices (x - 1) * 1200 up to x * 1200; for x = 2 that is
                        // 1200 to 2400.
                        readFully(body, (x - 1) * LIMIT_PACKAFE_LENGTH, x * LIMIT_PACKAFE_LENGTH).let {
                            val now = NetUtil.now()
                            val afterAndBeforeTime = now - afterTime
                            WeakNetworkLogic.onPkgEvent(
                                false,
                                afterAndBeforeTime.toInt()
                            )
                            NetUtil.info(
                                NetUtil.logger,
                                "EVENT_NET  body.size is >$LIMIT_PACKAFE_LENGTH after and before time is $afterAndBeforeTime"
                            )
                            lastTwoTime = NetUtil.now()
                            afterTime = now
                        }

                    }
                }

                // The remainder fills n * 1200 up to the end; when the body is an exact multiple
                // of 1200 (m = 0) this reads nothing, but a final event is still reported.
                readFully(
                    body,
                    n * LIMIT_PACKAFE_LENGTH,
                    n * LIMIT_PACKAFE_LENGTH + m
                )


                val lastFinalTime = NetUtil.now() - lastTwoTime
                WeakNetworkLogic.onPkgEvent(
                    false,
                    lastFinalTime.toInt()
                )
                NetUtil.info(
                    NetUtil.logger,
                    "EVENT_NET  body.size is >$LIMIT_PACKAFE_LENGTH last package time is $lastFinalTime"
                )
            }
            // The entry is removed after every read, whichever path was taken, so each start time
            // serves only one record.
            val timeRemove = ITHttpUtils.taskMap.remove(taskId.toString())
            if (timeRemove != null) {
                NetUtil.info(NetUtil.logger, "EVENT_NET  remove time is  $timeRemove")
            }
            return ITNetRecord(taskId.toInt(), cmdId.toInt(), body, version)
        }


        /**
         * 写入一条消息到网络
         */
        suspend fun ByteWriteChannel.writeRecord(record: ITNetRecord) {
            // The length written is the record's length field as it stands, which init set to 9
            // plus the body size.
            writeInt(record.length)
            writeByte(record.version)
            // toShort keeps only the low 16 bits, so ids above 32767 are written as negative
            // shorts and read back as negative ints.
            writeShort(record.taskId.toShort())
            writeShort(record.cmdId.toShort())
            writeFully(record.body, 0, record.body.size)
            // Flushing after each record sends it without waiting for more data to be buffered.
            flush()
        }
    }


}
