/*
 * Creates one process-wide manager that owns an AccountStorage built from FileModel.filePath. The
 * first get() runs init, which opens the storage, registers listeners, checks the saved download
 * path and then tries to restore a login. ensureAccountStorage() repeats that restore before
 * returning the storage.
 */
package com.zentezo.hy.common.manager

import app.account.AccountStorage
import app.account.AdInfoVersionListener
import common.StringUtils
import com.zentezo.hy.basic.bean.file.FileModel
import com.zentezo.hy.basic.router.ModuleServiceUtil.SocialService
import com.zentezo.hy.common.utils.DownloadPathHelper
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import java.io.File

class CommonAccountStorageManager {

    /**
     * Built on the first getStorage() call, which is the first line of init, and reused
     * afterwards; FileModel.filePath is read only at that moment.
     */
    private val storageLazy = lazy { AccountStorage(FileModel.filePath) }

    fun getStorage(): AccountStorage {
        return storageLazy.value
    }

    companion object {
        private val instanceLazy: Lazy<CommonAccountStorageManager> = lazy { CommonAccountStorageManager() }

        private val instance: CommonAccountStorageManager get() {
            return instanceLazy.value
        }

        @JvmStatic
        fun get(): CommonAccountStorageManager {
            return instance
        }
    }


    /**
     * The storage is opened before anything reads its download path or session helper, and the
     * login restore runs only after the user-changed listener is attached.
     */
    init {
        getStorage().openStorage()
        SessionManager.setVersionListener(AdInfoVersionListener())
        checkDownloadPath(getStorage())
        getStorage().getSessionDbHelper()?.setUserChangedListener(
            SocialService.socialModuleService.getOnSessionUserChangedListenerImpl()
        )

        autoSetupAccountStorage()
    }


    fun ensureAccountStorage(): AccountStorage {
        autoSetupAccountStorage()
        return getStorage()
    }


    /**
     * The download path is reset first in every case. After that, a null storage or an empty
     * stored path ends the call. Only a stored path under the fixed external files Download folder
     * whose File is not writable leads to setExternalDownloadPath being called with an empty
     * string.
     */
    fun checkDownloadPath(storage: AccountStorage?) {
        DownloadPathHelper.resetDownloadPath()
        if (storage == null) return
        val curPath = storage.getDownloadPath()
        Logz.d("dev checkDownloadPath curPath  = %s ", curPath)
        if (!StringUtils.isEmpty(curPath)) {
            if (curPath!!.contains("/Android/data/com.dorvinia.cylavik/files/Download/")) {
                val file = File(curPath)
                if (file.canWrite().not()) {
                    DownloadPathHelper.setExternalDownloadPath("")
                    Logz.d(
                        "dev checkDownloadPath curPath Cannot write  = %s  setExternalDownloadPath null ",
                        curPath
                    )
                }
            }
        }
    }




    /**
     * runCatching swallows any exception. Nothing happens when the session helper is null, when it
     * reports logged in, or when both uid sources give 0. A non-zero uid whose key-2 value is
     * empty causes a logout and a session flag reset; otherwise that uid is logged in.
     */
    fun autoSetupAccountStorage() {
        runCatching {
            getStorage().getSessionDbHelper()?.let { sdh ->
                if (sdh.isLoggedIn().not()) {
                    // 先取会话库中记录的 uid，取不到再从账号库中取
                    var uid = SessionDBManager.get()
                        .helper
                        .getValueOrDefault(16, 0L) as Long? ?: 0L
                    if (uid == 0L) {
                        uid = sdh.getUidFromDatabase()
                    }
                    if (uid != 0L) {
                        Logz.d("auto set up account storage,uid:%d", uid)
                        if (StringUtils.isEmpty(sdh.getValueForUser(uid, 2) as? String)) {
                            Logz.d("name of acc stg not set: uid=%d", uid)
                            sdh.logout()
                            SessionDBManager.get().resetSessionFlag()
                        } else {
                            sdh.login(uid)
                        }
                    }
                }
            }
        }
    }
}
