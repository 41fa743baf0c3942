/*
 * Sync result that carries a single integer count in its bean field.
 */
package com.zentezo.hy.common.syncstate.model.syncresult;

import com.zentezo.hy.common.syncstate.model.ISyncStateResult;

//晚安时长
public class GoodNightTimeBean implements ISyncStateResult {
    public int bean;

    public GoodNightTimeBean(int bean) {
        this.bean = bean;
    }
}
