/*
 * Lists upgrade network actions: fetch info for a version, cancel, download.
 */
package com.zentezo.hy.common.service.upgradeDialog.network.contract

interface CommonUpgradeNetWorkContract {
    fun fetchUpgradeInfo(versionCode: String)
    fun cancelUpgrade()
    fun downloadUpgrade()
}
