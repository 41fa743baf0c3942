package com.dorvinia.cylavik.sdk.platformtools;

/**
 * 执行接口，Runnable封装一下
 */
public interface TriggerExecutor {
    /**
     * 执行
     *
     * @return 执行结果
     */
    public boolean execute();
}
