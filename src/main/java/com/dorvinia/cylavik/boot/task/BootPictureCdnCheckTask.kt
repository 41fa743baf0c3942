/*
 * Runs a picture-only CDN speed check during boot and passes the resulting CDN list to the image
 * loader. execute builds a CDNChecker with this task as its callback, audio turned off and picture
 * turned on. It resolves an IP through HTTP DNS for the configured host and requests the CDN host
 * list with that IP. The checker reports back through the callback methods, and only
 * onGetPictureCheckSpeedCdns acts on its result. canRun blocks the task in the tower environment.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.hy.common.itnet.ITNetConfManager
import com.zentezo.hy.common.manager.cdn.CdnRdsCallbackImpl
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.cdn.CDNChecker
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils

class BootPictureCdnCheckTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents), CDNChecker.CDNCheckerCallback {

    companion object {}

    override suspend fun execute() {
        // Any exception here, including one from the DNS lookup, is caught and dropped without a
        // log entry.
        runCatching {
            val cdnChecker = CDNChecker(this).apply {
                setAudioEnabled(false)
                setPictureEnabled(true)
                setRdsCallback(CdnRdsCallbackImpl())
            }
            val path = PlatformHttpUtils.getHttpDnsResult(false,  AppConfig.getInstance().httpDnsHost).ip
            Logz.d("PictureCdnCheckTask ip:%s",path)
            cdnChecker.requestCdnHostList(path)
        }
    }

    override fun getTaskName(): String = "BootPictureCdnCheckTask"

    override fun canRun(): Boolean =
        !ITNetConfManager.isTowerEnv()

    override fun isImmediate(): Boolean = false


    override fun onStartRequestCDNHostList() {
    }

    override fun onRequestCDNHostListError() {
    }

    override fun onChecked(pictureEnabled: Boolean, audioEnabled: Boolean) {
    }

    override fun onChecking(max: Int, current: Int) {
    }

    override fun onChecked(isCheckStatusOk: Boolean) {
    }

    /**
     * This is the only callback that has an effect. The path and the measured CDN list go to
     * LZImageLoader unchanged, with no check for null values.
     */
    override fun onGetPictureCheckSpeedCdns(path: String?, cdns: MutableList<String>?) {
        LZImageLoader.getInstance().setCdn(path, cdns)
    }

    override fun onGetAudioCheckSpeedCdns(path: String?, cdns: MutableList<String>?) {
    }


}
