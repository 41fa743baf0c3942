/*
 * When the switch is true, logs and asks the host app manager service, if it exists, to reload
 * PPAC data; false does nothing.
 */
package com.zalnera.goodnightplan.ui.fragments

import androidx.lifecycle.Observer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.lzlogan.Logz

object ReloadPpacObserver : Observer<Boolean> {
    override fun onChanged(isEnable: Boolean) {
        if (isEnable) {
            Logz.tag("").i("reloadRequestPPACData call")
            ModuleServiceUtil.HostService.appMgrService?.reloadRequestPPACData()
        }
    }

}
