package com.dorvinia.cylavik.rds;

/**
 * @programe Rds Agent生成工厂
 * @description 获取到的RdsAgent在getRdsAgent中创建
 */
public interface IRdsAgentFactory {
    /**
     * 获取rds agent信息
     */
    RdsAgent getRdsAgent();
}
