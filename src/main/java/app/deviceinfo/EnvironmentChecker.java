/*
 * Runs five device-environment checks and collects each result as a JSON object with a label of
 * "0" or "1" and a short reason. runAllChecks walks the check names in a fixed order and
 * dispatches each one through runCheck. A check that throws is recorded with label "0" and the
 * start of the exception text, and the remaining checks still run. Inside each check the first
 * test that triggers returns early, so the reason names only that test. The hook check combines a
 * scan of the process's mapped libraries, a scan of the current call stack and a reflective look
 * at class-loader dex paths.
 */
package app.deviceinfo;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运行环境异常检测：多开、ADB、无障碍、设备信息摘要、Hook 框架
 */
public class EnvironmentChecker {

    public JSONObject runAllChecks(Context context) throws JSONException {
        MethodTracer.i(113228);
        JSONObject map = new JSONObject();
        // Sets the order the checks run in. Each name is also the output key and must match a case
        // in runCheck, or it gets the default result.
        final List<String> functionNameList = Arrays.asList(new String[]{"isMultiBoxing", "isAdb", "isAcc", "isAltered", "isHook"}.clone());
        for (int i = 0; i < functionNameList.size(); i++) {
            String functionName = functionNameList.get(i);
            try {
                JSONObject result = runCheck(context, functionName);
                map.put(functionName, result);
            } catch (Exception e) {
                JSONObject error = new JSONObject();
                error.put("label", "0");
                error.put("reason", "");
                String exception = e.toString();
                // Caps the reason at 20 characters of the exception text: a 45-character message
                // keeps only its first 20, while a shorter one is kept whole. The label stays "0",
                // the same label a check that finds nothing returns.
                int maxLength = Math.min(exception.length(), 20);
                error.put("reason", "Exception:" + exception.substring(0, maxLength));
                map.put(functionName, error);
            }
        }
        MethodTracer.o(113228);
        return map;
    }

    public final JSONObject runCheck(Context context, String checkName) throws JSONException {
        MethodTracer.i(113239);
        // Default result for a name with no matching case: label "0" and an empty reason.
        JSONObject result = new JSONObject();
        result.put("label", "0");
        result.put("reason", "");

        switch (checkName) {
            case "isMultiBoxing":
                result = checkMultiBoxing(context);
                break;
            case "isAdb":
                result = checkAdb(context);
                break;
            case "isAcc":
                result = checkAccessibility(context);
                break;
            case "isAltered":
                result = checkBuildTamper(context);
                break;
            case "isHook":
                result = checkHook();
                break;
        }
        MethodTracer.o(113239);
        return result;
    }

    public final JSONObject checkMultiBoxing(Context context) throws JSONException {
        MethodTracer.i(113229);
        JSONObject result = new JSONObject();
        result.put("label", "0");
        result.put("reason", "");
        // Android gives each user a block of 100000 uids, so this division yields the user id; for
        // example, uid 1010123 gives 10. Any user other than 0 is flagged.
        int uid = android.os.Process.myUid() / 100000;
        if (uid != 0) {
            result.put("label", "1");
            result.put("reason", "checkUid:" + String.valueOf(uid));
            MethodTracer.o(113229);
            return result;
        }
        String filesDir = context.getFilesDir().getAbsolutePath();
        String packageName = context.getPackageName();
        String normalPath_one = "/data/data/" + packageName + "/files";
        String normalPath_two = "/data/user/0/" + packageName + "/files";
        // Flags a files directory that is in neither standard primary-user location. Only the
        // first path is echoed in the reason.
        if (!normalPath_one.equals(filesDir) && !normalPath_two.equals(filesDir)) {
            result.put("label", "1");
            result.put("reason", "checkDir:filesDir:" + filesDir + ";normalPath_one:" + normalPath_one);
            MethodTracer.o(113229);
            return result;
        }
        // getDataDir needs API 24. A readable parent of the app's own data directory is flagged.
        if (Build.VERSION.SDK_INT >= 24) {
            String dddir = context.getDataDir() + File.separator + "..";
            File dir = new File(dddir);
            if (dir.canRead()) {
                result.put("label", "1");
                result.put("reason", "checkRead");
                MethodTracer.o(113229);
                return result;
            }
        }
        MethodTracer.o(113229);
        return result;
    }

    public final JSONObject checkAdb(Context context) throws JSONException {
        MethodTracer.i(113230);
        JSONObject result = new JSONObject();
        result.put("label", "0");
        result.put("reason", "");
        // Same lookup as AdbInfoCollector.queryAdbEnabled; any positive value sets label "1".
        int adb = Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        if (adb > 0) {
            result.put("label", "1");
            result.put("reason", "checkSettings.Secure.ADB_ENABLED");
            MethodTracer.o(113230);
            return result;
        }
        MethodTracer.o(113230);
        return result;
    }

