/*
 * One status entry for a user: a status type and whether it is being added or removed.
 */
package com.zentezo.hy.live.component.common.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class StatusInfo {
    //操作类型添加
    public final static int OPERATION_ADD = 1;
    //操作类型移除
    public final static int OPERATION_REMOVE = 2;
    //用户状态
    public int statusType;
    //用户标签操作
    public int operation;

    public StatusInfo() {

    }

    public StatusInfo(LZModelsPtlbuf.statusInfo statusInfo) {
        // A null message leaves both fields 0, which matches neither operation constant.
        if (statusInfo == null) {
            return;
        }
        if (statusInfo.hasStatusType()) {
            statusType = statusInfo.getStatusType();
        }
        if (statusInfo.hasOperation()) {
            operation = statusInfo.getOperation();
        }
    }
}
