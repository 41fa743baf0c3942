/*
 * Field-only model of an RTSS server reply: an error code and message, plus a data tree of nested
 * holder classes. The tree covers status, settings, URLs, the app id, stream addresses, engine
 * configs and credentials. Nothing here has behavior; every nested class holds only public fields.
 */
package app.zalrevan;

import java.util.List;

import org.json.JSONArray;

import tech.renlefen.gip.core.TccRtssCfg;
import tech.renlefen.gip.core.model.DoubaoRtssCfg;

import engine.EngineConfig;

/**
 * RTSS服务器返回参数
 */
public class RtssModel {
    public int code;//错误码
    public String msg;//错误信息

    /**
     * Config payload; like every reference field here, it stays null unless set.
     */
    public RtssConfig data;

    public static class RtssConfig {
        public String scene;
        public int version;
        public boolean enabled;
        public RtssStatus status;
        public RtssDoubaoInfo doubao;//豆包配置
        public RtssSetting setting;
        public RtssUrls urls;
        public RtssAppInfo appInfo;
        public RtssFlag flag;
        public RtssStream stream;
        public RtssEngines engines;//sdk引擎参数
        public String token;
        public String appKey;
        /**
         * URL addresses appear twice: as whole strings in urls, and split into parts in these
         * three maps.
         */
        public RtssStringMap urlsPrimary;
        public RtssStringMap urlsBackup;
        public RtssExtraStringMap urlsExtra;
    }

    /**
     * Holds one URL split into components; port is kept as a String, not a number.
     */
    public static class RtssStringMap{
        public String scheme;
        public String host;
        public String path;
        public String query;
        public String fragment;
        public String port;
    }

    /**
     * Same fields as RtssStringMap, but a separate type.
     */
    public static class RtssExtraStringMap{
        public String scheme;
        public String host;
        public String path;
        public String query;
        public String fragment;
        public String port;
    }

    public static class RtssStatus {
        /**
         * Separate from RtssConfig.enabled; the two flags are independent fields.
         */
        public boolean enabled;
        public long timestamp;
    }

    public static class RtssSetting {
        public RtssSettingItem info;
        /**
         * Raw List with no element type, so readers must cast each element.
         */
        public List items;

        public static class RtssSettingItem {
            public String name;
            public String value;
            public JSONArray list_items;
            public JSONArray other_items;
        }

        public TccRtssCfg tccConfig;

    }

    public static class RtssDoubaoInfo {
        public DoubaoRtssCfg config;
    }

    public static class RtssUrls {
        public String mainUrl;
        public String backupUrl;
        public String fallbackUrl;
        public String cdnUrl;
    }

    public static class RtssAppInfo {
        public String appId;
    }

    public static class RtssFlag {
        /**
         * Defaults to true, so an instance whose field is never assigned reads as enabled.
         */
        public boolean enabled=true;
    }

    public static class RtssStream {
        public String pullUrl;
        public String pushUrl;
    }

    //引擎参数
    public static class RtssEngines {
        public EngineConfig videoEngine;
        public EngineConfig audioEngine;
        public EngineConfig screenEngine;
        public EngineConfig mixEngine;
        public EngineConfig previewEngine;
        public EngineConfig backupEngine;

    }

}
