/*
 * Listener contract with no methods, carrying only a constant log tag.
 */
package com.zentezo.hy.common.video.listener

interface HYVideoPlayProgressListener {

    companion object {
        const val TAG = "HYVideoPlayProgressListener"
    }
}
