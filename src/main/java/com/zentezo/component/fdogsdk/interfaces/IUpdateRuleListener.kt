/*
 * Declares the callbacks through which an update listener gets the update config and status and
 * answers yes/no questions.
 */
package com.zentezo.component.fdogsdk.interfaces

import com.zentezo.component.fdogsdk.config.FDogUpdateBean

interface IUpdateRuleListener {

    fun onUpdateConfigCallback(fDogUpdateBean: FDogUpdateBean?)

    fun isIntercept(): Boolean

    fun isInstall(): Boolean

    fun isUpdateDialogShow(mFDogUpdateBean: FDogUpdateBean?): Boolean

    fun onConfigStatus(status: Int?, msg: String?)
}
