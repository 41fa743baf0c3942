package com.zentezo.itnet.configure.env

/**
 * 环境配置接口
 */
interface IEnv
