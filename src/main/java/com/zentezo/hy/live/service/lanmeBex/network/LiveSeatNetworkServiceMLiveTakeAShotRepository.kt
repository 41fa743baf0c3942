/*
 * Factory lambda: each invocation constructs and returns a new RoomSeatUpdateRepository instance.
 */
package com.zentezo.hy.live.service.lanmeBex.network

import com.zentezo.hy.live.service.lanmeBex.mvvm.repository.RoomSeatUpdateRepository

internal val LiveSeatNetworkServiceMLiveTakeAShotRepository = { RoomSeatUpdateRepository() }