    public final JSONObject checkAccessibility(Context context) throws JSONException {
        MethodTracer.i(113231);
        JSONObject result = new JSONObject();
        result.put("label", "0");
        result.put("reason", "");
        // Two signals are used: the accessibility switch in settings and the list of enabled
        // services of any feedback type. Either one flags the device.
        int enabled = Settings.Secure.getInt(
                context.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED, 0) > 0 ? 1 : 0;
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(
                Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledServices = am.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        if (enabled != 0 || enabledServices.size() > 0) {
            result.put("label", "1");
            // The reason prefers the first 20 characters of the service list's text. It falls back
            // to checkSettings when only the switch is on.
            if (enabledServices.size() > 0) {
                String enableString = enabledServices.toString();
                int maxLength = Math.min(enableString.length(), 20);
                result.put("reason", enableString.substring(0, maxLength));
            } else {
                result.put("reason", "checkSettings");
            }
        }
        MethodTracer.o(113231);
        return result;
    }

    public final JSONObject checkHook() throws JSONException {
        MethodTracer.i(113236);
        JSONObject result = new JSONObject();
        result.put("label", "0");
        result.put("reason", "");

        // Probes run in a fixed order and the first hit decides the reason: checkLib, then
        // checkStack, then checkDex.
        if (hasHookLibrary()) {
            result.put("label", "1");
            result.put("reason", "checkLib");
            MethodTracer.o(113236);
            return result;
        }

        if (hasHookStack()) {
            result.put("label", "1");
            result.put("reason", "checkStack");
            MethodTracer.o(113236);
            return result;
        }

        if (this.checkXposed()) {
            result.put("label", "1");
            result.put("reason", "checkDex");
            MethodTracer.o(113236);
            return result;
        }

        MethodTracer.o(113236);
        return result;
    }

    /**
     * 扫描当前进程 maps 中加载的 so/jar，匹配常见 Hook / 改机框架名
     */
    public static boolean hasHookLibrary() {
        MethodTracer.i(113232);
        try {
            // A set, so a library mapped into several regions is tested only once.
            Set<String> libraries = new HashSet<>();
            String mapsPath = "/proc/" + android.os.Process.myPid() + "/maps";
            BufferedReader reader = new BufferedReader(new FileReader(mapsPath));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines ending in .so or .jar end with the mapped file's path, which is taken as
                // the text after the last space.
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    libraries.add(line.substring(line.lastIndexOf(" ") + 1));
                }
            }
            reader.close();
            for (String library : libraries) {
                // Paths are lowercased before matching, so the name fragments match in any case.
                // Any single match returns true.
                if (library.toLowerCase()
                        .matches(".*hook.*|.*vayu_global.*|.*magisk.*|.*xpatch.*|.*lsposed.*|.*xposed.*|.*\u6539\u673a.*|.*\u5237\u673a.*|.*frida.*|.*alter.*|.*saurik.substrate.*")) {
                    MethodTracer.o(113232);
                    return true;
                }
            }
        } catch (Exception e) {
            // 读取失败时视为未检测到
        }
        MethodTracer.o(113232);
        return false;
    }

    /**
     * 通过异常调用栈查找 Substrate / Xposed 的痕迹
     */
    public static boolean hasHookStack() {
        MethodTracer.i(113233);
        try {
            // Throwing and catching a new exception captures the current thread's call stack at
            // this point.
            Exception e = new Exception("findhook");
            MethodTracer.o(113233);
            throw e;
        } catch (Exception e) {
            int zygoteInitCount = 0;
            for (StackTraceElement element : e.getStackTrace()) {
                // The counter rises only on ZygoteInit frames, so a second such frame in one stack
                // counts as a hit.
                if (element.getClassName().equals("com.android.internal.os.ZygoteInit") && ++zygoteInitCount == 2) {
                    MethodTracer.o(113233);
                    return true;
                }
                // The remaining tests look for specific frames by class and method name. The first
                // matching frame in stack order returns true.
                if (element.getClassName().equals("com.saurik.substrate.MS$2")
                        && element.getMethodName().equals("invoked")) {
                    MethodTracer.o(113233);
                    return true;
                }
                if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && element.getMethodName().equals("main")) {
                    MethodTracer.o(113233);
                    return true;
                }
                if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && element.getMethodName().equals("handleHookedMethod")) {
                    MethodTracer.o(113233);
                    return true;
                }
            }
            MethodTracer.o(113233);
            return false;
        }
    }

    public final Boolean checkXposed() {
        MethodTracer.i(113235);
        try {
            // Four loaders are probed in turn: the system loader, its parent, this class's loader
            // and that loader's parent. A null parent makes dexPathContains return false.
            ClassLoader system = ClassLoader.getSystemClassLoader();
            if (dexPathContains(system, "XposedBridge.jar")) {
                Boolean found = true;
                MethodTracer.o(113235);
                return found;
            }

            ClassLoader parent = system.getParent();
            if (dexPathContains(parent, "XposedBridge.jar")) {
                Boolean found = true;
                MethodTracer.o(113235);
                return found;
            }

            ClassLoader app = this.getClass().getClassLoader();
            if (dexPathContains(app, "XposedBridge.jar")) {
                Boolean found = true;
                MethodTracer.o(113235);
                return found;
            }

            ClassLoader appParent = app.getParent();
            if (dexPathContains(appParent, "XposedBridge.jar")) {
                Boolean found = true;
                MethodTracer.o(113235);
                return found;
            }

            Boolean found = false;
            MethodTracer.o(113235);
            return found;

        } catch (Exception e) {
            Boolean found = false;
            MethodTracer.o(113235);
            return found;
        }
    }

    /**
     * Reads the loader's dex element list by reflection and looks for searchText in each element's string
     * form. Null loaders and loaders that are not BaseDexClassLoader return false.
     */
    public final boolean dexPathContains(ClassLoader classLoader, String searchText) {
        MethodTracer.i(113234);
        if (classLoader == null) {
            MethodTracer.o(113234);
            return false;
        }
        if (!(classLoader instanceof dalvik.system.BaseDexClassLoader)) {
            MethodTracer.o(113234);
            return false;
        }
        try {
            // DexPathList and its Element class are reached by reflection. If any lookup fails,
            // the Throwable handler below makes the method return false.
            Class<?> dexPathListClass = Class.forName("dalvik.system.DexPathList");
            Class<?> dexElementClass = Class.forName("dalvik.system.DexPathList$Element");
            Method dexElementToString = dexElementClass.getMethod("toString");

            Field dexElements = dexPathListClass.getDeclaredField("dexElements");
            dexElements.setAccessible(true);

            Field pathList = BaseDexClassLoader.class.getDeclaredField("pathList");
            pathList.setAccessible(true);

            // Reads the loader's private pathList, then that object's dexElements array, which is
            // scanned one element at a time.
            Object dexPathList = pathList.get(classLoader);
            Object[] elements = (Object[]) dexElements.get(dexPathList);

            for (int i = 0; i < elements.length; i++) {
                // A plain substring test on each element's toString: any element whose text
                // includes XposedBridge.jar matches.
                String elementString = (String) dexElementToString.invoke(elements[i]);
                if (elementString != null && elementString.contains(searchText)) {
                    MethodTracer.o(113234);
                    return true;
                }
            }
        } catch (Throwable ignored) {
            // 反射失败时视为未找到
        }

        MethodTracer.o(113234);
        return false;
    }

    public final JSONObject checkBuildTamper(Context context) throws JSONException {
        MethodTracer.i(113238);
        JSONObject result = new JSONObject();
        result.put("label", "0");
        result.put("reason", "");
        // This check never sets label "1"; it returns "0" with a reason carrying two MD5 digests.
        // The four Build fields are joined with no separator, so only their combined text affects
        // the digest.
        String buildInfo = Build.BRAND + Build.MANUFACTURER + Build.PRODUCT + Build.BOARD;
        result.put("reason", "buildInfoMd5:" + md5Hex(buildInfo)
                + ";filesDirMd5:" + md5Hex(context.getFilesDir().getAbsolutePath()));
        MethodTracer.o(113238);
        return result;
    }

    public static String md5Hex(String text) {
        MethodTracer.i(113237);
        // Null or empty input returns an empty string rather than a digest.
        if (TextUtils.isEmpty(text)) {
            MethodTracer.o(113237);
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform's default charset.
            byte[] bytes = digest.digest(text.getBytes());
            String hexString = "";
            for (byte b : bytes) {
                // Masking with 0xFF turns the signed byte into 0..255, and single hex digits get a
                // leading zero. For example, byte -1 gives ff and byte 10 gives 0a, so the 16
                // digest bytes give 32 lowercase characters.
                String s = Integer.toHexString(b & 0xFF);
                hexString = hexString + (s.length() == 1 ? "0" + s : s);
            }
            MethodTracer.o(113237);
            return hexString;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            MethodTracer.o(113237);
            return "";
        }
    }
}
