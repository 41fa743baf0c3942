package com.zentezo.hy.base.common.router

/**
 * Common parent of the module router proxies. Each proxy loads a module's implementation of a
 * router contract by class name when first asked, and falls back to a no-op proxy when that module
 * is absent; the parent itself holds no state.
 */
abstract class BasicAbstractRouterProxy
