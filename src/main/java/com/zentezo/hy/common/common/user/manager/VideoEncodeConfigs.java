/*
 * Parses the inherited extra string as JSON into one resolution level per entry of its config
 * array, and hands out fresh copies of those levels.
 */
package com.zentezo.hy.common.common.user.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.manager.ThirdPartyConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resolution.ResolutionLevel;

/**
 * 从 extra 的 "config" 数组解析各档视频编码参数
 */
public class VideoEncodeConfigs extends ThirdPartyConfig {

    public List configs;

    public VideoEncodeConfigs(JSONObject object) {
        super(object);
        configs = new ArrayList();
        try {
            // A JSONException from this parse or from any entry is caught and printed. Levels
            // added before the failure stay, so configs may be empty or partial.
            JSONObject extraObj = new JSONObject(extra);
            if (extraObj.has("config")) {
                JSONArray array = extraObj.optJSONArray("config");
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // A missing key reads as 0 through optInt. The constructor takes frame rate
                    // before bitrate, the reverse of the read order.
                    int width = obj.optInt("width");
                    int height = obj.optInt("height");
                    int bitrate = obj.optInt("bitrate");
                    int frameRate = obj.optInt("frameRate");
                    configs.add(new ResolutionLevel(width, height, frameRate, bitrate));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new ResolutionLevel for each stored entry, so callers can change the returned list
     * or its items without affecting configs. Every element must be a ResolutionLevel, or the cast
     * throws.
     */
    public List copyConfigList() {
        MethodTracer.i(44667);
        List copyConfigs=new ArrayList();
        for (int i = 0; i < configs.size(); i++) {
            ResolutionLevel level = (ResolutionLevel) configs.get(i);
            copyConfigs.add(new ResolutionLevel(level.getWidth(), level.getHeight(), level.getFrameRate(), level.getBitrate()));
        }
        MethodTracer.o(44667);
        return copyConfigs;
    }
}
