/*
 * Keeps the result of a set-setting call: the response code plus the prompt's message and action.
 */
package com.zentezo.heiye.mine.setting.noble.network.bizModel

import fm.lizhi.hy.common.protocol.Prompt

class MineNobleSettingOperateBizModel {

    companion object {

        fun from(code: Int, data: Prompt?): MineNobleSettingOperateBizModel? {
            // This never returns null despite the nullable type; msg and action stay null when
            // there is no prompt.
            return MineNobleSettingOperateBizModel().also {
                it.code = code
                it.msg = data?.msg
                it.action = data?.action
            }
        }
    }

    var code = 0

    var msg: String? = null

    var action: String? = null

}
