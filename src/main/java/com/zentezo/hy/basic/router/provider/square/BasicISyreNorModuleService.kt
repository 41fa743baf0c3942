package com.zentezo.hy.basic.router.provider.square

import com.zentezo.hy.basic.router.provider.IBaseDBService

/**
 * desc: square 模块数据库
 */
interface BasicISyreNorModuleService : IBaseDBService
