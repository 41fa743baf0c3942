/*
 * Holds an id and its text content; both fields are non-null.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class Quickrecovery(
        @JvmField
        var quickrecoveryId: Long,

        @JvmField
        var content: String
) : Struct
