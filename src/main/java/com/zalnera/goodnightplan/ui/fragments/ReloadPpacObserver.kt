package com.zalnera.goodnightplan.ui.fragments

import androidx.lifecycle.Observer
import com.dorvinia.cylavik.common.base.services.AppRouter
import com.dorvinia.cylavik.lzlogan.Logz

object ReloadPpacObserver : Observer<Boolean> {
    override fun onChanged(isEnable: Boolean) {
        if (isEnable) {
            Logz.tag("").i("reloadRequestPPACData call")
            AppRouter.RouterServiceHolder.lzAppMgrService?.reloadRequestPPACData()
        }
    }

}
