/*
 * Resolves localized UI strings from three layers: a config map loaded from initialization JSON,
 * language files cached under the app cache directory in dtf/lang/, and Android string resources.
 * Cached files are named DTF_<type>_<LANG>_<version>.json, one per entry of the type list;
 * downloadLangFile fetches them in the background and prunes older versions, while loadLangJson
 * flattens them into the shared strings map. The static fields strings, configMap, resources and
 * currentLang are filled lazily by the first lookup and cleared by resetCache. The session's
 * getBizNo value serves as the language code throughout.
 */
package app.download;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dtf.face.baseverify.R;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;

import face.verify.FaceVerifySession;
import task.AsyncTaskRunner;
import provider.AppContextProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载多语言文件<br />
 * 先找 cache/dtf/lang/ 目录下对应语言的配置，如果没有则取 en 的配置，再找不到则取资源文件<br />
 * 支持动态下发多语言文件
 */
public class MultiLangManager {

    /**
     * Loaded once from the type_list array resource; each entry names a language file type and is
     * also the key prefix its entries receive.
     */
    public static List langTypes;

    /**
     * Flattened language entries keyed as <type>_<key>; null means not loaded yet, which makes
     * resolveString and getCurrentLanguage trigger loadLangJson.
     */
    public static Map strings;

    /**
     * Entries from the initialization JSON keyed with the FACE_, GUIDE_ or DOC_ prefixes; replaced
     * wholesale by loadConfig.
     */
    public static Map configMap;

    /**
     * Built for the session language on the first resource fallback in resolveString and reused
     * until resetCache.
     */
    public static Resources resources;

    /**
     * Language whose files were actually loaded; stays en when some type has neither a
     * requested-language nor an English file.
     */
    public static String currentLang = "en";

    public static String facePrefix = "FACE_";

    public static String guidePrefix = "GUIDE_";

    public static String docPrefix = "DOC_";

    /**
     * Rebuilds the shared map from cached files and returns the JSON of the last type file read,
     * or an empty object when nothing could be loaded.
     */
    public static JSONObject loadLangJson() {
        if (strings == null) {
            synchronized (MultiLangManager.class) {
                if (strings == null) {
                    strings = new HashMap();
                }
            }
        }
        Context context = FaceVerifySession.getInstance().getContext();

        String lang = FaceVerifySession.getInstance().getBizNo();
        boolean noneLang = false;
        // This first pass only checks that every type has a cached file; a missing requested
        // language switches lang to en for the remaining types and for the load below, and a type
        // with no English file either aborts loading.
        for (String type : (List<String>) getLangTypes()) {
            String version = findLangVersion(context, lang, type);
            if (StringUtils.isBlank(version)) {
                // 找不到对应的多语言配置文件，改用 en
                lang = "en";
                version = findLangVersion(context, lang, type);
            }
            if (StringUtils.isBlank(version)) {
                noneLang = true;
                break;
            }
        }

        JSONObject res = new JSONObject();
        // With no usable files the map stays empty, so every lookup falls back to Android
        // resources.
        if (noneLang || context == null) {
            currentLang = "en";
        } else {
            // 加载本地缓存的语言文件
            for (String type : (List<String>) getLangTypes()) {
                String version = findLangVersion(context, lang, type);
                String filePath = context.getCacheDir() + "/dtf/lang/";
                // Example: type FACE, lang zh-CN and version v3 give DTF_FACE_ZH-CN_v3.json, the
                // same naming downloadLangFile writes.
                String fileName = String.format("DTF_%s_%s_%s.json", type, lang.toUpperCase(), version);
                File file = new File(filePath, fileName);
                try {
                    res = readJsonFile(file);
                    // Entries of every type accumulate in strings; an unreadable file contributes
                    // nothing because readJsonFile returns an empty object.
                    putLangEntries(res, type);
                } catch (JSONException e) {
                    // 忽略解析失败的语言文件
                }
            }
            currentLang = lang;
        }
        return res;
    }

