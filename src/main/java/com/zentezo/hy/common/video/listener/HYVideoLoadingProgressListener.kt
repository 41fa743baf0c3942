/*
 * Empty listener contract; implementers have no callbacks to override.
 */
package com.zentezo.hy.common.video.listener

interface HYVideoLoadingProgressListener {

}
