/*
 * Keeps per-feature third-party settings in a shared map keyed by JSON section name, parsed from a
 * config string stored in CommonPrefs, and applies side effects for some sections: the JS bridge
 * URL whitelist, the web cache switch and an IM client re-init. The constructor parses the stored
 * string directly through loadLocalConfig. saveConfig stores a new string, clears the loading flag
 * and re-parses through loadConfigOnce, applyConfig and the apply methods. Getters read the map
 * and cast to the type each key is stored as, and several flags count as enabled when their entry
 * is absent.
 */
package com.zentezo.hy.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleIMService;
import com.zentezo.hy.common.common.user.manager.VideoEncodeConfigs;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.cache.LZRushWeb;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import jsbridge.JsBridgeConfig;
import app.rongyun.RongYunConfig;
import common.prefs.CommonPrefs;

public class ThirdPartyConfigManager {
    /**
     * Static, so every instance shares it; values are RongYunConfig under "rongyun",
     * VideoEncodeConfigs under "videotranscodeandroid" and ThirdPartyConfig under the other keys,
     * and the getters rely on those types.
     */
    public static Map configs = new ConcurrentHashMap();

    /**
     * Created during class initialization, so the stored config is parsed as soon as the class is
     * first used.
     */
    public static ThirdPartyConfigManager INSTANCE = new ThirdPartyConfigManager();

    /**
     * True once loadConfigOnce has parsed the stored string; saveConfig resets it so the next call
     * parses again.
     */
    public volatile boolean loading;

    public ThirdPartyConfigManager() {
        // This parse does not set loading, so the first loadConfigOnce call still parses the
        // stored string again.
        loadLocalConfig();
    }

    /**
     * Replaces the JS bridge whitelist with one pattern: the remote string when it is non-null and
     * non-empty, otherwise the built-in default pattern.
     */
    public static void applyUrlWhiteList(String remoteWhiteList) {
        MethodTracer.i(44856);
        String finalWhiteList = "^https?://([a-zA-Z0-9\\._\\-]+\\.)?(alpha\\.example|beta\\.example|gamma\\.example|delta\\.example|epsilon\\.example)([?#/].*)?$";
        Logz.tag("InitWebViewTask").i("remoteWhiteList = " + remoteWhiteList);
        if (!TextUtils.isEmpty(remoteWhiteList)) {
            finalWhiteList = remoteWhiteList;
        }
        Logz.tag("InitWebViewTask").i("finalWhiteList = " + finalWhiteList);
        // The list is replaced as a whole on each call, so a later config fully overrides an
        // earlier one.
        JsBridgeConfig.urlWhiteList = Collections.singletonList(finalWhiteList);
        MethodTracer.o(44856);
    }

    public static ThirdPartyConfigManager getInstance() {
        return INSTANCE;
    }

    public static void setRushWebEnabled(boolean enabled) {
        MethodTracer.i(44857);
        if (enabled) {
            LZRushWeb.getInstance().enableCache();
        } else {
            LZRushWeb.getInstance().disableCache();
        }
        MethodTracer.o(44857);
    }

