/*
 * Maps short module names to implementation class names and builds those modules by reflection.
 * One instance per name is kept in a shared cache, guarded by a lock on that cache. Version lookup
 * reads each class's static VERSION field without creating any module.
 */
package com.zentezo.seal.assistant

import com.zentezo.seal.SealContext
import com.zentezo.seal.extensions.logE

object SealModuleProvider {
    val serviceImpls by lazy {
        mutableMapOf<String, SealModule>()
    }

    /**
     * Keys here are the only names loadModule accepts and the names getModuleVersions reports; any
     * other name yields null.
     */
    val moduleClassNames = mapOf(
        "sud" to "com.zentezo.seal.sud.SealSudModuleImpl",
        "luk" to "com.zentezo.seal.luk.SealLukModuleImpl",
        "soofun" to "com.zentezo.seal.soofun.SealSoofunModuleImpl",
    )

    // 读取各模块实现类的静态 VERSION 字段，取不到时为空串
    fun getModuleVersions(): Map<String, String> {
        val versions = mutableMapOf<String, String>()
        moduleClassNames.forEach { (moduleName, clazzName) ->
            val moduleVersion = runCatching {
                val clazz = Class.forName(clazzName)
                val field = clazz.getField("VERSION")
                (field.get(null) as? String).orEmpty()
            }
            // A missing class, a missing field or a non-string value all become an empty string,
            // so every key in moduleClassNames appears in the result.
            versions[moduleName] = moduleVersion.getOrDefault("")
        }
        return versions
    }

    // 通过反射创建模块实现并缓存
    fun SealContext.loadModule(moduleName: String?): SealModule? {
        if (moduleName == null) {
            return null
        }
        return synchronized(serviceImpls) {
            if (serviceImpls.containsKey(moduleName)) {
                // This returns from loadModule straight out of the synchronized block, so a cached
                // instance is never rebuilt.
                return serviceImpls[moduleName]
            }
            val clazzName = moduleClassNames[moduleName] ?: return null
            runCatching {
                val clazz = Class.forName(clazzName)
                val constructor = clazz.getConstructor(SealContext::class.java)
                // A class that is not a SealModule is dropped by the safe cast and not cached, so
                // later calls try again. Constructor exceptions are logged and give null.
                val serviceImpl = constructor.newInstance(this@loadModule) as? SealModule
                if (serviceImpl != null) {
                    serviceImpls[moduleName] = serviceImpl
                }
                serviceImpl
            }.onFailure {
                this@loadModule.logE("接口反射失败, clazzName=$clazzName", it)
            }.getOrNull()
        }
    }
}
