/*
 * Holds the settings for one upload: a target directory, an optional custom file name and a scene
 * code that picks which upload provider's ITNetUpload client is used. Instances come only from the
 * nested Builder, which changes a single config object in place and hands that same object back
 * from build().
 */
package com.zentezo.hy.rome.upload.bean

import com.zentezo.component.itnet.upload.ITNetUpload
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.rome.upload.define.BasicRomeUploadScene
import com.zentezo.hy.rome.upload.provider.BasicRomeTrendSquareUploadProvider
import com.zentezo.hy.rome.upload.provider.BasicRomeUploadProvider

/**
 *
 * 上传配置
 * <p>关键词：RomeUploadConfig</p>
 */
class BasicRomeUploadConfig private constructor(){
    /**
     * This starts at DEFAULT and uploadScene starts at 0, the DEFAULT scene, so a builder with
     * nothing set still yields a general upload to the default directory.
     */
    private var mTargetDirectory: BasicRomeUploadDirectory = BasicRomeUploadDirectory.DEFAULT
    @BasicRomeUploadScene
    private var uploadScene: Int = 0
    private var mCustomFileName: String? = null

    /**
     * 获取目标上传目录
     */
    fun getTargetDirectory(): BasicRomeUploadDirectory = mTargetDirectory

    /**
     * 自定义上传文件名
     */
    fun getCustomFileName(): String? = mCustomFileName

    fun getITNetUpload(): ITNetUpload? {
        MethodTracer.i(47835)
        // Scene TREND_SQUARE (1) uses the trend-square provider. DEFAULT (0) and any unlisted
        // value, such as 5, fall back to the general provider, so every scene code reaches a
        // provider.
        val retITNetUpload: ITNetUpload? = when(uploadScene){
            BasicRomeUploadScene.TREND_SQUARE-> {
                BasicRomeTrendSquareUploadProvider.get().getItNetUpload()
            }
            BasicRomeUploadScene.DEFAULT -> {
                BasicRomeUploadProvider.get().getItNetUpload()
            }
            else -> {
                BasicRomeUploadProvider.get().getItNetUpload()
            }
        }
        MethodTracer.o(47835)
        return retITNetUpload
    }

    class Builder {
        private var mConfig: BasicRomeUploadConfig = BasicRomeUploadConfig()

        fun withTargetDirectory(targetDirectory: BasicRomeUploadDirectory): Builder {
            MethodTracer.i(47833)
            mConfig.mTargetDirectory = targetDirectory
            MethodTracer.o(47833)
            return this
        }

        fun withUploadScene(uploadScene: Int): Builder {
            MethodTracer.i(47832)
            mConfig.uploadScene = uploadScene
            MethodTracer.o(47832)
            return this
        }

        /**
         * @param customFileName 自定义上传文件名
         */
        fun withCustomFileName(customFileName: String): Builder{
            MethodTracer.i(47834)
            mConfig.mCustomFileName = customFileName
            MethodTracer.o(47834)
            return this
        }

        /**
         * This returns the builder's own config instance, so a with-method called after build()
         * still changes the config already handed out, and building twice gives the same object.
         */
        fun build(): BasicRomeUploadConfig {
            return mConfig
        }
    }
    companion object{
        const val TAG = "BasicRomeUploadConfig"
    }
}
