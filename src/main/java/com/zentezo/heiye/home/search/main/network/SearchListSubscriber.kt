/*
 * Handles the search response: it shows any server prompt, then converts the message and invokes
 * the callback only when rcode is set and equals 0.
 */
package com.zentezo.heiye.home.search.main.network

import com.zentezo.heiye.home.search.main.network.model.HomeSearchMainSearchListResponseBizModel
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPSearch
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

class SearchListSubscriber(val callback: ((HomeSearchMainSearchListResponseBizModel) -> Unit)?) :
    BaseSubscriber<Any>() {
    override fun onSuccess(response: Any?) {
        // Unlike the hot-word handler, a null response fails this cast to a non-null type and
        // throws instead of being skipped.
        handleSearchResponse(response as ResponsePPSearch)
    }

    fun handleSearchResponse(response: ResponsePPSearch) {
        // 弹toast
        if (response.hasPrompt()) {
            PromptUtil.getInstance().showPromptSimple(response.prompt)
        }
        if (response.hasRcode() && response.rcode == 0) {
            callback?.invoke(HomeSearchMainSearchListResponseBizModel.from(response))
        }
    }
}
