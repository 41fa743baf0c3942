package com.zentezo.spider.core.contract

/**
 * What the host gives the Spider core: it hears how the core found the Application (type 1 from
 * AppGlobals, 2 from ActivityThread, 3 from the content provider) with a short reason.
 */
interface SpiderCoreIAppContract {
    fun onResult(code: Int, msg: String)
}
