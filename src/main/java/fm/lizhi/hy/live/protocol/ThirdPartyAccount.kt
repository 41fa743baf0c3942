/*
 * Carries an external account's title, channel name, icon link and integer state and type codes,
 * all nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class ThirdPartyAccount(
    @JvmField var title: String?,
    @JvmField var channelName: String?,
    @JvmField var channelIconURL: String?,
    @JvmField var authState: Int?,
    @JvmField var bindState: Int?,
    @JvmField var accountType: Int?
) : Struct
