package com.zentezo.component.share.lzsharebase.bean

/**
 * A web page for the share panel.
 */
class LzWebpageKeyShare : LzBaseKeyShare {
    var title: String? = null
    var text: String? = null
    var imageUrl: String? = null
    var webpageUrl: String? = null
}
