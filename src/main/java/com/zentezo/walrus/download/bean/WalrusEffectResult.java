package com.zentezo.walrus.download.bean;

/** The result of an effect request: its effect id and the monitoring task it was tracked under. */
public class WalrusEffectResult extends WalrusResourceResult {
    private final String effectId;
    private final String monitorTaskId;

    public WalrusEffectResult(String effectId, String monitorTaskId) {
        this.effectId = effectId;
        this.monitorTaskId = monitorTaskId;
    }

    public String getEffectId() {
        return effectId;
    }

    public String getMonitorTaskId() {
        return monitorTaskId;
    }
}
