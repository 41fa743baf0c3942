package com.zentezo.hy.live.service.common.contract;

/**
 * 直播 基础平台组件业务契约
 */
public interface LiveIBasePlatformServiceContract {
}
