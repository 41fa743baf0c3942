/*
 * Handles the hot-word response: it shows the server's prompt if one is set, then maps the message
 * into a biz model for the callback.
 */
package com.zentezo.heiye.home.search.main.network

import com.zentezo.heiye.home.search.main.network.model.HomeSearchMainSearchHotWordBizModel
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPQueryHotWords
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

class HotWordSubscriber(val callback: ((HomeSearchMainSearchHotWordBizModel) -> Unit)?) :
    BaseSubscriber<Any>() {
    override fun onSuccess(response: Any?) {
        handleHotWordResponse(response as ResponsePPQueryHotWords?)
    }

    fun handleHotWordResponse(response: ResponsePPQueryHotWords?) {
        // 弹toast
        if (response?.hasPrompt() == true) {
            PromptUtil.getInstance().showPromptSimple(response.prompt)
        }
        // A null response, an unset rcode or a nonzero rcode all skip the callback, so the caller
        // hears nothing on failure.
        if (response?.hasRcode() == true && response.rcode == 0) {
            callback?.invoke(HomeSearchMainSearchHotWordBizModel.from(response))
        }
    }
}
