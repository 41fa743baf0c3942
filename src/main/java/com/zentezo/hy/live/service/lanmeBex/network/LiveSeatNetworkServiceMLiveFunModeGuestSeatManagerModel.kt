/*
 * Factory lambda: each call returns a fresh LiveFunModeSeatModel instance.
 */
package com.zentezo.hy.live.service.lanmeBex.network

import app.live.seat.LiveFunModeSeatModel

internal val LiveSeatNetworkServiceMLiveFunModeGuestSeatManagerModel = { LiveFunModeSeatModel() }
