package com.tellato.device;

import com.zentezo.component.tekiapm.utils.DeviceScoreUtil;
import com.dorvinia.cylavik.audio.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's hardware score for the engine's device report, from the app's device grading:
 * {"score":..,"cpuFreq":..,"diskSize":..}.
 */
public class DeviceScore {

    private static final DeviceScore INSTANCE = new DeviceScore();

    private DeviceScore() {
    }

    public static DeviceScore getInstance() {
        return INSTANCE;
    }

    public String getScoreInfoString() {
        JSONObject info = new JSONObject();
        try {
            DeviceScoreUtil.DeviceScore score = DeviceScoreUtil.INSTANCE.getDeviceScore(AppContextHolder.getContext());
            info.put("score", score.getScore());
            info.put("cpuFreq", score.getCpuFreq());
            info.put("diskSize", score.getDiskSize());
        } catch (JSONException e) {
            // the values are plain numbers, so this is not reached
        }
        return info.toString();
    }
}
