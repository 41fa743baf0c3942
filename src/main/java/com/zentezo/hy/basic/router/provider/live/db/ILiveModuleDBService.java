package com.zentezo.hy.basic.router.provider.live.db;

import com.zentezo.hy.basic.router.provider.IBaseDBService;

/**
 * DB相关的IProvider
 */
public interface ILiveModuleDBService extends IBaseDBService {
}
