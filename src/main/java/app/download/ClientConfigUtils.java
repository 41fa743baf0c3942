/*
 * Reads feature switches from the extension parameters of an AndroidClientConfig and persists two
 * of them through PrefsStore, so later calls can compare against or read the stored values. A null
 * config turns every boolean switch off.
 */
package app.download;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.Coll;

import java.util.ArrayList;
import java.util.List;

/**
 * Client Config 工具类
 */
public class ClientConfigUtils {

    /**
     * Enabled unless the flag is exactly "0": null extension parameters, a missing key or an empty
     * string all count as enabled.
     */
    public static boolean isEnvPriorityEnabled(AndroidClientConfig config) {
        if (config == null) {
            return false;
        }

        JSONObject extParams = config.clientExtParams;
        if (extParams == null) {
            return true;
        }

        String enable = extParams.getString("ENABLE_ENV_PRIORITY");
        return TextUtils.isEmpty(enable) || !"0".equals(enable);
    }

    /**
     * The extension parameter wins over coll.logUpload, which is consulted only when the key is
     * absent; only the value 1 enables upload.
     */
    public static boolean isLogUploadEnabled(AndroidClientConfig config) {
        if (config == null) {
            return false;
        }

        Integer flag = null;
        JSONObject extParams = config.clientExtParams;
        if (extParams != null) {
            flag = extParams.getInteger("LOG_UPLOAD");
        }

        Coll coll = config.getColl();
        if (flag == null && coll != null) {
            flag = coll.logUpload;
        }

        return flag != null && flag == 1;
    }

    /**
     * Returns true once per new value and stores it. Example: with "2" stored, a config carrying
     * "2" returns false, while one carrying "3" returns true and stores "3".
     */
    public static boolean isModelForceDownload(AndroidClientConfig config) {
        if (config == null) {
            return false;
        }

        JSONObject extParams = config.clientExtParams;
        if (extParams == null) {
            return false;
        }

        String forceDownload = extParams.getString("FORCE_MODEL_DOWNLOAD");
        if (forceDownload == null
                || forceDownload.equals(PrefsStore.getString("FORCE_MODEL_DOWNLOAD", null))) {
            return false;
        }
        PrefsStore.putString("FORCE_MODEL_DOWNLOAD", forceDownload);
        return true;
    }

    public static List getModelFiles(AndroidClientConfig config) {
        if (config == null) {
            return null;
        }

        JSONObject extParams = config.clientExtParams;
        if (extParams == null) {
            return null;
        }

        String json = extParams.getString("MODEL_FILES");
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        // The string must hold a JSON array; text that fails to parse yields null, just as a
        // missing key does.
        try {
            return JSON.parseObject(json, ArrayList.class);
        } catch (Throwable e) {
            // JSON array parse error
        }
        return null;
    }

    public static void persistBackupUrlFlag(AndroidClientConfig config) {
        if (config == null) {
            return;
        }

        JSONObject extParams = config.clientExtParams;
        if (extParams == null) {
            return;
        }

        // A config without the key still writes, passing null as the stored value.
        if (extParams.containsKey("NEED_BACKUP_URL")) {
            PrefsStore.putString("NEED_BACKUP_URL", extParams.getString("NEED_BACKUP_URL"));
        } else {
            PrefsStore.putString("NEED_BACKUP_URL", null);
        }
    }

    public static boolean isBackupUrlNeeded() {
        // When nothing is stored, the default "1" applies, so backup URLs count as needed unless
        // "0" was persisted.
        String needBackupUrl = PrefsStore.getString("NEED_BACKUP_URL", "1");
        return !"0".equals(needBackupUrl);
    }
}
