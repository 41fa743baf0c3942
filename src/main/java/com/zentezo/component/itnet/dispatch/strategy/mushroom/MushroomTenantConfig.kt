package com.zentezo.component.itnet.dispatch.strategy.mushroom

import com.zentezo.component.itnet.base.itNetMMKV
import com.zentezo.component.itnet.base.utils.LogUtils

/**
 * Mushroom tenant configuration management
 */
object MushroomTenantConfig {
    private const val TAG = "MushroomTenantConfig"
    // Tenant degradation marking KEY
    private const val KEY_MUSHROOM_DOWNGRADE_TENANT = "msr-deg-tenant-"

    /**
     * Set tenant identification marking for degradation switch
     */
    fun setMSRDowngradeMark(tenant: String, isDowngrade: Boolean) {
        // Each tenant gets its own key, so tenants are marked independently. This key must match
        // the one built in isMSRDowngrade.
        val newKey = "${KEY_MUSHROOM_DOWNGRADE_TENANT}${tenant}"
        itNetMMKV.putBoolean(newKey, isDowngrade)
        LogUtils.info(TAG, "Trigger degrade flag isDowngrade: $isDowngrade, tenant is:$tenant")
    }

    /**
     * Check if MSR downgrade switch is turned on or off
     */
    fun isMSRDowngrade(tenant: String): Boolean {
        val newKey = "${KEY_MUSHROOM_DOWNGRADE_TENANT}${tenant}"
        // A tenant that was never marked reads as not downgraded.
        val isDowngrade = itNetMMKV.getBoolean(newKey, false)
        LogUtils.debug(TAG, "Query downgrade flag isDowngrade: $isDowngrade, tenant is:$tenant")
        return isDowngrade
    }
}