    public static void downloadAllLanguages(Context context) {
        String lang = FaceVerifySession.getInstance().getBizNo();
        for (String type : (List<String>) getLangTypes()) {
            downloadLanguage(context, lang, type);
        }
    }

    /**
     * 下载某个语言
     */
    public static void downloadLanguage(Context context, String lang, String type) {
        // The version comes from the client or doc config, and the same version is requested for
        // the chosen language and for English.
        String version = getMultiLangVersion(type);
        // 先下载指定的, 如果已经下载则跳过
        downloadLangFile(context, version, lang, type);
        // 最后下载en (兜底)
        if (!"en".equals(lang)) {
            downloadLangFile(context, version, "en", type);
        }
    }

    /**
     * Skips when context is null or the wanted file is cached; for the v000000 placeholder any
     * cached file of that language and type counts, so no fetch happens while such a file exists.
     */
    public static void downloadLangFile(final Context context, String version, final String lang, final String type) {
        // 没有版本号则为 v000000
        if (StringUtils.isBlank(version)) {
            // A blank version means latest; the file is saved under v000000 and renamed once its
            // real version is read from its content.
            version = "v000000";
        }
        // 如果已经下载过相同版本的，就跳过
        if (!isLangCached(context, version, lang, type) && null != context) {
            // 从资源文件里面读取下载地址
            final String downloadUrl = AppResources.getString(R.string.dtf_multi_lan_download_url);
            if (TextUtils.isEmpty(downloadUrl)) {
                return;
            }
            final String fileName = String.format("DTF_%s_%s_%s.json", type, lang.toUpperCase(), version);
            // The resource URL is a format string: the first placeholder gets the lowercase type
            // and the second the language as given, unlike the uppercased language in the file
            // name.
            final String url = String.format(downloadUrl, type.toLowerCase(), lang);
            final File file = new File(context.getCacheDir() + "/dtf/lang/");

            if (!file.exists()) {
                file.mkdirs();
            }
            final File finalFile = new File(file.getAbsolutePath(), fileName);
            try {
                final String finalVersion = version;
                // Only scheduling happens here; the download result is handled on the worker, so
                // the catch below covers a failure to start the task, not a failed download.
                AsyncTaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        boolean downloaded = FileDownloader.isDownloaded(url, context.getCacheDir() + "/dtf/lang/", fileName, null, 0);
                        // On success a latest download is renamed to the version stored inside it
                        // and other versions are deleted, but if renaming fails old files stay;
                        // either way the <type>_<lang> preference flag records whether this
                        // attempt failed, which checkLanguage reads.
                        if (downloaded) {
                            //下载成功
                            if ("v000000".equals(finalVersion)) {
                                //重命名并删除其他版本语言文件
                                String ver = renameAndGetVersion(finalFile);
                                if (!StringUtils.isBlank(ver)) {
                                    //彻底删除不再使用的文件语言文件
                                    removeOldFiles(context, lang, ver, type);
                                }
                            } else {
                                //删除旧版本语言文件
                                removeOldFiles(context, lang, finalVersion, type);
                            }
                            //下载成功重置标记
                            PrefsStore.putBoolean(String.format("%s_%s", type, lang), false);
                        } else {
                            //下载失败，打点，设置标记
                            PrefsStore.putBoolean(String.format("%s_%s", type, lang), true);
                            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "MultiLanException",
                                    "downloadErrMsg", url);
                        }
                    }
                });

            } catch (Exception ex) {
                // Deletes the target so a leftover file is not later counted as cached by
                // isLangCached.
                FileUtils.deleteFile(finalFile);
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "MultiLanException",
                        "DownloadErrMsg",
                        ex.getMessage());
                //下载失败，设置标记
                PrefsStore.putBoolean(String.format("%s_%s", type, lang), true);
            }
        }
    }

    public static String renameAndGetVersion(File file) {
        return renameToVersion(file);
    }

    /**
     * 把文件重命名为某个版本号
     */
    public static String renameToVersion(File x) {
        String version = "";
        JSONObject res = null;
        try {
            res = readJsonFile(x);
            if (res.containsKey("version")) {
                version = res.getString("version");
                File dest = new File(x.getAbsolutePath().replace("v000000", version));

                if (!x.renameTo(dest)) {
                    // 文件改名失败(容错处理)
                    version = "";
                }
            }
        } catch (JSONException ex) {
            version = "";
        }
        return version;
    }

    /**
     * A blank or v000000 version asks whether any file of this language and type exists; any other
     * version asks for that exact file.
     */
    public static boolean isLangCached(Context context, String version, String lang, String type) {
        if (context == null) {
            return false;
        }
        // 如果有指定版本号，则检查该指定版本号的文件是否存在
        if (!StringUtils.isBlank(version) && !"v000000".equals(version)) {
            String filePath = context.getCacheDir() + "/dtf/lang/";
            String fileName = String.format("DTF_%s_%s_%s.json", type, lang.toUpperCase(), version);
            File file = new File(filePath, fileName);
            return file.exists();
        } else {
            String filePath = context.getCacheDir() + "/dtf/lang/";
            File dir = new File(filePath);
            if (!dir.exists()) {
                return false;
            }
            File[] flist = dir.listFiles();
            if (flist != null) {
                for (File x : flist) {
                    String locale = parseLangLocale(x.getName(), type);
                    // parseLangLocale returns the locale as it appears in the name, which is
                    // uppercase, so lang is uppercased to compare; a name without the type in it
                    // yields an empty locale.
                    if (locale.equals(lang.toUpperCase())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void removeOldFiles(Context context, final String lang, final String ver, String type) {
        deleteOldLangFiles(context, lang, ver, type);
    }

    /**
     * 删除同一语言下其他版本的语言文件
     */
    public static void deleteOldLangFiles(Context context, String lang, String version, String type) {
        if (context == null) {
            return;
        }
        File[] flist = new File(context.getCacheDir(), "/dtf/lang/").listFiles();
        if (flist != null) {
            for (File x : flist) {
                String name = x.getName();
                String fileVersion = extractVersion(name);
                String locale = parseLangLocale(name, type);
                if (lang.toUpperCase().equals(locale) && !fileVersion.equals(version)) {
                    FileUtils.deleteFile(x);
                }
            }
        }
    }

    /**
     * Returns an empty object for a missing file and, after logging the stack trace, for any read
     * or parse exception, so callers do not see those exceptions.
     */
    public static JSONObject readJsonFile(File file) {
        // 文件不存在
        if (!file.exists()) {
            return new JSONObject();
        }
        String json = null;
        try {
            InputStream inputStream = new FileInputStream(file);
            json = StreamUtils.readStreamToString(inputStream);
            inputStream.close();
            return JSON.parseObject(json);

        } catch (Exception ex) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "MultiLanException",
                    "errMsg", Log.getStackTraceString(ex));
        }
        return new JSONObject();
    }

    /**
     * Top-level values are stored as <type>_<key>; a nested object is flattened one level under
     * the type prefix, dropping its own key. Example with type FACE: {"a":"x","g":{"b":"y"}}
     * stores FACE_a=x and FACE_b=y. Requires strings to exist, which loadLangJson ensures first.
     */
    public static void putLangEntries(JSONObject json, String type) {
        for (String key : json.keySet()) {
            Object o = json.get(key);
            if (o instanceof JSONObject) {
                putNestedEntries((JSONObject) o, type);
            } else {
                strings.put(type + "_" + key, o);
            }
        }
    }

    /**
     * Does nothing when the map has been cleared; objects nested deeper are stored as values, not
     * flattened.
     */
    public static void putNestedEntries(JSONObject json, String prefix) {
        if (strings == null) {
            return;
        }
        for (Map.Entry<String, Object> o : json.getInnerMap().entrySet()) {
            strings.put(prefix + "_" + o.getKey(), o.getValue());
        }
    }

    /**
     * 从客户端配置或证件配置中找到多语言版本号
     */
    public static String getMultiLangVersion(String type) {
        // 从客户端配置里找版本号
        AndroidClientConfig config = FaceVerifySession.getInstance().getClientConfig();
        // A non-empty client config version wins; the doc config value is returned as is, even
        // when empty, and downloadLangFile treats a blank result as latest.
        if (config != null) {
            Coll coll = config.getColl();
            if (coll != null) {
                String ver = coll.multiLangVer;
                if (!TextUtils.isEmpty(ver)) {
                    return ver;
                }
            }
        }
        // 从 docConfig 里找版本号
        AndroidDocConfig docConfig = FaceVerifySession.getInstance().getDocConfig();
        if (docConfig != null) {
            Coll coll = docConfig.getColl();
            if (coll != null) {
                return coll.multiLangVer;
            }
        }
        return "";
    }

    /**
     * Lazily built with double-checked locking; Arrays.asList gives a fixed-size view, so callers
     * cannot add types.
     */
    public static List getLangTypes() {
        if (langTypes == null) {
            synchronized (MultiLangManager.class) {
                if (langTypes == null) {
                    langTypes = Arrays.asList(AppResources.getStringArray(R.array.type_list));
                }
            }
        }
        return langTypes;
    }

    /**
     * 获取语言
     */
    public static String getCurrentLanguage() {
        List types = getLangTypes();
        // Loading is triggered only when the type list has exactly three entries and nothing is
        // loaded yet; otherwise currentLang may still hold the default en.
        if (types != null && types.size() == 3) {
            if (strings == null) {
                loadLangJson();
            }
        }

        String lang = currentLang;
        // When the loaded language equals the device base language tag the device's
        // language-region string is returned; otherwise two-part tags are shortened: zh-TW gives
        // TW, zh-HK gives HK, zh-CN gives zh, and one-part tags such as en pass through.
        if (DeviceInfo.getBaseLanguageTag().equals(lang)) {
            // 使用设备的语言
            return DeviceInfo.getLanguageRegion(FaceVerifySession.getInstance().getContext());
        } else {
            String[] temp = lang.split("-");
            if (temp.length == 2) {
                if ("TW".equals(temp[1]) || "HK".equals(temp[1])) {
                    lang = temp[1].toUpperCase();
                } else {
                    lang = temp[0];
                }
            }
            return lang;
        }
    }

    /**
     * Returns the version of the first listed file whose locale matches lang for this type, or
     * empty when none exists; listing order decides which version wins if several remain.
     */
    public static String findLangVersion(Context context, String lang, String type) {
        if (context == null) {
            return "";
        }
        File dir = new File(context.getCacheDir(), "/dtf/lang/");
        File[] flist = dir.listFiles();
        if (flist != null) {
            for (File x : flist) {
                String locale = parseLangLocale(x.getName(), type);
                if (lang.toUpperCase().equals(locale)) {
                    return extractVersion(x.getName());
                }
            }
        }
        return "";
    }

    /**
     * Takes the text between the last underscore and the last dot. Example: DTF_FACE_EN_v1.json
     * gives v1. A name without a dot makes substring throw, which is logged and yields empty.
     */
    public static String extractVersion(String fileName) {
        String version = "";
        try {
            version = fileName.substring(0, fileName.lastIndexOf(".")).substring(fileName.lastIndexOf("_") + 1);
        } catch (StringIndexOutOfBoundsException e) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "MultiLanException",
                    "errMsg", Log.getStackTraceString(e));
        }
        return version;
    }

    /**
     * Strips the DTF_<type>_ prefix and keeps everything before the last underscore. Example:
     * DTF_FACE_ZH-CN_v2.json with type FACE gives ZH-CN; a name lacking the type, or with no
     * underscore after the prefix, gives empty.
     */
    public static String parseLangLocale(String fileName, String type) {
        String prefix = "DTF_" + type + "_";
        if (fileName.contains(type)) {
            String tmp = fileName.replace(prefix, "");
            int lastIndex = tmp.lastIndexOf("_");
            if (lastIndex > 0) {
                String lang = tmp.substring(0, lastIndex);
                return lang;
            }
        }
        return "";
    }

    /**
     * Requests a latest download per type for the session language and for English.
     */
    public static void checkAllLanguages(Context context) {
        String lang = FaceVerifySession.getInstance().getBizNo();
        for (String type : (List<String>) getLangTypes()) {
            checkLanguage(context, lang, type);
        }
    }

    /**
     * Retries the session language when its flag shows the last download failed or nothing is
     * cached; English is requested whenever no English file exists.
     */
    public static void checkLanguage(Context context, String lang, String type) {
        // 尝试下载指定的语言文件
        if (PrefsStore.getBoolean(String.format("%s_%s", type, lang), false) || !isLangCached(context, null, lang, type)) {
            // # 默认下载latest
            downloadLangFile(context, "v000000", lang, type);
        }

        // 最后下载en (兜底)
        if (!isLangCached(context, null, "en", type)) {
            // # 默认下载latest
            downloadLangFile(context, "v000000", "en", type);
        }
    }

    /**
     * 重置缓存
     */
    public static void resetCache() {
        // Keeps everything when the app context retains caches; otherwise the next lookup reloads
        // files and rebuilds resources.
        if (!AppContextProvider.getInstance().isCacheRetained()) {
            strings = null;
            resources = null;
            configMap = null;
        }
    }

    /**
     * Looks up key in the language map, loading it on first use, then falls back to the Android
     * string id; id -1 means no resource and gives empty. Example: key FACE_title absent with a
     * valid id returns that id's text from the Resources built for the session language.
     */
    public static String resolveString(String key, int id) {
        // 从配置文件中查找
        if (!TextUtils.isEmpty(key)) {
            if (strings == null) {
                // 初始化下
                loadLangJson();
            }

            if (strings != null && strings.containsKey(key)) {
                try {
                    Object obj = strings.get(key);
                    return obj.toString();
                } catch (JSONException e) {
                    // 取值失败时回退到资源文件
                }
            }
        }

        if (id != -1) {
            if (resources == null) {
                resources = DeviceInfo.getLocaleResources(FaceVerifySession.getInstance().getContext(),
                        FaceVerifySession.getInstance().getBizNo());
            }
            return resources == null ? "" : resources.getString(id);
        }
        return "";
    }

    public static String getLocalizedString(int id, String key) {
        return resolveString(key, id);
    }

    /**
     * 获取引导页的配置文案
     */
    public static String getGuideString(int id, String key) {
        // Initialization config overrides language files only when the session has no wish config;
        // otherwise config entries are ignored.
        key = guidePrefix + key;
        if (FaceVerifySession.getInstance().getWishConfig() == null) {
            return getConfigString(key, id);
        }
        return resolveString(key, id);
    }

    /**
     * 获取人脸SDK本地资源文案
     */
    public static String getFaceString(String key, int id) {
        // Same precedence as getGuideString with the FACE_ prefix, so language entries of type
        // FACE supply these keys.
        key = facePrefix + key;
        if (FaceVerifySession.getInstance().getWishConfig() == null) {
            return getConfigString(key, id);
        }
        return resolveString(key, id);
    }

    /**
     * 获取通过初始化接口传进来的配置文案(JSON)
     */
    public static String getConfigString(String key, int id) {
        // String.valueOf turns a stored null into the text null instead of falling back.
        if (configMap != null && configMap.containsKey(key)) {
            return String.valueOf(configMap.get(key));
        } else {
            return resolveString(key, id);
        }
    }

    /**
     * Always replaces configMap, so a null body clears earlier config; only the guideConfig,
     * faceConfig and docConfig sections are read, and guideConfig is also handed to the session as
     * extra params.
     */
    public static void loadConfig(JSONObject bodyJson) {
        configMap = new HashMap();
        if (null != bodyJson) {
            String temp;
            for (String key : bodyJson.keySet()) {
                JSONObject jsonObject = bodyJson.getJSONObject(key);
                if ("guideConfig".equals(key)) {
                    FaceVerifySession.getInstance().addExtraParams(jsonObject);
                    for (String configKey : jsonObject.getInnerMap().keySet()) {
                        temp = guidePrefix + configKey;
                        configMap.put(temp, jsonObject.get(configKey));
                    }
                } else if ("faceConfig".equals(key)) {
                    for (String configKey : jsonObject.getInnerMap().keySet()) {
                        temp = facePrefix + configKey;
                        configMap.put(temp, jsonObject.get(configKey));
                    }
                } else if ("docConfig".equals(key)) {
                    for (String configKey : jsonObject.getInnerMap().keySet()) {
                        temp = docPrefix + configKey;
                        configMap.put(temp, jsonObject.get(configKey));
                    }
                }
            }
        }
    }

    /**
     * 解析初始化的json参数
     */
    public static String parseConfigSource(int sourceType, String configSource) {
        // sourceType 0 is a JSON string, 1 a file path and 2 an asset name; the result is empty on
        // success or error text otherwise, and an unknown type returns early leaving configMap
        // untouched.
        JSONObject jsonObject = new JSONObject();
        StringBuilder checkInfo = new StringBuilder();

        if (0 == sourceType) {

            try {
                jsonObject = JSON.parseObject(configSource);
            } catch (Throwable e) {
                // Null skips loadConfig, so the previous config survives a malformed string.
                jsonObject = null;
                checkInfo.append("格式非法");
            }
        } else if (2 == sourceType) {

            try {
                AssetManager assets = FaceVerifySession.getInstance().getContext().getAssets();
                InputStream inputStream = assets.open(configSource);
                try {
                    String result = StreamUtils.readStreamToString(inputStream);
                    jsonObject = JSON.parseObject(result);
                } finally {
                    inputStream.close();
                }
            } catch (Throwable e) {
                checkInfo.append(Log.getStackTraceString(e));
                RecordService.getInstance().recordException(e);
            }
        } else if (1 == sourceType) {
            try {
                File file = new File(configSource);
                // readJsonFile absorbs missing-file and parse failures and returns an empty
                // object, so a bad path clears configMap without reporting an error.
                jsonObject = readJsonFile(file);
            } catch (Throwable e) {
                checkInfo.append(Log.getStackTraceString(e));
                RecordService.getInstance().recordException(e);
            }
        } else {
            return checkInfo.append("参数类型非法").toString();
        }
        if (jsonObject != null) {
            loadConfig(jsonObject);
        }
        return checkInfo.toString();
    }

    /**
     * 应用层主动传过来的多语言参数
     */
    public static void applyLanguageFromParams(Map extParams, String caller) {
        // Only a non-empty string under this key is considered; each attempt is logged with its
        // caller and whether the value is one of seven accepted tags.
        if (extParams != null && extParams.containsKey("ext_params_key_languageFromApp")) {
            final Object languageFromApp = extParams.get("ext_params_key_languageFromApp");
            if (languageFromApp instanceof String) {
                String lang = (String) languageFromApp;
                boolean acceptConfig = false;
                if (!TextUtils.isEmpty(lang)) {
                    acceptConfig = "en".equals(lang) || "in".equals(lang) || "ja".equals(lang) || "ko".equals(lang)
                            || "zh-CN".equals(lang) || "zh-HK".equals(lang) || "zh-TW".equals(lang);
                    RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "zimLan",
                            "status",
                            "init",
                            "caller",
                            caller == null ? "NONE" : caller,
                            "acceptConfig",
                            acceptConfig ? "1" : "0",
                            "value",
                            lang);
                    // An unlisted value is still applied when the session scene is empty; the
                    // value becomes the language code that loadLangJson and the download methods
                    // read through getBizNo.
                    if (acceptConfig || FaceVerifySession.getInstance().isSceneEmpty()) {
                        FaceVerifySession.getInstance().setBizNo(lang);
                    }
                }
            }
        }
    }
}
