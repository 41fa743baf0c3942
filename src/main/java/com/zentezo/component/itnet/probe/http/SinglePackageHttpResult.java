/*
 * Holds the measurements of one HTTP probe attempt, adding DNS, connect, TLS and total timings
 * plus success flags to NetResult. HttpTask fills a single instance from its event listener,
 * clones it for each attempt and resets it between attempts. toJson adds these fields to the JSON
 * that NetResult builds.
 */
package com.zentezo.component.itnet.probe.http;

import com.zentezo.component.itnet.probe.module.NetResult;
import com.zentezo.component.itnet.probe.module.TaskStatus;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class SinglePackageHttpResult extends NetResult implements Cloneable {

    public SinglePackageHttpResult(String target) {
        super(target);
    }

    /**
     * Copies through super.clone and returns null if CloneNotSupportedException is caught.
     */
    @Override
    public Object clone() {
        MethodTracer.onMethodEnter(73820);
        SinglePackageHttpResult pkg = null;
        try {
            pkg = (SinglePackageHttpResult) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        MethodTracer.onMethodExit(73820);
        return pkg;
    }

    public long dnsCost;

    public long connCost;

    public boolean isConnSuccess;

    public String ip;

    public long sslCost;

    public boolean isSslSuccess;

    protected long firstByteCost;

    public long totalCost;

    public boolean isCallSuccess;

    protected String response;

    public String getResponse() {
        return response;
    }

    /**
     * Clears the per-attempt fields but leaves isConnSuccess, and the inherited target and status,
     * untouched. The connect flag therefore carries over until something sets it again.
     */
    public void reset() {
        firstByteCost = 0;
        totalCost = 0;
        response = null;
        connCost = 0;
        dnsCost = 0;
        sslCost = 0;
        isSslSuccess = false;
        ip = null;
        isCallSuccess = false;
    }

    public SinglePackageHttpResult setResponse(String response) {
        this.response = response;
        return this;
    }

    /**
     * Sets the inherited status and returns this for chaining.
     */
    public SinglePackageHttpResult setStatus(TaskStatus status) {
        this.status = status;
        return this;
    }

    @Override
    public JSONObject toJson() {
        MethodTracer.onMethodEnter(73819);
        JSONObject jsonObject = super.toJson();
        try {
            jsonObject.put("firstByteCost", firstByteCost);
            jsonObject.put("totalCost", totalCost);
            // connCost goes out under the key socketCost, and isConnSuccess is not written.
            jsonObject.put("socketCost", connCost);
            jsonObject.put("dnsCost", dnsCost);
            jsonObject.put("sslCost", sslCost);
            jsonObject.put("sslStatus", isSslSuccess);
            jsonObject.put("ip", ip);
            jsonObject.put("requestStatus", isCallSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.onMethodExit(73819);
        return jsonObject;
    }

    @Override
    public String toString() {
        MethodTracer.onMethodEnter(73818);
        String result = this.toJson().toString();
        MethodTracer.onMethodExit(73818);
        return result;
    }
}
