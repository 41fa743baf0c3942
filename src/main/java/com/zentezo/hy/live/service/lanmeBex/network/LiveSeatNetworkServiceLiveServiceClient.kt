/*
 * Each invocation creates a new LiveServiceClient and applies withConfig to it.
 */
package com.zentezo.hy.live.service.lanmeBex.network

import com.zentezo.hy.common.idl.withConfig

import fm.lizhi.hy.live.protocol.service.LiveServiceClient

internal val LiveSeatNetworkServiceLiveServiceClient = { LiveServiceClient().withConfig() }
