/*
 * Sync request parameter that reports which sync target id it belongs to.
 */
package com.zentezo.hy.common.syncstate.model.syncparam;

public interface ISyncParam {
    //这是一个同步的请求参数
    //有些接口是没有参数的，但是也需要同步，所以这里也是空的，但是内部可以包含多个参数属性，同步一定需要一个对象，才能区别同步的
    int belongToSyncTarget();
}
