package com.zentezo.hy.basic.router.provider.home

import com.zentezo.hy.basic.router.provider.IBaseDBService

/**
 * 主页数据库模块对外服务。
 */
interface IHomeModuleDBService : IBaseDBService
