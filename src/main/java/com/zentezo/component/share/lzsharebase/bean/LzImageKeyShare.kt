package com.zentezo.component.share.lzsharebase.bean

/**
 * An image for the share panel: imageUrl is shown, targetUrl is where it leads.
 */
class LzImageKeyShare : LzBaseKeyShare {
    var title: String? = null
    var text: String? = null
    var targetUrl: String? = null
    var imageUrl: String? = null
}
