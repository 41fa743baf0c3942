/*
 * Holds one user's match profile, with voice clip, talents and heart count, as a Struct; every
 * field is nullable.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Equality, hashCode and copy cover all twelve fields.
 */
data class HeartBeatMatchAnchor(
        @JvmField var area: String?, //区域
        @JvmField var constellation: String?, //星座
        @JvmField var audioUrl: String?, //语音链接
        @JvmField var audioDuration: Int?, //语音时长
        @JvmField var talents: List<String?>?, //个人才能
        @JvmField var heartCount: Int?, //心动人数
        @JvmField var nick: String?, //用户昵称
        @JvmField var age: Int?, //用户年龄
        @JvmField var avatar: String?, //用户头像
        @JvmField var voiceLine: String?, //用户个性声明
        @JvmField var userId: Long?, //用户id
        @JvmField var gender: Int?
) : Struct
