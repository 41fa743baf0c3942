/*
 * Contract for receiving an InAddress through a single onAddress callback.
 */
package com.dorvinia.cylavik.itnet.network

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress

interface Context {

    fun onAddress(addr: InAddress)
}
