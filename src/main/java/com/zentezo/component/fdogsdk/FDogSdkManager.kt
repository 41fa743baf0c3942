package com.zentezo.component.fdogsdk

import android.content.Context
import com.zentezo.component.fdogsdk.config.FDogConfig
import com.zentezo.component.fdogsdk.config.FDogUpdateBean
import com.zentezo.component.fdogsdk.impl.FDogNetWork
import com.zentezo.component.fdogsdk.impl.FDogRule
import com.zentezo.component.fdogsdk.interfaces.IUpdateRuleListener

/**
 * Entry of the FDog update SDK: init starts the update check through FDogNetWork; the rule
 * listener set here gets its results.
 */
class FDogSdkManager private constructor() {
    private var config: FDogConfig? = null
    private var updateRuleListener: IUpdateRuleListener? = null

    companion object {
        private val sInstance: FDogSdkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FDogSdkManager() }

        @JvmStatic
        fun getInstance(): FDogSdkManager = sInstance
    }

    fun init(context: Context, deviceId: String?, fDogConfig: FDogConfig) {
        fDogConfig.deviceId = deviceId ?: ""
        config = fDogConfig
        val netWork = FDogNetWork.instance
        netWork.init(context, fDogConfig)
        netWork.addCallBackListener(netWork)
        netWork.getUpdateConfig(context, updateRuleListener)
    }

    fun setUpdateRuleListener(listener: IUpdateRuleListener?) {
        updateRuleListener = listener
        FDogNetWork.instance.setUpdateRuleListener(listener)
    }

    /**
     * True when the update dialog is already showing, so no other is run.
     */
    fun checkDialogRule(context: Context): Boolean = FDogRule.getInstance().isShowing()

    fun runUpdateRule(context: Context, bean: FDogUpdateBean?) {
        FDogRule.getInstance().showUpdate(context, bean, config?.layoutResID ?: 0)
    }
}
