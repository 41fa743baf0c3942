/*
 * Builds Glide request options and image models for feed items through one shared instance. The
 * companion creates that instance lazily, and get() returns it through getInstance().
 * createRequestOptions asks for RGB_565 decoding and disallows hardware bitmaps.
 * createImageSizeModel passes a fresh transaction id and the url to
 * ImageRequestTracker.beginRequest, then wraps the url and that id in a CustomImageSizeModel.
 */
package com.zentezo.hy.basic.feed

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.library.glide.model.CustomImageSizeModel
import image.rds.ImageRequestTracker

class BasicFeedGlideLoadHelper {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * instance.
         */
        private val instanceLazy: Lazy<BasicFeedGlideLoadHelper> = lazy {
            MethodTracer.i(46705)
            MethodTracer.i(46704)
            val temp = BasicFeedGlideLoadHelper()
            MethodTracer.o(46704)
            MethodTracer.o(46705)
            temp
        }
        private fun getInstance(): BasicFeedGlideLoadHelper {
            MethodTracer.i(46706)
            val temp  = instanceLazy.value
            MethodTracer.o(46706)
            return temp
        }

        fun get() : BasicFeedGlideLoadHelper {
            MethodTracer.i(46707)
            val temp = getInstance()
            MethodTracer.o(46707)
            return temp
        }
    }

    fun createRequestOptions():RequestOptions{
        MethodTracer.i(46708)
        val temp = RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig()
        MethodTracer.o(46708)
        return temp
    }

    fun createImageSizeModel(url:String):CustomImageSizeModel {
        MethodTracer.i(46709)
        // Every call makes a new id, so loading the same url twice begins two separate tracked
        // requests.
        val transactionId = ImageRequestTracker.generateTransactionId()
        ImageRequestTracker.beginRequest(transactionId,url)
        val temp = CustomImageSizeModel(url,transactionId)
        MethodTracer.o(46709)
        return temp
    }
}
