/*
 * Empty marker interface implemented by sync result classes such as Wallet and LuckyBean.
 */
package com.zentezo.hy.common.syncstate.model;

public interface ISyncStateResult {
    //数据同步结果，这里是同步返回结果的基类
    //只定义最基本的同步结果
}
