/*
 * Finds APM modules declared in the meta-data of one Service component and creates an instance of
 * each. discover reads the meta-data through PackageManager and keeps the class names from entries
 * that pass both the value and prefix checks. It then loads each class by name and calls its
 * no-argument constructor. Each failing step is logged and yields nothing: missing meta-data gives
 * an empty set, and a class that cannot be found, is not an ApmModule or cannot be constructed is
 * dropped while the rest are still returned.
 */
package com.zentezo.component.tekiapm.module

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import com.zentezo.component.tekiapm.logger.ApmLog

/**
 * APM Module的发现器，通过读取Service的metadata尝试加载APM Module模块
 */
class ModuleDiscovery(private val clazz: Class<out Service>) {
    companion object {
        private const val TAG = "ModuleDiscovery"
        private const val MODULE_META_VALUE = "com.zentezo.component.tekiapm.module.ModuleDiscovery"
        /**
         * A module is declared as service meta-data whose name is this prefix plus the module
         * class name and whose value is MODULE_META_VALUE. For example,
         * "com.zentezo.component.tekiapm.module:a.b.FooModule" loads a.b.FooModule.
         */
        private const val MODULE_META_KEY_PREFIX = "com.zentezo.component.tekiapm.module:"
    }

    /**
     * 发现并加载Module
     */
    fun discover(context: Context): Set<ApmModule> {
        val moduleList = discoverNames(context).mapNotNull {
            instantiate(it)
        }
        // The result is a HashSet, so modules that compare equal collapse into one entry.
        return moduleList.toHashSet()
    }

    private fun discoverNames(context: Context): List<String> {
        val metadata = getMetadata(context)
        val moduleNames = ArrayList<String>()
        if (metadata == null) {
            ApmLog.w(TAG, "Could not retrieve metadata, returning empty list of registrars.")
            return emptyList()
        }
        for (key in metadata.keySet()) {
            // An entry must have exactly MODULE_META_VALUE as its value; a matching prefix with
            // any other value, or with a non-string value, is ignored.
            if (MODULE_META_VALUE == metadata.get(key)) {
                if (key.startsWith(MODULE_META_KEY_PREFIX)) {
                    val moduleName = key.substring(MODULE_META_KEY_PREFIX.length)
                    moduleNames.add(moduleName)
                }
            }
        }
        return moduleNames
    }

    private fun getMetadata(context: Context): Bundle? {
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                ApmLog.w(TAG, "Context has no PackageManager.")
                return null
            }
            // ComponentName(context, clazz) names the service in the context's own package, so the
            // service must be declared there; otherwise NameNotFoundException is caught and null
            // is returned.
            val serviceInfo = packageManager.getServiceInfo(
                ComponentName(context, clazz),
                PackageManager.GET_META_DATA
            )
            return serviceInfo.metaData
        } catch (e: PackageManager.NameNotFoundException) {
            ApmLog.w(TAG, "Application info not found.")
        }
        return null
    }

    private fun instantiate(registrarName: String): ApmModule? {
        return try {
            val moduleClazz = ApmModule::class.java
            val registrarClass = Class.forName(registrarName)
            // Checking assignability first means a class that is not a module is never
            // constructed.
            if (!moduleClazz.isAssignableFrom(registrarClass)) {
                ApmLog.e(TAG, "$registrarName is not instance of ApmModule")
                return null
            }
            registrarClass.getDeclaredConstructor().newInstance() as ApmModule
        } catch (e: ClassNotFoundException) {
            ApmLog.w(TAG, String.format("Class %s is not an found.", registrarName))
            null
        } catch (e: Exception) {
            ApmLog.w(TAG, "$registrarName error on newInstance")
            null
        }
    }
}
