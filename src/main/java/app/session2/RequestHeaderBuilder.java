/*
 * Builds the protobuf request header from shared static settings and the current session. Each
 * call takes a new unique id and the device id. When a session helper exists and reports a login,
 * it also takes the uid and session key. Optional string fields are set only when non-empty. Each
 * call also overwrites the static userId and appId.
 */
package app.session2;

import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.AppInfo;
import app.common.CryptoUtils;
import app.common.IdGenerator;
import app.common.MainThread2;
import common.StringUtils;

public class RequestHeaderBuilder {
    public static int clientVersion = AppInfo.getVersionCode();
    public static String deviceType = AppInfo.osVersion;
    public static String channelId = AppInfo.netType;
    public static int appId = 0;
    public static int subAppId = 0;
    public static String token = "";
    public static long userId = -1L;
    public static String lang = null;

    public static LZModelsPtlbuf.head buildHead() {
        LZModelsPtlbuf.head.Builder builder = LZModelsPtlbuf.head.newBuilder();
        long uniqueId = IdGenerator.nextId();
        int stage = MainThread2.enabled ? 1 : 0;
        String deviceId = DeviceIdUtils.getDeviceId();
        // Reset before the login check so that, when logged out, the trace hash uses 0 rather than
        // a previous user's id.
        userId = 0;
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        Long uid = null;
        String sessionKey = null;
        if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
            uid = sessionDBHelper.getUid();
            userId = uid;
            // Falls back to an empty string, which leaves the session key unset in the header.
            sessionKey = (String) sessionDBHelper.getValueOrDefault(14, "");
        }
        
        appId = 57333013;
        builder.setUniqueId(uniqueId);
        builder.setStage(stage);
        builder.setDeviceID(deviceId);
        if (uid != null) {
            builder.setUid(uid);
        }
        
        if (!StringUtils.isEmpty(sessionKey)) {
            builder.setSessionKey(sessionKey);
        }
        
        // Adding the current time in milliseconds keeps the trace id varying between calls for the
        // same device and user.
        builder.setTraceID(CryptoUtils.hash(channelId + deviceId + userId + System.currentTimeMillis()));
        builder.setAppID(appId);
        builder.setSubAppID(subAppId);
        builder.setClientVersion(clientVersion);
        if (!StringUtils.isEmpty(deviceType)) {
            builder.setDeviceType(deviceType);
        }
        
        if (!StringUtils.isEmpty(channelId)) {
            builder.setChannelID(channelId);
        }
        
        if (!StringUtils.isEmpty(token)) {
            builder.setToken(token);
        }
        
        if (!StringUtils.isEmpty(lang)) {
            builder.setLang(lang);
        }
        
        return builder.build();
    }
}
