/*
 * Holds one user's profile data as a Struct; every field is nullable and mutable, and @JvmField
 * exposes each to Java as a public field.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class SimpleUser (
    @JvmField var userId: Long?,
    @JvmField var name: String?,
    @JvmField var image: String?,
    @JvmField var isOfficial: Boolean?,
    @JvmField var gender: Int?,
    @JvmField var age: Int?,
    @JvmField var audioDuration: Int?,
    @JvmField var audioUrl: String?,
    @JvmField var band: String?,
    @JvmField var remark: String?,
): Struct
