package com.zentezo.bizarch.dolphin.base.report

/**
 * Codes of the core module: scene registration and scene status polling.
 */
enum class DolphinCoreErrorCode(override val value: Int) : DolphinSdkErrorCode {
    SCENE_REGISTER_CREATE_FAILED(2001),
    SCENE_TYPE_QUERY_POLLING_FAILED(2002);

    override val domain: DolphinErrorDomain
        get() = DolphinErrorDomain.CORE
}
