/*
 * Declares one no-argument callback that an implementing host overrides to handle close requests.
 */
package com.zentezo.walrus.web.jsbridge

public interface OnInnerAnimWebViewListenter {


    /**
     * jsbridge 调用close方法时的callBack，用于关闭webview
     */
    fun closeWebViewCall()

}
