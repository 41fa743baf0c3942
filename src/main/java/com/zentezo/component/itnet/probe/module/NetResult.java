package com.zentezo.component.itnet.probe.module;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of a probe's result: the target probed and how the task ended. Subclasses add their
 * own fields to the JSON this gives.
 */
public abstract class NetResult implements JsonSerializable {
    protected String target;
    protected TaskStatus status;

    public NetResult(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public TaskStatus getStatus() {
        return status;
    }

    /**
     * On JSONException the trace is printed and the fields put so far are returned.
     */
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("target", target);
            jsonObject.put("status", status == null ? null : status.name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
