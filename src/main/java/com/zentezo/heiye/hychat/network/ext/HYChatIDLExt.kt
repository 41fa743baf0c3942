/*
 * Sets up an ITClient with the header from the chat config, filling any unset option with a
 * default, and returns the same client so calls can be chained.
 */
package com.zentezo.heiye.hychat.network.ext

import app.chat.convert.ChatLogger
import com.zentezo.component.itnet.dispatch.strategy.mushroom.EncryptAlgoType
import com.zentezo.heiye.hychat.config.manager.HYChatConfigInnerManager
import com.zentezo.itnet.lthrift.ClientConfig
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.TransferProtocol

/**
 * 这里好像要配置一下 itnet 相关的信息
 */
fun <T : ITClient> T.withConfig(
    encryptStatus: EncryptAlgoType? = null,
    transferProtocol: TransferProtocol? = null,
    timeOut: Int? = null
): T {
    // If there is no header provider or it returns null, setConfig is skipped and only a warning
    // is logged; apply returns the header, so the elvis branch runs only in that case.
    HYChatConfigInnerManager.get()
        .getConfigInnerService()
        .obtainConfig().headerProvider?.invoke()?.apply {
            // Unset arguments fall back to no encryption, HTTP and a timeout of 60.
            this@withConfig.setConfig(
                ClientConfig.Builder()
                    .withHeader(this)
                    .withEncryptAlgoType(encryptStatus ?: EncryptAlgoType.NONE)
                    .withTransferProtocol(transferProtocol ?: TransferProtocol.HTTP)
                    .withTimeOut(timeOut ?: 60)
                    .build()
            )
        }
        ?: ChatLogger.warn("setConfig maybe can not be null")
    return this
}
