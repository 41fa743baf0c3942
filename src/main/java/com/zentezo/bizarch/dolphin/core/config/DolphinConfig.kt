package com.zentezo.bizarch.dolphin.core.config

import com.zentezo.bizarch.dolphin.api.net.DolphinHeaderProvider

/**
 * What the host hands DolphinEngine.configure: the provider of the request headers (app and
 * platform ids, uid, environment) and of the token, which DolphinManager refreshes through it.
 */
class DolphinConfig(val headerProvider: DolphinHeaderProvider)
