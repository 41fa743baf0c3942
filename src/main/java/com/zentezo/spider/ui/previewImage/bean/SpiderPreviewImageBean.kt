/*
 * Holds one preview image's URL and its override width and height as an adapter item, which the
 * preview image provider recognises and loads.
 */
package com.zentezo.spider.ui.previewImage.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

public class SpiderPreviewImageBean : ItemBean {

    companion object {
        const val TAG = "SpiderPreviewImageBean"
    }

    public var imageURL: String? = null
    public var overrideWidth: Int = 0
    public var overrideHeight: Int = 0
}
