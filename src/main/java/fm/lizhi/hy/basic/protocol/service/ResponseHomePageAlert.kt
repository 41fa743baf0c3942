/*
 * Struct data class pairing a nullable Int type with an optional PushShowPrivacyAlert; both fields
 * are mutable.
 */
package fm.lizhi.hy.basic.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.basic.protocol.PushShowPrivacyAlert

import kotlin.jvm.JvmField

data class ResponseHomePageAlert(
    @JvmField var type: Int?,
    @JvmField var privacyAlertInfo: PushShowPrivacyAlert?
) : Struct
