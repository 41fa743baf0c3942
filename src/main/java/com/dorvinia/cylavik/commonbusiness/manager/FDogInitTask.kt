/*
 * Runs the app-update check once per process on a background executor. run first picks the update
 * SDK environment from the build type and the selected server. It then asks
 * CommonUpgradeInfoManager for upgrade info. An upgradeType of 1 opens the common upgrade dialog
 * directly. Anything else registers an UpdateRuleListener and starts the SDK's own update check,
 * passing the device id and a config that carries the channel and dialog layout. A started flag in
 * the companion object keeps later calls from scheduling or running the work again.
 */
package com.dorvinia.cylavik.commonbusiness.manager

import app.component.base.device.DeviceIdentity
import app.platform.core.base.utils.thread.executor.ThreadExecutor
import app.common.AppContextHolder
import app.platform.core.sdk.tools.DebugConfig
import app.tools.lib.log.core.Logger
import com.zentezo.component.fdogsdk.FDogSdkManager
import com.zentezo.component.fdogsdk.config.FDogConfig
import com.zentezo.component.fdogsdk.config.FDogUpdateBean
import com.zentezo.component.fdogsdk.interfaces.IDialogEventListener
import com.zentezo.component.fdogsdk.interfaces.IDownLoadCallback
import com.zentezo.component.fdogsdk.interfaces.IUpdateRuleListener
import com.zentezo.hy.common.component.upgradeDialog.ui.activity.CommonUpgradeDialogActivity
import com.zentezo.hy.common.service.upgradeDialog.manager.CommonUpgradeInfoManager
import com.zentezo.hy.common.utils.PPChannelProvider
import com.zalnera.itnet.ServerEnv
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz

class FDogInitTask : Runnable{
    private var TAG = "FDogInitTask"
    
    override fun run() {
        // The flag is set here, not in start, so start only skips scheduling once a task has begun
        // running; a second task queued before then stops at this check.
        if (started) return
        started = true
        Logz.i("FDogInitTask start")
        // Built before the upgrade request so the lambda below can pass this same config to
        // checkUpdate.
        val fDogConfig = FDogConfig.Builder()
            .setChannel(PPChannelProvider.getChannel(AppContextHolder.getContext()))
            .setLayoutResID(R.layout.common_app_fdog_update_version_dialog)
            .build()
        // Debug builds follow the selected server: DEV maps to towerEnv, ALPHA to preEnv, and
        // anything else to productEnv. Release builds always use productEnv.
        if (DebugConfig.isDebug) {
            if (ServerEnv.DEV.name == ServerEnv.getServer()) {
                FDogSdkManager.getInstance().setEnv(AppContextHolder.getContext(), "towerEnv")
            } else if (ServerEnv.ALPHA.name == ServerEnv.getServer()) {
                FDogSdkManager.getInstance().setEnv(AppContextHolder.getContext(), "preEnv")
            } else {
                FDogSdkManager.getInstance().setEnv(AppContextHolder.getContext(), "productEnv")
            }
        } else {
            FDogSdkManager.getInstance().setEnv(AppContextHolder.getContext(), "productEnv")
        }
        
        // The result may be null. Only upgradeType 1 takes the direct-dialog branch; null or any
        // other value falls through to the SDK check.
        CommonUpgradeInfoManager.getInstance().requestUpgradeInfo {
            if(it?.upgradeType == 1){
                CommonUpgradeDialogActivity.start(AppContextHolder.getContext())
            }else{
                setUpdateRuleListener()
                FDogSdkManager.getInstance().checkUpdate(
                        AppContextHolder.getContext(),
                        DeviceIdentity.getDeviceId(),
                        fDogConfig
                )
            }
        }
        
    }
    
    
    private fun setUpdateRuleListener(){
        FDogSdkManager.getInstance().setUpdateRuleListener(UpdateRuleListener())
    }
    
    private fun setListener(){
        
        FDogSdkManager.getInstance().setUpdateRuleListener(object :IUpdateRuleListener{
            override fun onUpdateConfigCallback(fDogUpdateBean: FDogUpdateBean?) {
                Logger.log(TAG, "onUpdateConfigCallback: fDogUpdateBean=$fDogUpdateBean")
            }

            override fun onConfigStatus(status: Int?, msg: String?) {
                Logger.log(TAG, "status=$status,msg=$msg")
            }
            
            override fun isInstall(): Boolean {
                return true
            }

            override fun isIntercept(): Boolean {
                return false
            }

            override fun isUpdateDialogShow(fDogUpdateBean: FDogUpdateBean?): Boolean {
                Logger.log(TAG, "isUpdateShow = true")
                return true
            }

        })
        
        FDogSdkManager.getInstance().setDownloadCallback(object : IDownLoadCallback{
            override fun onDownloadFailed(url: String?, e: Exception?) {
                Logger.log(TAG,"onDownloadFailed:${e?.message}")
            }

            override fun onDownloadFinish(
                url: String?,
                filePath: String?,
                isSuccess: Boolean
            ) {
                Logger.log(TAG,"onDownloadFindsh:$isSuccess, url=$url, filePath=$filePath")
            }

            override fun onProgressChanged(url: String?, progress: Float) {
                Logger.log(TAG,"onProgressChanged:progress=$progress")
            }

        })

        FDogSdkManager.getInstance().setDialogEventListener(object : IDialogEventListener{
            override fun onCancel() {
                Logger.log(TAG,"onCancel")
            }

            override fun onDismiss() {
                Logger.log(TAG,"onDismiss")
            }

            override fun onShow() {
                Logger.log(TAG,"onShow")
            }

            override fun onUpdate() {
                Logger.log(TAG,"onUpdate")
            }

        })
    }
    
    companion object {
        /**
         * Shared by every instance and never reset to false, so after the first run every later
         * start or run returns early.
         */
        private var started = false
        /**
         * start initialize
         */
        fun start() {
            if (started) {
                return
            }
            // Each call creates a new task; the task itself checks started again before doing any
            // work.
            ThreadExecutor.execute(FDogInitTask())
        }
    }
    
}
