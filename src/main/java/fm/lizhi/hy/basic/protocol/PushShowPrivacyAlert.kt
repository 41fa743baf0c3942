/*
 * Carries a title, content text and start time; all three may be null.
 */
package fm.lizhi.hy.basic.protocol

import com.zentezo.itnet.lthrift.Struct

data class PushShowPrivacyAlert(
        @JvmField var title: String?,
        @JvmField var content: String?,
        @JvmField var startTime: Long?
) : Struct
