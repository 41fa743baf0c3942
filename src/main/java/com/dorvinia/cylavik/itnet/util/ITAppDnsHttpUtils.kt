/*
 * Stores the default and backup HTTP host lists, with setters and getters locked on the object.
 */
package com.dorvinia.cylavik.itnet.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.itnet.services.stn.NetSource

object ITAppDnsHttpUtils {

    var DEFAULT_HTTP_HOSTS: Array<String?> = arrayOf()

    @Synchronized
    fun setDefaultHttpHosts(hosts: Array<String?>?) {
        // A null argument is ignored and the previous list is kept. The array is stored as given,
        // without a copy.
        hosts?.apply {
            DEFAULT_HTTP_HOSTS = this
        }
    }

    @Synchronized
    fun getDefaultHttpHosts(): Array<String?>? {
        return DEFAULT_HTTP_HOSTS
    }

    fun getHttpAppDnsHostFromAppConfig(): Array<String>? {
        MethodTracer.j(5865)
        // Fetched from NetSource on each call; the result is not kept here.
        val httpRouter = NetSource.getHttpRouter()
        MethodTracer.m(5865)
        return httpRouter
    }

    var BACKUP_HTTP_HOSTS: Array<String?> = arrayOf()

    @Synchronized
    fun setBackupHttpHosts(hosts: Array<String?>?) {
        hosts?.apply {
            BACKUP_HTTP_HOSTS = this
        }
    }

    @Synchronized
    fun getBackupHttpHosts(): Array<String?>? {
        return BACKUP_HTTP_HOSTS
    }
}
