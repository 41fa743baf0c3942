/*
 * A user's status list for a target id and type, built from protobuf. Lookups return the first
 * entry of a given type. isBannedTalk and isKicked are true only when that entry's operation is
 * OPERATION_ADD. updateKickState flips an existing kick entry between add and remove.
 */
package com.zentezo.hy.live.component.common.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.LinkedList;
import java.util.List;

public class UserStatus {
    //绑定的实体id
    public long targetId;
    //目标实体的类型
    public int targetType;
    //状态信息
    public List<StatusInfo> infos = new LinkedList<>();

    public UserStatus() {

    }

    public UserStatus(LZModelsPtlbuf.userStatus userStatus) {
        if (userStatus == null) {
            return;
        }
        if (userStatus.hasTargetId()) {
            targetId = userStatus.getTargetId();
        }
        if (userStatus.hasTargetType()) {
            targetType = userStatus.getTargetType();
        }
        // A zero count skips the loop and leaves infos empty.
        int size = userStatus.getStatusCount();
        if (size != 0) {
            List<LZModelsPtlbuf.statusInfo> statusInfos = userStatus.getStatusList();
            for (LZModelsPtlbuf.statusInfo info : statusInfos) {
                StatusInfo statusInfo = new StatusInfo(info);
                infos.add(statusInfo);
            }
        }
    }

    /**
     * Returns the first banned-talk entry only; later duplicates are never consulted.
     */
    public StatusInfo findBannedTalkInfo() {
        MethodTracer.onMethodEnter(13371);
        if (infos != null) {
            for (StatusInfo info : infos) {
                if (info.statusType == UserStatusType.BANNED_TALK) {
                    MethodTracer.onMethodExit(13371);
                    return info;
                }
            }
        }
        MethodTracer.onMethodExit(13371);
        return null;
    }

    public StatusInfo findKickedStateInfo() {
        MethodTracer.onMethodEnter(13372);
        if (infos != null) {
            for (StatusInfo info : infos) {
                if (info.statusType == UserStatusType.KICKED) {
                    MethodTracer.onMethodExit(13372);
                    return info;
                }
            }
        }
        MethodTracer.onMethodExit(13372);
        return null;
    }

    public boolean isBannedTalk() {
        MethodTracer.onMethodEnter(13373);
        StatusInfo info = findBannedTalkInfo();
        // Example: an entry with type BANNED_TALK and operation OPERATION_REMOVE gives false; a
        // missing entry also gives false.
        boolean flag = info != null && info.statusType == UserStatusType.BANNED_TALK && info.operation == StatusInfo.OPERATION_ADD;
        MethodTracer.onMethodExit(13373);
        return flag;
    }

    public boolean isKicked() {
        MethodTracer.onMethodEnter(13374);
        StatusInfo info = findKickedStateInfo();
        // True only when the first KICKED entry has operation OPERATION_ADD.
        boolean flag = info != null && info.statusType == UserStatusType.KICKED && info.operation == StatusInfo.OPERATION_ADD;
        MethodTracer.onMethodExit(13374);
        return flag;
    }

    /**
     * Changes only an existing KICKED entry. If none exists, nothing is added, so isKicked stays
     * false even after passing true.
     */
    public void updateKickState(boolean kicked) {
        MethodTracer.onMethodEnter(13375);
        StatusInfo info = findKickedStateInfo();
        if (info != null) {
            info.operation = kicked ? StatusInfo.OPERATION_ADD : StatusInfo.OPERATION_REMOVE;
        }
        MethodTracer.onMethodExit(13375);
    }
}