    /**
     * Applies each section in a fixed order; if one step throws, the later steps are skipped, the
     * earlier entries stay in the map, and the exception is only logged.
     */
    public final void applyConfig(JSONObject json) {
        MethodTracer.i(44846);
        if (json == null) {
            MethodTracer.o(44846);
            return;
        }
        Gson gson = new Gson();
        try {
            // RongYun goes first because it compares against the previous map entry before
            // replacing it and may re-init the IM client.
            applyRongyunConfig(json);
            applyLzVoiceConfig(json);
            applyPpvipConfig(json);
            applyOneLoginConfig(json);
            applySmAntiFraudConfig(json);
            applyVideoTranscodeConfig(json);
            applyImGiftConfig(gson, json);
            configs.put("chathistoryandroid", new ThirdPartyConfig(json.optJSONObject("chathistoryandroid")));
            applyJsUrlPatternConfig(json);
            applyRushWebConfig(json);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(44846);
    }

    public String loadConfigString() {
        MethodTracer.i(44843);
        // Returns whatever string was last written by saveConfig; loadLocalConfig and
        // loadConfigOnce treat empty as nothing to parse.
        String configString = CommonPrefs.instance.getString("key_third_party_configs");
        MethodTracer.o(44843);
        return configString;
    }

    public RongYunConfig getRongyunConfig() {
        MethodTracer.i(44858);
        // The instanceof check makes a wrongly typed entry return null instead of throwing
        // ClassCastException.
        RongYunConfig rongYunConfig = (configs.containsKey("rongyun") && (configs.get("rongyun") instanceof RongYunConfig)) ? (RongYunConfig) configs.get("rongyun") : null;
        Object[] objArr = new Object[1];
        // Logs an empty string when no RongYun config is stored.
        objArr[0] = rongYunConfig == null ? "" : rongYunConfig.toString();
        Logz.d("rongyun ThirdPartyConfig : %s ", objArr);
        MethodTracer.o(44858);
        return rongYunConfig;
    }

    public VideoEncodeConfigs getVideoTranscodeConfig() {
        MethodTracer.i(44863);
        // Returns null when no entry exists; a value of another type under this key would throw
        // ClassCastException.
        VideoEncodeConfigs videoEncodeConfigs = (VideoEncodeConfigs) configs.get("videotranscodeandroid");
        MethodTracer.o(44863);
        return videoEncodeConfigs;
    }

    public String getJsUrlPattern() {
        MethodTracer.i(44864);
        ThirdPartyConfig thirdPartyConfig = (ThirdPartyConfig) configs.get("jsUrlPattern");
        // Returns null unless a URL-pattern entry exists and is enabled; otherwise it returns the
        // entry's extra string.
        if (thirdPartyConfig == null || !thirdPartyConfig.enable) {
            MethodTracer.o(44864);
            return null;
        }
        String jsUrlPattern = thirdPartyConfig.extra;
        MethodTracer.o(44864);
        return jsUrlPattern;
    }

    public final void applyImGiftConfig(Gson gson, JSONObject json) {
        MethodTracer.i(44853);
        JSONObject optJSONObject = json.optJSONObject("imgiftandroid");
        ThirdPartyConfig thirdPartyConfig = new ThirdPartyConfig(optJSONObject);
        configs.put("imgiftandroid", thirdPartyConfig);
        MethodTracer.o(44853);
    }

    /**
     * Fills the same keys as applyConfig, but puts RongYun directly, with no app-id comparison or
     * IM re-init; the URL-pattern and web-cache sections still apply their side effects.
     */
    public final void loadLocalConfig() {
        MethodTracer.i(44844);
        String configString = loadConfigString();
        if (!TextUtils.isEmpty(configString)) {
            try {
                JSONObject json = new JSONObject(configString);
                // A missing section makes optJSONObject return null, and that null is passed on to
                // the config constructor.
                configs.put("rongyun", new RongYunConfig(json.optJSONObject("rongyun")));
                configs.put("lzVoice", new ThirdPartyConfig(json.optJSONObject("lzVoice")));
                configs.put("ppvip", new ThirdPartyConfig(json.optJSONObject("ppvip")));
                configs.put("onelogin", new ThirdPartyConfig(json.optJSONObject("onelogin")));
                configs.put("smantifraud", new ThirdPartyConfig(json.optJSONObject("smantifraud")));
                configs.put("videotranscodeandroid", new VideoEncodeConfigs(json.optJSONObject("videotranscodeandroid")));
                configs.put("imgiftandroid", new ThirdPartyConfig(json.optJSONObject("imgiftandroid")));
                configs.put("chathistoryandroid", new ThirdPartyConfig(json.optJSONObject("chathistoryandroid")));
                applyJsUrlPatternConfig(json);
                applyRushWebConfig(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.o(44844);
    }

    public boolean isChatHistoryEnabled() {
        MethodTracer.i(44862);
        ThirdPartyConfig thirdPartyConfig = (ThirdPartyConfig) configs.get("chathistoryandroid");
        // With no entry, chat history counts as enabled; only a stored entry whose enable is false
        // turns it off.
        boolean enabled = thirdPartyConfig == null ? true : thirdPartyConfig.enable;
        MethodTracer.o(44862);
        return enabled;
    }

    public boolean isOneLoginEnabled() {
        MethodTracer.i(44860);
        ThirdPartyConfig thirdPartyConfig = (ThirdPartyConfig) configs.get("onelogin");
        // An absent entry means enabled, the same as for chat history.
        boolean enabled = thirdPartyConfig == null ? true : thirdPartyConfig.enable;
        MethodTracer.o(44860);
        return enabled;
    }

    public boolean isSmAntiFraudEnabled() {
        MethodTracer.i(44861);
        ThirdPartyConfig thirdPartyConfig = (ThirdPartyConfig) configs.get("smantifraud");
        // Also enabled by default when no entry has been stored.
        boolean enabled = thirdPartyConfig == null ? true : thirdPartyConfig.enable;
        MethodTracer.o(44861);
        return enabled;
    }

    public final void applyLzVoiceConfig(JSONObject json) {
        MethodTracer.i(44848);
        ThirdPartyConfig thirdPartyConfig = new ThirdPartyConfig(json.optJSONObject("lzVoice"));
        configs.put("lzVoice", thirdPartyConfig);
        MethodTracer.o(44848);
    }

    public final void applyPpvipConfig(JSONObject json) {
        MethodTracer.i(44849);
        ThirdPartyConfig thirdPartyConfig = new ThirdPartyConfig(json.optJSONObject("ppvip"));
        configs.put("ppvip", thirdPartyConfig);
        MethodTracer.o(44849);
    }

    public final void applyRongyunConfig(JSONObject json) {
        MethodTracer.i(44847);
        // The previous entry is read before the put below, so the comparison sees the old value;
        // it is null on the first apply.
        RongYunConfig previousConfig = configs.containsKey("rongyun") ? (RongYunConfig) configs.get("rongyun") : null;
        RongYunConfig newConfig = new RongYunConfig(json.optJSONObject("rongyun"));
        configs.put("rongyun", newConfig);
        // appIdChanged is the negation of isSameAppId against the previous config, which may be
        // null.
        boolean appIdChanged = !newConfig.isSameAppId(previousConfig);
        Logz.i("RongYunManager rongyunPartyConfig change :%s", Boolean.valueOf(appIdChanged));
        // Re-init happens only when the app id changed and the new one is non-empty; if the IM
        // service is unset, the new config is stored but no client is re-initialized.
        if (appIdChanged && !TextUtils.isEmpty(newConfig.getAppId())) {
            Logz.i("RongYunManager 需要重新初始化并连接");
            ISocialModuleIMService iSocialModuleIMService = ModuleServiceUtil.SocialService.imService;
            if (iSocialModuleIMService != null) {
                iSocialModuleIMService.againInitRongyunClient(AppContextHolder.getContext(), newConfig.getAppId());
            }
        }
        MethodTracer.o(44847);
    }

    public final void applyOneLoginConfig(JSONObject json) {
        MethodTracer.i(44850);
        ThirdPartyConfig thirdPartyConfig = new ThirdPartyConfig(json.optJSONObject("onelogin"));
        configs.put("onelogin", thirdPartyConfig);
        MethodTracer.o(44850);
    }

    public final void applyRushWebConfig(JSONObject json) {
        MethodTracer.i(44855);
        ThirdPartyConfig thirdPartyConfig = new ThirdPartyConfig(json.optJSONObject("rushWeb"));
        configs.put("rushWeb", thirdPartyConfig);
        // The web cache is switched on or off from this section's enable flag on every apply.
        setRushWebEnabled(thirdPartyConfig.enable);
        MethodTracer.o(44855);
    }

    public final void applyJsUrlPatternConfig(JSONObject json) {
        MethodTracer.i(44854);
        ThirdPartyConfig thirdPartyConfig = new ThirdPartyConfig(json.optJSONObject("jsUrlPattern"));
        configs.put("jsUrlPattern", thirdPartyConfig);
        // The section's extra string becomes the whitelist pattern; when it is empty,
        // applyUrlWhiteList falls back to the default.
        applyUrlWhiteList(thirdPartyConfig.extra);
        MethodTracer.o(44854);
    }

    public void saveConfig(String configString) {
        MethodTracer.i(44842);
        CommonPrefs.instance.putString("key_third_party_configs", configString);
        // Clearing loading before loadConfigOnce forces the string just saved to be parsed, even
        // if an earlier load already ran.
        this.loading = false;
        loadConfigOnce();
        MethodTracer.o(44842);
    }

    public final void applyVideoTranscodeConfig(JSONObject json) {
        MethodTracer.i(44852);
        JSONObject optJSONObject = json.optJSONObject("videotranscodeandroid");
        VideoEncodeConfigs videoEncodeConfigs = new VideoEncodeConfigs(optJSONObject);
        configs.put("videotranscodeandroid", videoEncodeConfigs);
        MethodTracer.o(44852);
    }

    public final void applySmAntiFraudConfig(JSONObject json) {
        MethodTracer.i(44851);
        JSONObject optJSONObject = json.optJSONObject("smantifraud");
        ThirdPartyConfig thirdPartyConfig = new ThirdPartyConfig(optJSONObject);
        configs.put("smantifraud", thirdPartyConfig);
        MethodTracer.o(44851);
    }

    public void setRongyunConfig(RongYunConfig config) {
        MethodTracer.i(44859);
        // A null config is ignored, so the existing entry stays in place.
        if (config != null) {
            configs.put("rongyun", config);
        }
        MethodTracer.o(44859);
    }

    public void loadConfigOnce() {
        MethodTracer.i(44845);
        // Unsynchronized fast path, which the volatile flag makes visible across threads.
        if (this.loading) {
            MethodTracer.o(44845);
            return;
        }
        // Double-checked so the stored config is parsed only once until it is saved again
        synchronized (this) {
            if (this.loading) {
                MethodTracer.o(44845);
                return;
            }
            // The flag is set before parsing, so even a malformed string counts as loaded until
            // the next saveConfig.
            this.loading = true;
            String configString = loadConfigString();
            if (!TextUtils.isEmpty(configString)) {
                try {
                    // Errors thrown while applying sections are caught inside applyConfig; only
                    // malformed JSON reaches this catch.
                    applyConfig(new JSONObject(configString));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        MethodTracer.o(44845);
    }
}
