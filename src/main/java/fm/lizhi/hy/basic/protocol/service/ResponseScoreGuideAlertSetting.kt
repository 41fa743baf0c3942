/*
 * Struct data class wrapping a single nullable Prompt from the common protocol package.
 */
package fm.lizhi.hy.basic.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

data class ResponseScoreGuideAlertSetting(
    @JvmField var prompt: Prompt?
) : Struct
