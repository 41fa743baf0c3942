/*
 * Parses and checks a custom UI configuration in JSON, keeps its face and guide parts in static
 * fields, and serves icons and dialog styles from them. parseUiConfig loads the JSON from a
 * string, file or asset, maps it onto CustomUIConfig, installs the two configs and builds a text
 * report of unknown keys and bad color, alpha and image values. The icon getters and both style
 * lookups read whichever configs are installed when they are called, until resetConfigs restores
 * fresh defaults.
 */
package app.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dtf.face.baseverify.R;
import com.dtf.face.config.CustomUIConfig;
import com.dtf.face.config.FaceConfig;
import com.dtf.face.config.GuideConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.overlay.CommAlertOverlay;

import face.verify.FaceVerifySession;
import face.verify.VerifyConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UiConfigHelper {

    /**
     * Both configs start as defaults, are replaced by parseUiConfig and resetConfigs, and are read
     * by the icon getters and style lookups.
     */
    public static GuideConfig guideConfig = new GuideConfig();
    public static FaceConfig faceConfig = new FaceConfig();

    /**
     * A color equal to 1 means unset, and applyDialogStyle skips it; the shadow alpha is always
     * applied.
     */
    public static class DialogStyle {
        public int titleColor = 1;
        public int msgColor = 1;
        public int confirmColor = 1;
        public int cancelColor = 1;
        public float backgroundShadowAlpha = 0.25f;
    }

    /**
     * Refilled from the base64_prefix string array at the start of every parseUiConfig call, even
     * one that fails later. Before the first call it is null, so validateBase64Image reports any
     * non-empty image value as unsupported once the loop throws.
     */
    public static List base64Prefixes = null;

    /**
     * configType 0 treats data as JSON text, 1 as a file path and 2 as an asset name; any other
     * value returns at once with an error message. Every path sets an error message, which is
     * empty when all checks pass; setValid(false) is called only when the text fails to parse or
     * parses to null.
     */
    public static CustomUIConfig parseUiConfig(int configType, String data) {

        base64Prefixes = Arrays.asList(AppResources.getStringArray2(R.array.base64_prefix));

        CustomUIConfig customUIConfig = new CustomUIConfig();
        try {

            if (2 == configType) {
                // An asset that cannot be opened throws, and the outer catch turns the stack trace
                // into the error message.
                InputStream is = FaceVerifySession.getInstance().getContext().getAssets().open(data);
                if (is != null) {
                    data = StreamUtils.readStreamToString(is);
                } else {
                    customUIConfig.setErrMsg("文件不存在");
                    return customUIConfig;
                }

            } else if (1 == configType) {
                data = StreamUtils.readStreamToString(new FileInputStream(data));
            } else if (0 != configType) {
                customUIConfig.setErrMsg("参数类型非法");
                return customUIConfig;
            }

            // Gathers one line per problem; it becomes the error message at the end, even when a
            // later step throws.
            StringBuilder errMsg = new StringBuilder();

            JSONObject faceExtData = new JSONObject();
            JSONObject jsonObject;
            try {
                jsonObject = JSON.parseObject(data);
            } catch (Throwable e) {
                customUIConfig.setErrMsg(Log.getStackTraceString(e));
                customUIConfig.setValid(false);
                return customUIConfig;
            }
            try {
                if (jsonObject != null) {
                    // The mapped object replaces the one created above, and its face and guide
                    // parts are installed before any validation runs, so values that fail the
                    // checks below are already in use.
                    customUIConfig = JSON.toJavaObject(jsonObject, CustomUIConfig.class);
                    faceConfig = customUIConfig.getFaceConfig();
                    guideConfig = customUIConfig.getGuideConfig();

                    JSONObject faceConfigJson = jsonObject.getJSONObject("faceConfig");
                    if (faceConfigJson != null) {
                        // Keys are compared with the names of fields FaceConfig itself declares,
                        // so inherited or misspelled names are reported as unmatched; such keys
                        // still go through the checks below.
                        Field faceFields[] = com.dtf.face.config.FaceConfig.class.getDeclaredFields();
                        List faceFieldsList = new ArrayList();

                        for (Field field : faceFields) {
                            faceFieldsList.add(field.getName());
                        }

                        // Checks go by substring, so one key can meet several of them; a key such
                        // as dialogColorAlpha is checked both as a color and as an alpha. Face
                        // keys that fail are only reported and are not removed.
                        for (String key : faceConfigJson.keySet()) {
                            if (!faceFieldsList.contains(key)) {
                                errMsg.append(key + "没有匹配.\n");
                            }

                            if (key.contains("Color")) {
                                validateColor(faceConfigJson, key, errMsg);
                            }

                            if (key.contains("Alpha")) {
                                validateAlpha(faceConfigJson, key, errMsg);
                            }

                            if (key.contains("Base64")) {
                                validateBase64Image(faceConfigJson, key, errMsg);
                            }
                        }
                    }

                    // Failed guide colors and alphas are collected and removed only after the
                    // loop, since removing keys while iterating the key set would break the
                    // iteration.
                    List deleteKeyList = new ArrayList();
                    JSONObject guideConfigJsonObject = jsonObject.getJSONObject("guideConfig");
                    if (guideConfigJsonObject != null) {
                        for (String key : guideConfigJsonObject.keySet()) {
                            if (key.contains("Color")) {
                                boolean result = validateColor(guideConfigJsonObject, key, errMsg);
                                if (!result) {
                                    deleteKeyList.add(key);
                                }
                            }

                            if (key.contains("Alpha")) {
                                boolean result = validateAlpha(guideConfigJsonObject, key, errMsg);
                                if (!result) {
                                    deleteKeyList.add(key);
                                }
                            }

                            if (key.contains("Base64")) {
                                validateBase64Image(guideConfigJsonObject, key, errMsg);
                            }
                        }
                        for (String key : (List<String>) deleteKeyList) {
                            guideConfigJsonObject.remove(key);
                        }
                        // The guide JSON handed to the session no longer holds failed colors or
                        // alphas; failed image keys are reported but kept.
                        FaceVerifySession.getInstance().addExtraParams(guideConfigJsonObject);
                    }

                } else {
                    errMsg.append("格式非法.");
                    customUIConfig.setValid(false);
                }
            } catch (Throwable e) {
                // Keeps the lines gathered so far and adds the stack trace.
                errMsg.append(Log.getStackTraceString(e));
                // 上报非法配置
                RecordService.getInstance().recordException(e);
            }
            customUIConfig.setErrMsg(errMsg.toString());
        } catch (Throwable e) {
            customUIConfig.setErrMsg(Log.getStackTraceString(e));
        }
        return customUIConfig;
    }

    /**
     * Accepts whatever Color.parseColor accepts, such as "#RRGGBB", "#AARRGGBB" or a known color
     * name.
     */
    public static boolean validateColor(JSONObject configJsonObject, String key, StringBuilder errMsg) {

        try {
            Color.parseColor(configJsonObject.getString(key));
        } catch (Throwable e) {
            errMsg.append(key + "非法.\n");
            return false;
        }

        return true;
    }

    /**
     * The value is read as text and parsed as a double in the range 0 to 1 inclusive. Example:
     * "0.5" and "1" pass, while "1.2" fails the range and "abc" fails parsing, both appending the
     * same message.
     */
    public static boolean validateAlpha(JSONObject configJsonObject, String key, StringBuilder errMsg) {
        try {
            double alphaValue = Double.parseDouble(configJsonObject.getString(key));
            if (alphaValue >= 0 && alphaValue <= 1) {
                return true;
            }
        } catch (Throwable e) {

        }

        errMsg.append(key + "非法.\n");
        return false;

    }

    /**
     * Only the leading prefix is compared against base64Prefixes; the payload is not decoded here.
     */
    public static boolean validateBase64Image(JSONObject jsonObject, String key, StringBuilder errMsg) {
        try {
            String base64 = jsonObject.getString(key);
            // an empty value is reported as unsupported as well
            if (!TextUtils.isEmpty(base64)) {
                for (String prefix : (List<String>) base64Prefixes) {
                    if (base64.startsWith(prefix)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {

        }

        errMsg.append(key + "图片base64格式不支持.\n");
        return false;

    }

    public static Bitmap getTitleCloseIcon() {

        // The title icons come from guideConfig and the others below from faceConfig.
        return loadIcon(guideConfig.getTitleCloseBase64(), guideConfig.getTitleClosePath());
    }

    public static Bitmap getTitleBackIcon() {

        return loadIcon(guideConfig.getTitleBackBase64(), guideConfig.getTitleBackPath());
    }

    public static Bitmap getExitIcon() {

        return loadIcon(faceConfig.getExitIconBase64(), faceConfig.getExitIconPath());
    }

    public static Bitmap getNoticeIcon() {

        return loadIcon(faceConfig.getNoticeIconBase64(), faceConfig.getNoticeIconPath());
    }

    public static Bitmap getSubmitLoadingIcon() {

        return loadIcon(faceConfig.getSubmitLoadingIconBase64(), faceConfig.getSubmitLoadingIconPath());
    }

    /**
     * Base64 takes precedence; the path is used only when no base64 is set or it fails to decode.
     * Text before the first comma, as in a data URI header, is dropped and the piece after it is
     * decoded. Returns null when both sources fail.
     */
    public static Bitmap loadIcon(String base64, String path) {
        Bitmap bmp = null;
        if (!TextUtils.isEmpty(base64)) {
            String[] splitBase64 = base64.split(",");
            if (splitBase64.length > 1) {
                base64 = splitBase64[1];
            }
            bmp = decodeBase64Bitmap(base64);
        }

        if (bmp == null && !TextUtils.isEmpty(path)) {
            InputStream is = null;
            try {
                File file = new File(path);
                // A path that exists on disk is read as a file; otherwise the same string is tried
                // as an asset name. Open and decode errors are swallowed, leaving bmp null.
                if (file.exists()) {
                    is = new FileInputStream(file);
                } else {
                    is = FaceVerifySession.getInstance().getContext().getAssets().open(path);
                }
                bmp = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                    }
                }
            }
        }

        return bmp;
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        Bitmap bmp = null;
        try {

            // Malformed base64 throws and non-image bytes make decodeByteArray return null; both
            // end as a null result.
            byte[] byteArray = Base64.decode(base64, Base64.DEFAULT);
            bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } catch (Throwable e) {
        }

        return bmp;
    }

    /**
     * dialogStyle must be non-null. Colors equal to 1 leave the overlay's own colors in place.
     */
    public static void applyDialogStyle(CommAlertOverlay alertOverlay, DialogStyle dialogStyle) {

        int color = dialogStyle.titleColor;
        if (1 != color) {
            alertOverlay.setTitleColor(color);
        }

        color = dialogStyle.msgColor;
        if (1 != color) {
            alertOverlay.setMsgColor(color);
        }

        color = dialogStyle.confirmColor;
        if (1 != color) {
            alertOverlay.setConfirmColor(color);
        }

        color = dialogStyle.cancelColor;
        if (1 != color) {
            alertOverlay.setCancelColor(color);
        }

        alertOverlay.setBackgroundShadowAlpha(dialogStyle.backgroundShadowAlpha);
    }

    /**
     * errCode must be non-null because equalsIgnoreCase is called on it. Codes map
     * case-insensitively to one of the guide dialog configs; an unmatched code returns a new
     * default DialogStyle. Here Code_Camera_Unsupported goes to the support-failed config, whereas
     * getDialogStyle sends it to the camera-open config.
     */
    public static DialogStyle getGuideStyle(String errCode) {

        DialogStyle dialogStyle = new DialogStyle();

        GuideConfig config = guideConfig;

        if (errCode.equalsIgnoreCase(VerifyConstants.Code_Permission_Failed)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Screen_Brightness)) {

            dialogStyle = config.getDialogPermissionFailedConfig();
        } else if (errCode.equalsIgnoreCase(VerifyConstants.Code_Network_Failed)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Server_Failed)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Server_Error)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Network_Error)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Guide_Network_Failed)) {

            dialogStyle = config.getDialogNetworkFailedConfig();
        } else if (errCode.equalsIgnoreCase(VerifyConstants.Code_Arch_Unsupported)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Camera_Unsupported)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Device_Unsupported)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Sys_Version_Unsupported)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Sys_Unsupported)) {

            dialogStyle = config.getDialogSupportFailedConfig();
        } else if (errCode.equalsIgnoreCase(VerifyConstants.Code_Exit)) {

            dialogStyle = config.getDialogExitConfig();
        }
        return dialogStyle;
    }

    /**
     * Same kind of lookup over faceConfig; errCode must again be non-null, because the first
     * comparison is made on it.
     */
    public static DialogStyle getDialogStyle(String errCode) {
        DialogStyle dialogStyle = new DialogStyle();

        if (errCode.equalsIgnoreCase(VerifyConstants.Code_Interrupt)) {

            dialogStyle = faceConfig.getDialogInterruptConfig();
        } else if (VerifyConstants.Code_Exit.equalsIgnoreCase(errCode)) {

            dialogStyle = faceConfig.getDialogExitConfig();
        } else if (errCode.equalsIgnoreCase(VerifyConstants.Code_Network_Failed)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Network_Error)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Verify_Network_Failed)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Verify_Server_Failed)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Server_Failed)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Server_Error)) {

            dialogStyle = faceConfig.getDialogNetworkFailedConfig();
        } else if (errCode.equalsIgnoreCase(VerifyConstants.Code_Sdk_Error)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Sdk_Init_Failed)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Sdk_Internal_Error)) {

            dialogStyle = faceConfig.getDialogSDKErrConfig();
        } else if (errCode.equalsIgnoreCase(VerifyConstants.Code_Camera_Open_Failed)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Camera_Unsupported)
                ) {

            dialogStyle = faceConfig.getDialogCamOpenFailedConfig();
        }

        else if (errCode.equalsIgnoreCase(VerifyConstants.Code_Sys_Version_Unsupported)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Sys_Unsupported)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Arch_Unsupported)
                || errCode.equalsIgnoreCase(VerifyConstants.Code_Device_Unsupported)) {
            dialogStyle = faceConfig.getDialogArchSysFailedConfig();
        } else if (errCode.equalsIgnoreCase(VerifyConstants.Code_Timeout)) {

            dialogStyle = faceConfig.getDialogTimeOutConfig();
        } else if (errCode.equalsIgnoreCase(VerifyConstants.Code_Too_Many_Retries)) {

            dialogStyle = faceConfig.getDialogTooManyRetriesConfig();
        }

        // Runs for every branch, including an unmatched code, so the 0.25 default from DialogStyle
        // is always replaced by faceConfig's background alpha.
        dialogStyle.backgroundShadowAlpha = (float) faceConfig.getDialogBgAlpha();

        return dialogStyle;
    }

    public static void resetConfigs() {
        // Drops whatever parseUiConfig installed, so icons and styles fall back to defaults.
        guideConfig = new GuideConfig();
        faceConfig = new FaceConfig();
    }
}
